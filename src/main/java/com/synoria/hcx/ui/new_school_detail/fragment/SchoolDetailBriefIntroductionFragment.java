/*
 * Shows a school's introduction page in the paged detail view: a brief introduction, other fees
 * and scholarship, each as HTML in its own WebView, plus the school name heading and a yearly fee
 * line. The host calls setVp to provide the pager, position and school id. getNewsData then asks
 * the presenter for getAppLxSchoolIntros, and the answer arrives in
 * getSchoolDetailBriefIntroductionData. That callback fills or hides each HTML section and counts
 * the hidden ones to decide whether to show the empty-page layout.
 */
package com.synoria.hcx.ui.new_school_detail.fragment;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synoria.hcx.R;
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

public class SchoolDetailBriefIntroductionFragment extends BaseFragment<NewSchoolDeatilContract.View, NewSchoolDetailPresenter> implements NewSchoolDeatilContract.View {

    /**
     * Despite the tv prefix, tvSchoolDetailBriefIntroduction and tv_school_detail_scholarship are
     * WebViews that receive HTML.
     */
    private WebView tvSchoolDetailBriefIntroduction, tv_school_detail_scholarship, web_school_other_expenses;
    private TextView tv_school_detail_hotel_expense, tv_school_name;
    private RelativeLayout rl_page_null;
    private LinearLayout ll_school_scholarship, ll_other_cost, ll_school_brief_introduction;
    private CustomViewPager vp;
    private int position;
    private String schoolId;
    /**
     * Counts the HTML sections hidden by the latest response, out of introduction, other fees and
     * scholarship.
     */
    private int isMull = 0;

    /**
     * Must run before getNewsData and before the response arrives, because schoolId is sent in the
     * request and vp is used without a null check.
     */
    public void setVp(CustomViewPager vp1, int position1, String schoolId1) {
        vp = vp1;
        position = position1;
        schoolId = schoolId1;
    }

    @Override
    protected void initView(View rootView) {
        // All views here are looked up by id rather than bound by annotation, so the layout must
        // contain every id or later calls on the missing view fail.
        rl_page_null = rootView.findViewById(R.id.rl_page_null);
        ll_school_scholarship = rootView.findViewById(R.id.ll_school_scholarship);
        ll_other_cost = rootView.findViewById(R.id.ll_other_cost);
        ll_school_brief_introduction = rootView.findViewById(R.id.ll_school_brief_introduction);
        tv_school_name = rootView.findViewById(R.id.tv_school_name);
        tvSchoolDetailBriefIntroduction = rootView.findViewById(R.id.tv_school_detail_brief_introduction);
        tv_school_detail_hotel_expense = rootView.findViewById(R.id.tv_school_detail_hotel_expense);
        web_school_other_expenses = rootView.findViewById(R.id.web_school_other_expenses);
        tv_school_detail_scholarship = rootView.findViewById(R.id.tv_school_detail_scholarship);
        tvSchoolDetailBriefIntroduction.getSettings().setDefaultTextEncodingName("UTF -8");
        web_school_other_expenses.getSettings().setDefaultTextEncodingName("UTF -8");
    }

    @Override
    protected void getNewsData() {
        mPresenter.getAppLxSchoolIntros(schoolId);
    }

