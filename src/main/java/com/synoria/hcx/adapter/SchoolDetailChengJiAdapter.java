/*
 * Binds one score requirement to each row: the numeric score rounded up to two decimals, a caption
 * for the field, and an icon chosen from the field's key. The switch on the key picks the icon.
 * For the overall and a_level keys it also replaces the score text that was written first.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.AppLxSchoolApplyReqBySchoolBean;

import java.math.BigDecimal;

public class SchoolDetailChengJiAdapter extends BaseQuickAdapter<AppLxSchoolApplyReqBySchoolBean.DataBean.ScoreListBean, BaseViewHolder> {

    public SchoolDetailChengJiAdapter() {
        super(R.layout.item_school_detail_chengji);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppLxSchoolApplyReqBySchoolBean.DataBean.ScoreListBean scoreListBean) {
        // BigDecimal.valueOf works from the double's shortest decimal string, so 2.3 stays 2.3 and
        // does not become a long binary expansion. getScore must not return null here.
        BigDecimal bigDecimal = BigDecimal.valueOf(scoreListBean.getScore().doubleValue());
        // ROUND_UP rounds away from zero at the third decimal: 3.141 becomes 3.15, 7.5 becomes
        // 7.50 and -1.231 becomes -1.24.
        BigDecimal bg = bigDecimal.setScale(2, BigDecimal.ROUND_UP);
        // This is the default score text. The overall and a_level cases below overwrite it after
        // the switch runs.
        holder.setText(R.id.tv_item_school_data_title, "" + bg);

        holder.setText(R.id.tv_item_school_data_fensu, scoreListBean.getFieldNameLabel());
        // A String switch compares keys with equals, so matching is case-sensitive and
        // getFieldName must not be null. There is no default branch, so an unlisted key sets no
        // icon and the view keeps whatever image it already holds.
        switch (scoreListBean.getFieldName()){
            case "gre_total":
            case "gre_language":
            case "gre_math":
            case "gre_write":
                holder.setImageResource(R.id.img_item_school_data_logo, R.mipmap.icon_school_detail_gre);
                break;
            case "sat_total":
            case "sat_read_write":
            case "sat_math":
                holder.setImageResource(R.id.img_item_school_data_logo, R.mipmap.icon_school_detail_sat);
                break;
            case "toefl_postgraduate":
            case "toefl_undergraduate":
                holder.setImageResource(R.id.img_item_school_data_logo, R.mipmap.icon_school_detail_tf);

                break;
            case "ielts_undergraduate":
            case "ielts_postgraduate":
                holder.setImageResource(R.id.img_item_school_data_logo, R.mipmap.icon_school_detail_ys);
                break;
            case "gpa4_undergraduate":
            case "gpa4_graduate":
                holder.setImageResource(R.id.img_item_school_data_logo, R.mipmap.icon_school_detail_gpa);
                break;
            case "overall_undergraduate":
            case "overall_graduate":
                holder.setImageResource(R.id.img_item_school_data_logo, R.mipmap.icon_school_detail_average);
                // Overall scores are shown as percentages by appending a suffix to the rounded
                // value, so 85.2 is shown as 85.20%.
                holder.setText(R.id.tv_item_school_data_title, bg + "%");
                break;

            case "a_level":
                holder.setImageResource(R.id.img_item_school_data_logo, R.mipmap.icon_school_detail_a_level);
                // A-level rows show the score's label in place of the rounded number.
                holder.setText(R.id.tv_item_school_data_title, scoreListBean.getScoreLabel());
                break;
            case "ib":
                holder.setImageResource(R.id.img_item_school_data_logo, R.mipmap.icon_school_detail_ib);
                break;
            case "gmat_total":
            case "gmat_write":
                holder.setImageResource(R.id.img_item_school_data_logo, R.mipmap.icon_school_detail_gmat);
                break;
            case "internship_experience":
                holder.setImageResource(R.id.img_item_school_data_logo, R.mipmap.icon_school_detail_intership);
                break;
            case "act":
                holder.setImageResource(R.id.img_item_school_data_logo, R.mipmap.school_detail_ac_icton);
                break;
            case "art_portfolio":
                holder.setImageResource(R.id.img_item_school_data_logo, R.mipmap.icon_school_detail_portfolio);
                break;
        }
    }
}
