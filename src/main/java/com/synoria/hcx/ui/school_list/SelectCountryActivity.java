/*
 * Lets the user pick countries of interest, grouped by continent, and hands the picked names back.
 * initView loads any earlier pick as a list of names, either from LocalDao when jumpType is 0 or
 * from the "jumpData" extra, and builds the five continent labels. getNewsData then asks the
 * presenter for the country rows, and getCountryData ticks the matching countries and groups the
 * rows by continent into map. Label clicks swap the right-hand list, while NumAdd, NumDel, the
 * popup's delete buttons and clear-all keep stringCountryList, the beans' sel flags and the
 * "已选国家(n)" counters in step.
 */
package com.synoria.hcx.ui.school_list;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.ChoiceCountryRightAdapter;
import com.synoria.hcx.adapter.CountryLeftLabAdapter;
import com.synoria.hcx.adapter.SelectCountryPopAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.CountryLabLeftBean;
import com.synoria.hcx.bean.InterestCountryBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.InterestedCountriesContract;
import com.synoria.hcx.http.presenter.InterestedCountriesPresenter;
import com.synoria.hcx.ui.school_or_major.AllMajorListActivity;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.MaxHeightRecyclerView;
import com.synoria.hcx.utils.PopUtils;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectCountryActivity extends BaseActivity<InterestedCountriesContract.View, InterestedCountriesPresenter>
        implements InterestedCountriesContract.View, View.OnClickListener {
    private RecyclerView rvLabelLeft;
    private RecyclerView rvCountryRight;
    private CountryLeftLabAdapter countryLeftLabAdapter;
    private List<CountryLabLeftBean> countryLabLeftBeans = new ArrayList<>();
    /**
     * Maps each continent name to its country rows and is built in getCountryData. It is null
     * until that runs, yet label clicks, popup deletes and clear-all all read it.
     */
    private LinkedHashMap<String, List<InterestCountryBean.RowsBean>> map;
    private ChoiceCountryRightAdapter choiceCountryRightAdapter;
    private TextView tvCountryNum;
    /**
     * A value of 0 means the pick is read from and saved to LocalDao. Any other value means it
     * arrives in the "jumpData" extra and leaves in the "resultData" result extra.
     */
    private int jumpType;
    private LocalDao localDao;
    /**
     * Passed to setResult on both confirm paths, whatever jumpType is.
     */
    private int RESULT_CODE = 101;
    private TextView tvConfirmCountry;
    /**
     * Names of the picked countries, and the source for every counter label and for what is saved
     * or returned. Country beans are matched against it by exact name.
     */
    private List<String> stringCountryList = new ArrayList<>();

    /**
     * Rebuilt by each showPopwindow call and dismissed by the clear-all and popup-confirm clicks.
     */
    private PopupWindow popCountry;
    /**
     * Kept across popups, so its delete listener is set once in initView and reattached to each
     * new popup's grid.
     */
    private SelectCountryPopAdapter selectCountryPopAdapter;
    private TextView tv_all_clean;
    /**
     * Counter inside the popup, assigned only once a popup has been shown. Deletes and clear-all
     * update it alongside tvCountryNum.
     */
    private TextView tv_country_num;


    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_select_country, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        localDao = new LocalDao(this);
        Gson gson = new Gson();
        Intent intent = getIntent();
        // getInt returns 0 when the key is absent, so a missing jumpType takes the LocalDao path.
        jumpType = intent.getExtras().getInt("jumpType");
        if (jumpType == 0) {
            // The saved value is "" when nothing was picked, and this check skips it so the list
            // stays empty instead of being parsed.
            if (!TextUtils.isEmpty(localDao.getInterestedCountriesData())) {
                stringCountryList = gson.fromJson(localDao.getInterestedCountriesData(), new TypeToken<List<String>>() {
                }.getType());
            }
        } else {
            stringCountryList = gson.fromJson(intent.getStringExtra("jumpData"), new TypeToken<List<String>>() {
            }.getType());

        }
        rvLabelLeft = (RecyclerView) findViewById(R.id.rv_label_left);
        rvCountryRight = (RecyclerView) findViewById(R.id.rv_country_right);
        tvCountryNum = (TextView) findViewById(R.id.tv_country_num);
        tvConfirmCountry = (TextView) findViewById(R.id.tv_confirm_country);
        // Both text views route into onClick, which switches on the view id.
        tvCountryNum.setOnClickListener(this);
        tvConfirmCountry.setOnClickListener(this);

        /***
         * 左侧标签adapter
         */
        countryLeftLabAdapter = new CountryLeftLabAdapter();
        rvLabelLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLabelLeft.setAdapter(countryLeftLabAdapter);
        countryLeftLabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Resetting every label first means only the clicked one and its direct neighbours
                // carry flags afterwards.
                List<CountryLabLeftBean> countryLabLeftBeans = countryLeftLabAdapter.getData();
                for (CountryLabLeftBean countryLabLeftBean : countryLabLeftBeans) {
                    countryLabLeftBean.setSel(false);
                    countryLabLeftBean.setBottom(false);
                    countryLabLeftBean.setTop(false);
                }

                countryLeftLabAdapter.getItem(position).setSel(true);
                if (position == 0) {
                    countryLeftLabAdapter.getItem(position + 1).setBottom(true);
                } else if (position == countryLeftLabAdapter.getData().size() - 1) {
                    countryLeftLabAdapter.getItem(position - 1).setTop(true);
                } else {
                    countryLeftLabAdapter.getItem(position - 1).setTop(true);
                    countryLeftLabAdapter.getItem(position + 1).setBottom(true);
                }
                countryLeftLabAdapter.notifyDataSetChanged();
                //改变adapterdata
                CountryLabLeftBean item = countryLeftLabAdapter.getItem(position);
                // The label's name is the key, matching the keys put into map in getCountryData.
                List<InterestCountryBean.RowsBean> rowsBeans = map.get(item.getName());
                choiceCountryRightAdapter.setList(rowsBeans);
                // Scrolls back to the top so a newly chosen continent isn't shown mid-way.
                rvCountryRight.smoothScrollToPosition(0);

            }
        });

        /***
         * 右侧国家选择列表adapter
         */
        choiceCountryRightAdapter = new ChoiceCountryRightAdapter();
        // Hands this activity to the right-hand adapter. NumAdd and NumDel are public, so any
        // holder of the activity can change the pick and its counter.
        choiceCountryRightAdapter.setActivity(this);
        rvCountryRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCountryRight.setAdapter(choiceCountryRightAdapter);

        //已选国家弹窗adapter
        selectCountryPopAdapter = new SelectCountryPopAdapter();
        selectCountryPopAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A delete unticks every country bean with that exact name across all continents,
                // so a name found under several rows is cleared in all of them. It then drops the
                // name from the list and the popup and refreshes both counters.
                switch (view.getId()) {
                    case R.id.img_del_item:
                        String sName = selectCountryPopAdapter.getItem(position);
                        for (Map.Entry<String, List<InterestCountryBean.RowsBean>> entry : map.entrySet()) {
                            List<InterestCountryBean.RowsBean> rowsBeans = entry.getValue();
                            for (InterestCountryBean.RowsBean rowsBean : rowsBeans) {
                                List<InterestCountryBean.RowsBean.CountriesBean> countries = rowsBean.getCountries();
                                for (InterestCountryBean.RowsBean.CountriesBean countriesBean : countries) {
                                    if (countriesBean.getCountryName().equals(sName)) {
                                        countriesBean.setSel(false);
                                    }

                                }
                            }
                        }
                        // List.remove(Object) removes only the first equal entry.
                        stringCountryList.remove(sName);
                        selectCountryPopAdapter.remove(sName);
                        selectCountryPopAdapter.notifyDataSetChanged();
                        choiceCountryRightAdapter.notifyDataSetChanged();
                        tvCountryNum.setText("已选国家(" + stringCountryList.size() + ")");
                        tv_country_num.setText("已选国家(" + stringCountryList.size() + ")");
                        break;
                }
            }
        });


        //左侧大洲标签
        List<CountryLabLeftBean> countryLabLeftBeans = new ArrayList<>();
        countryLabLeftBeans.add(new CountryLabLeftBean("美洲", true));
        countryLabLeftBeans.add(new CountryLabLeftBean("欧洲", false));
        countryLabLeftBeans.add(new CountryLabLeftBean("亚洲", false));
        countryLabLeftBeans.add(new CountryLabLeftBean("大洋洲", false));
        countryLabLeftBeans.add(new CountryLabLeftBean("非洲", false));
        countryLeftLabAdapter.setList(countryLabLeftBeans);
        // Shows the count of the restored pick before any country rows load.
        tvCountryNum.setText("已选国家(" + stringCountryList.size() + ")");
    }

    @Override
    protected void getNewsData() {
        // The progress indicator shown here is closed by either onFail or getCountryData.
        showProgress();
        mPresenter.setInterestedCountries();
    }


    @Override
    public void onFail(NetBaseStatus netBase) {
        closeProgress();
        Tip.showTip(this, "加载失败");
    }

    @Override
    public void getCountryData(InterestCountryBean bean) {

        // Ticks each saved name against every country in the response by exact name. Saved names
        // absent from the response stay in stringCountryList but tick nothing.
        if (stringCountryList != null && stringCountryList.size() > 0) {
            for (String strCountryList : stringCountryList) {
                List<InterestCountryBean.RowsBean> rowsBeans = bean.getRows();
                for (InterestCountryBean.RowsBean rowsBean : rowsBeans) {
                    List<InterestCountryBean.RowsBean.CountriesBean> countries = rowsBean.getCountries();
                    for (InterestCountryBean.RowsBean.CountriesBean countriesBean : countries) {
                        if (strCountryList.equals(countriesBean.getCountryName())) {
                            countriesBean.setSel(true);

                        }
                    }

                }
            }

        }
        closeProgress();
        // Presetting the five keys in label order fixes their order in the LinkedHashMap, so each
        // label finds a list even when no row carries its name.
        map = new LinkedHashMap<>();
        map.put("美洲", new ArrayList<>());
        map.put("欧洲", new ArrayList<>());
        map.put("亚洲", new ArrayList<>());
        map.put("大洋洲", new ArrayList<>());
        map.put("非洲", new ArrayList<>());
        List<InterestCountryBean.RowsBean> rows = bean.getRows();
        // Rows are grouped by remark. A remark outside the five gets its own key after them, and
        // no left label ever asks for that key.
        for (InterestCountryBean.RowsBean row : rows) {
            String remark = row.getRemark();
            if (map.containsKey(remark)) {
                List<InterestCountryBean.RowsBean> list = map.get(row.getRemark());
                list.add(row);
            } else {
                List<InterestCountryBean.RowsBean> listNew = new ArrayList<>();
                listNew.add(row);
                map.put(row.getRemark(), listNew);
            }
        }
        initLeft();

    }

    @Override
    public void closeDialog() {
    }

    private void initLeft() {

        // Fills the right list with the first label's continent, which initView starts as
        // selected.
        CountryLabLeftBean countryLabLeftBean = countryLeftLabAdapter.getItem(0);
        List<InterestCountryBean.RowsBean> rowsBeans = map.get(countryLabLeftBean.getName());
        choiceCountryRightAdapter.setList(rowsBeans);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_country_num:
                // The popup opens only when something is picked; otherwise a hint is shown.
                if (stringCountryList != null && stringCountryList.size() > 0) {
                    showPopwindow(stringCountryList);

                } else {
                    Tip.showTip(this, "暂无选中国家");
                }
                break;
            // Reachable only from a popup button, so popCountry and tv_country_num are already set
            // here.
            case R.id.tv_all_clean:
                if (stringCountryList.size() > 0) {
                    stringCountryList.clear();
                    // Clears every sel flag, not just those of picked names, so no country stays
                    // ticked.
                    for (Map.Entry<String, List<InterestCountryBean.RowsBean>> entry : map.entrySet()) {
                        List<InterestCountryBean.RowsBean> rowsBeans = entry.getValue();
                        for (InterestCountryBean.RowsBean rowsBean : rowsBeans) {
                            List<InterestCountryBean.RowsBean.CountriesBean> countries = rowsBean.getCountries();
                            for (InterestCountryBean.RowsBean.CountriesBean countriesBean : countries) {
                                countriesBean.setSel(false);
                            }
                        }
                    }
                    tvCountryNum.setText("已选国家(" + stringCountryList.size() + ")");
                    tv_country_num.setText("已选国家(" + stringCountryList.size() + ")");
                    choiceCountryRightAdapter.notifyDataSetChanged();
                    popCountry.dismiss();

                } else {
                    Tip.showTip(this, "您未选择国家或地区");
                }
                break;
            case R.id.tv_confirm_country:
                // With jumpType 0 the pick is persisted and no data goes back. An empty pick is
                // saved as "", which initView's isEmpty check skips next time.
                if (jumpType == 0) {
                    if (stringCountryList != null && stringCountryList.size() > 0) {
                        localDao.saveInterestedCountriesData(new Gson().toJson(stringCountryList));
                    } else {
                        localDao.saveInterestedCountriesData("");
                    }

                    setResult(RESULT_CODE, null);
                    finish();
                } else {
                    // The names go back as a JSON array under "resultData". setResult only returns
                    // this intent to the caller, so the class set on it starts nothing.
                    Intent intent = new Intent(this, AllMajorListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("resultData", new Gson().toJson(stringCountryList));
                    intent.putExtras(bundle);
                    setResult(RESULT_CODE, intent);
                    finish();
                }

                break;
            // 确定确认
            case R.id.tv_pop_confirm_country:
                // Same outcome as tv_confirm_country, but the popup is closed first.
                popCountry.dismiss();
                if (jumpType == 0) {
                    if (stringCountryList != null && stringCountryList.size() > 0) {
                        localDao.saveInterestedCountriesData(new Gson().toJson(stringCountryList));
                    } else {
                        localDao.saveInterestedCountriesData("");
                    }

                    setResult(RESULT_CODE, null);
                    finish();
                } else {
                    Intent intent = new Intent(this, AllMajorListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("resultData", new Gson().toJson(stringCountryList));
                    intent.putExtras(bundle);
                    setResult(RESULT_CODE, intent);
                    finish();
                }

                break;
        }
    }

    /****
     * 数字+
     * @param countriesBean
     */
    public void NumAdd(InterestCountryBean.RowsBean.CountriesBean countriesBean) {
        // Covers a null list, as when a missing "jumpData" extra made Gson return null.
        if (stringCountryList == null) {
            stringCountryList = new ArrayList<>();
        }
        // There is no duplicate check, so adding a name already present counts it twice.
        stringCountryList.add(countriesBean.getCountryName());
        tvCountryNum.setText("已选国家(" + stringCountryList.size() + ")");
    }

    /***
     * 数字-
     * @param countriesBean
     */
    public void NumDel(InterestCountryBean.RowsBean.CountriesBean countriesBean) {
        // Removes only the first occurrence of the name. A name not present leaves the list and
        // the count unchanged.
        stringCountryList.remove(countriesBean.getCountryName());
        tvCountryNum.setText("已选国家(" + stringCountryList.size() + ")");

    }

    private void showPopwindow(List<String> stringCountryList) {
        // Each call builds a new content view and PopupWindow, while the adapter and its listener
        // are reused.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_country
                , null);
        popCountry = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MaxHeightRecyclerView mhrv_condition = contentView.findViewById(R.id.mhrv_condition);
        mhrv_condition.setAdapter(selectCountryPopAdapter);
        // The grid shows three names per row.
        mhrv_condition.setLayoutManager(new GridLayoutManager(this, 3));
        // Fills the popup from the names passed in, which at the only call site is the
        // stringCountryList field.
        selectCountryPopAdapter.setList(stringCountryList);
        tv_country_num = contentView.findViewById(R.id.tv_country_num);
        tv_country_num.setText("已选国家(" + stringCountryList.size() + ")");
        tv_all_clean = contentView.findViewById(R.id.tv_all_clean);
        tv_all_clean.setOnClickListener(this);
        TextView tv_pop_confirm_country = contentView.findViewById(R.id.tv_pop_confirm_country);
        tv_pop_confirm_country.setOnClickListener(this);

        // Being focusable with a background and outside touches lets a tap outside or Back dismiss
        // the popup. That fires the dismiss listener, which restores the alpha.
        popCountry.setFocusable(true);
        popCountry.setBackgroundDrawable(new BitmapDrawable());
        popCountry.setOutsideTouchable(true);
        popCountry.setClippingEnabled(false);
        popCountry.setTouchable(true);
        // Dims the activity to half opacity while the popup is up.
        BaseActivity.setBackgroundAlpha(0.5f, this);
        //设置pop关闭监听，用于改变背景透明度
        popCountry.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BaseActivity.setBackgroundAlpha(1f, SelectCountryActivity.this);
            }
        });
        // Anchored to the bottom and lifted by the navigation bar height so it sits above the bar.
        popCountry.showAtLocation(rvLabelLeft, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight
                (getActivity(), getActivity().getWindow()));
    }
}
