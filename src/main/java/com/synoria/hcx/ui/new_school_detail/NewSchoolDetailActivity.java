/*
 * Shows a school's detail screen. getNewsData reads the school id from the intent and asks the
 * presenter for header data, collection status and a log entry. The presenter's callbacks then
 * fill the header, the label row and the collection icon. Header data also builds three fragments
 * in a tabbed pager, with tab selection and page selection kept in step both ways. Scrolling fades
 * the top bar from transparent to white over the bar's own height and posts an event when the
 * content's bottom is reached. Clicks close the screen, toggle the collection (login required) or
 * open the school's coordinates in an external map app.
 */
package com.synoria.hcx.ui.new_school_detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.FmPagerAdapter;
import com.synoria.hcx.adapter.SchoolDetailLableAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.AppLxSchoolApplyReqBySchoolBean;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.NewSchoolDetailHeadBean;
import com.synoria.hcx.bean.SchoolDetailBriefIntroductionBean;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;
import com.synoria.hcx.bean.SelectSchoolDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewSchoolDeatilContract;
import com.synoria.hcx.http.presenter.NewSchoolDetailPresenter;
import com.synoria.hcx.ui.login.OneClickLoginActivity;
import com.synoria.hcx.ui.new_school_detail.fragment.SchoolDetailApplyFragment;
import com.synoria.hcx.ui.new_school_detail.fragment.SchoolMajorIntroduceFragment;
import com.synoria.hcx.ui.new_school_detail.fragment.SchoolNewDetailFragment;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.ObservableScrollView;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view for the detail contract. Several contract callbacks are left
 * empty; only head data, collection status, collect refresh and dialog closing do work here.
 */
