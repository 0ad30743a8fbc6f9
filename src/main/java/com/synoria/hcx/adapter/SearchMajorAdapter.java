/*
 * Binds major search results, with load-more paging, to rows that show the major, school and
 * country names plus a collapsible details block. The item's iszhankai flag controls that block
 * and the arrow icon. Taps on the arrow reach the host through the child-click id registered in
 * the constructor, so the host can change the flag and rebind the row.
 */
package com.synoria.hcx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewZhuanYeBean;

public class SearchMajorAdapter extends BaseQuickAdapter<NewZhuanYeBean.RowsBean, BaseViewHolder> implements LoadMoreModule {

    public SearchMajorAdapter() {
        super(R.layout.item_serach_major);
        addChildClickViewIds(R.id.item_open_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewZhuanYeBean.RowsBean item) {
        helper.setText(R.id.item_zhuanye_Name, item.getMajorName());
        helper.setText(R.id.item_zhuanye_EnName,item.getMajorEnName());
        helper.setText(R.id.item_couuntry_Name, item.getSchoolName());
        helper.setText(R.id.item_couuntry_EnName, item.getSchoolEnName());
        helper.setText(R.id.item_zhuanye_country, item.getCountryName());

        LinearLayout goneLayout = helper.getView(R.id.item_gone_ll);
        ImageView openImg = helper.getView(R.id.item_open_img);
        // Expanded rows show the details block with the up arrow, and collapsed rows hide it with
        // the down arrow.
        if (item.isIszhankai()){
            goneLayout.setVisibility(View.VISIBLE);
            openImg.setImageResource(R.mipmap.icon_search_jiantou_up);
        }else {
            goneLayout.setVisibility(View.GONE);
            openImg.setImageResource(R.mipmap.icon_search_jiantou_down);
        }

        // A levelId of 1 shows undergraduate and 2 shows postgraduate; every other value,
        // including 0, falls through to doctorate.
        if (item.getLevelId() == 1 ){
            helper.setText(R.id.item_xuewei_tv,"学位: 本科");
        }else if (item.getLevelId() == 2 ){
            helper.setText(R.id.item_xuewei_tv,"学位: 研究生");
        }else {
            helper.setText(R.id.item_xuewei_tv,"学位: 博士");

        }

        // systemId is printed raw after its label, without being mapped to a name.
        helper.setText(R.id.item_xuewei_type_tv,"学位类型: " + item.getSystemId());
        // The tuition is followed directly by the unit with no space, then the per-academic-year
        // suffix.
        helper.setText(R.id.item_xurfei_tv,"学费: "+item.getMajorTuition()+item.getUnit()+"/学年");
        // timeType picks which date is shown: 0 or 1 uses aeTime, 2 uses latestTime and 3 uses
        // rdTime. Any other value leaves the text as it was, so a recycled row keeps the previous
        // item's date.
        if (item.getTimeType()== 0 || item.getTimeType() == 1){

            helper.setText(R.id.item_riqi_tv,"申请截止日期: " + item.getAeTime());

        }else if ( item.getTimeType() == 2){
            helper.setText(R.id.item_riqi_tv,"申请截止日期: " + item.getLatestTime());

        }else if ( item.getTimeType() == 3){
            helper.setText(R.id.item_riqi_tv,"申请截止日期: " + item.getRdTime());
        }


    }
}
