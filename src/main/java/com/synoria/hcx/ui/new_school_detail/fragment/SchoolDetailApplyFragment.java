/*
 * Shows a school's application requirements page inside a paged detail view: score requirements in
 * a three-column grid, a required-materials HTML block in a WebView, and an application time list.
 * The host calls setVp to supply the pager, page position and school id. The request is sent once,
 * through the presenter's setAppLxSchoolApplyReqBySchoolData, and only after the view is built and
 * the page is visible. The response arrives in getgetAppLxSchoolApplyReqBySchoolData, which fills
 * or hides each of the three sections and shows the empty-page layout when all three are hidden.
 */
package com.synoria.hcx.ui.new_school_detail.fragment;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SchoolApplyTimeAdapter;
import com.synoria.hcx.adapter.SchoolDetailChengJiAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.AppLxSchoolApplyReqBySchoolBean;
import com.synoria.hcx.bean.NewSchoolDetailHeadBean;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewSchoolDeatilContract;
import com.synoria.hcx.http.presenter.NewSchoolDetailPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.CustomViewPager;

public class SchoolDetailApplyFragment extends BaseFragment<NewSchoolDeatilContract.View, NewSchoolDetailPresenter> implements NewSchoolDeatilContract.View {

    /**
     * These three views are assigned by SchoolDetailApplyFragment_ViewBinding; the other views are
     * looked up by id in initView.
     */
    @BindView(R.id.school_chengji_rv)
    RecyclerView school_chengji_rv;

    @BindView(R.id.web_school_apply)
    WebView web_school_apply;
    @BindView(R.id.rv_apply_time)
    RecyclerView rv_apply_time;
    private SchoolDetailChengJiAdapter schoolDetailChengJiAdapter;
    private SchoolApplyTimeAdapter schoolApplyTimeAdapter;
    /**
     * Holds the last materials HTML taken from the response, with the Chinese version preferred
     * over the English one.
     */
    private String detailHtml;
    private LinearLayout ll_school_suoxucailiao, ll_chengjiyaoqiu, ll_time;
    private RelativeLayout rl_page_null;
    private CustomViewPager vp;
    private int position;
    private String schoolId;
    /**
     * Counts the sections hidden by the latest response; 3 means scores, materials and times are
     * all missing.
     */
    private int isNull = 0;

    /**
     * Must be called before the page loads, because schoolId feeds the request and vp is used
     * without a null check when the response arrives.
     */
    public void setVp(CustomViewPager vp1, int position1, String schoolId1) {
        vp = vp1;
        position = position1;
        schoolId = schoolId1;
    }

