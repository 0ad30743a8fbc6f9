/*
 * Shows a school's application time entries. Each row shows the time name, the time and a brief
 * introduction from one TimeListBean.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.AppLxSchoolApplyReqBySchoolBean;

public class SchoolApplyTimeAdapter extends BaseQuickAdapter<AppLxSchoolApplyReqBySchoolBean.DataBean.TimeListBean, BaseViewHolder> {

    public SchoolApplyTimeAdapter() {
        super(R.layout.item_apply_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppLxSchoolApplyReqBySchoolBean.DataBean.TimeListBean item) {
        helper.setText(R.id.item_time_name, item.getTimeName());
        helper.setText(R.id.item_tv_apply_time, item.getTime());
        helper.setText(R.id.item_tv_brief_intros, item.getBriefIntros());
    }
}
