/*
 * Paged list adapter for a school's majors. Each row shows the names, a degree line, a duration
 * range, the degree type and a collect star whose taps are routed as child clicks. During each
 * bind it also reads the cached currency dictionary as JSON through LocalDao. It then stores the
 * label whose sort value matches the row's unit in a field.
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
import com.synoria.hcx.bean.NewSchoolDetailmajorBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.utils.LocalDao;

public class SchoolDetailMajorListAdapter extends BaseQuickAdapter<NewSchoolDetailmajorBean.RowsBean, BaseViewHolder> implements LoadMoreModule {

    private String nativeUnit;
    /**
     * Holds the most recently matched currency label. It is shared across all rows and overwritten
     * by every bind whose unit matches a dictionary entry.
     */
    private String currencySymbol;

    public SchoolDetailMajorListAdapter() {
        super(R.layout.item_school_detail_major);
        addChildClickViewIds(R.id.img_item_school_detail_major_stars);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewSchoolDetailmajorBean.RowsBean item) {
        helper.setText(R.id.tv_item_school_detail_major_name, item.getMajorName());
        helper.setText(R.id.item_entitle, item.getMajorEnName());
        // The degree text depends on getMajorId: 2 gives the postgraduate label, while 1 and every
        // other value give the undergraduate label.
        if (item.getMajorId() == 1) {
            helper.setText(R.id.tv_item_school_detail_major_degree, "学位: 本科");
        } else if (item.getMajorId() == 2) {
            helper.setText(R.id.tv_item_school_detail_major_degree, "学位: 研究生");
        } else {
            helper.setText(R.id.tv_item_school_detail_major_degree, "学位: 本科");
        }
        // When both bounds are empty, a placeholder saying the value is updating is shown. When a
        // max is present, a min-to-max month range is shown; otherwise only the min is shown. For
        // example, min 12 and max 24 gives "时长: 12月-24月".
        if (TextUtils.isEmpty(item.getFrequentlyMax()) && TextUtils.isEmpty(item.getFrequentlyMin())) {
            helper.setText(R.id.tv_pop_academic_shichang_name, "时长：更新中");
        } else if (!TextUtils.isEmpty(item.getFrequentlyMax())) {
            helper.setText(R.id.tv_pop_academic_shichang_name, "时长: " + item.getFrequentlyMin() + "月-" + item.getFrequentlyMax() + "月");
        } else {
            helper.setText(R.id.tv_pop_academic_shichang_name, "时长: " + item.getFrequentlyMin() + "月");
        }
        helper.setText(R.id.tv_item_school_detail_major_degree_type, "学位类型 :" + item.getSystemType());

        //学费币种判断
        LocalDao localDao = new LocalDao(getContext());
        // The JSON is parsed again on every bind. It must contain a data list, because the loop
        // below calls getData() on the result without a check.
        String json = localDao.getCurrencySymbolData();//学费币种
        Gson gson = new Gson();
        OrderTypeBean orderTypeBean = gson.fromJson(json, new TypeToken<OrderTypeBean>() {
        }.getType());

        //币种循环判断
        for (int i = 0; i < orderTypeBean.getData().size(); i++) {
            if (!TextUtils.isEmpty(item.getUnit())
                    && item.getUnit().equals(String.valueOf(orderTypeBean.getData().get(i).getDictSort()))) {
                currencySymbol = orderTypeBean.getData().get(i).getDictLabel();
            }
        }

        ImageView img_item_school_detail_major_stars = helper.getView(R.id.img_item_school_detail_major_stars);
        // Only a collect value of 1 shows the filled star; any other value shows the empty one.
        if (item.getCollect() == 1) {
            img_item_school_detail_major_stars.setImageResource(R.mipmap.icon_major_collect_selsect);
        } else {
            img_item_school_detail_major_stars.setImageResource(R.mipmap.icon_major_collect_unselsect);
        }
    }
}
