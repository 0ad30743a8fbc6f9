/*
 * Renders groups of selectable items, each a label with a "不限" select-all toggle and a wrapping
 * chip grid, using the item_new_choice_country layout. The InterestCountryBean groups and country
 * beans carry the state: sel on each item and selAll on each group. countryNameList and countryNum
 * are shared across groups. Each tap updates those flags and the name list, reports through NumAdd
 * or NumDel when a NewSelectCountryActivity was set, and then notifies both adapters so every row
 * is rebound.
 */
package com.synoria.hcx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.InterestCountryBean;
import com.synoria.hcx.ui.search.NewSelectCountryActivity;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ChoiceSubjectRightAdapter extends BaseQuickAdapter<InterestCountryBean.RowsBean, BaseViewHolder> {
    /**
     * Optional host; when null, only the beans and countryNameList change.
     */
    private NewSelectCountryActivity activity;
    /**
     * Selected item names from every group, appended as chosen.
     */
    private List<String> countryNameList = new ArrayList<>();
    /**
     * Shared counter, zeroed before each full-group count.
     */
    private int countryNum=0;
    public ChoiceSubjectRightAdapter() {
        super(R.layout.item_new_choice_country);
    }

    public void setActivity(NewSelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InterestCountryBean.RowsBean interestCountryListBean) {
        baseViewHolder.setText(R.id.tv_continent_name, interestCountryListBean.getDictLabel());
        InterestCountryItemAdapter interestCountryItemAdapter = new InterestCountryItemAdapter();
        // The nested adapter works on the group's own bean list, so flag changes persist across
        // rebinds.
        interestCountryItemAdapter.setList(interestCountryListBean.getCountries());

        RecyclerView rv = baseViewHolder.getView(R.id.rv_country);
        LinearLayout selectAllLl = baseViewHolder.getView(R.id.item_select_all);
        ImageView imgSelect = baseViewHolder.getView(R.id.item_img_select_all);
        // Shows the group's select-all state; it refreshes only when this row is bound again.
        imgSelect.setSelected(interestCountryListBean.isSelAll());
        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        rv.setLayoutManager(flexboxLayoutManager);
        rv.setAdapter(interestCountryItemAdapter);

        interestCountryItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int i) {
                InterestCountryBean.RowsBean.CountriesBean item = interestCountryItemAdapter.getItem(i);

                // Unselecting one item always clears the group's selAll flag.
                if (item.isSel()) {
                    item.setSel(false);
                    for (int j = 0; j < countryNameList.size(); j++) {
                        if (countryNameList.get(j).equals(item.getCountryName())) {
                            countryNameList.remove(j);
                        }
                    }
                    if (activity != null) {
                        activity.NumDel(item);
                    }
                    interestCountryListBean.setSelAll(false);
                } else {
                    item.setSel(true);
                    countryNameList.add(item.getCountryName());
                    if (activity != null) {
                        activity.NumAdd(item);
                    }
                    // 全部选中时同步勾选"不限"
                    countryNum=0;
                    // Counts selected items in the group. For example, with 2 items where this tap
                    // selects the second, the count is 2, which equals the size, so selAll becomes
                    // true.
                    for (int j = 0; j < interestCountryItemAdapter.getData().size(); j++) {
                        if (interestCountryItemAdapter.getData().get(j).isSel()){
                            countryNum++;
                        }
                    }
                    if (countryNum==interestCountryItemAdapter.getData().size()){
                        interestCountryListBean.setSelAll(true);
                    }
                }
                LogUtils.debug("ssssssss","单个点击"+new Gson().toJson(countryNameList));
                // Rebinding all groups keeps each select-all image in line with selAll.
                notifyDataSetChanged();
                interestCountryItemAdapter.notifyDataSetChanged();
            }
        });
        selectAllLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning select-all on marks every item in the group, removes any earlier entry
                // with the same name, and appends the name again.
                if (!interestCountryListBean.isSelAll()){
                    interestCountryListBean.setSelAll(true);

                    for (int j = 0; j < interestCountryItemAdapter.getData().size(); j++) {
                        interestCountryItemAdapter.getData().get(j).setSel(true);

                        if (countryNameList.size()>0){
                            for (int k = 0; k < countryNameList.size(); k++) {
                                if (countryNameList.get(k).equals(interestCountryItemAdapter.getData().get(j).getCountryName())){
                                    countryNameList.remove(k);
                                }
                            }
                        }
                        countryNameList.add(interestCountryItemAdapter.getData().get(j).getCountryName());
                        if (activity != null) {
                            // NumAdd is called for every item in the group, including ones that
                            // were selected before.
                            activity.NumAdd(interestCountryItemAdapter.getData().get(j));
                        }
                    }
                }else{
                    // Turning it off unmarks every item in the group, and NumDel is called only
                    // when the item's name is found in the list.
                    interestCountryListBean.setSelAll(false);
                    for (int j = 0; j < interestCountryItemAdapter.getData().size(); j++) {
                        interestCountryItemAdapter.getData().get(j).setSel(false);

                        for (int k = 0; k < countryNameList.size(); k++) {
                            if (countryNameList.get(k).equals(interestCountryItemAdapter.getData().get(j).getCountryName())){
                                countryNameList.remove(k);
                                if (activity != null) {
                                    activity.NumDel(interestCountryItemAdapter.getData().get(j));
                                }
                            }
                        }

                    }
                }
                // Debug output of the name list as JSON after a select-all tap.
                LogUtils.debug("ssssssss","点击不限"+new Gson().toJson(countryNameList));
                interestCountryItemAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });

    }
}
