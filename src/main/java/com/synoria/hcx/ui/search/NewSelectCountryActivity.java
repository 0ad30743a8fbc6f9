/*
 * Lets the user pick countries grouped by continent and hands the chosen names back to the calling
 * screen as JSON. initView wires three parts: a left list of five continent labels, a right list
 * of country rows, and a popup adapter for the chosen names. getNewsData asks the presenter for
 * data, which returns through getCountryData or onFail and is grouped into map by each row's
 * remark. NumAdd and NumDel keep stringCountryList, the single list of chosen names, in step with
 * the beans' selected flags, and the popup and confirm buttons read that list. map is set only in
 * getCountryData, so the handlers that read it expect the data to have arrived.
 */
package com.synoria.hcx.ui.search;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.ChoiceNewCountryRightAdapter;
import com.synoria.hcx.adapter.CountryLeftLabAdapter;
import com.synoria.hcx.adapter.SelectCountryPopAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.CountryLabLeftBean;
import com.synoria.hcx.bean.InterestCountryBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.InterestedCountriesContract;
import com.synoria.hcx.http.presenter.InterestedCountriesPresenter;
import com.synoria.hcx.utils.MaxHeightRecyclerView;
import com.synoria.hcx.utils.PopUtils;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 新选择国家地区
 */
public class NewSelectCountryActivity extends BaseActivity<InterestedCountriesContract.View, InterestedCountriesPresenter> implements InterestedCountriesContract.View, View.OnClickListener {

    private RecyclerView rvLabelLeft;
    private RecyclerView rvCountryRight;
    private TextView tvCountryNum;
    private TextView tvConfirmCountry;
    private List<CountryLabLeftBean> countryLabLeftBeans = new ArrayList<>();
    private CountryLeftLabAdapter countryLeftLabAdapter;
    private ChoiceNewCountryRightAdapter choiceCountryRightAdapter;
    private PopupWindow popCountry;
    /**
     * These belong to the popup's layout and are reassigned each time showPopwindow inflates it,
     * so they are set only after the popup has been opened once.
     */
    private TextView tv_country_num, tv_all_clean;

    /**
     * Country rows keyed by continent label. Insertion order keeps the five preset labels first,
     * with any other remark values appended after them.
     */
    private LinkedHashMap<String, List<InterestCountryBean.RowsBean>> map;
    private SelectCountryPopAdapter selectCountryPopAdapter;
    /**
     * Passed to setResult as the result code when the screen finishes with a selection.
     */
    private int RESULT_CODE = 101;
    /**
     * Chosen country names in the order they were chosen. NumAdd keeps one entry per name, and the
     * count labels show this list's size.
     */
    private List<String> stringCountryList = new ArrayList<>();

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_select_country, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        rvLabelLeft = findViewById(R.id.rv_label_left);
        rvCountryRight = findViewById(R.id.rv_country_right);
        tvCountryNum = findViewById(R.id.tv_country_num);
        tvConfirmCountry = findViewById(R.id.tv_confirm_country);
        tvCountryNum.setOnClickListener(this);
        tvConfirmCountry.setOnClickListener(this);


        //左边
        countryLeftLabAdapter = new CountryLeftLabAdapter();
        rvLabelLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLabelLeft.setAdapter(countryLeftLabAdapter);
        // Makes the clicked label the only selected one and flags its neighbours so the adapter
        // can mark the items above and below it. It then shows that continent's rows on the right.
        countryLeftLabAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (CountryLabLeftBean datum : countryLeftLabAdapter.getData()) {
                datum.setSel(false);
                datum.setBottom(false);
                datum.setTop(false);
            }
            CountryLabLeftBean item = countryLeftLabAdapter.getItem(position);
            item.setSel(true);

            // Example: clicking position 2 of five sets top on item 1 and bottom on item 3.
            // Position 0 has nothing above and position 4 nothing below, so only one neighbour is
            // flagged. This needs at least two labels, which the five-item list below provides.
            if (position == 0) {
                countryLeftLabAdapter.getItem(position + 1).setBottom(true);
            } else if (position == (countryLeftLabAdapter.getData().size() - 1)) {
                countryLeftLabAdapter.getItem(position - 1).setTop(true);
            } else {
                countryLeftLabAdapter.getItem(position - 1).setTop(true);
                countryLeftLabAdapter.getItem(position + 1).setBottom(true);
            }
            countryLeftLabAdapter.notifyDataSetChanged();

