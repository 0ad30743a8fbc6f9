/*
 * Shows each question's title in the item_question row, one row per TitleBean.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.TitleBean;

public class QuestionListAdapter extends BaseQuickAdapter<TitleBean, BaseViewHolder> {

    public QuestionListAdapter() {
        super(R.layout.item_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleBean item) {
        helper.setText(R.id.item_question_tv, item.getTitle());

    }
}
