/*
 * Shows each hot-search string in a row inflated from item_search_hot; convert copies the string
 * at each position into that row's item_search_hot_tv view.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;

/**
 * Hot search words, one chip each.
 */
public class SearchHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHotAdapter() {
        super(R.layout.item_search_hot);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.item_search_hot_tv, item);
    }
}
