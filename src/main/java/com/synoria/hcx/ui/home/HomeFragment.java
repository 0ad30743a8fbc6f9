/*
 * Builds the home screen. initView wires the click handlers, a fixed four-tile shortcut grid and
 * three lists: paged case entries, hot schools and hot visas. getNewsData then asks the presenter
 * for the first case page and the other lists, and the presenter answers through getResFlashDate,
 * getSchoolList and getHostVisaData, which fill the adapters. Case paging depends on pagenum and
 * caseListSizt, which are shared by two places: the scroll listener requests the next page at the
 * bottom of the outer scroll view, and getResFlashDate replaces or appends rows. The fragment is
 * registered on EventBus from initView until onDestroy, reacts to incoming events and posts its
 * own while scrolling.
 */
package com.synoria.hcx.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.HomeGetFlashAdapter;
import com.synoria.hcx.adapter.HomeHotSchoolAdapter;
import com.synoria.hcx.adapter.HomeHotVisaAdapter;
import com.synoria.hcx.adapter.HomeTransformersAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.ButtonImgBean;
import com.synoria.hcx.bean.HomeGetFlashListBean;
import com.synoria.hcx.bean.HomeVeryGoodSchoolListBean;
import com.synoria.hcx.bean.LableNameBean;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.NewVisaListDataBean;
import com.synoria.hcx.bean.SerchBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.HomeFragmentContract;
import com.synoria.hcx.http.presenter.HomeFragmentPresenter;
import com.synoria.hcx.ui.gpa.GPAActivity;
import com.synoria.hcx.ui.login.OneClickLoginActivity;
import com.synoria.hcx.ui.new_school_database.InterestSelectionActivity;
import com.synoria.hcx.ui.school_list.NewSchoolListActivity;
import com.synoria.hcx.ui.school_or_major.AllMajorListActivity;
import com.synoria.hcx.ui.search.SearchActivity;
import com.synoria.hcx.ui.visa.new_visa.NewVisaListActivity;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.BannerJumpUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own click listener for the header and section views and as the view side of the
 * home contract, calling the inherited mPresenter for data.
 */
