/*
 * Binds one school card with its logo, names, world rank, two tuition lines, two score bars and a
 * wrapping row of tag chips. The tuition currency symbol comes from a currency dictionary stored
 * as JSON in LocalDao. That JSON is parsed again on every bind and matched against the item's
 * nativeFeesBkUnit code. Each card builds its own nested SchoolDataLabAdapter and
 * FlexboxLayoutManager during the bind, and fills them with country, language and comma-separated
 * label chips.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.NameBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.LocalDao;

import java.util.ArrayList;
import java.util.List;

public class NewSchoolListAdapter extends BaseQuickAdapter<MineCollectionSchoolBean.RowsBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Both tuition lines use this symbol, resolved from nativeFeesBkUnit. It is reset to empty
     * on each bind.
     */
    private String currencySymbol;//本国生费用单位

    public NewSchoolListAdapter() {
        super(R.layout.item_school_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCollectionSchoolBean.RowsBean item) {

        //匹配的分数
        helper.setText(R.id.tv_shenqingfen, item.getRqScore() != null ? item.getRqScore() : "更新中");
        // The item's logo path is appended to a fixed base address before loading.
        ImageUtil.loadImg(getContext(), "https://www.school-portal.example/" + item.getSchoolUrl(), (ImageView) helper.getView(R.id.img_school_data_logo));
        helper.setText(R.id.tv_item_school_data_name, item.getSchoolName());
        helper.setText(R.id.tv_item_school_data_en_name, item.getSchoolEnName());
        helper.setText(R.id.tv_world_ranking, "世界NO." + item.getWorldTop());
        LocalDao localDao = new LocalDao(getContext());
        //货币种类数据
        String carTypeTXT = localDao.getCurrencySymbolData();
        Gson gson = new Gson();
        OrderTypeBean orderTypeBean = gson.fromJson(carTypeTXT, new TypeToken<OrderTypeBean>() {
        }.getType());
        // Reset on each bind so a symbol found for an earlier row cannot leak into this one. If no
        // entry's dictSort, written as text, equals nativeFeesBkUnit, the prices print with no
        // symbol; for example, code "2" matches the entry whose dictSort is 2. When several
        // entries match, the last one wins.
        currencySymbol = "";
        for (int i = 0; i < orderTypeBean.getData().size(); i++) {
            if (!TextUtils.isEmpty(item.getNativeFeesBkUnit()) && item.getNativeFeesBkUnit().equals(String.valueOf(orderTypeBean.getData().get(i).getDictSort()))) {
                currencySymbol = orderTypeBean.getData().get(i).getDictLabel();
            }
        }
        // There are three cases, where S is the symbol. With both bounds the line reads
        // "S100-S200"; with only the minimum it reads "S100+"; with no minimum it shows the
        // tip_null text, even if a maximum exists.
        if (!TextUtils.isEmpty(item.getMinInterFees())) {
            //国际生学费
            if (!TextUtils.isEmpty(item.getMaxInterFees())) {
                helper.setText(R.id.tv_gjs_tuition, "国际生学费: " + currencySymbol + item.getMinInterFees() + "-" + currencySymbol + item.getMaxInterFees());
            } else {
                helper.setText(R.id.tv_gjs_tuition, "国际生学费: " + currencySymbol + item.getMinInterFees() + "+");
            }
        } else {
            helper.setText(R.id.tv_gjs_tuition, "国际生学费: " + getContext().getResources().getString(R.string.tip_null));
        }

        // The domestic line follows the same three cases and reuses the symbol resolved from
        // nativeFeesBkUnit.
        if (!TextUtils.isEmpty(item.getMinNativeFees())) {
            //本国生学费
            if (!TextUtils.isEmpty(item.getMaxNativeFees())) {
                helper.setText(R.id.tv_bgs_tuition, "本国生学费: " + currencySymbol + item.getMinNativeFees() + "-" + currencySymbol + item.getMaxNativeFees());
            } else {
                helper.setText(R.id.tv_bgs_tuition, "本国生学费: " + currencySymbol + item.getMinNativeFees() + "+");
            }
        } else {
            helper.setText(R.id.tv_bgs_tuition, "本国生学费: " + getContext().getResources().getString(R.string.tip_null));
        }
        SeekBar sblanguage = helper.getView(R.id.sb_language_achievement);
        // incrementProgressBy adds to the current progress, so the bar is first set back to zero.
        // Otherwise a recycled bar would build on the previous row's score.
        sblanguage.setProgress(0);
        sblanguage.incrementProgressBy(item.getLanguageScore());
        sblanguage.setMax(100);

        SeekBar sbaverage = helper.getView(R.id.sb_daily_achievement);
        sbaverage.setProgress(0);
        sbaverage.incrementProgressBy(item.getAverageScore());
        sbaverage.setMax(100);

        // A new nested adapter and flex manager are made on every bind, and chips wrap onto new
        // lines as the row runs out of width.
        RecyclerView rv_school_data_lab = helper.getView(R.id.rv_school_data_lab);
        SchoolDataLabAdapter schoolDataLabAdapter = new SchoolDataLabAdapter();
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        rv_school_data_lab.setAdapter(schoolDataLabAdapter);
        rv_school_data_lab.setLayoutManager(manager);

        // Chips appear in this order: country, languages, then each piece of the comma-separated
        // label text, so "a,b" adds two chips.
        List<NameBean> list = new ArrayList<>();

        list.add(new NameBean(item.getCountryName()));
        list.add(new NameBean(item.getLanguages()));
        if (!TextUtils.isEmpty(item.getSchoolLabel())) {
            String[] split = item.getLabelSchool().split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(new NameBean(split[i]));
            }
        }
        schoolDataLabAdapter.setList(list);
    }
}
