/*
 * Binds one row of a ranking table, filling every metric cell from a
 * NewSchoolListDataBean.RowsBean and showing only the columns whose titles appear in titleList.
 * Each bind does three things in order: it writes the text of all cells, hides all fourteen metric
 * cells, and then shows again the cells whose title matches a switch case. Because every cell is
 * reset on each bind, a recycled row never keeps the visibility of an earlier item. A null or
 * empty titleList shows all fourteen cells, and rows alternate background colours by position.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewSchoolListDataBean;

import java.util.ArrayList;
import java.util.List;

public class NewRankingRightAdapter extends BaseQuickAdapter<NewSchoolListDataBean.RowsBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Column titles chosen by the caller. An entry reveals a cell only if it equals one of the
     * exact strings in convert's switch, and unmatched or repeated entries change nothing further.
     */
    public List<String> titleList = new ArrayList<>();

    public NewRankingRightAdapter() {
        super(R.layout.item_new_school_right);

    }

    /**
     * Stores the list as given. convert reads it only while binding, so rows already on screen
     * change their columns only when the adapter binds them again.
     */
    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }


    @Override
    protected void convert(BaseViewHolder holder, NewSchoolListDataBean.RowsBean item) {
        holder.setText(R.id.tv_country_name, item.getCountryName());

        // A null or empty value shows "-" instead of a blank cell, and the text metrics below
        // follow the same rule.
        holder.setText(R.id.tv_score_q, TextUtils.isEmpty(item.getScore()) ? "-" : item.getScore());
        holder.setText(R.id.tv_academic_q, TextUtils.isEmpty(item.getAcademic()) ? "-" : item.getAcademic());
        holder.setText(R.id.tv_employer_q, TextUtils.isEmpty(item.getEmployer()) ? "-" : item.getEmployer());
        holder.setText(R.id.tv_ratio_q, TextUtils.isEmpty(item.getRatio()) ? "-" : item.getRatio());
        holder.setText(R.id.tv_interTeaRatio_q, TextUtils.isEmpty(item.getInterTeaRatio()) ? "-" : item.getInterTeaRatio());
        // This cell and the next get a "%" suffix only when a value exists, so "12.5" becomes
        // "12.5%" while an empty value shows plain "-" rather than "-%".
        holder.setText(R.id.tv_interStuRatio_q, TextUtils.isEmpty(item.getInterStuRatio()) ? "-" : item.getInterStuRatio() + "%");
        holder.setText(R.id.tv_paperRatio_q, TextUtils.isEmpty(item.getPaperRatio()) ? "-" : item.getPaperRatio() + "%");

        holder.setText(R.id.tv_stuNum_t, TextUtils.isEmpty(item.getStuNum()) ? "-" : item.getStuNum());
        holder.setText(R.id.tv_teaStuRatio_t, TextUtils.isEmpty(item.getTeaStuRatio()) ? "-" : item.getTeaStuRatio());
        holder.setText(R.id.tv_timesInterStuRatio_t, TextUtils.isEmpty(item.getTimesInterStuRatio()) ? "-" : item.getTimesInterStuRatio());
        holder.setText(R.id.tv_boyRatio_t, TextUtils.isEmpty(item.getBoyRatio()) ? "-" : item.getBoyRatio());
        holder.setText(R.id.tv_girlRatio_t,  TextUtils.isEmpty(item.getGirlRatio()) ? "-" : item.getGirlRatio());

        holder.setText(R.id.tv_newScore_u, TextUtils.isEmpty(item.getNewScore()) ?  "-" : item.getNewScore());
        // This count is numeric, so zero counts as missing and shows "-"; any other value is
        // turned into text, so 350 becomes "350".
        holder.setText(R.id.tv_newStuNum_u, item.getNewStuNum() != 0 ? item.getNewStuNum() + "" : "-");

        // Hide every metric cell first so the title loop below only has to reveal cells. Without
        // this reset, a recycled view would keep cells that were shown for an earlier item or an
        // earlier title list.
        holder.setGone(R.id.tv_score_q,true);
        holder.setGone(R.id.tv_academic_q,true);
        holder.setGone(R.id.tv_employer_q,true);
        holder.setGone(R.id.tv_ratio_q,true);
        holder.setGone(R.id.tv_interTeaRatio_q,true);
        holder.setGone(R.id.tv_interStuRatio_q,true);
        holder.setGone(R.id.tv_paperRatio_q,true);

        holder.setGone(R.id.tv_stuNum_t,true);
        holder.setGone(R.id.tv_teaStuRatio_t,true);
        holder.setGone(R.id.tv_timesInterStuRatio_t,true);
        holder.setGone(R.id.tv_boyRatio_t,true);
        holder.setGone(R.id.tv_girlRatio_t,true);

        holder.setGone(R.id.tv_newScore_u,true);
        holder.setGone(R.id.tv_newStuNum_u,true);

        // Each matching title reveals exactly one cell, and the (Q), (T) and (U) suffixes line up
        // with the _q, _t and _u cell ids. A title with no case falls through and has no effect,
        // and the order of titles does not matter.
        if(titleList != null && titleList.size() > 0){
            for (int i = 0; i < titleList.size(); i++) {
                switch (titleList.get(i)) {
                    case "总体得分(Q)":
                        holder.setGone(R.id.tv_score_q,false);
                        break;
                    case "学术声誉(Q)":
                        holder.setGone(R.id.tv_academic_q,false);
                        break;
                    case "雇主声誉(Q)":
                        holder.setGone(R.id.tv_employer_q,false);
                        break;
                    case "师生比指数(Q)":
                        holder.setGone(R.id.tv_ratio_q,false);
                        break;
                    case "国际教员指数(Q)":
                        holder.setGone(R.id.tv_interTeaRatio_q,false);
                        break;
                    case "国际生指数(Q)":
                        holder.setGone(R.id.tv_interStuRatio_q,false);
                        break;
                    case "教员学术输出(Q)":
                        holder.setGone(R.id.tv_paperRatio_q,false);
                        break;
                    case "学生人数(T)":
                        holder.setGone(R.id.tv_stuNum_t,false);
                        break;
                    case "师生比(T)":
                        holder.setGone(R.id.tv_teaStuRatio_t,false);
                        break;
                    case "国际生占比(T)":
                        holder.setGone(R.id.tv_timesInterStuRatio_t,false);
                        break;
                    case "男生占比(T)":
                        holder.setGone(R.id.tv_boyRatio_t,false);
                        break;
                    case "女生占比(T)":
                        holder.setGone(R.id.tv_girlRatio_t,false);
                        break;
                    case "总体得分(U)":
                        holder.setGone(R.id.tv_newScore_u,false);
                        break;
                    case "学生人数(U)":
                        holder.setGone(R.id.tv_newStuNum_u,false);
                        break;

                }
            }
        }else {
            // With no column selection, every metric cell is shown.
            holder.setGone(R.id.tv_score_q,false);
            holder.setGone(R.id.tv_academic_q,false);
            holder.setGone(R.id.tv_employer_q,false);
            holder.setGone(R.id.tv_ratio_q,false);
            holder.setGone(R.id.tv_interTeaRatio_q,false);
            holder.setGone(R.id.tv_interStuRatio_q,false);
            holder.setGone(R.id.tv_paperRatio_q,false);

            holder.setGone(R.id.tv_stuNum_t,false);
            holder.setGone(R.id.tv_teaStuRatio_t,false);
            holder.setGone(R.id.tv_timesInterStuRatio_t,false);
            holder.setGone(R.id.tv_boyRatio_t,false);
            holder.setGone(R.id.tv_girlRatio_t,false);

            holder.setGone(R.id.tv_newScore_u,false);
            holder.setGone(R.id.tv_newStuNum_u,false);
        }

        // Stripes follow the position at bind time, so positions 0, 2 and 4 get the tinted colour
        // and positions 1, 3 and 5 get white.
        LinearLayout two_item_ll = holder.getView(R.id.two_item_ll);
        // 判断奇偶行，并进行条纹化设置背景颜色
        if (isEven01(holder.getPosition())) {
            two_item_ll.setBackgroundColor(getContext().getResources().getColor(R.color.color_0D0074E7));
        } else {
            two_item_ll.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }

    }

    /**
     * Uses the remainder by 2. Negative values work too: -4 % 2 is 0, so -4 counts as even, and -3
     * % 2 is -1, so -3 does not.
     */
    public boolean isEven01(int value) {
        Integer t = value;
        boolean flag = (t % 2 == 0);
        return flag;
    }
}