    @Override
    public void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean schoolDetailBriefIntroductionBean) {
        // The view is registered with the pager first, so even a response without data leaves this
        // page's view set for its position.
        vp.setObjectForPosition(getView(), position);
        if (null==schoolDetailBriefIntroductionBean.getData()){
            rl_page_null.setVisibility(View.VISIBLE);
            return;
        }
        // Each section follows one pattern. Flag 1 shows it and loads the Chinese H5 if non-empty,
        // otherwise the English H5, after AppUtils.replacementInfo for the "/rqfile" prefix and
        // AppUtils.setWebVIewImage. Any other flag hides the section and adds one to isMull.
        if (schoolDetailBriefIntroductionBean.getData().getIntroductionS() == 1) {
            ll_school_brief_introduction.setVisibility(View.VISIBLE);
            String contentTv = "";
            if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getIntroductionH5())) {
                contentTv = schoolDetailBriefIntroductionBean.getData().getIntroductionH5();
                contentTv = (AppUtils.replacementInfo(new StringBuilder(contentTv), "/rqfile", "https://www.studyabroad.example/", ""));
            } else {
                contentTv = schoolDetailBriefIntroductionBean.getData().getIntroductionEnH5();
                contentTv = (AppUtils.replacementInfo(new StringBuilder(contentTv), "/rqfile", "https://www.studyabroad.example/", ""));
            }
            contentTv = AppUtils.setWebVIewImage(contentTv);
            tvSchoolDetailBriefIntroduction.loadDataWithBaseURL(null, contentTv, "text/html", "UTF-8", null);
        } else {
            isMull = isMull + 1;
            ll_school_brief_introduction.setVisibility(View.GONE);
        }

        // The name and fee lines are set whatever the flags are and do not count toward the
        // empty-page decision; the fee text is the quarterage value followed by a per-year suffix.
        tv_school_name.setText(schoolDetailBriefIntroductionBean.getData().getSchoolName() + "的介绍");
        tv_school_detail_hotel_expense.setText(schoolDetailBriefIntroductionBean.getData().getQuarterage() + "/年");

        if (schoolDetailBriefIntroductionBean.getData().getOtherFeesS() == 1) {
            ll_other_cost.setVisibility(View.VISIBLE);
            String other = "";
            if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getOtherFeesH5())) {
                other = schoolDetailBriefIntroductionBean.getData().getOtherFeesH5();
                other = (AppUtils.replacementInfo(new StringBuilder(other), "/rqfile", "https://www.studyabroad.example/", ""));
            } else {
                other = schoolDetailBriefIntroductionBean.getData().getOtherFeesEnH5();
                other = (AppUtils.replacementInfo(new StringBuilder(other), "/rqfile", "https://www.studyabroad.example/", ""));
            }
            other = AppUtils.setWebVIewImage(other);
            web_school_other_expenses.loadDataWithBaseURL(null, other, "text/html", "UTF-8", null);
        } else {
            isMull = isMull + 1;
            ll_other_cost.setVisibility(View.GONE);
        }

        if (schoolDetailBriefIntroductionBean.getData().getScholarshipS() == 1) {
            ll_school_scholarship.setVisibility(View.VISIBLE);
            String html = "";
            if (!TextUtils.isEmpty(schoolDetailBriefIntroductionBean.getData().getScholarshipH5())) {
                html = schoolDetailBriefIntroductionBean.getData().getScholarshipH5();
                html = (AppUtils.replacementInfo(new StringBuilder(html), "/rqfile", "https://www.studyabroad.example/", ""));
            } else {
                html = schoolDetailBriefIntroductionBean.getData().getScholarshipEnH5();
                html = (AppUtils.replacementInfo(new StringBuilder(html), "/rqfile", "https://www.studyabroad.example/", ""));
            }
            html = AppUtils.setWebVIewImage(html);
            tv_school_detail_scholarship.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            isMull = isMull + 1;
            ll_school_scholarship.setVisibility(View.GONE);
        }

        // Example: flags 0, 1, 0 give isMull 2, so only other fees show and the empty-page layout
        // stays hidden; flags that are all 0 give 3 and show it.
        if (isMull == 3) {
            rl_page_null.setVisibility(View.VISIBLE);
        } else {
            rl_page_null.setVisibility(View.GONE);
        }
    }

    /**
     * The remaining contract callbacks do nothing here; only the introduction response updates
     * this page.
     */
    @Override
    public void getSelectSchoolData(SelectSchoolDataBean selectSchoolDataBean) {

    }

    @Override
    public void getHeadData(NewSchoolDetailHeadBean newSchoolDetailHeadBean) {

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
    public void getgetAppLxSchoolApplyReqBySchoolData(AppLxSchoolApplyReqBySchoolBean appLxSchoolApplyReqBySchoolBean) {

    }

    @Override
    public int getLayout() {
        // This is the layout inflated for this page; it must contain every id looked up in
        // initView.
        return R.layout.fragment_school_data;
    }
}
