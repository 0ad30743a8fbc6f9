/*
 * Lists groups of countries, each with a label and a wrapping grid of country chips the user can
 * toggle. Each bind builds a nested adapter over that group's countries. A chip tap flips the
 * country bean's sel flag, updates countryNameList, which all groups share, and reports the change
 * to the optional SelectCountryActivity through NumAdd or NumDel. getCountryNameData returns that
 * same list to callers.
 */
package com.synoria.hcx.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.InterestCountryBean;
import com.synoria.hcx.ui.school_list.SelectCountryActivity;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCountryRightAdapter extends BaseQuickAdapter<InterestCountryBean.RowsBean, BaseViewHolder> {
    /**
     * May stay null; taps then still update the beans and the name list but report nothing.
     */
    private SelectCountryActivity activity;
    /**
     * Names chosen through this adapter, across every group, in the order they were tapped.
     */
    private List<String> countryNameList = new ArrayList<>();

    public ChoiceCountryRightAdapter() {
        super(R.layout.item_choice_country);
    }

    public void setActivity(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InterestCountryBean.RowsBean interestCountryListBean) {
        baseViewHolder.setText(R.id.tv_continent_name, interestCountryListBean.getDictLabel());
        InterestCountryItemAdapter interestCountryItemAdapter = new InterestCountryItemAdapter();
        // The nested adapter holds the group's own country beans, so sel changes are kept in the
        // data and survive a rebind.
        interestCountryItemAdapter.setList(interestCountryListBean.getCountries());

        RecyclerView rv = baseViewHolder.getView(R.id.rv_country);
        // ROW with WRAP lays chips left to right and starts a new line when the width runs out;
        // STRETCH gives chips in one line the same height.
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

                // Deselect path: entries matching the name are dropped from countryNameList before
                // the activity is told.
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
                } else {
                    item.setSel(true);
                    countryNameList.add(item.getCountryName());
                    if (activity != null) {
                        activity.NumAdd(item);
                    }
                }
                // Only the nested grid is refreshed, so the group rows are not rebound.
                interestCountryItemAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Returns the live list rather than a copy, so later taps keep changing what the caller holds.
     */
    public List<String> getCountryNameData() {
        return countryNameList;
    }
}
