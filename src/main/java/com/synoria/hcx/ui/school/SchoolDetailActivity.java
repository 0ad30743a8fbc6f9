/*
 * Shows one school's detail screen. The id and optional major name from the launching intent drive
 * two presenter requests: one for whether the user has collected the school, and one for the full
 * detail record. The detail callback fills the header, label chips and score rows, and hides each
 * data row whose value is missing. It also hides whole data sections when most rows are empty,
 * then builds the two-page tab pager. The star button toggles collection through the presenter,
 * whose callback re-queries the status so the icon is redrawn from the returned value.
 */
package com.synoria.hcx.ui.school;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.FmPagerAdapter;
import com.synoria.hcx.adapter.LableListAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.NameBean;
import com.synoria.hcx.bean.SchoolDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SchoolDetailContract;
import com.synoria.hcx.http.presenter.SchoolDetailPresenter;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.DensityUtil;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's view callbacks; requests go through mPresenter, inherited from
 * BaseActivity, and replies arrive in getSchoolDetail, getSchoolCollect, getCollect, closeDialog
 * and onFail.
 */
public class SchoolDetailActivity extends BaseActivity<SchoolDetailContract.View, SchoolDetailPresenter>
        implements SchoolDetailContract.View {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.school_shoucang)
    ImageView schoolShoucang;
    @BindView(R.id.school_detail_heardimg)
    ImageView schoolDetailHeardimg;
    @BindView(R.id.school_detail_name)
    TextView schoolDetailName;
    @BindView(R.id.school_detail_left_ranking_tv)
    TextView schoolDetailLeftRankingTv;
    @BindView(R.id.school_detail_right_ranking_tv)
    TextView schoolDetailRightRankingTv;
    @BindView(R.id.school_detail_enname_tv)
    TextView schoolDetailEnnameTv;
    @BindView(R.id.school_detail_address_tv)
    TextView schoolDetailAddressTv;
    @BindView(R.id.school_detail_tab_rv)
    RecyclerView schoolDetailTabRv;
    @BindView(R.id.heard_rl)
    RelativeLayout heardRl;
    @BindView(R.id.case_detail_tab)
    TabLayout caseDetailTab;
    @BindView(R.id.school_detail_cvp)
    CustomViewPager schoolDetailCvp;
    @BindView(R.id.school_detail_nsl)
    NestedScrollView schoolDetailNsl;
    @BindView(R.id.date_img_line_one)
    ImageView dateImgLineOne;
    @BindView(R.id.heard_fl)
    FrameLayout heardFl;
    @BindView(R.id.date_img_line_two)
    ImageView dateImgLineTwo;
    @BindView(R.id.date_img_line_three)
    ImageView dateImgLineThree;
    @BindView(R.id.detail_jiaoxueyuyan)
    TextView detailJiaoxueyuyan;
    @BindView(R.id.detail_jiaoyuanyinyonglv)
    TextView detailJiaoyuanyinyonglv;
    @BindView(R.id.detail_shishengbi)
    TextView detailShishengbi;
    @BindView(R.id.detail_guzhushengyu)
    TextView detailGuzhushengyu;
    @BindView(R.id.detail_xueshushengyu)
    TextView detailXueshushengyu;
    @BindView(R.id.detail_guojijiaoshizhanbi)
    TextView detailGuojijiaoshizhanbi;
    @BindView(R.id.date_ll_one)
    LinearLayout dateLlOne;
    @BindView(R.id.detail_guojixueshengzhanbi)
    TextView detailGuojixueshengzhanbi;
    @BindView(R.id.detail_rl_zhaoshengyuyan)
    RelativeLayout detailRlZhaoshengyuyan;
    @BindView(R.id.detail_rl_jiaoyuanyinyonglv)
    RelativeLayout detailRlJiaoyuanyinyonglv;
    @BindView(R.id.detail_rl_shishengbi)
    RelativeLayout detailRlShishengbi;
    @BindView(R.id.detail_rl_xueshushengyu)
    RelativeLayout detailRlXueshushengyu;
    @BindView(R.id.detail_rl_guzhushengyu)
    RelativeLayout detailRlGuzhushengyu;
    @BindView(R.id.detail_rl_guojijiaoshibili)
    RelativeLayout detailRlGuojijiaoshibili;
    @BindView(R.id.detail_rl_guojishengzhajnbi)
    RelativeLayout detailRlGuojishengzhajnbi;
    @BindView(R.id.detail_zonghedefen)
    TextView detailZonghedefen;
    @BindView(R.id.date_ll_two)
    LinearLayout dateLlTwo;
    @BindView(R.id.detail_xuexiaorenshu)
    TextView detailXuexiaorenshu;
    @BindView(R.id.detail_biyebilv)
    TextView detailBiyebilv;
    @BindView(R.id.detail_guojishengxuefei)
    TextView detailGuojishengxuefei;
    @BindView(R.id.detail_benguoshengxuefei)
    TextView detailBenguoshengxuefei;
    @BindView(R.id.detail_zhusufeiyong)
    TextView detailZhusufeiyong;
    @BindView(R.id.detail_qitafeiyong)
    TextView detailQitafeiyong;
    @BindView(R.id.detail_rl_zonghedefen)
    RelativeLayout detailRlZonghedefen;
    @BindView(R.id.detail_rl_xuexiaorenshu)
    RelativeLayout detailRlXuexiaorenshu;
    @BindView(R.id.detail_rl_biyebilv)
    RelativeLayout detailRlBiyebilv;
    @BindView(R.id.detail_rl_benguoshengxuefei)
    RelativeLayout detailRlBenguoshengxuefei;
    @BindView(R.id.detail_rl_guojishengxuefei)
    RelativeLayout detailRlGuojishengxuefei;
    @BindView(R.id.detail_rl_zhusufeiyong)
    RelativeLayout detailRlZhusufeiyong;
    @BindView(R.id.detail_rl_qitaweizhi)
    RelativeLayout detailRlQitaweizhi;
    @BindView(R.id.detail_bk_yasichengji)
    TextView detailBkYasichengji;
    @BindView(R.id.detail_bk_tuofuchengji)
    TextView detailBkTuofuchengji;
    @BindView(R.id.detail_bk_satchengji)
    TextView detailBkSatchengji;
    @BindView(R.id.detail_bk_act)
    TextView detailBkAct;
    @BindView(R.id.detail_bk_pingjunfen)
    TextView detailBkPingjunfen;
    @BindView(R.id.detail_yjs_yasichengji)
    TextView detailYjsYasichengji;
    @BindView(R.id.detail_yjs_tuofuchengji)
    TextView detailYjsTuofuchengji;
    @BindView(R.id.detail_yjs_gre)
    TextView detailYjsGre;
    @BindView(R.id.detail_yjs_grezuowen)
    TextView detailYjsGrezuowen;
    @BindView(R.id.detail_yjs_gmat)
    TextView detailYjsGmat;
    @BindView(R.id.detail_yjs_gmatzuowen)
    TextView detailYjsGmatzuowen;
    @BindView(R.id.detail_yjs_pingjunfen)
    TextView detailYjsPingjunfen;
    @BindView(R.id.detail_bs_yasichengji)
    TextView detailBsYasichengji;
    @BindView(R.id.detail_bs_tuofuchengji)
    TextView detailBsTuofuchengji;
    @BindView(R.id.detail_bs_gre)
    TextView detailBsGre;
    @BindView(R.id.detail_bs_grezuowen)
    TextView detailBsGrezuowen;
    @BindView(R.id.detail_bs_gmat)
    TextView detailBsGmat;
    @BindView(R.id.detail_bs_gmatzuowen)
    TextView detailBsGmatzuowen;
    @BindView(R.id.detail_bs_pingjunfen)
    TextView detailBsPingjunfen;
    @BindView(R.id.detail_xuexiaoshuju_tv)
    TextView detailXuexiaoshujuTv;
    @BindView(R.id.detail_zhaoshengshuju_tv)
    TextView detailZhaoshengshujuTv;

    private List<Fragment> fragmentList;
    private FmPagerAdapter fmPagerAdapter;
    /**
     * Tab titles by page index: index 0 pairs with the specialty list fragment and 1 with the
     * introduction fragment, matching the order of fragmentList and the index each fragment
     * receives in setVp.
     */
    private String[] titles = {"专业列表", "院校介绍"};
    /**
     * Label chip names, appended to by getSchoolDetail and handed to lableListAdapter.
     */
    private List<NameBean> tabList = new ArrayList<>();
    private LableListAdapter lableListAdapter;
    private LocalDao localDao;
    /**
     * School id parsed from the intent's string extra; passed as a long to getCode and initTab,
     * and as a string to the collection calls.
     */
    private long id;
    /**
     * Count of absent rows in the first data section, out of seven candidates; the section is
     * hidden once the count reaches 6. Both counters are only incremented, never reset, so counts
     * accumulate if getSchoolDetail runs more than once.
     */
    private int oneTeam = 0;
    /**
     * Count of absent rows in the second data section, out of seven candidates, with the same
     * hide-at-6 rule.
     */
    private int twoTeam = 0;
    /**
     * Last status from getSchoolCollect, where 1 means collected; the click handler requests the
     * opposite state.
     */
    private int isCollection = 0;
    private String TAG="GGGG";
    /**
     * Number of data sections hidden by getSchoolDetail, from 0 to 2; at 2 the third divider line
     * gets a wider left margin.
     */
    private int isxianshi=0;
    /**
     * Major name from the intent, never null: it becomes an empty string when the extra is absent
     * or empty, so the specialty list fragment always receives a value.
     */
    private String majorName;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_school_detail, null);
    }

    /**
     * Sets up the header and chip list, reads the intent, fires both presenter requests and
     * watches for the scroll reaching the bottom.
     */
    @Override
    protected void initView() {
        hideTiele();
        // With a translucent status bar the header would sit under it, so the header frame is
        // padded at the top by the status bar height.
        setTranslucentStatus(true);
        heardFl.setPadding(0, getStatusBarHeight(), 0, 0);
        localDao = new LocalDao(this);
        lableListAdapter = new LableListAdapter();
        // A flexbox manager lays chips left to right and wraps them onto new rows, stretching each
        // chip to its row's height.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        schoolDetailTabRv.setLayoutManager(flexboxLayoutManager);
        schoolDetailTabRv.setAdapter(lableListAdapter);
        Intent intent = getIntent();
        // Precondition: the "id" extra must be a decimal string, or Long.valueOf throws and the
        // activity fails during setup.
        id = Long.valueOf(intent.getStringExtra("id"));
        if(!TextUtils.isEmpty(intent.getStringExtra("majorName")))
        {
            majorName=intent.getStringExtra("majorName");
        }else {
            majorName="";
        }
        // Two requests go out: collection status first, then detail. Progress is shown once and
        // closed by whichever callback (getSchoolCollect or getSchoolDetail) runs first.
        mPresenter.getSchoolCollects(id + "");
        Log.d("NNN", "" + intent.getStringExtra("id"));
        showProgress();
        mPresenter.getCode(id);
        schoolDetailNsl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The largest scroll offset is the child height minus the viewport height; for
                // example, 3000 px of content in an 1800 px view posts at scrollY 1200. Only an
                // exact match posts, and every scroll event landing there posts again.
                if (scrollY == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                    EventBus.getDefault().post(new MessageEvent(1004, "底部"));
                }
            }
        });

    }

    /**
     * Builds the two pages only once detail data is known, because the specialty list needs the
     * detail's attr1 value (id4). Each fragment receives the pager plus its own page index.
     */
    private void initTab(long id, String id4) {
        fragmentList = new ArrayList<>();
        SpecialtyListFragment specialtyListFragment = new SpecialtyListFragment();
        specialtyListFragment.setVp(schoolDetailCvp, 0, id + "",majorName, id4);
        CollegeIntroductionFragment collegeIntroductionFragment = new CollegeIntroductionFragment();
        collegeIntroductionFragment.setVp(schoolDetailCvp, 1, id);
        fragmentList.add(specialtyListFragment);
        fragmentList.add(collegeIntroductionFragment);

        for (int i = 0; i < titles.length; i++) {
            caseDetailTab.addTab(caseDetailTab.newTab().setText(titles[i]));
        }


        caseDetailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // The selected tab swaps in a custom view from tab_home_text_icon carrying the same
            // text; onTabUnselected clears it so that tab returns to the default look.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                View mview = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null);
                TextView textView = mview.findViewById(R.id.home_tab_tv);
                textView.setText(tab.getText());
                tab.setCustomView(mview);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Colour 0 is fully transparent ARGB, so the indicator line is invisible and the custom
        // view alone marks the selection.
        caseDetailTab.setSelectedTabIndicatorColor(0);
        fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
        caseDetailTab.setSelected(false);
        schoolDetailCvp.setAdapter(fmPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab and
        // page selection in step.
        caseDetailTab.setupWithViewPager(schoolDetailCvp);


        schoolDetailCvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Asks the pager to resize for the newly selected page, using the same index each
                // fragment was given through setVp.
                schoolDetailCvp.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Detail callback: closes progress, builds the pages, then fills the header and the three data
     * areas, hiding rows and sections that have no data.
     */
    @Override
    public void getSchoolDetail(SchoolDetailBean bean) {
        closeProgress();
        // The detail's attr1 is forwarded to the specialty list page as its extra argument.
        initTab(id, bean.getData().getAttr1());
        ImageUtil.loadImg(this, "https://www.school-files.example/" + bean.getData().getSchoolUrl(), schoolDetailHeardimg);
        // A null label list hides the chip row; an empty list leaves it visible with no chips.
        if (bean.getData().getLabelList() == null) {
            schoolDetailTabRv.setVisibility(View.GONE);
        } else {
            schoolDetailTabRv.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getData().getLabelList().size(); i++) {
                tabList.add(new NameBean(bean.getData().getLabelList().get(i).getLabelSchool()));
            }
        }
        lableListAdapter.setNewData(tabList);
        schoolDetailName.setText(bean.getData().getSchoolName());
        schoolDetailEnnameTv.setText(bean.getData().getSchoolEnName());
        schoolDetailAddressTv.setText(bean.getData().getAddress());
        // A ranking of 0 is treated as "no ranking" and shown as a dash after the label.
        if (bean.getData().getQsTop() == 0) {
            schoolDetailLeftRankingTv.setText("世界综合排名:-");
        } else {
            schoolDetailLeftRankingTv.setText("世界综合排名:" + bean.getData().getQsTop());
        }
        if (bean.getData().getCountriesTop() == 0) {
            schoolDetailRightRankingTv.setText("国家综合排名:-");
        } else {
            schoolDetailRightRankingTv.setText("国家综合排名:" + bean.getData().getCountriesTop());
        }

        // First data section: each of seven rows is hidden and counted when its value is absent.
        // String fields count as absent when null or empty; the other fields only when null, so a
        // value such as 0 is still shown.
        if (bean.getData().getInStudent() == null || bean.getData().getInStudent().equals("")) {
            oneTeam++;
            detailRlGuojishengzhajnbi.setVisibility(View.GONE);
        } else {
            detailRlGuojishengzhajnbi.setVisibility(View.VISIBLE);
            detailGuojixueshengzhanbi.setText(bean.getData().getInStudent());
        }

        if (bean.getData().getTeacherNum() == null) {
            oneTeam++;
            detailRlGuojijiaoshibili.setVisibility(View.GONE);
        } else {
            detailRlGuojijiaoshibili.setVisibility(View.VISIBLE);
            detailGuojijiaoshizhanbi.setText(bean.getData().getTeacherNum() + "");
        }
        if (bean.getData().getAcademic() == null) {
            oneTeam++;
            detailRlXueshushengyu.setVisibility(View.GONE);
        } else {
            detailRlXueshushengyu.setVisibility(View.VISIBLE);
            detailXueshushengyu.setText(bean.getData().getAcademic() + "");
        }
        if (bean.getData().getEmployer() == null) {
            oneTeam++;
            detailRlGuzhushengyu.setVisibility(View.GONE);
        } else {
            detailRlGuzhushengyu.setVisibility(View.VISIBLE);
            detailGuzhushengyu.setText(bean.getData().getEmployer() + "");
        }
        if (bean.getData().getRatio() == null) {
            oneTeam++;
            detailRlShishengbi.setVisibility(View.GONE);
        } else {
            detailRlShishengbi.setVisibility(View.VISIBLE);
            detailShishengbi.setText(bean.getData().getRatio() + "");
        }
        if (bean.getData().getPaperRatio() == null) {
            oneTeam++;
            detailRlJiaoyuanyinyonglv.setVisibility(View.GONE);
        } else {
            detailRlJiaoyuanyinyonglv.setVisibility(View.VISIBLE);
            detailJiaoyuanyinyonglv.setText(bean.getData().getPaperRatio() + "");
        }
        if(bean.getData().getLanguages() == null || bean.getData().getLanguages().equals("")){
            oneTeam++;
            detailRlZhaoshengyuyan.setVisibility(View.GONE);
        }else {
            detailRlZhaoshengyuyan.setVisibility(View.VISIBLE);
            detailJiaoxueyuyan.setText(bean.getData().getLanguages());
        }

        // Fewer than 6 absent rows keeps the section; with 4 absent it shows 3 rows. With 6 or 7
        // absent, the title, body and first divider are hidden, and the second divider gets a 23
        // dp left margin.
        if (oneTeam < 6) {
            dateLlOne.setVisibility(View.VISIBLE);
            dateImgLineOne.setVisibility(View.VISIBLE);
            detailZhaoshengshujuTv.setVisibility(View.VISIBLE);
        } else {
            isxianshi++;
            dateImgLineOne.setVisibility(View.GONE);
            dateLlOne.setVisibility(View.GONE);
            detailZhaoshengshujuTv.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearParams =
                    (LinearLayout.LayoutParams) dateImgLineTwo.getLayoutParams();
            linearParams.leftMargin=DensityUtil.dip2px(23);
            dateImgLineTwo.setLayoutParams(linearParams);
        }
        // Second data section: seven string fields, each hidden and counted in twoTeam when null
        // or empty.
        if (bean.getData().getScore() == null || bean.getData().getScore().equals("")) {
            detailRlZonghedefen.setVisibility(View.GONE);
            twoTeam++;
        } else {
            detailRlZonghedefen.setVisibility(View.VISIBLE);
            detailZonghedefen.setText(bean.getData().getScore());
        }
        if (bean.getData().getNumberAll() == null || bean.getData().getNumberAll().equals("")) {
            detailRlXuexiaorenshu.setVisibility(View.GONE);
            twoTeam++;
        } else {
            detailRlXuexiaorenshu.setVisibility(View.VISIBLE);
            detailXuexiaorenshu.setText(bean.getData().getNumberAll());
        }
        if (bean.getData().getGraduationRate() == null || bean.getData().getGraduationRate().equals("")) {
            detailRlBiyebilv.setVisibility(View.GONE);
            twoTeam++;
        } else {
            detailRlBiyebilv.setVisibility(View.VISIBLE);
            detailBiyebilv.setText(bean.getData().getGraduationRate());
        }

        if (bean.getData().getInternationalFees() == null || bean.getData().getInternationalFees().equals("")) {
            detailRlGuojishengxuefei.setVisibility(View.GONE);
            twoTeam++;
        } else {
            detailRlGuojishengxuefei.setVisibility(View.VISIBLE);
            detailGuojishengxuefei.setText(bean.getData().getInternationalFees());
        }
        if (bean.getData().getOwnFees() == null || bean.getData().getOwnFees().equals("")) {
            detailRlBenguoshengxuefei.setVisibility(View.GONE);
            twoTeam++;
        } else {
            detailRlBenguoshengxuefei.setVisibility(View.VISIBLE);
            detailBenguoshengxuefei.setText(bean.getData().getOwnFees());
        }
        if (bean.getData().getQuarterage() == null || bean.getData().getQuarterage().equals("")) {
            detailRlZhusufeiyong.setVisibility(View.GONE);
            twoTeam++;
        } else {
            detailRlZhusufeiyong.setVisibility(View.VISIBLE);
            detailZhusufeiyong.setText(bean.getData().getQuarterage());
        }
        if (bean.getData().getOrtherFees() == null || bean.getData().getOrtherFees().equals("")) {
            detailRlQitaweizhi.setVisibility(View.GONE);
            twoTeam++;
        } else {
            detailRlQitaweizhi.setVisibility(View.VISIBLE);
            detailQitafeiyong.setText(bean.getData().getOrtherFees());
        }
        Log.d("NUMBER", "" + twoTeam);
        // Same rule as the first section; when this section is hidden, the first divider's width
        // grows by 23 dp instead and the second divider disappears.
        if (twoTeam < 6) {
            dateLlTwo.setVisibility(View.VISIBLE);
            dateImgLineTwo.setVisibility(View.VISIBLE);
            detailXuexiaoshujuTv.setVisibility(View.VISIBLE);
        } else {
            isxianshi++;
            ViewGroup.LayoutParams lp = dateImgLineOne.getLayoutParams();
            lp.width+=DensityUtil.dip2px(23);
            dateImgLineOne.setLayoutParams(lp);
            dateImgLineTwo.setVisibility(View.GONE);
            dateLlTwo.setVisibility(View.GONE);
            detailXuexiaoshujuTv.setVisibility(View.GONE);

        }
        // Both sections hidden (isxianshi reached 2, one increment per hidden section), so the
        // third divider gets a 45 dp left margin.
        if(isxianshi==2)
        {
            LinearLayout.LayoutParams linearParams =
                    (LinearLayout.LayoutParams) dateImgLineThree.getLayoutParams();
            linearParams.leftMargin=DensityUtil.dip2px(45);
            dateImgLineThree.setLayoutParams(linearParams);
        }



        // TextUtils.isEmpty is true for both null and "", so every score in the Bk, Yjs and Bs
        // groups falls back to "---" rather than showing blank.
        detailBkYasichengji.setText(TextUtils.isEmpty(bean.getData().getBkUIelts()) ? "---" : bean.getData().getBkUIelts());
        detailBkTuofuchengji.setText(TextUtils.isEmpty(bean.getData().getBkUToefl()) ? "---" : bean.getData().getBkUToefl());
        detailBkSatchengji.setText(TextUtils.isEmpty(bean.getData().getBkUSat()) ? "---" : bean.getData().getBkUSat());
        detailBkAct.setText(TextUtils.isEmpty(bean.getData().getBkUAct()) ? "---" : bean.getData().getBkUAct());
        detailBkPingjunfen.setText(TextUtils.isEmpty(bean.getData().getBkUAve()) ?"---" : bean.getData().getBkUAve());
        detailYjsYasichengji.setText(TextUtils.isEmpty(bean.getData().getYjsUIelts()) ?"---" :  bean.getData().getYjsUIelts());
        detailYjsTuofuchengji.setText(TextUtils.isEmpty(bean.getData().getYjsUToefl()) ?"---" : bean.getData().getYjsUToefl());
        detailYjsGre.setText(TextUtils.isEmpty(bean.getData().getYjsUGre()) ? "---" :bean.getData().getYjsUGre());
        detailYjsGrezuowen.setText(TextUtils.isEmpty(bean.getData().getYjsUGreZ()) ?"---" : bean.getData().getYjsUGreZ());
        detailYjsGmat.setText(TextUtils.isEmpty(bean.getData().getYjsUGmat()) ? "---" : bean.getData().getYjsUGmat());
        detailYjsGmatzuowen.setText(TextUtils.isEmpty(bean.getData().getYjsUGmatZ()) ? "---" : bean.getData().getYjsUGmatZ());
        detailYjsPingjunfen.setText(TextUtils.isEmpty(bean.getData().getYjsUAve()) ?"---" : bean.getData().getYjsUAve());
        detailBsYasichengji.setText(TextUtils.isEmpty(bean.getData().getBsUIelts()) ? "---" : bean.getData().getBsUIelts());
        detailBsTuofuchengji.setText(TextUtils.isEmpty(bean.getData().getBsUToefl()) ? "---" :bean.getData().getBsUToefl());
        detailBsGre.setText(TextUtils.isEmpty(bean.getData().getBsUGre()) ? "---" :bean.getData().getBsUGre());
        detailBsGrezuowen.setText(TextUtils.isEmpty(bean.getData().getBsUGreZ()) ? "---" : bean.getData().getBsUGreZ());
        detailBsGmat.setText(TextUtils.isEmpty(bean.getData().getBsUGmat()) ? "---" :bean.getData().getBsUGmat());
        detailBsGmatzuowen.setText(TextUtils.isEmpty(bean.getData().getBsUGmatZ()) ? "---" : bean.getData().getBsUGmatZ());
        detailBsPingjunfen.setText(TextUtils.isEmpty(bean.getData().getBsUAve()) ? "---" : bean.getData().getBsUAve());
    }


    /**
     * Does nothing on failure; in this class the progress indicator is dismissed only by
     * closeDialog, getSchoolDetail or getSchoolCollect.
     */
    @Override
    public void onFail(NetBaseStatus status) {

    }

    /**
     * Any close request from the presenter dismisses the progress indicator; isDongHua is not
     * used.
     */
    @Override
    public void closeDialog(int isDongHua) {
        closeProgress();
    }

    /**
     * After a collect or uncollect request completes, the status is fetched again;
     * getSchoolCollect then closes the progress shown by the click and redraws the icon.
     */
    @Override
    public void getCollect() {//关注院校回调
        mPresenter.getSchoolCollects(id + "");
    }


    /**
     * Stores the status for the next toggle; a value other than 0 or 1 is still stored but leaves
     * the icon unchanged.
     */
    @Override
    public void getSchoolCollect(int iscollect) {//院校是否关注回调
        closeProgress();
        this.isCollection = iscollect;
        if (iscollect == 1) {
            schoolShoucang.setImageResource(R.mipmap.xingxing_sel);
        } else if (iscollect == 0) {
            schoolShoucang.setImageResource(R.mipmap.icon_yuanxiaoxiangqingye_collection_major_nor);
        }
    }

    /**
     * Handles the back arrow and the collection star, both bound by ButterKnife.
     */
    @OnClick({R.id.img_finish, R.id.school_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.school_shoucang:
                // Collecting requires a logged-in user; otherwise a login tip is shown and no
                // request or progress is started.
                if (localDao.isUerLogin()) {
                    showProgress();
                    // Sends the opposite of the current status: 1 becomes 0, and any other value
                    // becomes 1. The third argument is always passed as 1 here.
                    if (isCollection == 1) {

                        mPresenter.getCollect(0, id + "", 1);

                    } else {

                        mPresenter.getCollect(1, id + "", 1);

                    }
                } else {
                    Tip.showTip(SchoolDetailActivity.this, "请先登录");
                }
                break;
        }
    }

    /**
     * No extra loading hook is used; both requests are started in initView.
     */
    @Override
    protected void getNewsData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
