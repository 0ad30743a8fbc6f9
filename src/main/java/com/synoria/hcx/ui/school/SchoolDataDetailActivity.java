/*
 * Shows a school's detail screen: a header card, a strip of labels, and a three-tab pager.
 * `initView` finds the views, offsets the header and card below the translucent status bar, fills
 * the label strip and links tab selection to the pager. `getNewsData` requests the header data for
 * a fixed school id. The presenter's `getHeadData` callback then runs `initTab`, which builds the
 * three page fragments and their custom tabs and keeps the pager and tabs in step in both
 * directions.
 */
package com.synoria.hcx.ui.school;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.csdn.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.FmPagerAdapter;
import com.synoria.hcx.adapter.SchoolDataLabelAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.AppLxSchoolApplyReqBySchoolBean;
import com.synoria.hcx.bean.NewSchoolDetailHeadBean;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewSchoolDeatilContract;
import com.synoria.hcx.http.presenter.NewSchoolDetailPresenter;
import com.synoria.hcx.ui.school.fragment.EnrollmentRequirementsFragment;
import com.synoria.hcx.ui.school.fragment.SchoolDataFragment;
import com.synoria.hcx.ui.school.fragment.StudyAbroadApplicationFragment;
import com.synoria.hcx.utils.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class SchoolDataDetailActivity extends BaseActivity<NewSchoolDeatilContract.View, NewSchoolDetailPresenter>
        implements NewSchoolDeatilContract.View , View.OnClickListener {
    private FrameLayout heardRl;
    private ImageView imgFinish;
    private TextView tvSchoolName;
    private ImageView imgSchoolIscollection;
    private RoundLinearLayout rllSchoolData;
    private RelativeLayout itemRlSchoolLogo;
    private ImageView schoolDetailLogoImg;
    private TextView schoolName;
    private TextView schoolEnName;
    private TextView schoolAddress;
    private TextView tvEducation;
    private RecyclerView schoolLabRv;
    private SchoolDataLabelAdapter schoolDataLabelAdapter;
    private RelativeLayout rlCar;
    private ImageView imgCar;
    private TextView tvCarNum;
    private TabLayout schoolDetailTab;
    private CustomViewPager schoolDetailCpv;
    /**
     * Filled in `initView` with three identical placeholder strings for the label strip.
     */
    private List<String> labList =new ArrayList<>();
    private List<Fragment> fragmentList;
    private FmPagerAdapter fmPagerAdapter;
    /**
     * Tab titles, in the same order as the fragments built in `initTab`; tab i shows fragment i.
     */
    private String[] titles= {"留学申请","校园概览","招生要求"};
    /**
     * School id used for the header request and passed to every page fragment.
     */
    private String id="507";

    @Override
    protected View setContentLayoutView() {
        return this.getLayoutInflater().inflate(R.layout.activity_school_data_detail, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        heardRl = (FrameLayout) findViewById(R.id.heard_rl);
        imgFinish = (ImageView) findViewById(R.id.img_finish);
        tvSchoolName = (TextView) findViewById(R.id.tv_school_name);
        imgSchoolIscollection = (ImageView) findViewById(R.id.img_school_iscollection);
        rllSchoolData = (RoundLinearLayout) findViewById(R.id.rll_school_data);
        itemRlSchoolLogo = (RelativeLayout) findViewById(R.id.item_rl_school_logo);
        schoolDetailLogoImg = (ImageView) findViewById(R.id.school_detail_logo_img);
        schoolName = (TextView) findViewById(R.id.school_name);
        schoolEnName = (TextView) findViewById(R.id.school_enName);
        schoolAddress = (TextView) findViewById(R.id.school_address);
        tvEducation = (TextView) findViewById(R.id.tv_education);
        schoolLabRv = (RecyclerView) findViewById(R.id.school_lab_rv);
        rlCar = (RelativeLayout) findViewById(R.id.rl_car);
        imgCar = (ImageView) findViewById(R.id.img_car);
        tvCarNum = (TextView) findViewById(R.id.tv_car_num);
        schoolDetailTab = (TabLayout) findViewById(R.id.school_detail_tab);
        schoolDetailCpv = (CustomViewPager) findViewById(R.id.school_detail_cpv);

        // With a translucent status bar, the header would otherwise sit under it. This pads it
        // down by the status bar height.
        heardRl.setPadding(0,getStatusBarHeight(),0,0);


        RelativeLayout.LayoutParams schooldata = (RelativeLayout.LayoutParams) rllSchoolData.getLayoutParams();
        // Margins are in pixels: with a 72 px status bar, the card's top margin becomes 137 px.
        schooldata.setMargins(0,getStatusBarHeight()+65,0,0);
        rllSchoolData.setLayoutParams(schooldata);

        schoolDataLabelAdapter =new SchoolDataLabelAdapter();
        schoolLabRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        for (int i = 0; i <3 ; i++) {
            labList.add("sss");
        }
        schoolLabRv.setAdapter(schoolDataLabelAdapter);
        schoolDataLabelAdapter.setList(labList);

        // Selection shows the blue text and the icon; unselection restores the grey text and hides
        // the icon with INVISIBLE.
        schoolDetailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This triggers `onPageSelected`, which calls `selectTab` on the already selected
                // tab. That only reaches the empty `onTabReselected`, so the two listeners don't
                // loop.
                schoolDetailCpv.setCurrentItem(tab.getPosition());
                View inflate = tab.getCustomView();
                if(inflate!=null){
                    ((TextView) inflate.findViewById(R.id.home_tab_tv)).setTextColor(Color.parseColor("#4eb7dd"));
                    ((TextView) inflate.findViewById(R.id.school_detail_major_number_tv)).setTextColor(Color.parseColor("#4eb7dd"));
                    ((ImageView) inflate.findViewById(R.id.home_tab_img)).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View inflate = tab.getCustomView();
                if(inflate!=null) {
                    ((TextView) inflate.findViewById(R.id.home_tab_tv)).setTextColor(Color.parseColor("#333333"));
                    ImageView homeTabImg = (ImageView) inflate.findViewById(R.id.home_tab_img);
                    ((TextView) inflate.findViewById(R.id.school_detail_major_number_tv)).setTextColor(Color.parseColor("#666666"));
                    homeTabImg.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



    }

    /**
     * The reply arrives in `getHeadData`, which builds the pages.
     */
    @Override
    protected void getNewsData() {
        mPresenter.getSchoolHeadDate(id);
    }

    /**
     * Each call creates a new fragment list and appends three more tabs to `schoolDetailTab`.
     */
    private void initTab(NewSchoolDetailHeadBean newSchoolDetailHeadBean) {

        fragmentList=new ArrayList<>();
        StudyAbroadApplicationFragment studyAbroadApplicationFragment = new StudyAbroadApplicationFragment();
        // Each position passed here equals the fragment's index in `fragmentList`, which is also
        // its page index in the pager.
        studyAbroadApplicationFragment.setVp(schoolDetailCpv,0,id);
        SchoolDataFragment schoolDataFragment = new SchoolDataFragment();
        schoolDataFragment.setVp(schoolDetailCpv,1,id,newSchoolDetailHeadBean);
        EnrollmentRequirementsFragment enrollmentRequirementsFragment = new EnrollmentRequirementsFragment();
        enrollmentRequirementsFragment.setVp(schoolDetailCpv,2,id);
        fragmentList.add(studyAbroadApplicationFragment);
        fragmentList.add(schoolDataFragment);
        fragmentList.add(enrollmentRequirementsFragment);

        // Tabs start with grey text and a GONE icon. Adding the first tab to the empty TabLayout
        // selects it, so the listener from `initView` recolours it and shows its icon.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = schoolDetailTab.newTab();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_school_text_icon, null);
            TextView  textView = (TextView) view.findViewById(R.id.home_tab_tv);
            ImageView imageView = (ImageView) view.findViewById(R.id.home_tab_img);
            imageView.setVisibility(View.GONE);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setText(titles[i]);
            tab.setCustomView(view);
            schoolDetailTab.addTab(tab);

        }

        // Hides the indicator line, so the selection is shown only by the custom view's colours.
        schoolDetailTab.setSelectedTabIndicatorColor(Color.TRANSPARENT);

        fmPagerAdapter =new FmPagerAdapter(fragmentList,titles,getSupportFragmentManager());
        schoolDetailCpv.setAdapter(fmPagerAdapter);
        //联动
        schoolDetailCpv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resizes the pager for the new page, then selects the matching tab so swipes
                // update the tab strip.
                schoolDetailCpv.resetHeight(position);
                 schoolDetailTab.selectTab(schoolDetailTab.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // `onPageSelected` does not fire for the initial page, so page 0's height is set here.
        schoolDetailCpv.resetHeight(0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFail(NetBaseStatus t) {

    }

    @Override
    public void getCollect() {

    }

    @Override
    public void closeDialog(int type) {

    }

    @Override
    public void getgetAppLxSchoolApplyReqBySchoolData(AppLxSchoolApplyReqBySchoolBean bean) {

    }

    /**
     * Presenter callback for `getSchoolHeadDate`; the header bean is handed to the second page's
     * fragment through `initTab`.
     */
    @Override
    public void getHeadData(NewSchoolDetailHeadBean newSchoolDetailHeadBean) {
        initTab(newSchoolDetailHeadBean);
    }

    @Override
    public void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean schoolDetailBriefIntroductionBean) {

    }

    @Override
    public void getSchoolSubjectMoreData(SchoolSubjectMoreBean schoolSubjectMoreBean) {

    }

    @Override
    public void getSchoolCollect(int i) {

    }

    @Override
    public void getSelectSchoolData(SelectSchoolDataBean selectSchoolDataBean) {

    }
}