public class HomeFragment extends BaseFragment<HomeFragmentContract.View, HomeFragmentPresenter> implements HomeFragmentContract.View, View.OnClickListener {
    @BindView(R.id.home_heard_fl)
    FrameLayout homeHeardFl;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.home_getflash_rv)
    RecyclerView homeGetflashRv;
    @BindView(R.id.img_home_diy)
    ImageView imgHomeDiy;
    @BindView(R.id.img_home_case)
    ImageView imgHomeCase;
    @BindView(R.id.home_case_more_tv)
    TextView homeCaseMoreTv;
    @BindView(R.id.home_nsr)
    NestedScrollView home_nsr;
    @BindView(R.id.tv_home_school_more)
    TextView tvHomeSchoolMore;
    @BindView(R.id.rv_home_school)
    RecyclerView rvHomeSchool;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.img_custmoer_service)
    ImageView imgCustmoer_service;
    @BindView(R.id.rv_home_transformers)
    RecyclerView rvHomeTransformers;
    @BindView(R.id.rv_home_visa)
    RecyclerView rvHomeVisa;
    @BindView(R.id.tv_home_host_visa_more)
    TextView tv_home_host_visa_more;
    /**
     * Set in initView to true when LocalDao reports the privacy flag as not set, and to false
     * otherwise.
     */
    private boolean isFister=false;
    private int type=0;
    private List<LableNameBean> lableNameBeans = new ArrayList<>();
    private String serchName;
    private HomeGetFlashAdapter homeGetFlashAdapter;
    private HomeHotSchoolAdapter homeHotSchoolAdapter;
    private HomeHotVisaAdapter homeHotVisaAdapter;
    private HomeTransformersAdapter homeTransformersAdapter;
    /**
     * One-based page of the case list. getNewsData and event 1002 reset it to 1, and the scroll
     * listener increments it before each further request.
     */
    private int pagenum = 1;
    /**
     * Footer kept under the case rows; footer_tip_tv shows its loading text and is switched to the
     * end-of-list text by the scroll listener.
     */
    private View adapter_footer;
    private TextView footer_tip_tv;
    /**
     * Total case count last reported by the server, stored by getResFlashDate. It starts at 0, so
     * before the first reply the scroll listener treats the list as complete and requests nothing.
     */
    private int caseListSizt=0;
    private int SearchType=0;
    private String TAG="HomeFragment";
    private LocalDao localDao;
    private BannerJumpUtils bannerJumpUtils;

    public static HomeFragment getInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events between
        // those two calls.
        EventBus.getDefault().register(this);
        // Pads the search bar by the status bar height so its content sits below the status bar
        // once that bar is made translucent on the next line.
        ll_search.setPadding(0,getStatusBarHeight(),0,0);
        setTranslucentStatus(true);
        localDao = new LocalDao(getActivity());
        bannerJumpUtils=new BannerJumpUtils(getActivity());
        if(!localDao.getIsPrivacy()){
            isFister=true;
        }else {
            isFister=false;
        }
        if(!localDao.getIsQuanXian()){
            NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        }

        onViewClick();
        homeTransformersAdapter = new HomeTransformersAdapter();
        // Four columns fit the four shortcut tiles in one row, and vertical scrolling is turned
        // off so the grid never scrolls inside the outer NestedScrollView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvHomeTransformers.setLayoutManager(gridLayoutManager);
        rvHomeTransformers.setAdapter(homeTransformersAdapter);
        initTransformersData();
        homeGetFlashAdapter = new HomeGetFlashAdapter();
        // Horizontal scrolling is off, and nested scrolling is disabled below, so the case list
        // lays out inside the outer NestedScrollView, which drives paging instead of the
        // RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),  LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        homeGetflashRv.setLayoutManager(linearLayoutManager);
        // Inflated with a null parent and added before setAdapter so the footer stays below the
        // case rows.
        adapter_footer = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_footer, null);
        footer_tip_tv = adapter_footer.findViewById(R.id.footer_tip_tv);
        footer_tip_tv.setText("数据加载中");
        homeGetFlashAdapter.addFooterView(adapter_footer);
        homeGetflashRv.setAdapter(homeGetFlashAdapter);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.short_null_page, null);

        // Shown when the case adapter holds no rows, for example after getResFlashDate clears the
        // list for an empty first page.
        homeGetFlashAdapter.setEmptyView(inflate);
        homeGetflashRv.setNestedScrollingEnabled(false);
        // Only taps on the row's ll_item child open a case detail, and the tapped row's id is
        // passed as a string.
        homeGetFlashAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        JumpUtils.JumpCaseDetail(getActivity(), homeGetFlashAdapter.getData().get(position).getId()+"");
                        break;
                }
            }
        });
        homeCaseMoreTv.setOnClickListener(this);
        homeHotSchoolAdapter = new HomeHotSchoolAdapter();
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rvHomeSchool.setLayoutManager(linearLayoutManager1);
        rvHomeSchool.setAdapter(homeHotSchoolAdapter);
        homeHotVisaAdapter = new HomeHotVisaAdapter();
        rvHomeVisa.setAdapter(homeHotVisaAdapter);
        rvHomeVisa.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        homeHotVisaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                JumpUtils.JumpNewVisaDetailActivity(getActivity(),homeHotVisaAdapter.getData().get(position).getId()+"");
            }
        });
        // Bottom is reached when scrollY equals the content height minus the viewport height; with
        // a 3000 px child and an 800 px viewport that is scrollY 2200. Example: with a total of 25
        // and 20 rows loaded, 20 < 25, so pagenum goes from 2 to 3 and a progress indicator shows
        // until getResFlashDate closes it.
        home_nsr.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reached the bottom: load the next page of cases
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // At least as many items are loaded as the last reported total, so no request is made.
                    // Otherwise the next page is requested.
                    if (homeGetFlashAdapter.getData().size() >= caseListSizt) {
                        footer_tip_tv.setText("已经到底了");
                    } else {
                        pagenum = pagenum + 1;
                        mPresenter.getResFlash(pagenum);
                        showProgress();
                    }
                }
                // Posts event 1014 at a scroll offset of 1100 px or more and 1015 below it, on
                // every scroll change rather than only when the threshold is crossed.
                if (scrollY >= 1100){
                    EventBus.getDefault().post(new MessageEvent(1014, "down"));
                }else {
                    EventBus.getDefault().post(new MessageEvent(1015, "down"));
                }
            }
        });

    }
    /**
     * Shortcut tile data; each bean's first argument is the id that the tile click handler
     * switches on.
     */
    private List<ButtonImgBean> homeTransformersBeans = new ArrayList<>();
    /**
     * Appends the four tiles and dispatches taps by tile id, not position. Id 0 goes to interest
     * selection when no stored interest data exists and to the school list otherwise, and id 3
     * sends logged-out users to login before the GPA screen. initView calls this once.
     */
    private void initTransformersData() {
        homeTransformersBeans.add(new ButtonImgBean(0, "院校库", R.mipmap.img_home_fragment_school));
        homeTransformersBeans.add(new ButtonImgBean(1, "专业库", R.mipmap.img_home_fragment_major));
        homeTransformersBeans.add(new ButtonImgBean(2, "学科排名", R.mipmap.img_home_fragment_subject));
        homeTransformersBeans.add(new ButtonImgBean(3, "GPA计算器", R.mipmap.icon_home_gpa));
        homeTransformersAdapter.setList(homeTransformersBeans);
        homeTransformersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int id = homeTransformersAdapter.getData().get(position).getId();
                switch (id) {
                    case 0:
                        if (TextUtils.isEmpty(localDao.getFisterInterestedData())) {
                            JumpUtils.skip(getActivity(), InterestSelectionActivity.class, false, null);
                        } else {
                            JumpUtils.skip(getActivity(), NewSchoolListActivity.class, false, null);
                        }
                        break;
                    case 1:
                        SerchBean bean1 = new SerchBean("", "", "", 50, 100, 60, 100, 40, 100, "");
                        JumpUtils.skip(getActivity(), AllMajorListActivity.class, false, null);
                        break;
                    case 2:
                        JumpUtils.JumpSubjectActivity(getActivity());
                        break;
                    case 3:
                        if (!AppUtils.isLogin(getActivity())) {
                            JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                        } else {
                            JumpUtils.skip(getActivity(), GPAActivity.class, false, null);
                        }
                        break;
                }
            }
        });
    }
    /**
     * Routes taps on the search, banner, section and service views to onClick; the more-cases link
     * is wired separately in initView.
     */
    private void onViewClick() {
        tvSearch.setOnClickListener(this);
        imgHomeDiy.setOnClickListener(this);
        imgHomeCase.setOnClickListener(this);
        tvHomeSchoolMore.setOnClickListener(this);
        imgCustmoer_service.setOnClickListener(this);
        tv_home_host_visa_more.setOnClickListener(this);
    }



    /**
     * Resets paging to page 1, so the case reply replaces the list rather than appending to it. It
     * also requests hot schools, hot visas and the host product list, each answered through its
     * own view callback.
     */
    @Override
    protected void getNewsData() {
        pagenum = 1;
        mPresenter.getResFlash(pagenum);
        mPresenter.getSchoolDate();
        mPresenter.getHomeVisw();
        mPresenter.getHostProductList("",  "", 2);
    }


    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    /**
     * The reported total is stored first because the scroll listener relies on it. On page 1 the
     * rows replace the list, and a null or empty page clears it so the empty view appears. A page
     * with fewer than 10 rows is treated as the last one. On later pages rows are appended; an
     * empty later page ends loading and shows a tip.
     */
    @Override
    public void getResFlashDate(HomeGetFlashListBean pagerDataBean) {
        closeProgress();
        caseListSizt = pagerDataBean.getTotal();
        if (pagenum == 1) {
            if(pagerDataBean.getRows()!=null&&pagerDataBean.getRows().size()>0){
                homeGetFlashAdapter.setNewData(pagerDataBean.getRows());
                if (pagerDataBean.getRows().size() < 10) {
                    homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    homeGetFlashAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                homeGetFlashAdapter.setNewData(null);
                homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // The test is strictly greater, so with a total of 20 and 20 rows already loaded, the
            // reply is still appended.
            if (homeGetFlashAdapter.getData().size() > pagerDataBean.getTotal()) {
                homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                if(pagerDataBean.getRows()!=null&&pagerDataBean.getRows().size()>0) {
                    homeGetFlashAdapter.addData(pagerDataBean.getRows());
                    if (pagerDataBean.getRows().size() < 10) {
                        homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        homeGetFlashAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else {
                    homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
    }

    /**
     * Replaces the hot-school list with the reply rows.
     */
    @Override
    public void getSchoolList(HomeVeryGoodSchoolListBean data) {
        homeHotSchoolAdapter.setList(data.getRows());
    }

    @Override
    public void getHostVisaData(NewVisaListDataBean pagerDataBean) {
        homeHotVisaAdapter.setList(pagerDataBean.getRows());
    }

    /**
     * Dispatches by view id. The customer service entry sends logged-out users to the one-click
     * login screen. The more-schools link passes "0" and a default search filter serialized with
     * Gson to the school list screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                JumpUtils.skip( getActivity(),SearchActivity.class,false,null);
                break;
            case R.id.img_home_diy:
                    JumpUtils.JumpDiyActivity(getActivity());
                break;
            case R.id.img_home_case:
                    Intent intent = new Intent(getActivity(), NewVisaListActivity.class);
                    getActivity().startActivity(intent);
                break;
            case R.id.home_case_more_tv:
                JumpUtils.JumpCaseList(getActivity());
                break;
            case R.id.tv_home_school_more:
                SerchBean bean1 = new SerchBean("", "", "", 50, 100, 60, 100, 40, 100, "");
                JumpUtils.JumpNewSchoolListActivity(getActivity(), "0", new Gson().toJson(bean1));
                break;
            case R.id.img_custmoer_service:
                if (AppUtils.isLogin(getActivity())) {
                    JumpUtils.JumpCustomerServiceActivity(getActivity());
                }else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.tv_home_host_visa_more:
                JumpUtils.skip(getActivity(), NewVisaListActivity.class, false, null);
                break;
        }
    }

    /**
     * Delivered on the main thread, so it may touch views. Event 1002 reloads page 1 of the cases,
     * replacing the list, and 1016 scrolls the outer view back to the top. All other types are
     * ignored, including the 1014 and 1015 this fragment posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getEventType() == 1002) {
            pagenum = 1;
            mPresenter.getResFlash(pagenum);
        }else if (event.getEventType() == 1016) {
            home_nsr.scrollTo(0,0);

        }

    }
    /**
     * Balances the EventBus registration made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
