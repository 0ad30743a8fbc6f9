/*
 * Binds each major row to the item layout, filling in the names, a degree label chosen from
 * majorId, the duration range, the degree type, the tuition with a currency symbol, and a filled
 * or empty star from the collect flag. The currency symbol comes from a JSON dictionary in
 * LocalDao, which is re-read and parsed on every bind.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewSchoolDetailmajorBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.utils.LocalDao;

import java.lang.reflect.Type;

public class SchoolDeatilMajorListAdapter extends BaseQuickAdapter<NewSchoolDetailmajorBean.RowsBean, BaseViewHolder> {
    private String nativeUnit;
    /**
     * Holds the symbol for the row being bound; it is reset before each lookup so a previous row's
     * symbol never carries over.
     */
    private String currencySymbol;

    public SchoolDeatilMajorListAdapter() {
        super(R.layout.item_school_detail_major);
        // Registering the star id sends taps on it to the adapter's child-click listener instead
        // of the row's item click.
        addChildClickViewIds(R.id.img_item_school_detail_major_stars);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewSchoolDetailmajorBean.RowsBean item) {
        helper.setText(R.id.tv_item_school_detail_major_name, item.getMajorName());//中文名
        helper.setText(R.id.item_entitle, item.getMajorEnName());//英文名
        // majorId 1 shows 本科 and 2 shows 研究生; any other value falls back to 本科.
        if (item.getMajorId() == 1) {
            helper.setText(R.id.tv_item_school_detail_major_degree, "学位: 本科");
        } else if (item.getMajorId() == 2) {
            helper.setText(R.id.tv_item_school_detail_major_degree, "学位: 研究生");
        } else {
            helper.setText(R.id.tv_item_school_detail_major_degree, "学位: 本科");
        }
        // For example, frequentlyMin 12 and frequentlyMax 24 give "时长: 12月-24月".
        helper.setText(R.id.tv_pop_academic_shichang_name,"时长: "+item.getFrequentlyMin()+"月-"+item.getFrequentlyMax()+"月");//时长
        helper.setText(R.id.tv_item_school_detail_major_degree_type,"学位类型 :"+item.getSystemType());//学位类型
        // The loop below reads bean.getData() directly, so it relies on the stored JSON parsing to
        // a bean with a data list.
        String string = new LocalDao(getContext()).getCurrencySymbolData();
        Gson gson = new Gson();
        Type type = new TypeToken<OrderTypeBean>() {
        }.getType();
        OrderTypeBean bean = gson.fromJson(string, type);
        // The last dictionary entry whose dictSort text equals the row's unit wins. With an empty
        // unit or no match, currencySymbol is empty and no symbol is shown.
        currencySymbol = "";
        for (int i = 0; i < bean.getData().size(); i++) {
            if (!TextUtils.isEmpty(item.getUnit()) && item.getUnit().equals(String.valueOf(bean.getData().get(i).getDictSort()))) {
                currencySymbol = bean.getData().get(i).getDictLabel();
            }
        }
        // With symbol "$" and tuition "30000" this shows "学费 :$30000"; a null tuition shows the
        // tip_null string and no symbol.
        helper.setText(R.id.tv_item_school_detail_major_gjs_tuition,"学费 :" + (item.getMajorTuition() !=null? currencySymbol + item.getMajorTuition():getContext().getResources().getString(R.string.tip_null)));
        ImageView img =(ImageView)helper.getView(R.id.img_item_school_detail_major_stars);
        // collect 1 shows the selected icon; any other value shows the unselected one.
        if(item.getCollect() ==1){
            img.setImageResource(R.mipmap.icon_major_collect_selsect);
        } else{
            img.setImageResource(R.mipmap.icon_major_collect_unselsect);
        }
    }
}
