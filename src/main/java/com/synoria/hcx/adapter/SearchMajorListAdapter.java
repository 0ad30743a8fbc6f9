/*
 * Binds one row of a paged major-search list (the adapter implements LoadMoreModule) to the
 * item_school_major layout: names, school logo, degree level, college, campus and both tuition
 * figures. Tuition units come from a currency dictionary stored as JSON in LocalDao, which is read
 * and parsed again for every row that is bound. The unit and currencySymbol fields only carry
 * values between steps of a single convert call. The collect icon is registered as a child-click
 * view, so the screen holding the adapter gets taps on it through the library's child-click
 * listener.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.SearchMajorListBean;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.LocalDao;

public class SearchMajorListAdapter extends BaseQuickAdapter<SearchMajorListBean.RowsBean, BaseViewHolder> implements LoadMoreModule {

    public SearchMajorListAdapter() {
        super(R.layout.item_school_major);
        // Without this registration, taps on the collect icon would not reach the child-click
        // listener.
        addChildClickViewIds(R.id.img_collect);

    }

    /**
     * The international tuition unit label for the row being bound, or null when no dictionary
     * entry matches.
     */
    private String unit; //国际生学费单位
    private String currencySymbol;//本国生学费单位

    @Override
    protected void convert(BaseViewHolder holder, SearchMajorListBean.RowsBean item) {
        // A new LocalDao is created for each bound row; it supplies the stored currency dictionary
        // used below.
        LocalDao localDao = new LocalDao(getContext());
        holder.setText(R.id.tv_item_mojaor_name, item.getMajorName());
        holder.setText(R.id.tv_item_mojaor_enname, item.getMajorEnName());
        // The logo is loaded from the school's relative path appended to a fixed site prefix.
        ImageUtil.loadImg(getContext(), "https://www.schoolsite.example/" + item.getSchoolUrl(), holder.getView(R.id.img_item_mojaor_logo));
        holder.setText(R.id.tv_item_school_name, item.getSchoolName());
        holder.setText(R.id.tv_item_school_enname, item.getSchoolEnName());
        // Level 1 shows the bachelor label and level 2 the graduate label; any other value,
        // including 0, falls through to the doctoral label.
        if (item.getLevelId() == 1) {
            holder.setText(R.id.tv_item_academic_degree_name, "学位: 本科");
        } else if (item.getLevelId() == 2) {
            holder.setText(R.id.tv_item_academic_degree_name, "学位: 研究生");
        } else {
            holder.setText(R.id.tv_item_academic_degree_name, "学位: 博士");
        }
        // Each optional text field falls back to the tip_null string resource when it is null or
        // empty.
        holder.setText(R.id.tv_item_degree_type_name, "学位类型: " + (!TextUtils.isEmpty(item.getSystemId()) ? item.getSystemId() : getContext().getResources().getString(R.string.tip_null)));
        holder.setText(R.id.tv_item_college_name, "学院: " + (!TextUtils.isEmpty(item.getCollegeName()) ? item.getCollegeName() : getContext().getResources().getString(R.string.tip_null)));
        holder.setText(R.id.tv_item_campus_name, "校区: " + (!TextUtils.isEmpty(item.getChineseName()) ? item.getChineseName() : getContext().getResources().getString(R.string.tip_null)));

        // units are looked up per row, so clear what the previous row found
        unit = null;
        currencySymbol = null;
        // The dictionary is stored as a JSON string and parsed into an OrderTypeBean whose data
        // list holds entries with a dictSort key and a dictLabel.
        String typeBean = localDao.getCurrencySymbolData();
        Gson gson = new Gson();
        OrderTypeBean orderTypeBean = gson.fromJson(typeBean, new TypeToken<OrderTypeBean>() {
        }.getType());
        // The loop does not break, so if two entries share a dictSort, the later one wins. For
        // example, unit "2" picks the label of the entry whose dictSort is 2.
        for (int j = 0; j < orderTypeBean.getData().size(); j++) {
            // dictSort is turned into a string before the comparison because the row stores its
            // unit codes as text.
            if (!TextUtils.isEmpty(item.getNativeUnit()) && item.getNativeUnit().equals(String.valueOf(orderTypeBean.getData().get(j).getDictSort()))) {
                currencySymbol = orderTypeBean.getData().get(j).getDictLabel();
            }
            if (!TextUtils.isEmpty(item.getUnit()) && item.getUnit().equals(String.valueOf(orderTypeBean.getData().get(j).getDictSort()))) {
                unit = orderTypeBean.getData().get(j).getDictLabel();
            }
        }
        // The label is put directly in front of the amount, so label "A" and tuition 30000 give
        // "A30000". With no match, only the tip_null text is shown.
        holder.setText(R.id.tv_item_gjs_tuition_name, "国际生学费: " + (unit != null ? unit + item.getMajorTuition() : getContext().getResources().getString(R.string.tip_null)));
        holder.setText(R.id.tv_item_bgs_tuition_name, "本国生学费: " + (currencySymbol != null ? currencySymbol + item.getNativeTuition() : getContext().getResources().getString(R.string.tip_null)));

        ImageView img_collect = holder.findView(R.id.img_collect);
        // A collect value of 1 means selected; every other value shows the unselected icon.
        if (item.getCollect() == 1) {
            img_collect.setImageResource(R.mipmap.icon_major_collect_selsect);
        } else {
            img_collect.setImageResource(R.mipmap.icon_major_collect_unselsect);
        }
    }
}