    @Override
    protected void initView(View rootView) {
        // Marks the view as ready so that loadData may send the request. setUserVisibleHint can
        // fire before this point, and in that case a later getNewsData call is what sends it.
        isActivityPrepared=true;
        rl_page_null = rootView.findViewById(R.id.rl_page_null);
        ll_chengjiyaoqiu = rootView.findViewById(R.id.ll_chengjiyaoqiu);
        ll_time = rootView.findViewById(R.id.ll_time);
        ll_school_suoxucailiao = rootView.findViewById(R.id.ll_school_suoxucailiao);
        schoolDetailChengJiAdapter = new SchoolDetailChengJiAdapter();
        schoolApplyTimeAdapter = new SchoolApplyTimeAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        school_chengji_rv.setLayoutManager(gridLayoutManager);
        school_chengji_rv.setAdapter(schoolDetailChengJiAdapter);

        rv_apply_time.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_apply_time.setAdapter(schoolApplyTimeAdapter);

        web_school_apply.getSettings().setDefaultTextEncodingName("UTF -8");

        // Loading the URL into the same view and returning true keeps link navigation inside this
        // WebView instead of handing it to another app.
        web_school_apply.setWebViewClient(new WebViewClient() {
            //覆盖shouldOverrideUrlLoading 方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
    private String TAG = "SchoolDetailApplyFragment";
    private boolean isFragmentVisible = false;
    protected boolean isActivityPrepared = false;
    private boolean isDataFirstInit = true;//是否第一次加载Fragment数据

    /**
     * Sends the request only when all three flags hold, and clears isDataFirstInit first so that
     * repeated visibility changes or getNewsData calls never request again for this instance.
     */
    private void loadData() {
        if (isDataFirstInit && isFragmentVisible && isActivityPrepared) {
            isDataFirstInit = false;
            mPresenter.setAppLxSchoolApplyReqBySchoolData(schoolId);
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
    protected void getNewsData() {
        loadData();
    }

    @Override
    public void getgetAppLxSchoolApplyReqBySchoolData(AppLxSchoolApplyReqBySchoolBean appLxSchoolApplyReqBySchoolBean) {
        // Registers this page's root view with the pager at its position before the data is
        // checked, so it happens even when the response is empty.
        vp.setObjectForPosition(getView(), position);
        if (null==appLxSchoolApplyReqBySchoolBean.getData()) {
            rl_page_null.setVisibility(View.VISIBLE);
        }else {
            // A null or empty score list hides the grid and counts as one hidden section.
            if ((null!=appLxSchoolApplyReqBySchoolBean.getData().getScoreList() && appLxSchoolApplyReqBySchoolBean.getData().getScoreList().size() == 0) || appLxSchoolApplyReqBySchoolBean.getData().getScoreList() == null) {
                isNull++;
                ll_chengjiyaoqiu.setVisibility(View.GONE);
            } else {
                schoolDetailChengJiAdapter.setList(appLxSchoolApplyReqBySchoolBean.getData().getScoreList());
                ll_chengjiyaoqiu.setVisibility(View.VISIBLE);
            }
            // Materials show only when the flag is 1 and some HTML exists: the Chinese H5 is used
            // if it is non-empty, else the English one, else the block is hidden and counted.
            if (appLxSchoolApplyReqBySchoolBean.getData().getMaterialsRequiredS() == 1) {
                ll_school_suoxucailiao.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(appLxSchoolApplyReqBySchoolBean.getData().getMaterialsRequiredH5())) {
                    detailHtml = appLxSchoolApplyReqBySchoolBean.getData().getMaterialsRequiredH5();
                    // The HTML goes through AppUtils.replacementInfo for the "/rqfile" prefix and
                    // then AppUtils.setWebVIewImage, and is loaded with no base URL.
                    String html = AppUtils.setWebVIewImage(AppUtils.replacementInfo(new StringBuilder(detailHtml), "/rqfile", "https://www.studyabroad.example/", ""));
                    web_school_apply.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

                } else if (!TextUtils.isEmpty(appLxSchoolApplyReqBySchoolBean.getData().getMaterialsRequiredEnH5())) {
                    detailHtml = appLxSchoolApplyReqBySchoolBean.getData().getMaterialsRequiredEnH5();
                    String html = AppUtils.setWebVIewImage(AppUtils.replacementInfo(new StringBuilder(detailHtml), "/rqfile", "https://www.studyabroad.example/", ""));
                    web_school_apply.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                } else {
                    isNull++;
                    ll_school_suoxucailiao.setVisibility(View.GONE);
                }
            } else {
                isNull++;
                ll_school_suoxucailiao.setVisibility(View.GONE);
            }

            if (appLxSchoolApplyReqBySchoolBean.getData().getTimeList().size() == 0) {
                isNull++;
                ll_time.setVisibility(View.GONE);
            } else {
                ll_time.setVisibility(View.VISIBLE);
                schoolApplyTimeAdapter.setList(appLxSchoolApplyReqBySchoolBean.getData().getTimeList());
            }

            // Example: empty scores, a materials flag of 0 and an empty time list give isNull 3
            // and show the empty-page layout. If only the times exist, isNull is 2 and the layout
            // stays hidden.
            if (isNull == 3) {
                rl_page_null.setVisibility(View.VISIBLE);
            } else {
                rl_page_null.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The other contract callbacks are empty here; this page reacts only to the apply-requirement
     * response.
     */
    @Override
    public void getSelectSchoolData(SelectSchoolDataBean selectSchoolDataBean) {

    }

    @Override
    public void getHeadData(NewSchoolDetailHeadBean newSchoolDetailHeadBean) {

    }

    @Override
    public void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean schoolDetailBriefIntroductionBean) {

    }

    @Override
    public void getSchoolSubjectMoreData(SchoolSubjectMoreBean schoolSubjectMoreBean) {

    }

    @Override
    public void getSchoolCollect(int schoolCollectBean) {

    }

    @Override
    public void closeDialog(int status) {

    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public void getCollect() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_school_apply;
    }
}
