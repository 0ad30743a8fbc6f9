/*
 * Shows school rankings as two side-by-side lists that share the same rows and scroll together,
 * paged through a pull-to-refresh layout. getNewsData asks the presenter for countries;
 * getAllCountry then builds one tab for the QS ranking plus one per country, and each tab
 * selection sets type, sort and countryName and requests page 1. Results arrive in
 * getSchoolRanking, which replaces the rows for page 1 and appends them for later pages. A second
 * tab row picks the search mode, and the Enter key or the search button opens the school list
 * screen with the query as JSON. onResume and an EventBus event keep the country and degree filter
 * labels current.
 */
package com.synoria.hcx.ui.ranking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.RankingLeftAdapter;
import com.synoria.hcx.adapter.RankingRightAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.HomeRankingBean;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.SerchBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.RankingFragmentContract;
import com.synoria.hcx.http.presenter.RankingFragmentPresenter;
import com.synoria.hcx.ui.search.NewSearchConditionActivity;
import com.synoria.hcx.utils.CustomHorizontalScrollView;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingFragment extends BaseFragment<RankingFragmentContract.View, RankingFragmentPresenter> implements RankingFragmentContract.View, View.OnClickListener {
    @BindView(R.id.ranking_tab)
    TabLayout rankingTab;
    @BindView(R.id.ranking_null_page)
    RelativeLayout rankingNullPage;
    @BindView(R.id.ranking_left_rv)
    RecyclerView rankingLeftRv;
    @BindView(R.id.hrard_fl)
    FrameLayout hrardFl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer_foot)
    ClassicsFooter footerFoot;

    @BindView(R.id.home_search_tv)
    LinearLayout home_search_tv;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.ranking_search_tab)
    TabLayout rankingSearchTab;
    @BindView(R.id.ranking_right_rv)
    RecyclerView rankingRightRv;
    /**
     * One-based page index: pull-to-refresh and every ranking tab selection reset it to 1,
     * load-more increments it, and getSchoolRanking checks for 1 to choose between replacing and
     * appending rows.
     */
    private int pagenum = 1;
    private RankingLeftAdapter rankingLeftAdapter;
    private RankingRightAdapter rankingRightAdapter;
    /**
     * Set to 0 while the QS tab is selected and to 1 for any country tab; every ranking request
     * sends it.
     */
    private int type;
    private String tabname;
    /**
     * Follows type: 0 for the QS tab, 1 for country tabs.
     */
    private int sort = 0;
    @BindView(R.id.ranking_ncl)
    NestedScrollView rankingNcl;
    private LocalDao localDao;

    @BindView(R.id.rl_country)
    RelativeLayout rl_country;

    @BindView(R.id.tv_ranking_country)
    TextView tv_ranking_country;
    @BindView(R.id.tv_ranking_xuewei)
    TextView tv_ranking_xuewei;
    @BindView(R.id.ranking_hscl)
    CustomHorizontalScrollView rankingHscl;
    @BindView(R.id.ceshiHrl)
    CustomHorizontalScrollView ceshiHrl;
    /**
     * Empty for the QS tab, otherwise the selected tab's label. Refresh and load-more reuse it, so
     * they keep paging the ranking of the current tab.
     */
    private String countryName;
    /**
     * Sent to the school list screen as a string. It starts at 1, but adding the first search tab
     * in inittab selects it and sets the value to 0.
     */
    private int SearchType = 1;
    private String serchName;

    public static RankingFragment getInstance() {
        return new RankingFragment();
    }

    @Override
    protected void initView(View view) {
        // Needed for onMessageEvent. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Pushes the header content down by the status bar height so it does not sit under the
        // status bar.
        hrardFl.setPadding(0, getStatusBarHeight(), 0, 0);
        home_search_tv.setOnClickListener(this);
        // Has to exist before inittab runs, because its tab listener saves the search type through
        // localDao as soon as the first tab is added.
        localDao = new LocalDao(getActivity());
        rl_country.setOnClickListener(this);
        inittab();
        rankingRightAdapter = new RankingRightAdapter();
        rankingLeftAdapter = new RankingLeftAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rankingLeftRv.setLayoutManager(linearLayoutManager);
        rankingLeftRv.setAdapter(rankingLeftAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rankingRightRv.setLayoutManager(linearLayoutManager1);
        rankingRightRv.setAdapter(rankingRightAdapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // 一些设置允许根据个人项目需求自行设置
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page with the current tab's type, country and
                // sort.
                pagenum = 1;
                mPresenter.getSchoolRanking(pagenum, type, countryName, sort);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off before the request and switched back on in
                // getSchoolRanking, so a second load-more cannot start while one page is pending.
                refreshLayout.setEnableLoadMore(false);
                pagenum++;
                mPresenter.getSchoolRanking(pagenum, type, countryName, sort);
            }

        });


        rankingLeftRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwarding happens only while this list is itself scrolling. The scrollBy it
                // drives reaches the other list while that list is idle, so the other list's
                // listener does not send the scroll back. The right list mirrors this logic below.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rankingRightRv.scrollBy(dx, dy);
                }
            }
        });

        rankingRightRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rankingLeftRv.scrollBy(dx, dy);
                }
            }
        });


        rankingLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A schoolId of 0 means the row has no detail page, so a tip is shown instead of
                // opening the school detail screen.
                if (rankingLeftAdapter.getData().get(position).getSchoolId() == 0) {
                    Tip.showTip(getActivity(), "暂无详细信息!");
                } else {
                    JumpUtils.JumpSchoolDetail(getActivity(), String.valueOf(rankingLeftAdapter.getData().get(position).getSchoolId()));
                }
            }
        });
        rankingRightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (rankingRightAdapter.getData().get(position).getSchoolId() == 0) {
                    Tip.showTip(getActivity(), "暂无详细信息!");
                } else {
                    JumpUtils.JumpSchoolDetail(getActivity(), String.valueOf(rankingRightAdapter.getData().get(position).getSchoolId()));
                }
            }
        });

        tvSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on ACTION_DOWN of Enter, so one key press launches one search rather
                // than one for the down event and one for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                        Tip.showTip(getActivity(), "搜索内容不可为空");
                    } else {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        // The query is the trimmed text; all the other constructor arguments are
                        // fixed values passed exactly as written.
                        SerchBean serchBean = new SerchBean(tvSearch.getText().toString().trim(), "", "", 50f, 100f, 60f, 100f, 40f, 100f, "");
                        JumpUtils.JumpNewSchoolListActivity(getActivity(), "" + SearchType, new Gson().toJson(serchBean));
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });


        // Each horizontal scroller copies the other's x offset. View.scrollTo does nothing when
        // the position is unchanged, so the mirrored calls stop after one round.
        rankingHscl.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ceshiHrl.scrollTo(scrollX, 0);


            }
        });
        ceshiHrl.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                rankingHscl.scrollTo(scrollX, 0);
            }
        });


    }

    private void inittab() {
        rankingSearchTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is saved before anything else, so the stored search type follows
                // every selection, including the automatic one on the first addTab.
                localDao.saveSearchType(tab.getPosition());
                // The selected tab shows an inflated custom view; onTabUnselected removes it, so
                // only one tab at a time uses this layout.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null);
                TextView textView = (TextView) view.findViewById(R.id.home_tab_tv);
                textView.setText(tab.getText());
                tab.setCustomView(view);
                // Each label sets the hint and SearchType. A label that matches none of the
                // branches leaves SearchType unchanged but still updates serchName.
                if (tab.getText().equals("看学校")) {
                    tvSearch.setHint("请输入学校名称(例：翰霍普金斯大学)");
                    SearchType = 0;
                } else if (tab.getText().equals("看专业")) {
                    tvSearch.setHint("请输入专业名称(例：金融 计算机)");
                    SearchType = 1;
                } else if (tab.getText().equals("看国家")) {
                    tvSearch.setHint("请输入国家名称(例：美国 英国 加拿大)");
                    tvSearch.setText("");
                    SearchType = 3;
                }
                serchName = tab.getText().toString();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is registered before the tabs are added, because adding the first tab
        // selects it and must run the listener.
        rankingSearchTab.addTab(rankingSearchTab.newTab().setText("看学校"));
        rankingSearchTab.addTab(rankingSearchTab.newTab().setText("看专业"));
        rankingSearchTab.setSelectedTabIndicatorColor(Color.TRANSPARENT);
    }

    @Override
    protected void getNewsData() {
        // Only the country list is requested here; the first ranking request is made later, when
        // getAllCountry adds and selects the QS tab.
        mPresenter.getAllCountry();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void onFail(NetBaseStatus data) {

    }

    @Override
    public void getSchoolRanking(HomeRankingBean rankingBean) {
        mPresenter.getAddLog();
        // Every result, including later pages, resets both horizontal scrollers, ends the refresh
        // and load-more animations and turns load-more back on.
        rankingHscl.fullScroll(View.FOCUS_UP);
        ceshiHrl.scrollTo(0,0);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        //刷新页面数据
        if (rankingBean.getRows() == null || rankingBean.getRows().size() == 0) {
            if (pagenum == 1) {
                rankingNullPage.setVisibility(View.VISIBLE);
                rankingNcl.setVisibility(View.GONE);
            }
        } else {
            rankingNcl.setVisibility(View.VISIBLE);
            rankingNullPage.setVisibility(View.GONE);
            // Both adapters always receive the same rows in the same order, so a row on the left
            // lines up with its row on the right.
            if (pagenum == 1) {
                rankingLeftAdapter.setNewData(rankingBean.getRows());
                rankingRightAdapter.setNewData(rankingBean.getRows());
            } else {
                // Rows are appended only while the left list holds fewer than the reported total.
                // For example, with a total of 45, a list of 40 takes the new rows, while a list
                // that already holds 45 takes nothing more.
                if (rankingLeftAdapter.getData().size() >= rankingBean.getTotal()) {
                    refreshLayout.finishLoadMore();
                } else {
                    rankingLeftAdapter.addData(rankingBean.getRows());
                    rankingRightAdapter.addData(rankingBean.getRows());
                }
            }
        }
        Log.i("TAG", "getSchoolRanking: "+rankingLeftAdapter.getData().size());

    }

    @Override
    public void getAllCountry(List<QueryAllCoutryBean> allCoutryBeanList) {
        // The listener is attached before any tab exists, so adding the QS tab below selects it
        // and sends the first ranking request with type 0.
        rankingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null);
                TextView textView = (TextView) view.findViewById(R.id.home_tab_tv);
                textView.setText(tab.getText());
                tab.setCustomView(view);
                // The QS tab clears the country and tab name and sends an empty country. Every
                // other tab sends its own label as the country with type 1 and sort 1.
                if (tab.getText().toString().equals("QS世界排名")) {
                    type = 0;
                    pagenum = 1;
                    sort = 0;
                    mPresenter.getSchoolRanking(pagenum, type, "", sort);
                    tabname = "";
                    countryName = "";
                    rankingLeftAdapter.setTop(0);
                } else {
                    tabname = tab.getText().toString();
                    type = 1;
                    pagenum = 1;
                    sort = 1;
                    String data = tab.getText().toString();
                    // The substring covers the whole label, so countryName is exactly the tab
                    // text.
                    countryName = data.substring(0, data.length());
                    mPresenter.getSchoolRanking(pagenum, type, countryName, sort);
                    rankingLeftAdapter.setTop(1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The QS tab always comes first, followed by the countries in the order the presenter
        // returned them.
        rankingTab.addTab(rankingTab.newTab().setText("QS世界排名"));
        for (int i = 0; i < allCoutryBeanList.size(); i++) {
            rankingTab.addTab(rankingTab.newTab().setText(allCoutryBeanList.get(i).getCountryName()));
        }
        rankingTab.setSelectedTabIndicatorColor(Color.TRANSPARENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_search_tv:
                HideKeyboard(tvSearch);
                SerchBean serchBean = new SerchBean(tvSearch.getText().toString().trim(), "", "", 50f, 100f, 60f, 100f, 40f, 100f, "");
                JumpUtils.JumpNewSchoolListActivity(getActivity(), "" + SearchType, new Gson().toJson(serchBean));
                break;
            case R.id.rl_country:
                // Opens the filter screen with a type extra of "1"; onResume later shows whatever
                // country and degree it saved.
                Intent intent = new Intent(getActivity(), NewSearchConditionActivity.class);
                intent.putExtra("type", "1");
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this fragment, so the labels pick up changes saved on the filter
        // screen; an empty saved country is shown as "全部".
        if (TextUtils.isEmpty(localDao.getSavaCountry())) {
            tv_ranking_country.setText("全部");
        } else {
            tv_ranking_country.setText(localDao.getSavaCountry());
        }
        // Saved degree values 1, 2 and 3 map to their own labels, and any other value, 0 included,
        // shows "全部".
        if (localDao.getSavaXueWei() == 1) {
            tv_ranking_xuewei.setText("本科");
        } else if (localDao.getSavaXueWei() == 2) {
            tv_ranking_xuewei.setText("研究生");
        } else if (localDao.getSavaXueWei() == 3) {
            tv_ranking_xuewei.setText("博士");
        } else {
            tv_ranking_xuewei.setText("全部");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Event type 1007 resets both filter labels to "全部" on the main thread; other event types
        // are ignored.
        if (messageEvent.getEventType() == 1007) {
            tv_ranking_country.setText("全部");
            tv_ranking_xuewei.setText("全部");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
