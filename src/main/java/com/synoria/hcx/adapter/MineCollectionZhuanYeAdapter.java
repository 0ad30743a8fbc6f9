/*
 * Binds collected-major rows with major and school names, logo, degree level, type, college,
 * campus and two tuition lines. Currency labels come from a JSON dictionary that LocalDao returns,
 * parsed by Gson into OrderTypeBean on every bind. A dictionary entry matches when its dictSort,
 * as a string, equals the item's unit code. The currency fields are reset at the start of each
 * bind, so a row with no match shows the tip_null text rather than the previous row's symbol.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.LocalDao;

public class MineCollectionZhuanYeAdapter extends BaseQuickAdapter<NewZhuanYeBean.RowsBean, BaseViewHolder> {
    /**
     * Per-bind values: set from a dictionary entry matching getNativeUnit (currencySymbol) or
     * getUnit (unit), and left null when nothing matches.
     */
    private String currencySymbol;
    private String unit;

    public MineCollectionZhuanYeAdapter() {
        super(R.layout.adapter_zhuanye_item);
        addChildClickViewIds(R.id.tv_item_detele);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewZhuanYeBean.RowsBean item) {
        // 每项重新计算币种，避免沿用上一项的值
        currencySymbol = null;
        unit = null;
        LocalDao localDao = new LocalDao(getContext());
        holder.setText(R.id.tv_item_mojaor_name, item.getMajorName());
        holder.setText(R.id.tv_item_mojaor_enname, item.getMajorEnName());
        ImageUtil.loadImg(getContext(), "https://www.app-host.example/" + item.getSchoolUrl(), holder.getView(R.id.img_item_mojaor_logo));
        holder.setText(R.id.tv_item_school_name, item.getSchoolName());
        holder.setText(R.id.tv_item_school_enname, item.getSchoolEnName());

        // A levelId of 1 or 2 gets its own label. Any other value, including 0, shows the
        // doctorate label.
        if (item.getLevelId() == 1) {
            holder.setText(R.id.tv_item_academic_degree_name, "学位: 本科");
        } else if (item.getLevelId() == 2) {
            holder.setText(R.id.tv_item_academic_degree_name, "学位: 研究生");
        } else {
            holder.setText(R.id.tv_item_academic_degree_name, "学位: 博士");
        }

        // An empty or null field falls back to the tip_null string resource.
        holder.setText(R.id.tv_item_degree_type_name, "学位类型: " + (!TextUtils.isEmpty(item.getSystemId()) ? item.getSystemId() : getContext().getResources().getString(R.string.tip_null)));
        holder.setText(R.id.tv_item_college_name, "学院: " + (!TextUtils.isEmpty(item.getCollegeName()) ? item.getCollegeName() : getContext().getResources().getString(R.string.tip_null)));
        holder.setText(R.id.tv_item_campus_name, "校区: " + (!TextUtils.isEmpty(item.getChineseName()) ? item.getChineseName() : getContext().getResources().getString(R.string.tip_null)));

        String orderTypeBean = localDao.getCurrencySymbolData();
        OrderTypeBean orderTypeBean1 = new Gson().fromJson(orderTypeBean, new TypeToken<OrderTypeBean>() {
        }.getType());
        // The loop scans every entry with no early exit, so when two entries share a dictSort the
        // later label wins. For example, a unit of "3" takes the label of the last entry whose
        // dictSort is 3.
        for (int i = 0; i < orderTypeBean1.getData().size(); i++) {
            // 本国币种
            if (!TextUtils.isEmpty(item.getNativeUnit()) && item.getNativeUnit().equals(String.valueOf(orderTypeBean1.getData().get(i).getDictSort()))) {
                currencySymbol = orderTypeBean1.getData().get(i).getDictLabel();
            }
            // 国际生币种
            if (!TextUtils.isEmpty(item.getUnit()) && item.getUnit().equals(String.valueOf(orderTypeBean1.getData().get(i).getDictSort()))) {
                unit = orderTypeBean1.getData().get(i).getDictLabel();
            }
        }

        // The tuition is prefixed with its matched label with no space between them; for example,
        // label X and tuition 20000 give "X20000". With no match, tip_null is shown.
        holder.setText(R.id.tv_item_gjs_tuition_name, "国际生学费: " + (unit != null ? unit + item.getMajorTuition() : getContext().getResources().getString(R.string.tip_null)));
        holder.setText(R.id.tv_item_bgs_tuition_name, "本国生学费: " + (currencySymbol != null ? currencySymbol + item.getNativeTuition() : getContext().getResources().getString(R.string.tip_null)));
        // The collect icon is hidden on every row of this list.
        ImageView imageView = holder.findView(R.id.img_collect);
        imageView.setVisibility(View.GONE);
    }
}