            CountryLabLeftBean item1 = countryLeftLabAdapter.getItem(position);
            // Label names must match map keys exactly; a label with no key gets null from map.get.
            List<InterestCountryBean.RowsBean> rowsBeans = map.get(item1.getName());
            choiceCountryRightAdapter.setList(rowsBeans);
            // Returns to the top because the right list now holds another continent's rows.
            rvCountryRight.smoothScrollToPosition(0);
        });

        //右边
        choiceCountryRightAdapter = new ChoiceNewCountryRightAdapter();
        choiceCountryRightAdapter.setActivity(NewSelectCountryActivity.this);
        rvCountryRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCountryRight.setAdapter(choiceCountryRightAdapter);


        //弹出框
        selectCountryPopAdapter = new SelectCountryPopAdapter();
        // Deleting a name clears the selected flag on every country with that name in every
        // continent. It also clears the select-all flag on every row, not only the row holding the
        // name. The name is then removed from the chosen list and the popup, and both count labels
        // are refreshed.
        selectCountryPopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_del_item) {
                String del = selectCountryPopAdapter.getItem(position);
                Iterator<Map.Entry<String, List<InterestCountryBean.RowsBean>>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    List<InterestCountryBean.RowsBean> value = iterator.next().getValue();
                    for (InterestCountryBean.RowsBean item : value) {
                        List<InterestCountryBean.RowsBean.CountriesBean> countries = item.getCountries();
                        for (InterestCountryBean.RowsBean.CountriesBean content : countries) {
                            if (content.getCountryName().equals(del)) {
                                content.setSel(false);
                            }
                        }
                        item.setSelAll(false);
                    }
                }
                stringCountryList.remove(del);
                selectCountryPopAdapter.remove(del);
                selectCountryPopAdapter.notifyDataSetChanged();
                choiceCountryRightAdapter.notifyDataSetChanged();
                tvCountryNum.setText("已选国家(" + stringCountryList.size() + ")");
                tv_country_num.setText("已选国家(" + stringCountryList.size() + ")");

            }
        });

        // The first label starts selected, matching initLeft, which shows position 0's rows once
        // data arrives.
        List<CountryLabLeftBean> mList = new ArrayList<>();
        mList.add(new CountryLabLeftBean("美洲", true));
        mList.add(new CountryLabLeftBean("欧洲", false));
        mList.add(new CountryLabLeftBean("亚洲", false));
        mList.add(new CountryLabLeftBean("大洋洲", false));
        mList.add(new CountryLabLeftBean("非洲", false));
        countryLeftLabAdapter.setList(mList);


        // Starts at zero because the chosen list is empty when the view is built.
        tvCountryNum.setText("已选国家(" + stringCountryList.size() + ")");


    }

    @Override
    protected void getNewsData() {
        showProgress();
        // The result arrives through getCountryData or onFail, and each of them closes the
        // progress indicator.
        mPresenter.setInterestedCountries();

    }

    /**
     * 获取国家数据
     */
    @Override
    public void getCountryData(InterestCountryBean countryBean) {
        // Reapplies names already chosen to the freshly loaded beans, so their selected flags
        // match stringCountryList before the rows are grouped.
        if (stringCountryList != null && stringCountryList.size() > 0) {
            for (String s : stringCountryList) {
                List<InterestCountryBean.RowsBean> rows = countryBean.getRows();
                for (InterestCountryBean.RowsBean item : rows) {
                    List<InterestCountryBean.RowsBean.CountriesBean> countries = item.getCountries();
                    for (InterestCountryBean.RowsBean.CountriesBean content : countries) {
                        if (s.equals(content.getCountryName())) {
                            content.setSel(true);
                        }
                    }
                }
            }
        }

        closeProgress();
        // A new map is built on each load, replacing the previous groups.
        map = new LinkedHashMap<>();
        map.put("美洲", new ArrayList<>());
        map.put("欧洲", new ArrayList<>());
        map.put("亚洲", new ArrayList<>());
        map.put("大洋洲", new ArrayList<>());
        map.put("非洲", new ArrayList<>());

        List<InterestCountryBean.RowsBean> rows = countryBean.getRows();
        for (InterestCountryBean.RowsBean row : rows) {
            // A row whose remark is not one of the five presets starts a new group of its own. For
            // example, remark "X" becomes a key after 非洲, but no left label points to it.
            if (map.containsKey(row.getRemark())) {
                map.get(row.getRemark()).add(row);
            } else {
                List<InterestCountryBean.RowsBean> mList = new ArrayList<>();
                mList.add(row);
                map.put(row.getRemark(), mList);
            }

        }
        initLeft();
    }

    /**
     * Shows the rows for the label at position 0, the one marked selected in initView.
     */
    private void initLeft() {
        CountryLabLeftBean item5 = countryLeftLabAdapter.getItem(0);
        List<InterestCountryBean.RowsBean> rowsBeans = map.get(item5.getName());
        choiceCountryRightAdapter.setList(rowsBeans);

    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        Tip.showTip(this, "加载失败");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_country_num:
                //弹窗
                if (stringCountryList != null && stringCountryList.size() > 0) {
                    showPopwindow(stringCountryList);
                } else {
                    Tip.showTip(this, "暂无选中国家");
                }

                break;
            case R.id.tv_confirm_country:
                //点击确定
                getSelCountryData();
                break;
            // tv_all_clean lives in the popup, so this case runs only while the popup is open. It
            // empties the list and every selection flag, updates both counters and closes the
            // popup.
            case R.id.tv_all_clean:
                //弹框清空全部
                if (stringCountryList.size() <= 0) {
                    Tip.showTip(NewSelectCountryActivity.this, "您未选择国家或地区");
                } else {
                    stringCountryList.clear();
                    Iterator<Map.Entry<String, List<InterestCountryBean.RowsBean>>> iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        List<InterestCountryBean.RowsBean> value = iterator.next().getValue();
                        for (InterestCountryBean.RowsBean rowsBean : value) {
                            List<InterestCountryBean.RowsBean.CountriesBean> countries = rowsBean.getCountries();
                            for (InterestCountryBean.RowsBean.CountriesBean countryBean : countries) {
                                countryBean.setSel(false);
                            }
                            rowsBean.setSelAll(false);
                        }
                    }
                    tvCountryNum.setText("已选国家(" + stringCountryList.size() + ")");
                    tv_country_num.setText("已选国家(" + stringCountryList.size() + ")");
                    choiceCountryRightAdapter.notifyDataSetChanged();
                    popCountry.dismiss();
                }
                break;
            case R.id.tv_pop_confirm_country:
                //弹框点击确定
                popCountry.dismiss();
                getSelCountryData();
                break;
        }
    }

    //点击确定之后的方法
    public void getSelCountryData() {
        // Serializes the chosen names as a JSON array under the extra "resultData". For example,
        // choosing two names gives an array of two strings in the order chosen.
        Intent intent = new Intent();
        Gson gson = new Gson();
        String countryJson = gson.toJson(stringCountryList);
        intent.putExtra("resultData", countryJson);
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * 数量增加
     */
    public void NumAdd(InterestCountryBean.RowsBean.CountriesBean addCountry) {
        if (stringCountryList == null) {
            stringCountryList = new ArrayList<>();
        }
        //可能之前会有相同的原因
        for (int i = 0; i < stringCountryList.size(); i++) {
            if (stringCountryList.contains(addCountry.getCountryName())) {
                stringCountryList.remove(addCountry.getCountryName());
            }
        }
        stringCountryList.add(addCountry.getCountryName());
        tvCountryNum.setText("已选国家(" + stringCountryList.size() + ")");
    }

    /**
     * 数量减少
     */
    public void NumDel(InterestCountryBean.RowsBean.CountriesBean deleteCountry) {
        // Removes the first matching name; since NumAdd keeps names unique, that is the only copy.
        // Only the main counter is updated here.
        stringCountryList.remove(deleteCountry.getCountryName());
        tvCountryNum.setText("已选国家(" + stringCountryList.size() + ")");
    }

    private void showPopwindow(List<String> countryBeans) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_country, null);
        // A new popup window is built on each open, full width and as tall as its content.
        popCountry = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MaxHeightRecyclerView rv_condition = contentView.findViewById(R.id.mhrv_condition);
        // Reuses the adapter built in initView, so delete clicks reach the handler set there.
        rv_condition.setAdapter(selectCountryPopAdapter);
        // Chosen names are laid out three per row.
        rv_condition.setLayoutManager(new GridLayoutManager(this, 3));
        selectCountryPopAdapter.setList(countryBeans);
        tv_country_num = contentView.findViewById(R.id.tv_country_num);
        tv_country_num.setText("已选国家(" + countryBeans.size() + ")");
        tv_all_clean = contentView.findViewById(R.id.tv_all_clean);
        tv_all_clean.setOnClickListener(this);
        TextView tv_pop_confirm_country = contentView.findViewById(R.id.tv_pop_confirm_country);
        tv_pop_confirm_country.setOnClickListener(this);
        popCountry.setFocusable(true);
        popCountry.setBackgroundDrawable(new BitmapDrawable());
        popCountry.setOutsideTouchable(true); // 设置点击范围在弹窗以外的时候popWindow可以消失
        popCountry.setClippingEnabled(false);
        popCountry.setTouchable(true);
        // Dims the activity while the popup is open; the dismiss listener below restores full
        // opacity.
        setBackgroundAlpha(0.5f, this);
        popCountry.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f, NewSelectCountryActivity.this);
            }
        });

        // Anchored to the bottom of the window and lifted by the navigation bar height so it sits
        // above the system navigation bar.
        popCountry.showAtLocation(rvLabelLeft, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }
}
