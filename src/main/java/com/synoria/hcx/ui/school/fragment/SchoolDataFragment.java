/*
 * Shows a school's overview page inside a CustomViewPager, in four sections. An expandable WebView
 * holds the introduction HTML. A fixed grid shows six data icons. A tuition block follows, and the
 * last grid shows up to four advantage subjects. Tapping the introduction, data or tuition image
 * opens CampusOverviewActivity with the school id and a section selector. Once initView has run,
 * setVp has supplied the school id, and the page is visible, loadData starts a progress indicator
 * and sends three presenter requests, one time only. The introduction callback or onFail closes
 * the indicator. The subject callback fills the advantage grid, and the ranking callback is left
 * empty.
 */
package com.synoria.hcx.ui.school.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.csdn.roundview.RoundView;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SchoolDetailAdvantageAdapter;
import com.synoria.hcx.adapter.SchoolDetailDataListAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.NewSchoolDetailHeadBean;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SchoolRankingDataBean;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewSchoolRankingContract;
import com.synoria.hcx.http.presenter.NewSchoolRankingPresenter;
import com.synoria.hcx.ui.school.CampusOverviewActivity;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.JumpUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Also registered as a refresh listener, but its onRefresh does nothing.
 */
public class SchoolDataFragment extends BaseFragment<NewSchoolRankingContract.View, NewSchoolRankingPresenter> implements NewSchoolRankingContract.View, View.OnClickListener, OnRefreshListener {


    private RoundView rvSchoolIntroduce;
    private ImageView imgSchoolIntroduce;
    private WebView tvSchoolDetailBriefIntroduction;
    private TextView tvOpenSchoolIntroduction;

    //学校数据
    private RoundView rvSchoolData;
    private ImageView imgSchoolData;
    private RecyclerView rvSchoolDataList;


    //学校学费
    private RoundView rvSchoolTuition;
    private ImageView imgSchoolTuition;
    private TextView tvBk;
    private TextView tvBkPrice;

    //学校领域
    private RoundView rvSchoolFieldView;
    private ImageView imgSchoolField;
    private RecyclerView rvSchoolField;
    private SchoolDetailDataListAdapter schoolDetailDataListAdapter;
    private SchoolDetailAdvantageAdapter schoolDetailAdvantageAdapter;
    private boolean isOpen = false;
    /**
     * Holds local data-grid entries, each with empty text and one icon. Items are appended in
     * initView, so the list grows by six on every initView call on this instance.
     */
    private List<MsgCode> msgCodeList = new ArrayList<>();

    /**
     * These values are sent as the "selType" extra to CampusOverviewActivity. One is chosen by
     * which image was tapped.
     */
    private int selSchoolBiography = 0;
    private int selSchoolData = 1;
    private int selSchoolCost = 2;
    private int position;
    private String schoolId;
    private CustomViewPager vp;
    private NewSchoolDetailHeadBean newSchoolDetailHeadBean;

    /**
     * Must run before any response arrives, because both filled callbacks call vp without a null
     * check, and the three requests are keyed by schoolId.
     */
    public void setVp(CustomViewPager vp, int position, String schoolId, NewSchoolDetailHeadBean newSchoolDetailHeadBean) {
        this.vp = vp;
        this.position = position;
        this.schoolId = schoolId;
        this.newSchoolDetailHeadBean = newSchoolDetailHeadBean;
    }

    /**
     * loadData needs all three flags, visible and prepared true and isDataFirstInit still true.
     * Without the prepared flag, a visibility hint that arrives before initView would reach views
     * that are still null.
     */
    private boolean isFragmentVisible = false;
    protected boolean isActivityPrepared = false;

    private boolean isDataFirstInit = true;

