/*
 * Shows one school's overview as three stacked sections in a single scroll view: the HTML intro, a
 * campus-data icon grid with ratio rows, and the fee figures with further HTML for other fees and
 * scholarships. A three-tab strip follows the scroll position. initView binds the views, builds
 * the tabs and hooks the intro WebView's load progress. Once that page finishes and lays out, the
 * section offsets are measured, the tab named by the "selType" extra is selected and scrolled to,
 * and a scroll listener takes over tab selection. getNewsData sends two presenter requests whose
 * results arrive in the two contract callbacks, which fill the WebViews, tuition texts and ratio
 * list.
 */
package com.synoria.hcx.ui.school;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SchoolDetailDataListAdapter;
import com.synoria.hcx.adapter.SchoolDetailZhanBiAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SchoolDetailZhanBiBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.CampusOverviewContract;
import com.synoria.hcx.http.presenter.CampusOverviewPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class CampusOverviewActivity extends BaseActivity<CampusOverviewContract.View, CampusOverviewPresenter> implements CampusOverviewContract.View, View.OnClickListener, ObservableScrollView.ScrollViewListener {

    /**
     * The grid shows the six fixed icon entries; the horizontal list shows the four ratio rows
     * built in getSelectSchoolData.
     */
    private RecyclerView rvSchoolDataList, rvSchoolZhanbi;
    private Button  btnDeshi;
    //web
    private WebView tvSchoolDetailBriefIntroduction,webOtherPrice,webScholarship;
    /**
     * Scroll container whose listener starts as this activity and is replaced once the intro view
     * has laid out.
     */
    private ObservableScrollView nslDetail;
    private List<MsgCode> msgCodeList = new ArrayList<>();
    private SchoolDetailDataListAdapter schoolDetailDataListAdapter;

    /**
     * getSelectSchoolData appends four rows here on each call and never clears the list, then
     * hands the same list to the adapter.
     */
    private List<SchoolDetailZhanBiBean> schoolDetailZhanBiBeans = new ArrayList<>();
    private SchoolDetailZhanBiAdapter schoolDetailZhanBiAdapter;
    /**
     * Read from the launch extras and sent with both presenter requests.
     */
    private String schoolId;

    @Override
    protected View setContentLayoutView() {
        // Inflated with no parent view, so no parent is given for the root's XML layout
        // attributes.
        return getLayoutInflater().inflate(R.layout.activity_campus_overview,null);
    }

    private TabLayout schoolDetailTab;
    /**
     * Tab order matters: indices 0, 1 and 2 (school intro, campus data, fee notes) are the values
     * selType and the scroll sync select.
     */
    private String[] titles = {"学校简介", "校园数据", "费用说明"};
    /**
     * Pixel scroll positions where the data section and the fee section begin; both stay 0 until
     * the intro view lays out after its page finishes.
     */
    private int dataSectionOffset;
    private int feesSectionOffset;
    /**
     * 0, 1 or 2 picks the first tab to show; a launch without the key gives 0, and any other value
     * selects no tab and does not scroll.
     */
    private int selType;
    @Override
    protected void initView() {
        setTranslucentStatus(true);
        // The launch intent must carry extras; without them getExtras returns null and the next
        // line throws.
        Bundle bundle = getIntent().getExtras();
        schoolId = bundle.getString("schoolId");
        selType = bundle.getInt("selType");
        localDao = new LocalDao(getActivity());
        String currencySymbolData = localDao.getCurrencySymbolData();
        // The stored currency dictionary is parsed into orderTypeBean, which getSelectSchoolData
        // reads to turn unit codes into labels; if the stored string is null, Gson returns null
        // here.
        orderTypeBean = new Gson().fromJson(currencySymbolData, new TypeToken<OrderTypeBean>() {}.getType());

        tvSchoolDetailBriefIntroduction = findViewById(R.id.tv_school_detail_brief_introduction);
        rvSchoolDataList = findViewById(R.id.rv_school_data_list);
        rvSchoolZhanbi = findViewById(R.id.rv_school_zhanbi);
        tvBkNativeStudentTuition = findViewById(R.id.tv_bk_native_student_tuition);
        tvBkInternationalTuition = findViewById(R.id.tv_bk_international_tuition);
        tvByNativeStudentTuition = findViewById(R.id.tv_by_native_student_tuition);
        tvByInternationalStudentTuition = findViewById(R.id.tv_by_international_student_tuition);


        nslDetail = findViewById(R.id.nsl_detail);

        webOtherPrice = findViewById(R.id.web_other_price);
        webScholarship = findViewById(R.id.web_scholarship);

        schoolDetailTab = findViewById(R.id.school_detail_tab);
        // Until the intro page finishes, this activity's empty onScrollChanged is the listener, so
        // scrolling does not change tabs yet.
        nslDetail.setScrollViewListener(this);
        // Six placeholder entries with empty text and one icon each; in a three-column grid they
        // form two rows.
        msgCodeList.add(new MsgCode("", R.mipmap.icon_school_data_one));
        msgCodeList.add(new MsgCode("", R.mipmap.icon_school_data_two));
        msgCodeList.add(new MsgCode("", R.mipmap.icon_school_data_three));
        msgCodeList.add(new MsgCode("", R.mipmap.icon_school_data_four));
        msgCodeList.add(new MsgCode("", R.mipmap.icon_school_data_five));
        msgCodeList.add(new MsgCode("", R.mipmap.icon_school_data_six));
        schoolDetailDataListAdapter = new SchoolDetailDataListAdapter();
        rvSchoolDataList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvSchoolDataList.setAdapter(schoolDetailDataListAdapter);
        schoolDetailDataListAdapter.setList(msgCodeList);


        schoolDetailZhanBiAdapter = new SchoolDetailZhanBiAdapter();
        // The list lays items out horizontally but reports that it can also scroll vertically.
        rvSchoolZhanbi.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvSchoolZhanbi.setAdapter(schoolDetailZhanBiAdapter);


        // Registered before the tabs are added, so the first addTab, which TabLayout selects
        // automatically, already runs onTabSelected and colours tab 0. Selected tabs turn #4eb7dd
        // and show their image; unselected ones turn grey and hide the image as INVISIBLE, keeping
        // its space. Selecting a tab only restyles it: tapping a tab does not scroll the page.
        schoolDetailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.home_tab_tv);
                    textView.setTextColor(Color.parseColor("#4eb7dd"));
                    TextView school_detail_major_number_tv = customView.findViewById(R.id.school_detail_major_number_tv);
                    school_detail_major_number_tv.setTextColor(Color.parseColor("#4eb7dd"));

                    ImageView imageView = customView.findViewById(R.id.home_tab_img);
                    imageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.home_tab_tv);
                    ImageView imageView = customView.findViewById(R.id.home_tab_img);
                    textView.setTextColor(Color.parseColor("#333333"));
                    TextView school_detail_major_number_tv = customView.findViewById(R.id.school_detail_major_number_tv);
                    school_detail_major_number_tv.setTextColor(Color.parseColor("#666666"));
                    imageView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each tab gets its own inflated custom view with the image starting GONE, so no marker
        // shows until a tab is selected.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = schoolDetailTab.newTab();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_school_text_icon, null);
            TextView titleView = view.findViewById(R.id.home_tab_tv);
            ImageView imageView = view.findViewById(R.id.home_tab_img);
            imageView.setVisibility(View.GONE);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setText(titles[i]);
            tab.setCustomView(view);
            schoolDetailTab.addTab(tab);
        }
        // The colour value is 0, which has zero alpha, so the built-in indicator is transparent
        // and the custom image acts as the marker.
        schoolDetailTab.setSelectedTabIndicatorColor(0x0000000);


        // A new layout listener is added each time progress reports 100. Every later layout change
        // of the intro view, not only the first, recomputes the offsets, reselects the selType
        // tab, scrolls again and replaces the scroll listener.
        tvSchoolDetailBriefIntroduction.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    tvSchoolDetailBriefIntroduction.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // Section offsets used to sync the tabs with the scroll position
                            dataSectionOffset = tvSchoolDetailBriefIntroduction.getHeight();
                            // The fee offset adds a fixed 540 px to the intro and grid heights.
                            // Example: intro 1200 px and grid 600 px give dataSectionOffset 1200
                            // and feesSectionOffset 1200 + 540 + 600 = 2340.
                            feesSectionOffset = tvSchoolDetailBriefIntroduction.getHeight() + 540 + rvSchoolDataList.getHeight();
                            switch (selType) {
                                case 0:
                                    schoolDetailTab.selectTab(schoolDetailTab.getTabAt(0));
                                    break;
                                case 1:
                                    schoolDetailTab.selectTab(schoolDetailTab.getTabAt(1));
                                    // Posted so the scroll runs after the current layout pass,
                                    // once the offsets just computed match the laid-out content.
                                    nslDetail.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            nslDetail.smoothScrollTo(0, dataSectionOffset);
                                        }
                                    });
                                    break;
                                case 2:
                                    schoolDetailTab.selectTab(schoolDetailTab.getTabAt(2));
                                    nslDetail.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            nslDetail.smoothScrollTo(0, feesSectionOffset);
                                        }
                                    });
                                    break;
                            }
                            // Bounds are inclusive and checked in order, so a boundary belongs to
                            // the earlier tab. With offsets 1200 and 2340: scrollY 1200 gives tab
                            // 0, 1201 and 2340 give tab 1, and 2341 gives tab 2. A negative
                            // scrollY matches no branch and leaves the selection as it was.
                            nslDetail.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                                @Override
                                public void onScrollChanged(ObservableScrollView view, int x, int scrollY, int oldx, int oldY) {
                                    if (scrollY >= 0 && scrollY <= dataSectionOffset) {
                                        schoolDetailTab.selectTab(schoolDetailTab.getTabAt(0));
                                    } else if (scrollY >= dataSectionOffset && scrollY <= feesSectionOffset) {
                                        schoolDetailTab.selectTab(schoolDetailTab.getTabAt(1));
                                    } else if (scrollY >= feesSectionOffset) {
                                        schoolDetailTab.selectTab(schoolDetailTab.getTabAt(2));
                                    }

                                }
                            });
                        }
                    });
                }
            }
        });
    }
    private LocalDao localDao;
    private OrderTypeBean orderTypeBean;
    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getAppLxSchoolIntros(schoolId);
        mPresenter.setSelectSchoolData(schoolId);
    }

    @Override
    public void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean schoolDetailBriefIntroductionBean) {
        closeProgress();
        if (schoolDetailBriefIntroductionBean.getData().getIntroductionS() == 1) {
            tvSchoolDetailBriefIntroduction.setVisibility(View.VISIBLE);
            //说明h5
            String introductionH5 = "";
            if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getIntroductionH5())) {
                 introductionH5 = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getIntroductionH5()), "/rqfile", "https://www.studyportal.example/", "");
            } else if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getIntroductionEnH5())) {
                introductionH5 = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getIntroductionEnH5()), "/rqfile", "https://www.studyportal.example/", "");
            }
            tvSchoolDetailBriefIntroduction.loadDataWithBaseURL(null, AppUtils.setWebVIewImage(introductionH5), "text/html", "UTF-8", null);
        } else {
            // Without an intro the view is kept empty and invisible: its empty page still finishes
            // loading, which sets up the section offsets, selType and the tab sync above.
            tvSchoolDetailBriefIntroduction.setVisibility(View.INVISIBLE);
            tvSchoolDetailBriefIntroduction.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        }
        // Unlike the intro, a flag other than 1 leaves webOtherPrice untouched, with no page
        // loaded and its visibility unchanged.
        if (schoolDetailBriefIntroductionBean.getData().getOtherFeesS() == 1) {
            //说明h5
            String otherFeesH5 = "";
            if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getOtherFeesH5())) {
                otherFeesH5 = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getOtherFeesH5()), "/rqfile", "https://www.studyportal.example/", "");
            } else if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getOtherFeesEnH5())) {
                otherFeesH5 = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getOtherFeesEnH5()), "/rqfile", "https://www.studyportal.example/", "");
            }
            webOtherPrice.loadDataWithBaseURL(null, AppUtils.setWebVIewImage(otherFeesH5), "text/html", "UTF-8", null);
        }

        // Same rule for the scholarship page: it is loaded only when the flag is 1, and
        // webScholarship is not touched otherwise.
        if (schoolDetailBriefIntroductionBean.getData().getScholarshipS() == 1) {
            //说明h5
            String scholarshipH5 = "";
            if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getScholarshipH5())) {
                scholarshipH5 = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getScholarshipH5()), "/rqfile", "https://www.studyportal.example/", "");
            } else if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getScholarshipEnH5())) {
                scholarshipH5 = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getScholarshipEnH5()), "/rqfile", "https://www.studyportal.example/", "");
            }
            webScholarship.loadDataWithBaseURL(null, AppUtils.setWebVIewImage(scholarshipH5), "text/html", "UTF-8", null);
        }
    }

    /**
     * Display labels resolved from the unit codes. They stay empty when no dictSort matches.
     */
    private String interFeesBkUnit = "", nativeFeesBkUnit = "", interFeesByUnit = "", nativeFeesByUnit = "";

    @Override
    public void getSelectSchoolData(SelectSchoolDataBean selectSchoolDataBean) {
        if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesBkUnit())) {

            for (int i = 0; i < orderTypeBean.getData().size(); i++) {
                if (selectSchoolDataBean.getData().getInterFeesBkUnit().equals(String.valueOf(orderTypeBean.getData().get(i).getDictSort()))) {
                    interFeesBkUnit = orderTypeBean.getData().get(i).getDictLabel();
                }
                if (String.valueOf(orderTypeBean.getData().get(i).getDictSort()).equals(selectSchoolDataBean.getData().getNativeFeesBkUnit())) {
                    nativeFeesBkUnit = orderTypeBean.getData().get(i).getDictLabel();
                }
                if (String.valueOf(orderTypeBean.getData().get(i).getDictSort()).equals(selectSchoolDataBean.getData().getInterFeesByUnit())) {
                    interFeesByUnit = orderTypeBean.getData().get(i).getDictLabel();
                }
                if (String.valueOf(orderTypeBean.getData().get(i).getDictSort()).equals(selectSchoolDataBean.getData().getNativeFeesByUnit())) {
                    nativeFeesByUnit = orderTypeBean.getData().get(i).getDictLabel();
                }
            }
        }
        // Every tuition text follows the same rule. With unit "$", min "20000" and max "30000" it
        // shows "$20000 - $30000/年" (per year). With only a min it shows "$20000+/年". Without a
        // min it shows tip_null, even if a max is present.
        if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getNativeFeesBkMin())) {
            if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getNativeFeesBkMax())) {
            tvBkNativeStudentTuition.setText(nativeFeesBkUnit+selectSchoolDataBean.getData().getNativeFeesBkMin() + " - " + nativeFeesBkUnit+selectSchoolDataBean.getData().getNativeFeesBkMax() + "/年");
            } else {
                tvBkNativeStudentTuition.setText(nativeFeesBkUnit+selectSchoolDataBean.getData().getNativeFeesBkMin() + "+" + "/年");
            }
        }else {
            tvBkNativeStudentTuition.setText(getResources().getString(R.string.tip_null));
        }
        if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesBkMin())) {
            if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesBkMax())) {
            tvBkInternationalTuition.setText(interFeesBkUnit+selectSchoolDataBean.getData().getInterFeesBkMin() + " - " + interFeesBkUnit+selectSchoolDataBean.getData().getInterFeesBkMax() + "/年");
            } else {
                tvBkInternationalTuition.setText(interFeesBkUnit+selectSchoolDataBean.getData().getInterFeesBkMin() + "+" + "/年");
            }
        }else {
            tvBkInternationalTuition.setText(getResources().getString(R.string.tip_null));
        }

        if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getNativeFeesByMin())) {
            if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getNativeFeesByMax())) {
            tvByNativeStudentTuition.setText(nativeFeesByUnit+selectSchoolDataBean.getData().getNativeFeesByMin() + " - " + nativeFeesByUnit+selectSchoolDataBean.getData().getNativeFeesByMax() + "/年");
            } else {
                tvByNativeStudentTuition.setText(nativeFeesByUnit+selectSchoolDataBean.getData().getNativeFeesByMin() + "+" + "/年");
            }
        }else {
            tvByNativeStudentTuition.setText(getResources().getString(R.string.tip_null));
        }
        if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesByMin())) {
            if (!TextUtils.isEmpty(selectSchoolDataBean.getData().getInterFeesByMax())) {
            tvByInternationalStudentTuition.setText(interFeesByUnit+selectSchoolDataBean.getData().getInterFeesByMin() + " - " + interFeesByUnit+selectSchoolDataBean.getData().getInterFeesByMax() + "/年");
            } else {
                tvByInternationalStudentTuition.setText(interFeesByUnit+selectSchoolDataBean.getData().getInterFeesByMin() + "+" + "/年");
            }
        }else {
            tvByInternationalStudentTuition.setText(getResources().getString(R.string.tip_null));
        }
        // Four ratio rows: all students, international students, teaching staff and student share,
        // each with two labelled percentages. A null ratio shows "0%", and a value of 60 shows
        // "60%".
        schoolDetailZhanBiBeans.add(new SchoolDetailZhanBiBean("学生总数", "本科生", "硕博生", selectSchoolDataBean.getData().getBkRatio() != null ? selectSchoolDataBean.getData().getBkRatio() + "%" : "0%", selectSchoolDataBean.getData().getSbRatio() != null ? selectSchoolDataBean.getData().getSbRatio() + "%" : "0%"));
        schoolDetailZhanBiBeans.add(new SchoolDetailZhanBiBean("国际学生", "本科生", "硕博生", selectSchoolDataBean.getData().getInterBkRatio() != null ? selectSchoolDataBean.getData().getInterBkRatio() + "%" : "0%", selectSchoolDataBean.getData().getInterSbRatio() != null ? selectSchoolDataBean.getData().getInterSbRatio() + "%" : "0%"));
        schoolDetailZhanBiBeans.add(new SchoolDetailZhanBiBean("教员总数", "本国教员", "国际教员", selectSchoolDataBean.getData().getNativeTeaRatio() != null ? selectSchoolDataBean.getData().getNativeTeaRatio() + "%" : "0%", selectSchoolDataBean.getData().getInterTeaRatio() != null ? selectSchoolDataBean.getData().getInterTeaRatio() + "%" : "0%"));
        schoolDetailZhanBiBeans.add(new SchoolDetailZhanBiBean("学生占比", "本国学生", "国际学生", selectSchoolDataBean.getData().getNativeStuRatio() != null ? selectSchoolDataBean.getData().getNativeStuRatio() + "%" : "0%", selectSchoolDataBean.getData().getInterStuRatio() != null ? selectSchoolDataBean.getData().getInterStuRatio() + "%" : "0%"));
        // Hands the adapter the field list itself, which the four lines above have just appended
        // to.
        schoolDetailZhanBiAdapter.setList(schoolDetailZhanBiBeans);
    }

    /**
     * Four tuition texts bound in initView and always written by getSelectSchoolData, either with
     * a fee range or with tip_null.
     */
    private TextView tvBkNativeStudentTuition, tvBkInternationalTuition, tvByNativeStudentTuition, tvByInternationalStudentTuition;

    @Override
    public void closeDialog() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Nothing happens on failure here, and closeProgress is called only from the intro callback.
     */
    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {

    }
}
