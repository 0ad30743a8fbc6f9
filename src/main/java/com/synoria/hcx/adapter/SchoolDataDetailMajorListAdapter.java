/*
 * Paged list adapter for a school's majors that inflates item_school_data_detail_major for each
 * row and lets the library append pages through LoadMoreModule. Binding sets no views, so each row
 * shows its layout as inflated.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewSchoolDetailmajorBean;

public class SchoolDataDetailMajorListAdapter extends BaseQuickAdapter<NewSchoolDetailmajorBean.RowsBean, BaseViewHolder> implements LoadMoreModule {
    public SchoolDataDetailMajorListAdapter() {
        super(R.layout.item_school_data_detail_major);

    }


    @Override
    protected void convert(BaseViewHolder helper, NewSchoolDetailmajorBean.RowsBean item) {

    }
}