    @Override
    public void onClick(View view) {
        // The three image cases differ only in the selType they send. The last case toggles the
        // introduction WebView height.
        switch (view.getId()) {
            case R.id.img_school_introduce://学校简介
                // The activity is opened with a fresh bundle that carries only the school id and
                // selType. The false flag is passed to JumpUtils.skip as it stands.
                Bundle bundleTwo = new Bundle();
                bundleTwo.putString("schoolId", schoolId);
                bundleTwo.putInt("selType", selSchoolBiography);
                /**
                 * 跳转
                 * selType 0 简介
                 * selType 1 数据
                 * selType 2 学费
                 */
                JumpUtils.skip(getActivity(), CampusOverviewActivity.class, false, bundleTwo);
                break;
            case R.id.img_school_data://学校数据
                Bundle bundleOne = new Bundle();
                bundleOne.putString("schoolId", schoolId);
                bundleOne.putInt("selType", selSchoolData);
                /**
                 * 跳转
                 * selType 0 简介
                 * selType 1 数据
                 * selType 2 学费
                 */
                JumpUtils.skip(getActivity(), CampusOverviewActivity.class, false, bundleOne);
                break;
            case R.id.img_school_tuition://学校学费
                Bundle bundleThree = new Bundle();
                bundleThree.putString("schoolId", schoolId);
                bundleThree.putInt("selType", selSchoolCost);
                /**
                 * 跳转
                 * selType 0 简介
                 * selType 1 数据
                 * selType 2 学费
                 */
                JumpUtils.skip(getActivity(), CampusOverviewActivity.class, false, bundleThree);
                break;
            case R.id.tv_open_school_introduction:
                if (isOpen) {//收起
                    // The cast assumes the introduction WebView sits in a LinearLayout.
                    LinearLayout.LayoutParams linearParams =
                            (LinearLayout.LayoutParams) tvSchoolDetailBriefIntroduction.getLayoutParams();
                    linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    // Collapsed height is a fixed 200 dp converted to pixels. Since isOpen starts
                    // false, the first tap switches to WRAP_CONTENT and the collapse label, and
                    // the second tap returns to 200 dp.
                    linearParams.height = AppUtils.dip2px(200, getActivity());
                    tvSchoolDetailBriefIntroduction.setLayoutParams(linearParams);
                    isOpen = false;
                    tvOpenSchoolIntroduction.setText("展开全部");
                } else {//展开
                    LinearLayout.LayoutParams linearParams =
                            (LinearLayout.LayoutParams) tvSchoolDetailBriefIntroduction.getLayoutParams();
                    linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    tvSchoolDetailBriefIntroduction.setLayoutParams(linearParams);
                    isOpen = true;
                    tvOpenSchoolIntroduction.setText("收起全部");

                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void initView(View view) {
        // Marked first, so that loadData calls from here on can run once the page is also visible.
        isActivityPrepared = true;
        rvSchoolIntroduce = view.findViewById(R.id.rv_school_introduce);
        imgSchoolIntroduce = view.findViewById(R.id.img_school_introduce);
        tvSchoolDetailBriefIntroduction = view.findViewById(R.id.tv_school_detail_brief_introduction);
        tvOpenSchoolIntroduction = view.findViewById(R.id.tv_open_school_introduction);
        tvOpenSchoolIntroduction.setOnClickListener(this);


        rvSchoolData = view.findViewById(R.id.rv_school_data);
        imgSchoolData = view.findViewById(R.id.img_school_data);
        rvSchoolDataList = view.findViewById(R.id.rv_school_data_list);


        rvSchoolTuition = view.findViewById(R.id.rv_school_tuition);
        imgSchoolTuition = view.findViewById(R.id.img_school_tuition);
        tvBk = view.findViewById(R.id.tv_bk);
        tvBkPrice = view.findViewById(R.id.tv_bk_price);

        rvSchoolFieldView = view.findViewById(R.id.rv_school_field_view);
        imgSchoolField = view.findViewById(R.id.img_school_field);
        rvSchoolField = view.findViewById(R.id.rv_school_field);


        imgSchoolIntroduce.setOnClickListener(this);
        imgSchoolData.setOnClickListener(this);
        imgSchoolTuition.setOnClickListener(this);


        // The six local icons fill the data grid, which the network responses here never replace.
        msgCodeList.add(new MsgCode("", R.mipmap.icon_school_data_one));
        msgCodeList.add(new MsgCode("", R.mipmap.icon_school_data_two));
        msgCodeList.add(new MsgCode("", R.mipmap.icon_school_data_three));
        msgCodeList.add(new MsgCode("", R.mipmap.icon_school_data_four));
        msgCodeList.add(new MsgCode("", R.mipmap.icon_school_data_five));
        msgCodeList.add(new MsgCode("", R.mipmap.icon_school_data_six));

        schoolDetailDataListAdapter = new SchoolDetailDataListAdapter();
        // Three columns, so the six fixed icons form two full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvSchoolDataList.setLayoutManager(gridLayoutManager);
        rvSchoolDataList.setAdapter(schoolDetailDataListAdapter);
        schoolDetailDataListAdapter.setList(msgCodeList);


        schoolDetailAdvantageAdapter = new SchoolDetailAdvantageAdapter();
        rvSchoolField.setAdapter(schoolDetailAdvantageAdapter);
        // Two columns, so at most four subjects fill two rows.
        rvSchoolField.setLayoutManager(new GridLayoutManager(getActivity(), 2));


    }

    /**
     * Refresh does nothing, so data is loaded only once, by loadData.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_school_new_data;
    }

    /**
     * Shares loadData with the visibility callback, and the flags decide whether this call sends
     * anything.
     */
    @Override
    protected void getNewsData() {
        loadData();
    }

    private void loadData() {
        // Example: the hint arrives before initView, so nothing is sent. When getNewsData later
        // runs with the view ready and the page visible, all three requests go out, and
        // isDataFirstInit blocks any repeat.
        if (isDataFirstInit && isFragmentVisible && isActivityPrepared) {
            isDataFirstInit = false;
            // The indicator is closed only by the introduction callback or onFail, not by the
            // other two responses.
            showProgress();
            // The three requests are sent back to back without waiting, so their callbacks can
            // arrive in any order.
            mPresenter.setSelectSchoolData(schoolId);
            mPresenter.setSchoolRankingData(schoolId);
            //学校简介
            mPresenter.getAppLxSchoolIntros(schoolId);


        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isFragmentVisible = true;
            loadData();
        } else {
            isFragmentVisible = false;
        }
    }


    @Override
    public void getSelectSchoolData(SelectSchoolDataBean selectSchoolDataBean) {
        // Hands this page's root view and its index to the pager.
        vp.setObjectForPosition(getView(), position);
        // A null or empty subject list leaves the advantage grid unchanged.
        if (selectSchoolDataBean.getData().getGetAdvantagesOfSubjects() != null && selectSchoolDataBean.getData().getGetAdvantagesOfSubjects().size() > 0) {
            // Caps the grid at four items: a list of 6 shows its first 4, and a list of 3 shows
            // all 3. subList is a view backed by the bean's list, not a copy.
            if (selectSchoolDataBean.getData().getGetAdvantagesOfSubjects().size() >= 4) {
                schoolDetailAdvantageAdapter.setList(selectSchoolDataBean.getData().getGetAdvantagesOfSubjects().subList(0, 4));
            } else {
                schoolDetailAdvantageAdapter.setList(selectSchoolDataBean.getData().getGetAdvantagesOfSubjects());
            }
        }
    }

    @Override
    public void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean schoolDetailBriefIntroductionBean) {
        // Closes the progress indicator that loadData opened.
        closeProgress();
        vp.setObjectForPosition(getView(), position);


        // The introduction shows only when the flag equals 1; any other value hides the WebView.
        // The first HTML field is preferred, and the English one is used only when it is empty.
        if (schoolDetailBriefIntroductionBean.getData().getIntroductionS() == 1) {
            tvSchoolDetailBriefIntroduction.setVisibility(View.VISIBLE);

            // If both HTML fields are empty, this empty string still goes through setWebVIewImage
            // and is loaded, so the WebView stays visible with no content from the response.
            String detailHtml = "";
            if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getIntroductionH5())) {
                // Both branches pass the HTML through replacementInfo with the "/rqfile" marker
                // and the file host.
                detailHtml = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getIntroductionH5()), "/rqfile", "https://www.school-files.example/", "");

            } else if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getIntroductionEnH5())) {
                detailHtml = AppUtils.replacementInfo(new StringBuilder(schoolDetailBriefIntroductionBean.getData().getIntroductionEnH5()), "/rqfile", "https://www.school-files.example/", "");
            }
            // setWebVIewImage is applied to the already-replaced HTML, and the result is loaded as
            // UTF-8 text/html.
            tvSchoolDetailBriefIntroduction.loadDataWithBaseURL(null, AppUtils.setWebVIewImage(detailHtml), "text/html", "UTF-8", null);
        }else {
            tvSchoolDetailBriefIntroduction.setVisibility(View.GONE);
        }


    }

    /**
     * Closing the indicator is the only reaction to a failure. isDataFirstInit is already false,
     * so loadData will not retry.
     */
    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        closeProgress();
    }

    /**
     * Ranking responses are received but leave the page unchanged.
     */
    @Override
    public void getSchoolRankingData(SchoolRankingDataBean schoolRankingDataBean) {

    }

    @Override
    public void getSchoolSubjectMoreData(SchoolSubjectMoreBean schoolSubjectMoreBean) {

    }
}
