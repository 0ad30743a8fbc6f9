/*
 * Shows a school's enrollment requirements on one page of a CustomViewPager: a three-column grid
 * of score items and a WebView holding the required-materials HTML, which a text button expands or
 * collapses. setVp must supply the pager, page index and school id first. initView then marks the
 * view as ready, and setUserVisibleHint marks the page as visible. loadData sends the single
 * presenter request only once both flags are set. The presenter answers through
 * getgetAppLxSchoolApplyReqBySchoolData, which fills the grid and the WebView.
 */
package com.synoria.hcx.ui.school.fragment;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.csdn.roundview.RoundView;
import com.synoria.hcx.R;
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

/**
 * Implements the whole shared school-detail view contract, but only the apply-requirement callback
 * does any work here.
 */
public class EnrollmentRequirementsFragment extends BaseFragment<NewSchoolDeatilContract.View, NewSchoolDetailPresenter>
        implements NewSchoolDeatilContract.View,View.OnClickListener {

    private LinearLayout llChengjiyaoqiu;
    private RecyclerView schoolChengjiRv;
    private RoundView rvSchoolIntroduce;
    private ImageView imgSchoolIntroduce;

    /**
     * 所需材料
     */
    private WebView tvSchoolRequiredMaterials;
    private TextView tvOpenSchoolRequiredMaterials;
    /**
     * Starts false, so the first tap on the toggle expands the WebView.
     */
    private boolean isOpen = false;
    private SchoolDetailChengJiAdapter schoolDetailChengJiAdapter;
    private int position;
    private CustomViewPager vp;
    private String schoolId;
    private String detailHtml;

    /**
     * loadData needs all three flags, visible and prepared true and isDataFirstInit still true,
     * before it sends anything.
     */
    private boolean isFragmentVisible = false;
    protected boolean isActivityPrepared = false;

    private boolean isDataFirstInit = true;

    /**
     * Must run before a response arrives, because the response callback calls vp without a null
     * check and sends schoolId as the request key.
     */
    public void setVp(CustomViewPager vp,int position,String schoolId){
        this.vp = vp;
        this.position = position;
        this.schoolId = schoolId;
    }

    @Override
    protected void initView(View view) {
        // Set before any view lookup, so that a later loadData call from getNewsData or a
        // visibility change sees the view as ready.
        isActivityPrepared = true;
        llChengjiyaoqiu = view.findViewById(R.id.ll_chengjiyaoqiu);
        schoolChengjiRv = view.findViewById(R.id.school_chengji_rv);
        rvSchoolIntroduce = view.findViewById(R.id.rv_school_introduce);
        imgSchoolIntroduce = view.findViewById(R.id.img_school_introduce);
        tvSchoolRequiredMaterials = view.findViewById(R.id.tv_school_required_materials);
        tvOpenSchoolRequiredMaterials = view.findViewById(R.id.tv_open_school_required_materials);

        schoolDetailChengJiAdapter = new SchoolDetailChengJiAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        schoolChengjiRv.setLayoutManager(gridLayoutManager);
        schoolChengjiRv.setAdapter(schoolDetailChengJiAdapter);
        tvOpenSchoolRequiredMaterials.setOnClickListener(this);

        tvSchoolRequiredMaterials.getSettings().setDefaultTextEncodingName("UTF -8");
        // Every link tapped inside the materials HTML is loaded into this same WebView, and
        // returning true stops the system from handling the URL itself.
        tvSchoolRequiredMaterials.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_open_school_required_materials) {
            if (isOpen) {//收起
                // The cast assumes the WebView's parent is a LinearLayout; any other parent would
                // throw a ClassCastException.
                LinearLayout.LayoutParams linearParams =
                        (LinearLayout.LayoutParams) tvSchoolRequiredMaterials.getLayoutParams();
                linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                // Collapsed height is a fixed 200 dp converted to pixels, so content taller than
                // that is clipped until expanded. For example, a first tap sets WRAP_CONTENT and
                // the collapse label, and a second tap returns to 200 dp.
                linearParams.height = AppUtils.dip2px(200, getActivity());
                tvSchoolRequiredMaterials.setLayoutParams(linearParams);
                isOpen = false;
                tvOpenSchoolRequiredMaterials.setText("展开全部");
            } else {//展开
                LinearLayout.LayoutParams linearParams =
                        (LinearLayout.LayoutParams) tvSchoolRequiredMaterials.getLayoutParams();
                linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                tvSchoolRequiredMaterials.setLayoutParams(linearParams);
                isOpen = true;
                tvOpenSchoolRequiredMaterials.setText("收起全部");

            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_enrollment_requirements;
    }

    /**
     * Same entry point as a visibility change; the flags in loadData decide whether this call
     * sends the request.
     */
    @Override
    protected void getNewsData() {
        loadData();
    }


    /**
     * The contract callbacks below are left empty, so those responses change nothing on this page.
     */
    @Override
    public void closeDialog(int i) {

    }

    @Override
    public void getCollect() {

    }

    @Override
    public void getHeadData(NewSchoolDetailHeadBean newSchoolDetailHeadBean) {

    }

    @Override
    public void getSchoolCollect(int i) {

    }

    @Override
    public void getSelectSchoolData(SelectSchoolDataBean selectSchoolDataBean) {

    }

    @Override
    public void getgetAppLxSchoolApplyReqBySchoolData(AppLxSchoolApplyReqBySchoolBean bean) {

        // Hands this page's root view and its index to the pager on each response.
        vp.setObjectForPosition(getView(), position);
        // A null or empty score list leaves the adapter with whatever it already held.
        if (bean.getData().getScoreList()!=null&&bean.getData().getScoreList().size()!=0){
            schoolDetailChengJiAdapter.setList(bean.getData().getScoreList());
        }

        // Materials are shown only when the flag equals 1. The first HTML field wins, and the
        // English field is used only when the first is empty. If both are empty, nothing is loaded
        // and detailHtml keeps its old value.
        if (bean.getData().getMaterialsRequiredS()==1){
            if(!TextUtils.isEmpty(bean.getData().getMaterialsRequiredH5())){
                detailHtml = bean.getData().getMaterialsRequiredH5();
                // The raw HTML passes through replacementInfo with the "/rqfile" marker and the
                // file host, then through setWebVIewImage, before it is loaded as UTF-8 text/html.
                String newContent = AppUtils.replacementInfo(new StringBuilder(detailHtml), "/rqfile", "https://www.school-files.example/", "");
                tvSchoolRequiredMaterials.loadDataWithBaseURL(null, AppUtils.setWebVIewImage(newContent), "text/html", "UTF-8", null);

            }else if (!TextUtils.isEmpty(bean.getData().getMaterialsRequiredEnH5())){
                detailHtml = bean.getData().getMaterialsRequiredEnH5();
                String newContent = AppUtils.replacementInfo(new StringBuilder(detailHtml), "/rqfile", "https://www.school-files.example/", "");
                tvSchoolRequiredMaterials.loadDataWithBaseURL(null, AppUtils.setWebVIewImage(newContent), "text/html", "UTF-8", null);
            }
        }




    }

    @Override
    public void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean schoolDetailBriefIntroductionBean) {

    }

    @Override
    public void getSchoolSubjectMoreData(SchoolSubjectMoreBean schoolSubjectMoreBean) {

    }

    /**
     * Failures are ignored, and loadData has already cleared isDataFirstInit, so this fragment
     * never resends the request.
     */
    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    /**
     * Hiding only clears the visible flag. Showing also calls loadData, which does nothing after
     * the first successful send.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            isFragmentVisible = true;
            loadData();
        } else {
            isFragmentVisible = false;
        }
    }

    private void loadData() {
        // Example: the hint arrives before initView, so prepared is false and nothing is sent.
        // Later getNewsData runs with all three flags true, and the request goes out once.
        if(isDataFirstInit && isFragmentVisible && isActivityPrepared) {
            // Cleared before the request so that repeated visibility changes or getNewsData calls
            // cannot send a second one.
            isDataFirstInit = false;

            mPresenter.setAppLxSchoolApplyReqBySchoolData(schoolId);

        }
    }



}
