/*
 * Shows one page of a parent pager that, once the school's header data arrives, builds its own
 * nested pager of three tabs. The parent calls getInstance and then setVp with its pager, this
 * page's index, the school id and a header bean. getNewsData asks the presenter for header data by
 * that id, and the getHeadData callback registers this fragment's root view with the parent pager
 * and runs initTab. The other contract callbacks are empty.
 */
package com.synoria.hcx.ui.new_school_detail.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.FmPagerAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.AppLxSchoolApplyReqBySchoolBean;
import com.synoria.hcx.bean.NewSchoolDetailHeadBean;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewSchoolDeatilContract;
import com.synoria.hcx.http.presenter.NewSchoolDetailPresenter;
import com.synoria.hcx.utils.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class SchoolDetailFragment extends BaseFragment<NewSchoolDeatilContract.View, NewSchoolDetailPresenter>
        implements NewSchoolDeatilContract.View {

    @BindView(R.id.school_xinxi_tab)
    TabLayout school_xinxi_tab;
    @BindView(R.id.school_xinxi_cpv)
    CustomViewPager school_xinxi_cpv;

    private List<Fragment> fragmentList;
    /**
     * Tab labels by page index. Their order must match fragmentList in initTab, because the
     * adapter receives both and the strip is filled from the adapter.
     */
    private String[] titles = new String[]{"校园数据", "申请需求", "校园简介"};
    private FmPagerAdapter fmPagerAdapter;
    private CustomViewPager vp;
    private int position;
    private String schoolId;
    private NewSchoolDetailHeadBean newSchoolDetailHeadBean;

    public static SchoolDetailFragment getInstance() {
        return new SchoolDetailFragment();
    }

    /**
     * Must run before data loads, because getNewsData reads schoolId and getHeadData dereferences
     * vp.
     */
    public void setVp(CustomViewPager vp, int position, String schoolId,
                      NewSchoolDetailHeadBean newSchoolDetailHeadBean) {
        this.vp = vp;
        this.position = position;
        this.schoolId = schoolId;
        this.newSchoolDetailHeadBean = newSchoolDetailHeadBean;
    }

    @Override
    protected void getNewsData() {
        mPresenter.getSchoolHeadDate(schoolId);
    }

    @Override
    protected void initView(View view) {

    }

    private void initTab() {
        fragmentList = new ArrayList<>();
        SchoolDetailDataFragment schoolDetailDataFragment = new SchoolDetailDataFragment();
        // Each child gets the inner pager and its own index, 0, 1 and 2, in the order they are
        // added to fragmentList below. Only the data fragment also receives the header bean.
        schoolDetailDataFragment.setVp(school_xinxi_cpv, 0, schoolId, newSchoolDetailHeadBean);
        SchoolDetailApplyFragment schoolDetailApplyFragment = new SchoolDetailApplyFragment();
        schoolDetailApplyFragment.setVp(school_xinxi_cpv, 1, schoolId);
        SchoolDetailBriefIntroductionFragment schoolDetailBriefIntroductionFragment = new SchoolDetailBriefIntroductionFragment();
        schoolDetailBriefIntroductionFragment.setVp(school_xinxi_cpv, 2, schoolId);
        fragmentList.add(schoolDetailDataFragment);
        fragmentList.add(schoolDetailApplyFragment);
        fragmentList.add(schoolDetailBriefIntroductionFragment);
        for (int i = 0; i < titles.length; i++) {
            school_xinxi_tab.addTab(school_xinxi_tab.newTab().setText(titles[i]));
        }
        school_xinxi_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a freshly inflated custom view showing its text. Because
                // the indicator is made transparent below, this view is what marks the selection.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_school_detail_two_icon, null);
                TextView home_tab_view = view.findViewById(R.id.home_tab_tv);
                home_tab_view.setText(tab.getText());
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view returns the tab to its default label, so at most one
                // tab shows the custom layout.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        school_xinxi_tab.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        // getChildFragmentManager() throws if the fragment has detached before the response
        // arrives.
        fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getChildFragmentManager());
        school_xinxi_tab.setSelected(false);
        school_xinxi_cpv.setAdapter(fmPagerAdapter);
        // setupWithViewPager rebuilds the strip from the adapter's page titles, replacing the tabs
        // added in the loop above while keeping the listener registered earlier.
        school_xinxi_tab.setupWithViewPager(school_xinxi_cpv);
        school_xinxi_cpv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Passes the new index to resetHeight, the same call made for page 0 at the end of
                // setup.
                school_xinxi_cpv.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        school_xinxi_cpv.resetHeight(0);//按第一页设置初始高度
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_school_detail;
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @Override
    public void getSchoolCollect(int type) {

    }

    @Override
    public void getHeadData(NewSchoolDetailHeadBean newSchoolDetailHeadBean) {
        // The response argument is not read here. The data tab instead receives the bean that was
        // given to setVp.
        vp.setObjectForPosition(getView(), position);
        initTab();
    }

    @Override
    public void getSelectSchoolData(SelectSchoolDataBean selectSchoolDataBean) {

    }

    @Override
    public void getgetAppLxSchoolApplyReqBySchoolData(AppLxSchoolApplyReqBySchoolBean appLxSchoolApplyReqBySchoolBean) {

    }

    @Override
    public void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean schoolDetailBriefIntroductionBean) {

    }

    @Override
    public void closeDialog(int type) {

    }

    @Override
    public void getCollect() {

    }

    @Override
    public void getSchoolSubjectMoreData(SchoolSubjectMoreBean schoolSubjectMoreBean) {

    }
}
