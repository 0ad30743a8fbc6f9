/*
 * Paged adapter for a school's major list that binds each row's images, names, duration, tuition,
 * score requirements, deadlines and collect state into item_zhuanye rows. Both collect icons are
 * registered as child-click views, so taps on them reach the adapter's child click listener. The
 * aar1 flag is set from outside through setAar1 and chooses the caption used for the college name.
 * It must be set before the first bind. Most optional fields follow one pattern: a non-null value
 * gets a prefixed caption and a null value clears the text.
 */
package com.synoria.hcx.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SchoolZhuanYeListBean;
import com.synoria.hcx.utils.ImageUtil;

public class SchoolDetailZhuanYeAdapter extends BaseQuickAdapter<SchoolZhuanYeListBean.RowsBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Mode flag read in convert: "0" selects the college caption and any other value selects the
     * major caption.
     */
    private String aar1;
    Activity activity;
    /**
     * Each of these fields holds only the view from the most recently bound row and is reassigned
     * on every bind, so it does not point to any particular item.
     */
    private ImageView adapter_collection_img;
    private ImageView item_img_collection;


    public void setAar1(String aar1) {
        this.aar1 = aar1;
    }

    public SchoolDetailZhuanYeAdapter(Activity activity) {
        super(R.layout.item_zhuanye);
        this.activity = activity;
        addChildClickViewIds(R.id.adapter_collection_img, R.id.item_img_collection);
    }


    @Override
    protected void convert(BaseViewHolder holder, SchoolZhuanYeListBean.RowsBean bean) {


        // The icon is set in both branches so a recycled row never shows the previous item's
        // collect state. A value of 1 means collected.
        adapter_collection_img = holder.getView(R.id.adapter_collection_img);
        if (bean.getCollect() == 1) {
            adapter_collection_img.setImageResource(R.mipmap.icon_major_collect_selsect);
        } else {
            adapter_collection_img.setImageResource(R.mipmap.icon_major_collect_unselsect);
        }


        // The bean's picture path is appended to a fixed base address. The same image is loaded
        // into item_logo_img further down.
        ImageUtil.loadImg(getContext(), "https://www.school-info.example/" + bean.getPictureUrl(), holder.getView(R.id.item_img));
        //专业名称
        TextView title = holder.getView(R.id.item_title);
        TextView item_qitayaoqiu = holder.getView(R.id.item_qitayaoqiu);
        TextView item_suoxucailiao = holder.getView(R.id.item_suoxucailiao);
        TextView item_zhuanyejieshao = holder.getView(R.id.item_zhuanyejieshao);
        //时长 item_shichang
        if (bean.getFrequently() != null) {
            holder.setText(R.id.item_shichang, "时长: " + bean.getFrequently() + "个月");
        } else {
            holder.setText(R.id.item_shichang, "");
        }
        //学费item_xuefei
        if (bean.getUnit() != null) {
            // The tuition is printed directly followed by the unit, so 30000 with unit "USD" gives
            // "学费: 30000USD/学年". Only the unit is null-checked, so a null tuition prints as
            // "null".
            holder.setText(R.id.item_xuefei, "学费: " + bean.getMajorTuition() + bean.getUnit() + "/学年");
        } else {
            holder.setText(R.id.item_xuefei, "");
        }

        //GPA:item_gpa
        if (bean.getGpa() != null) {
            holder.setText(R.id.item_gpa, "GPA: " + bean.getGpa());
        } else {
            holder.setText(R.id.item_gpa, "");
        }

        //雅思总分：item_yasizongfen
        if (bean.getIelts() != null) {
            holder.setText(R.id.item_yasizongfen, "雅思总分: " + bean.getIelts());
        } else {
            holder.setText(R.id.item_yasizongfen, "");
        }
        //托福总分：item_tuofuzongfen
        if (bean.getToefl() != null) {
            holder.setText(R.id.item_tuofuzongfen, "托福总分: " + bean.getToefl());
        } else {
            holder.setText(R.id.item_tuofuzongfen, "");
        }
        //学位类型：item_xuexileixing
        if (bean.getSystemId() != null) {
            holder.setText(R.id.item_xuexileixing, "学位类型: " + bean.getSystemId());
        } else {
            holder.setText(R.id.item_xuexileixing, "");
        }
        //春季申请截止日期： item_chunjitime
        if (bean.getSeTime() != null) {
            // The caption prefix here is fixed text; only the date value comes from the bean.
            holder.setText(R.id.item_chunjitime, "2021春季申请截止日期: " + bean.getSeTime());
        } else {
            holder.setText(R.id.item_chunjitime, "");
        }
        //秋季申请截止日期： item_qiujitime
        if (bean.getAeTime() != null) {
            holder.setText(R.id.item_qiujitime, "2021秋季申请截止日期: " + bean.getAeTime());
        } else {
            holder.setText(R.id.item_qiujitime, "");
        }

        title.setText(bean.getMajorName());
        //其他要求
        if (bean.getConditions() == null) {
            item_qitayaoqiu.setText("其他要求: ");
        } else {
            item_qitayaoqiu.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString("其他要求: " + bean.getConditions());
            ForegroundColorSpan foregroundColorSpan = new
                    ForegroundColorSpan(getContext().getResources().getColor(R.color.color_333333));
            // Indices 0 to 5 cover the four-character label and its colon, so only "其他要求:" is
            // coloured color_333333 and the value keeps the view's default colour.
            spannableString.setSpan(foregroundColorSpan, 0,
                    5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            item_qitayaoqiu.setText(spannableString);

        }
        //所需材料
        if (bean.getMajorMaterials() == null) {
            item_suoxucailiao.setText("所需材料:");
        } else {
            item_suoxucailiao.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString("所需材料: " + bean.getMajorMaterials());
            ForegroundColorSpan foregroundColorSpan = new
                    ForegroundColorSpan(getContext().getResources().getColor(R.color.color_333333));
            // This is the same 0-to-5 span, covering the label "所需材料" and its colon.
            spannableString.setSpan(foregroundColorSpan, 0,
                    5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            item_suoxucailiao.setText(spannableString);

        }
        //专业介绍
        if (bean.getMajorInfo() == null) {
            item_zhuanyejieshao.setText("专业介绍:");
        } else {
            item_zhuanyejieshao.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString("专业介绍: " + bean.getMajorInfo());
            ForegroundColorSpan foregroundColorSpan = new
                    ForegroundColorSpan(getContext().getResources().getColor(R.color.color_333333));
            // This is the same 0-to-5 span again, colouring "专业介绍:" and leaving the introduction
            // text in the default colour.
            spannableString.setSpan(foregroundColorSpan, 0,
                    5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            item_zhuanyejieshao.setText(spannableString);

        }

        item_img_collection = holder.getView(R.id.item_img_collection);

        // The second collect icon mirrors the first, so both show the same state for a row.
        if (bean.getCollect() == 1) {
            item_img_collection.setImageResource(R.mipmap.icon_major_collect_selsect);
        } else {
            item_img_collection.setImageResource(R.mipmap.icon_major_collect_unselsect);
        }

        ImageUtil.loadImg(getContext(), "https://www.school-info.example/" + bean.getPictureUrl(), holder.getView(R.id.item_logo_img));
        // The caption puts the English name first and the native name in brackets, so "Finance"
        // and "金融" give "Finance (金融)".
        holder.setText(R.id.item_tv_school_name, bean.getMajorEnName() + " (" + bean.getMajorName() + ")");
        //学位等级：1,本科；2，研究生
        if (bean.getLevelId() == 1) {
            holder.setText(R.id.item_tv_tuition, "学位: 本科");
        } else if (bean.getLevelId() == 2) {
            holder.setText(R.id.item_tv_tuition, "学位: 研究生");
        } else {
            holder.setText(R.id.item_tv_tuition, "学位: 本科");
        }
        // aar1 must not be null here. "0" shows the college name under 学院名称, and any other value
        // shows that same college name under the 专业名称 caption.
        if (aar1.equals("0")) {
            holder.setText(R.id.item_tv_xuewei, "学院名称 :" + bean.getCollegeName());
        } else {
            holder.setText(R.id.item_tv_xuewei, "专业名称 :" + bean.getCollegeName());
        }
        // Unlike the item_xuexileixing block above, this line writes systemId with no null check,
        // so a null value shows as "null".
        holder.setText(R.id.item_tv_endtime, "学位类型 :" + bean.getSystemId());
    }
}