public class NewSchoolDetailActivity extends BaseActivity<NewSchoolDeatilContract.View, NewSchoolDetailPresenter> implements NewSchoolDeatilContract.View, View.OnClickListener, ObservableScrollView.ScrollViewListener {
    private TabLayout schoolDetailTab;
    private List<Fragment> fragmentList;
    private CustomViewPager schoolDetailCpv;
    private FmPagerAdapter fmPagerAdapter;
    private ImageView schoolDetailLogoImg;
    private ImageView school_background_img;
    private String id;
    /**
     * initTab builds one tab per entry and creates its three fragments in the same order, so
     * indexes 0 to 2 match the pager pages.
     */
    private String[] titles = {"院校概括", "申请要求", "专业列表"};
    private TextView school_name;
    private TextView school_enName;
    private TextView school_address;
    /**
     * Kept from getHeadData so the address click can read the name and coordinates; it is null
     * until head data has arrived.
     */
    private NewSchoolDetailHeadBean schoolAddressBean;
    private RecyclerView school_lab_rv;
    private SchoolDetailLableAdapter schoolDetailLableAdapter;
    private ImageView img_school_iscollection;
    /**
     * Set by getSchoolCollect: 1 shows the selected icon and 0 the unselected one. The scroll
     * handlers swap the icon only when this is 0, so the selected icon stays unchanged while
     * scrolling.
     */
    private int isCollection;
    private ImageView img_finish;
    private LocalDao localDao;
    private NestedScrollView nsl_school_detail;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_new_school_detail, null);
    }

    @Override
    protected void getNewsData() {
        // The id drives every request here and is passed on to each tab fragment.
        id = getIntent().getStringExtra("id");
        mPresenter.getSchoolHeadDate(id);
        mPresenter.getSchoolCollects(id);
        mPresenter.getAddLog();
        // The progress stays visible until getSchoolCollect or closeDialog(2) closes it.
        showProgress();
    }


    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        localDao = new LocalDao(getActivity());
        heardRl = findViewById(R.id.heard_rl);
        // Top padding equal to the status bar height keeps the header's content below the
        // translucent status bar set just above.
        heardRl.setPadding(0, getStatusBarHeight(), 0, 0);
        tv_education = findViewById(R.id.tv_education);
        img_finish = findViewById(R.id.img_finish);
        tv_school_name = findViewById(R.id.tv_school_name);
        school_background_img = findViewById(R.id.school_background_img);
        schoolDetailLogoImg = findViewById(R.id.school_detail_logo_img);
        schoolDetailTab = findViewById(R.id.school_detail_tab);
        schoolDetailCpv = findViewById(R.id.school_detail_cpv);
        school_name = findViewById(R.id.school_name);
        school_enName = findViewById(R.id.school_enName);
        school_address = findViewById(R.id.school_address);
        school_lab_rv = findViewById(R.id.school_lab_rv);
        img_school_iscollection = findViewById(R.id.img_school_iscollection);
        nsl_school_detail = findViewById(R.id.nsl_school_detail);
        img_school_iscollection.setOnClickListener(this);
        img_finish.setOnClickListener(this);
        school_address.setOnClickListener(this);

        schoolDetailLableAdapter = new SchoolDetailLableAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        school_lab_rv.setLayoutManager(linearLayoutManager);
        school_lab_rv.setAdapter(schoolDetailLableAdapter);

        // Must run after heardRl is found, because it measures that view.
        initImageHeight();

        // The tab's custom view, built in initTab, holds the title text, the count text and the
        // indicator image. Selection turns both texts blue and shows the image; unselection turns
        // them grey and hides the image.
        schoolDetailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                schoolDetailCpv.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.home_tab_tv);
                    textView.setTextColor(Color.parseColor("#4eb7dd"));
                    TextView textView1 = view.findViewById(R.id.school_detail_major_number_tv);
                    textView1.setTextColor(Color.parseColor("#4eb7dd"));
                    ImageView imageView = view.findViewById(R.id.home_tab_img);
                    imageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.home_tab_tv);
                    textView.setTextColor(Color.parseColor("#333333"));
                    ImageView imageView = view.findViewById(R.id.home_tab_img);
                    TextView textView2 = view.findViewById(R.id.school_detail_major_number_tv);
                    textView2.setTextColor(Color.parseColor("#666666"));
                    imageView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });

        // Fades the header in as the content scrolls. onScrollChanged repeats the same logic for
        // ObservableScrollView.
        nsl_school_detail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom counts as reached only when scrollY exactly equals the content height
                // minus the visible height. A scroll that stops one pixel short posts no 1004
                // event.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    EventBus.getDefault().post(new MessageEvent(1004, "底部"));
                }
                if (scrollY <= 0) {   //设置标题的背景颜色
                    // An alpha of 1 of 255 leaves the header almost fully transparent at the top,
                    // paired with a white back icon and a white title.
                    heardRl.setBackgroundColor(Color.argb((int) 1, 255, 255, 255));
                    img_finish.setImageDrawable(getResources().getDrawable(R.mipmap.white_back));
                    tv_school_name.setTextColor(getResources().getColor(R.color.white));
                    if (isCollection == 0)
                        img_school_iscollection.setImageResource(R.mipmap.icon_school_nusel);
                } else if (scrollY > 0 && scrollY <= imageHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    // Example: with imageHeight 200 and scrollY 50, scale is 0.25 and alpha is
                    // 63.75, cast to 63, giving a quarter-opaque white header. At scrollY 200
                    // alpha reaches 255.
                    float scale = (float) scrollY / imageHeight;
                    float alpha = (255 * scale);
                    img_finish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
                    heardRl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tv_school_name.setTextColor(getResources().getColor(R.color.color_333333));
                    if (isCollection == 0)
                        img_school_iscollection.setImageResource(R.mipmap.icon_me_favorites);
                } else {    //滑动到banner下面设置普通颜色
                    // This branch makes the header fully opaque white past the header's height. It
                    // also applies whenever imageHeight is still 0 before the first layout,
                    // because the middle branch then cannot match.
                    tv_school_name.setTextColor(getResources().getColor(R.color.color_333333));
                    img_finish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
                    heardRl.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    if (isCollection == 0)
                        img_school_iscollection.setImageResource(R.mipmap.icon_me_favorites);
                }
            }
        });

    }

    /**
     * Called from getHeadData, so tabs and pages exist only after header data arrives. Each
     * fragment gets the pager, its own page index and the school id; only the first also gets the
     * head data.
     */
    private void initTab(NewSchoolDetailHeadBean data) {
        fragmentList = new ArrayList<>();
        SchoolNewDetailFragment tabFragmentOne = new SchoolNewDetailFragment();
        tabFragmentOne.setVp(schoolDetailCpv, 0, id, data);
        SchoolDetailApplyFragment tabFragmentTwo = new SchoolDetailApplyFragment();
        tabFragmentTwo.setVp(schoolDetailCpv, 1, id);
        SchoolMajorIntroduceFragment tabFragmentThree = new SchoolMajorIntroduceFragment();
        tabFragmentThree.setVp(schoolDetailCpv, 2, id);
        fragmentList.add(tabFragmentOne);
        fragmentList.add(tabFragmentTwo);
        fragmentList.add(tabFragmentThree);
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = schoolDetailTab.newTab();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_school_text_icon, null);
            TextView textView = view.findViewById(R.id.home_tab_tv);
            ImageView imageView = view.findViewById(R.id.home_tab_img);
            // The indicator image starts GONE; the selection listener later sets it to VISIBLE or
            // INVISIBLE.
            imageView.setVisibility(View.GONE);
            textView.setTextColor(Color.parseColor("#333333"));
            TextView majorNumver = view.findViewById(R.id.school_detail_major_number_tv);
            textView.setText(titles[i]);
            tab.setCustomView(view);
            schoolDetailTab.addTab(tab);
        }
        // The built-in indicator is made transparent because the custom view's image acts as the
        // indicator.
        schoolDetailTab.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
        schoolDetailCpv.setAdapter(fmPagerAdapter);
        schoolDetailCpv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // resetHeight resizes the pager to the selected page, and selectTab moves the tab
                // row along when pages are swiped. The tab listener in initView drives the other
                // direction.
                schoolDetailCpv.resetHeight(i);
                schoolDetailTab.selectTab(schoolDetailTab.getTabAt(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sizes the pager for the first page, since ViewPager does not call onPageSelected for the
        // page shown at start.
        schoolDetailCpv.resetHeight(0);
    }

    @Override
    public void onFail(NetBaseStatus baseStatus) {

    }

    @Override
    public void getHeadData(NewSchoolDetailHeadBean baseBean) {
        // Image paths from the bean are joined to a fixed host prefix here and for the circular
        // logo below.
        ImageUtil.displayYS(this, "https://www.school-host.example/" + baseBean.getData().getAttr3(), school_background_img);
        school_name.setText(baseBean.getData().getSchoolName());
        schoolAddressBean = baseBean;
        school_enName.setText(baseBean.getData().getSchoolEnName());
        school_address.setText(baseBean.getData().getAddress());
        ImageUtil.loadCircleIStringmageView(this, schoolDetailLogoImg, "https://www.school-host.example/" + baseBean.getData().getSchoolUrl());
        initTab(baseBean);
        // A null label list leaves the adapter's current items in place.
        if (baseBean.getData().getLabelList() != null) {
            schoolDetailLableAdapter.setList(baseBean.getData().getLabelList());
        }
        // The education certification view shows only for the value 1; any other value hides it.
        if (baseBean.getData().getEduCertification() == 1) {
            tv_education.setVisibility(View.VISIBLE);
        } else {
            tv_education.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSchoolSubjectMoreData(SchoolSubjectMoreBean baseBean) {

    }

    @Override
    public void getSchoolDetailBriefIntroductionData(SchoolDetailBriefIntroductionBean baseBean) {

    }

    @Override
    public void getSchoolCollect(int isCollection) {
        // Closes the progress shown by getNewsData or by a collection click.
        closeProgress();
        this.isCollection = isCollection;
        // A value other than 0 or 1 is still stored in isCollection, but the icon stays as it was.
        if (isCollection == 1) {
            img_school_iscollection.setImageResource(R.mipmap.icon_school_sel);
        } else if (isCollection == 0) {
            img_school_iscollection.setImageResource(R.mipmap.icon_school_nusel);
        }
    }

    @Override
    public void getSelectSchoolData(SelectSchoolDataBean baseBean) {

    }

    @Override
    public void closeDialog(int flag) {
        // Only flag 2 closes the progress; other flags do nothing here.
        if (flag == 2) {
            closeProgress();
        }
    }

    @Override
    public void getCollect() {
        // Refetches the collection status, so getSchoolCollect updates the icon and closes the
        // progress.
        mPresenter.getSchoolCollects(id);
    }

    @Override
    public void getgetAppLxSchoolApplyReqBySchoolData(AppLxSchoolApplyReqBySchoolBean baseBean) {

    }

    /**
     * Parsed coordinates and name from the latest address click, handed to the map jump.
     */
    double school_latitude;
    double school_longitude;
    private String schoolName;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_school_iscollection:
                // Without login the screen shows a tip and opens the login screen. With login the
                // request passes 0 when isCollection is 1 and 1 otherwise, so the call flips the
                // current state.
                if (localDao.isUerLogin()) {
                    showProgress();
                    if (isCollection == 1) {
                        mPresenter.getCollect(0, id, 1);
                    } else {
                        mPresenter.getCollect(1, id, 1);
                    }
                } else {
                    Tip.showTip(getActivity(), "请先登录");
                    JumpUtils.skip(this, OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.school_address:
                schoolName = schoolAddressBean.getData().getSchoolName();
                // Each coordinate must pass AppUtils.isNum before parsing; a value that fails
                // shows a tip and returns without opening a map. An empty value that passes the
                // check falls back to "0".
                if (!AppUtils.isNum(schoolAddressBean.getData().getLatitude())) {
                    Tip.showTip(this, "暂该校纬度信息");
                    return;
                }
                school_latitude = Double.parseDouble(TextUtils.isEmpty(schoolAddressBean.getData().getLatitude()) ? "0" : schoolAddressBean.getData().getLatitude());
                if (!AppUtils.isNum(schoolAddressBean.getData().getOngitude())) {
                    Tip.showTip(this, "暂该校经度信息");
                    return;
                }
                school_longitude = Double.parseDouble(TextUtils.isEmpty(schoolAddressBean.getData().getOngitude()) ? "0" : schoolAddressBean.getData().getOngitude());
                // The map opens only when the app with this package name is installed; otherwise
                // the tip says only that app is supported.
                if (AppUtils.isAvilible(this, "com.baidu.BaiduMap")) {
                    JumpUtils.JumpBaiDuMap(this, school_latitude, school_longitude, schoolName);
                } else {
                    Tip.showTip(this, "仅支持百度地图查看院校位置");
                }
                break;
        }
    }

    private TextView tv_school_name;
    private RelativeLayout heardRl;
    /**
     * Read once from heardRl after its first layout, and 0 until then. The scroll handlers divide
     * by it only when the offset lies between 1 and imageHeight, so that division never uses 0.
     */
    private int imageHeight;  //标题栏的高度

    private void initImageHeight() {
        ViewTreeObserver vto = heardRl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first stops the height from being re-read on every later
                // layout pass.
                heardRl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = heardRl.getHeight();
            }
        });
    }

    private TextView tv_education;


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Same three-stage fade as the NestedScrollView listener in initView, with t as the
        // vertical offset. It takes effect only when an ObservableScrollView reports to this
        // listener.
        if (t <= 0) {   //设置标题的背景颜色
            heardRl.setBackgroundColor(Color.argb((int) 1, 255, 255, 255));
            img_finish.setImageDrawable(getResources().getDrawable(R.mipmap.white_back));
            tv_school_name.setTextColor(getResources().getColor(R.color.white));
            if (isCollection == 0)
                img_school_iscollection.setImageResource(R.mipmap.icon_school_nusel);
        } else if (t > 0 && t <= imageHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            // Example: with t equal to half of imageHeight, scale is 0.5 and alpha is 127.5, cast
            // to 127.
            float scale = (float) t / imageHeight;
            float alpha = (255 * scale);
            img_finish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
            heardRl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tv_school_name.setTextColor(getResources().getColor(R.color.color_333333));
            if (isCollection == 0)
                img_school_iscollection.setImageResource(R.mipmap.icon_me_favorites);
        } else {    //滑动到banner下面设置普通颜色
            tv_school_name.setTextColor(getResources().getColor(R.color.color_333333));
            img_finish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
            heardRl.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            if (isCollection == 0)
                img_school_iscollection.setImageResource(R.mipmap.icon_me_favorites);
        }

        //判断滚动到底部
        if (t == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            // Logs, then posts the same 1004 event as the NestedScrollView listener, again only on
            // an exact bottom match.
            LogUtils.debug("BBBB", "发送");
            EventBus.getDefault().post(new MessageEvent(1004, "底部"));
        }
    }
}
