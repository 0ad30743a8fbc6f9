/*
 * Binds one major card with the major and school names, school logo, degree level, degree type,
 * college, campus, two tuition lines and a collect icon. Currency symbols come from the currency
 * dictionary JSON held by LocalDao, which is parsed on every bind. The item's nativeUnit and unit
 * codes are each matched separately against the entries' dictSort values. The collect icon is
 * registered as a child click view, and this bind only draws its state from the collect field.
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
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.LocalDao;

public class NewSchoolMajorListAdapter extends BaseQuickAdapter<NewZhuanYeBean.RowsBean, BaseViewHolder>
        implements
        LoadMoreModule {
    private String currencySymbol;//本国生费用单位
    private String unit;//国际生费用单位

    public NewSchoolMajorListAdapter() {
        super(R.layout.item_school_major);
        // Taps on the collect icon go to the adapter's child click listener instead of the item
        // click.
        addChildClickViewIds(R.id.img_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewZhuanYeBean.RowsBean item) {
        //本地数据
        LocalDao localDao = new LocalDao(getContext());

        helper.setText(R.id.tv_item_mojaor_name, item.getMajorName());
        helper.setText(R.id.tv_item_mojaor_enname, item.getMajorEnName());
        ImageUtil.loadImg(getContext(), "https://www.school-portal.example/" + item.getSchoolUrl(), (ImageView) helper.getView(R.id.img_item_mojaor_logo));
        //学校名字
        helper.setText(R.id.tv_item_school_name, item.getSchoolName());
        //学校英文名
        helper.setText(R.id.tv_item_school_enname, item.getSchoolEnName());
        //专业学位名称
        if (item.getLevelId() == 1) {
            helper.setText(R.id.tv_item_academic_degree_name, "学位: 本科");
        } else if (item.getLevelId() == 2) {
            helper.setText(R.id.tv_item_academic_degree_name, "学位: 研究生");
        } else {
            helper.setText(R.id.tv_item_academic_degree_name, "学位: 博士");
        }
        //学位类型
        helper.setText(R.id.tv_item_degree_type_name, "学位类型: " + (!TextUtils.isEmpty(item.getSystemId()) ? item.getSystemId()
                : getContext().getResources().getString(R.string.tip_null)));
        //学院
        helper.setText(R.id.tv_item_college_name, "学院: " + (!TextUtils.isEmpty(item.getCollegeName()) ? item.getCollegeName()
                : getContext().getResources().getString(R.string.tip_null)));

        helper.setText(R.id.tv_item_campus_name, "校区: " + (!TextUtils.isEmpty(item.getChineseName()) ? item.getChineseName()
                : getContext().getResources().getString(R.string.tip_null)));
        String currency = localDao.getCurrencySymbolData();
        Gson gson = new Gson();
        OrderTypeBean orderTypeBean = gson.fromJson(currency, new TypeToken<OrderTypeBean>() {
        }.getType());
        // Both symbols are reset to null so values from an earlier row cannot leak into this one.
        // Null means no dictionary entry matched, and in that case the matching tuition line shows
        // the tip_null text and leaves out the amount entirely.
        currencySymbol = null;
        unit = null;
        for (int i = 0; i < orderTypeBean.getData().size(); i++) {
            if (!TextUtils.isEmpty(item.getNativeUnit()) && item.getNativeUnit().equals(String.valueOf(orderTypeBean.getData().get(i).getDictSort()))) {
                currencySymbol = orderTypeBean.getData().get(i).getDictLabel();
            }
        }
        // This is a second pass over the same entries: nativeUnit fills the domestic symbol, and
        // unit fills the international one. In each pass the last matching entry wins, for example
        // unit "3" matches the entry whose dictSort is 3.
        for (int i = 0; i < orderTypeBean.getData().size(); i++) {
            if (!TextUtils.isEmpty(item.getUnit()) && item.getUnit().equals(String.valueOf(orderTypeBean.getData().get(i).getDictSort()))) {
                unit = orderTypeBean.getData().get(i).getDictLabel();
            }
        }
        //国际生学费
        helper.setText(R.id.tv_item_gjs_tuition_name, "国际生学费: " + (unit != null ? unit + item.getMajorTuition()
                : getContext().getResources().getString(R.string.tip_null)));
        //本国生学费
        helper.setText(R.id.tv_item_bgs_tuition_name, "本国生学费: " + (currencySymbol != null ? currencySymbol + item.getNativeTuition()
                : getContext().getResources().getString(R.string.tip_null)));
        ImageView collect = (ImageView) helper.findView(R.id.img_collect);
        // Only a collect value of 1 shows the selected icon, and any other value shows the
        // unselected one.
        if (item.getCollect() == 1) {
            collect.setImageResource(R.mipmap.icon_major_collect_selsect);
        } else {
            collect.setImageResource(R.mipmap.icon_major_collect_unselsect);
        }
    }
}
