/*
 * Renders ranking-type choices, each with a title and a logo loaded through ImageUtil.displayYSBD,
 * and styles the row by the item's isSel flag. The selection state lives in the beans, so changing
 * the highlight means flipping isSel and rebinding the affected rows.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SchoolRankingTypeBean;
import com.synoria.hcx.utils.ImageUtil;

public class SchoolRankingTypeAdapter extends BaseQuickAdapter<SchoolRankingTypeBean, BaseViewHolder> {

    public SchoolRankingTypeAdapter() {
        super(R.layout.item_school_ranking_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolRankingTypeBean item) {
        helper.setText(R.id.tv_ranking_title,item.getRankingTypeTitle());
        ImageUtil.displayYSBD( getContext(), item.getRankingTypeImg(),(ImageView) helper.getView(R.id.img_ranking_logo));
        // Both branches set the background, the check-mark visibility and the title color, because
        // a recycled row keeps whatever the previous item set.
        if(item.isSel()){
            //选中了
            helper.setBackgroundResource(R.id.item_rl_body,R.drawable.drawable_334e7dd_background);
            helper.setGone(R.id.img_sel_icon,false);//对号
            helper.setTextColor(R.id.tv_ranking_title,getContext().getResources().getColor(R.color.color_4eb7dd));
        }else{
            //没选中
            helper.setGone(R.id.img_sel_icon,true);
            helper.setBackgroundResource(R.id.item_rl_body,R.drawable.drawable_f8f8f8_radius);
            helper.setTextColor(R.id.tv_ranking_title,getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
