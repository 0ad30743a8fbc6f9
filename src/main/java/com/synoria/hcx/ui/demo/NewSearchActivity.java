/*
 * Runs a search screen that lists either schools or majors, matching typed text against the
 * country, degree and score filters stored in LocalDao. The mode is held in SearchType, which
 * starts from the "searchType" intent extra and changes through a dropdown popup; the query text
 * is held in body. Each trigger (keyboard search, pull-to-refresh, load-more, onResume) asks
 * SchoolListPresenter for a page, and the results come back through getList for schools,
 * getZuanYeList for majors, or onFail. pageNum and majorNum are separate 1-based page counters. A
 * request for page 1 replaces the list and a higher page appends to it, so each trigger must set
 * its counter before calling the presenter.
 */
package com.synoria.hcx.ui.demo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.NewSerachadapter;
import com.synoria.hcx.adapter.SearchMajorAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SchoolListContract;
import com.synoria.hcx.http.presenter.SchoolListPresenter;
import com.synoria.hcx.ui.search.NewSearchConditionActivity;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

import java.util.List;

public class NewSearchActivity extends BaseActivity<SchoolListContract.View, SchoolListPresenter> implements SchoolListContract.View, View.OnClickListener {

    /**
     * Query input; its IME search action starts a fresh page-1 search in the current mode.
     */
    private EditText tv_search;
    private RecyclerView newSearch;
    /**
     * Adapter for school results (MineCollectionSchoolBean rows). It stays attached while
     * SearchType is 1.
     */
    private NewSerachadapter newSerachadapterl;
    /**
     * Shows the current mode label ("学校", "专业" or "国家"). showPop reads it back to decide which
     * popup entry to highlight.
     */
    private TextView suosou_tip_tv;

    private TextView school_num_tv;

    private PopupWindow mPopupWindow;
    /**
     * Query text sent to the presenter. It is seeded from the "body" intent extra, replaced on
     * each keyboard search, and cleared when the country filter screen is opened.
     */
    private String body;
    private LinearLayout heard_ll;

    private SearchMajorAdapter searchMajorAdapter;
    private SwipeRefreshLayout new_search_srl;
    /**
     * Page number for school requests. It is reset to 1 for a new search, incremented by
     * load-more, and decremented in onFail so a failed page is fetched again.
     */
    private int pageNum = 1;

    private LocalDao localDao;
    private TextView finishTv;
    private TextView tvSearchCountry;
    private TextView tvSearchXuewei;
    private RelativeLayout rlCountry;
    /**
     * Country filter sent with school queries and with major queries from refresh and onResume. It
     * is "" when the stored country is "全部", so that value is never passed as a country name.
     */
    private String countryName;
    private View pop_hui_view;
    /**
     * Sort order for school queries. Every request site in this class sets or passes 0.
     */
    private int sort=0;
    private RelativeLayout ser;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_new_search, null);
    }

    @Override
    protected void initView() {
        // The status bar is made translucent, which is why initViewID pads the header by the
        // status bar height.
        setTranslucentStatus(true);
        hideTiele();
        localDao = new LocalDao(this);
        initViewID();
        Intent intent = getIntent();
        body = intent.getStringExtra("body");
        // Integer.parseInt throws NumberFormatException if the "searchType" extra is missing or
        // not numeric, so callers must always supply it.
        SearchType=Integer.parseInt(intent.getStringExtra("searchType"));
        newSerachadapterl = new NewSerachadapter();
        searchMajorAdapter = new SearchMajorAdapter();

        // Each adapter gets its own inflated empty view, because one View instance cannot be
        // attached to two parents.
        View nullViewNew = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        View nullViewMajor = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        searchMajorAdapter.setEmptyView(nullViewMajor);
        newSerachadapterl.setEmptyView(nullViewNew);
        TextView null_tv = nullViewNew.findViewById(R.id.page_null_tv);
        TextView major_null_tv = nullViewMajor.findViewById(R.id.page_null_tv);
        null_tv.setText("暂无搜索内容\n我们将极力完善及更新所有学校/专业数据信息！");
        major_null_tv.setText("暂无搜索内容\n我们将极力完善及更新所有学校/专业数据信息！");

        newSearch.setLayoutManager(new LinearLayoutManager(this));

        // Maps the stored "全部" choice to an empty filter. onResume repeats this, so the value
        // stays current after the filter screen returns.
        if(localDao.getSavaCountry().equals("全部"))
        {
            countryName="";
        }
        else {
            countryName=localDao.getSavaCountry();

        }

        // Only modes 1 and 2 attach an adapter here. For mode 3 the list is left without one until
        // onResume attaches the major adapter.
        if (SearchType == 1) {
            tv_search.setHint("请搜索学校");
            newSerachadapterl.setType(1);
            newSearch.setAdapter(newSerachadapterl);
            suosou_tip_tv.setText("学校");
        } else if (SearchType == 2) {
            tv_search.setHint("请搜索专业");
            newSearch.setAdapter(searchMajorAdapter);
            suosou_tip_tv.setText("专业");
        }
        // Gives item change and move animations a 300 ms duration; the expand/collapse toggles
        // below use notifyItemChanged.
        newSearch.getItemAnimator().setChangeDuration(300);
        newSearch.getItemAnimator().setMoveDuration(300);

        // One PopupWindow is created here and reused; showPop replaces its content on every open.
        mPopupWindow = new PopupWindow(getActivity());

        ser = findViewById(R.id.search_rl);
        ser.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the visible mode label so the popup can highlight the entry
                        // matching the current mode.
                        String showTip = suosou_tip_tv.getText().toString();
                        showPop(showTip);
                    }
                }
        );


        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning false for other actions leaves
                // them to the default EditText behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    showProgress();
                    // Snapshots the typed text into body so later load-more and refresh calls
                    // reuse the same query.
                    body = tv_search.getText().toString();
                    pageNum = 1;
                    // The adapter is re-attached on every search, because the previous search may
                    // have been in the other mode and left the other adapter showing.
                    if (SearchType == 1) {
                        newSerachadapterl.setType(1);
                        newSearch.setAdapter(newSerachadapterl);
                        sort=0;
                        mPresenter.getSchoolDate(
                                pageNum,
                                countryName,
                                body,
                                "",
                                sort,
                                localDao.getSavaXueWei(),
                                localDao.getSavaTFMin(),
                                localDao.getSavaTFMax(),
                                localDao.getSavaYSMin(),
                                localDao.getSavaYSMax(),
                                localDao.getSavaPJFMin(),
                                localDao.getSavaPJFMax(),
                                localDao.getSavaBPJFMin(),
                                localDao.getSavaBPJFMax()
                        );
                        // This runs before the presenter's response arrives; getList is what
                        // actually replaces the data.
                        newSerachadapterl.notifyDataSetChanged();
                    } else if (SearchType == 2) {
                        newSearch.setAdapter(searchMajorAdapter);
                        majorNum = 1;
                        // This major search passes localDao.getSavaCountry() directly rather than
                        // countryName, so the stored "全部" reaches the presenter here. Refresh and
                        // onResume pass countryName instead.
                        mPresenter.getMajorList(
                                body,
                                majorNum,
                                localDao.getSavaCountry(),
                                localDao.getSavaXueWei(),
                                localDao.getSavaTFMin(),
                                localDao.getSavaTFMax(),
                                localDao.getSavaYSMin(),
                                localDao.getSavaYSMax(),
                                localDao.getSavaPJFMin(),
                                localDao.getSavaPJFMax(),
                                localDao.getSavaBPJFMin(),
                                localDao.getSavaBPJFMax()
                        );
                        searchMajorAdapter.notifyDataSetChanged();
                    } else {
                        closeProgress();
                    }
                    // Consumes the search action so the keyboard does not handle it again.
                    return true;
                }
                return false;
            }
        });


        newSerachadapterl.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the expand icon toggles the row. The flag lives on the row bean, so
                // notifyItemChanged rebinds just that row and the adapter redraws its expanded or
                // collapsed state.
                if (view.getId() == R.id.item_country_open_img) {
                    if (newSerachadapterl.getData().get(position).isCountry_zhankai()) {
                        newSerachadapterl.getData().get(position).setCountry_zhankai(false);
                        newSerachadapterl.notifyItemChanged(position);
                    } else {
                        newSerachadapterl.getData().get(position).setCountry_zhankai(true);
                        newSerachadapterl.notifyItemChanged(position);
                    }
                }
            }
        });

        newSerachadapterl.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // This turns off load-more on the major adapter, not the school adapter. Both
                // switches are turned back on in onFail; on success only the adapter that received
                // data re-enables its own.
                searchMajorAdapter.getLoadMoreModule().setEnableLoadMore(false);
                if (SearchType == 1) {
                    // The counter is advanced before the request. If the request fails, onFail
                    // rolls it back. For example, page 3 fails, pageNum returns to 2, and the next
                    // load-more asks for 3 again.
                    pageNum++;
                    mPresenter.getSchoolDate(
                            pageNum,
                            countryName,
                            body,
                            "",
                            sort,
                            localDao.getSavaXueWei(),
                            localDao.getSavaTFMin(),
                            localDao.getSavaTFMax(),
                            localDao.getSavaYSMin(),
                            localDao.getSavaYSMax(),
                            localDao.getSavaPJFMin(),
                            localDao.getSavaPJFMax(),
                            localDao.getSavaBPJFMin(),
                            localDao.getSavaBPJFMax()
                    );
                } else if (SearchType == 2) {
                    newSearch.setAdapter(searchMajorAdapter);
                    majorNum++;
                    mPresenter.getMajorList(
                            body,
                            majorNum,
                            localDao.getSavaCountry(),
                            localDao.getSavaXueWei(),
                            localDao.getSavaTFMin(),
                            localDao.getSavaTFMax(),
                            localDao.getSavaYSMin(),
                            localDao.getSavaYSMax(),
                            localDao.getSavaPJFMin(),
                            localDao.getSavaPJFMax(),
                            localDao.getSavaBPJFMin(),
                            localDao.getSavaBPJFMax()
                    );
                }
            }
        });


        searchMajorAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.item_open_img) {
                    if (searchMajorAdapter.getData().get(position).isIszhankai()) {
                        searchMajorAdapter.getData().get(position).setIszhankai(false);
                        searchMajorAdapter.notifyItemChanged(position);
                    } else {
                        searchMajorAdapter.getData().get(position).setIszhankai(true);
                        searchMajorAdapter.notifyItemChanged(position);
                    }
                }
            }
        });

        searchMajorAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Mirrors the school listener: it turns off the school adapter's load-more while a
                // major page is requested.
                newSerachadapterl.getLoadMoreModule().setEnableLoadMore(false);
                // Advances to the next major page. getZuanYeList appends it, or onFail decrements
                // the counter again if the request fails.
                majorNum++;
                mPresenter.getMajorList(
                        body,
                        majorNum,
                        localDao.getSavaCountry(),
                        localDao.getSavaXueWei(),
                        localDao.getSavaTFMin(),
                        localDao.getSavaTFMax(),
                        localDao.getSavaYSMin(),
                        localDao.getSavaYSMax(),
                        localDao.getSavaPJFMin(),
                        localDao.getSavaPJFMax(),
                        localDao.getSavaBPJFMin(),
                        localDao.getSavaBPJFMax()
                );
            }
        });


        new_search_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts the current mode from page 1 and keeps the current body, so the
                // same query is reloaded with the latest stored filters.
                if (SearchType == 1) {
                    pageNum = 1;
                    newSerachadapterl.setType(1);
                    newSearch.setAdapter(newSerachadapterl);
                    sort=0;
                    mPresenter.getSchoolDate(
                            pageNum,
                            countryName,
                            body,
                            "",
                            sort,
                            localDao.getSavaXueWei(),
                            localDao.getSavaTFMin(),
                            localDao.getSavaTFMax(),
                            localDao.getSavaYSMin(),
                            localDao.getSavaYSMax(),
                            localDao.getSavaPJFMin(),
                            localDao.getSavaPJFMax(),
                            localDao.getSavaBPJFMin(),
                            localDao.getSavaBPJFMax()
                    );
                    // Load-more stays off while the refresh is in flight. getList turns it back on
                    // when the response arrives, so a scroll cannot request page 2 while page 1 is
                    // still loading.
                    newSerachadapterl.getLoadMoreModule().setEnableLoadMore(false);
                } else if (SearchType == 2) {
                    majorNum = 1;
                    newSearch.setAdapter(searchMajorAdapter);
                    mPresenter.getMajorList(
                            body,
                            majorNum,
                            countryName,
                            localDao.getSavaXueWei(),
                            localDao.getSavaTFMin(),
                            localDao.getSavaTFMax(),
                            localDao.getSavaYSMin(),
                            localDao.getSavaYSMax(),
                            localDao.getSavaPJFMin(),
                            localDao.getSavaPJFMax(),
                            localDao.getSavaBPJFMin(),
                            localDao.getSavaBPJFMax()
                    );
                    searchMajorAdapter.getLoadMoreModule().setEnableLoadMore(false);
                } else {
                    new_search_srl.setRefreshing(false);
                }
            }
        });

        searchMajorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Both result types open the same school detail screen. A major row supplies its
                // schoolId, while a school row supplies its own id.
                NewZhuanYeBean.RowsBean rowsBean = searchMajorAdapter.getData().get(position);
                JumpUtils.JumpSchoolDetail(NewSearchActivity.this, rowsBean.getSchoolId() + "");
            }
        });

        newSerachadapterl.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MineCollectionSchoolBean.RowsBean rowsBean = newSerachadapterl.getData().get(position);
                JumpUtils.JumpSchoolDetail(NewSearchActivity.this, rowsBean.getId() + "");
            }
        });

    }

    private void initViewID() {
        tv_search = findViewById(R.id.tv_search);
        newSearch = findViewById(R.id.new_search);
        suosou_tip_tv = findViewById(R.id.suosou_tip_tv);
        heard_ll = findViewById(R.id.heard_ll);
        // Pushes the header below the status bar, which the translucent status bar from initView
        // would otherwise overlap.
        heard_ll.setPadding(0, getStatusBarHeight(), 0, 0);
        pop_hui_view = findViewById(R.id.pop_hui_view);
        new_search_srl = findViewById(R.id.new_search_srl);
        school_num_tv = findViewById(R.id.school_num_tv);
        finishTv = findViewById(R.id.finish_tv);
        finishTv.setOnClickListener(this);
        rlCountry = findViewById(R.id.rl_country);
        rlCountry.setOnClickListener(this);
        tvSearchCountry = findViewById(R.id.tv_search_country);
        // This starts as "全部"; onResume replaces it with the stored country when one is saved.
        tvSearchCountry.setText("全部");
        tvSearchXuewei = findViewById(R.id.tv_search_xuewei);
    }

    private int SearchType = 1;// 1学校搜索 2专业搜索 3国家搜索
    /**
     * Page number for major requests. It is kept apart from pageNum so the two lists paginate
     * independently.
     */
    private int majorNum = 1;


    /**
     * Inflates fresh popup content on each call and anchors it under the mode selector. Its three
     * entries are wired to onClick, which performs the mode switch.
     */
    private void showPop(String str) {
        View co = LayoutInflater.from(getActivity()).inflate(R.layout.sousuo_pop, null);
        mPopupWindow.setContentView(co);
        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable, so that a tap outside the
        // popup dismisses it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(ser, 0, 0);
        // pop_hui_view is shown while the popup is open and hidden again by the dismiss listener,
        // whichever way the popup closes.
        pop_hui_view.setVisibility(View.VISIBLE);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pop_hui_view.setVisibility(View.GONE);
            }
        });

        TextView pop_zhuanye_tv = mPopupWindow.getContentView().findViewById(R.id.pop_zhuanye_tv);
        TextView pop_guojia_tv = mPopupWindow.getContentView().findViewById(R.id.pop_guojia_tv);
        TextView pop_school_tv = mPopupWindow.getContentView().findViewById(R.id.pop_school_tv);

        pop_zhuanye_tv.setOnClickListener(this);
        pop_guojia_tv.setOnClickListener(this);
        pop_school_tv.setOnClickListener(this);
        // Highlights the entry matching the label passed in. Any label other than "国家" or "专业"
        // highlights the school entry.
        if (str.equals("国家")) {
            pop_guojia_tv.setTextColor(getResources().getColor(R.color.color_0074E7));
        } else if (str.equals("专业")) {
            pop_zhuanye_tv.setTextColor(getResources().getColor(R.color.color_0074E7));
        } else {
            pop_school_tv.setTextColor(getResources().getColor(R.color.color_0074E7));
        }

    }


    @Override
    protected void getNewsData() {
        // Only shows progress. The first request is sent from onResume, which runs after initView
        // when the screen starts.
        showProgress();
    }


    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        closeProgress();
        new_search_srl.setEnabled(true);
        new_search_srl.setRefreshing(false);
        // Only an adapter that was in the middle of loading more rolls its page counter back and
        // shows the load-failed footer. A failed page-1 request leaves the counters unchanged.
        if (newSerachadapterl.getLoadMoreModule().isLoading()) {
            pageNum--;
            newSerachadapterl.getLoadMoreModule().loadMoreFail();
        }
        if (searchMajorAdapter.getLoadMoreModule().isLoading()) {
            majorNum--;
            searchMajorAdapter.getLoadMoreModule().loadMoreFail();
        }
        // Both adapters re-enable load-more here, which undoes the cross-adapter disabling done by
        // the load-more listeners.
        newSerachadapterl.getLoadMoreModule().setEnableLoadMore(true);
        searchMajorAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_tv:
                finish();
                break;
            // The popup entries only switch the mode, clear the input and change the hint. No
            // request is sent until the user runs a search or the screen resumes.
            case R.id.pop_zhuanye_tv:
                suosou_tip_tv.setText("专业");
                mPopupWindow.dismiss();
                SearchType = 2;
                tv_search.setText("");
                tv_search.setHint("请输入专业名称");
                break;
            case R.id.pop_guojia_tv:
                suosou_tip_tv.setText("国家");
                mPopupWindow.dismiss();
                SearchType = 3;
                tv_search.setText("");
                tv_search.setHint("请输入国家-地区名称");
                break;
            case R.id.pop_school_tv:
                tv_search.setText("");
                tv_search.setHint("请输入学校名称");
                suosou_tip_tv.setText("学校");
                mPopupWindow.dismiss();
                SearchType = 1;
                break;
            case R.id.rl_country:
                // body is cleared before opening the filter screen, so the reload in onResume
                // after returning lists results for the filters with no query text.
                body = "";
                Intent intent = new Intent(this, NewSearchConditionActivity.class);
                // Opens the condition screen with type "2". The choices it stores in LocalDao are
                // read back in onResume.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getList(MineCollectionSchoolBean schoolListBean) {
        closeProgress();
        // A null response is shown as a count of 0 and empties the list.
        school_num_tv.setText("共搜索" + (schoolListBean == null ? 0 : schoolListBean.getTotal()) + "所相关学校");
        newSerachadapterl.getLoadMoreModule().setEnableLoadMore(true);
        new_search_srl.setEnabled(true);
        new_search_srl.setRefreshing(false);
        if (schoolListBean == null) {
            newSerachadapterl.setNewData(null);
            return;
        }
        // Page 1 replaces the list and later pages append. A page shorter than 10 rows is taken as
        // the last one. For example, with a total of 25, pages of 10 and 10 call loadMoreComplete,
        // and the final 5 rows call loadMoreEnd.
        if (pageNum == 1) {
            if (schoolListBean != null && schoolListBean.getRows().size() > 0) {
                newSerachadapterl.setNewData(schoolListBean.getRows());
                if (schoolListBean.getRows().size() < 10) {
                    // The true argument is passed to loadMoreEnd on first-page results only,
                    // unlike the appended pages below, which call loadMoreEnd with no argument.
                    newSerachadapterl.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    newSerachadapterl.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                newSerachadapterl.setNewData(null);
                newSerachadapterl.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // If the list already holds as many rows as the reported total, nothing is appended
            // and the "暂无更多" tip is shown.
            if (newSerachadapterl.getData().size() >= schoolListBean.getTotal()) {
                newSerachadapterl.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (schoolListBean != null && schoolListBean.getRows().size() > 0) {
                    newSerachadapterl.addData(schoolListBean.getRows());
                    if (schoolListBean.getRows().size() < 10) {
                        newSerachadapterl.getLoadMoreModule().loadMoreEnd();
                    } else {
                        newSerachadapterl.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    newSerachadapterl.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
    }

    @Override
    public void getZuanYeList(NewZhuanYeBean zhuanYeBean) {
        closeProgress();
        // Follows the same page rules as getList, using majorNum and the major adapter. The count
        // text uses the same wording as the school list.
        school_num_tv.setText("共搜索" + (zhuanYeBean == null ? 0 : zhuanYeBean.getTotal()) + "所相关学校");
        searchMajorAdapter.getLoadMoreModule().setEnableLoadMore(true);
        new_search_srl.setEnabled(true);
        new_search_srl.setRefreshing(false);
        if (zhuanYeBean == null) {
            searchMajorAdapter.setNewData(null);
            return;
        }
        if (majorNum == 1) {
            if (zhuanYeBean != null && zhuanYeBean.getRows().size() > 0) {
                searchMajorAdapter.setNewData(zhuanYeBean.getRows());
                if (zhuanYeBean.getRows().size() < 10) {
                    searchMajorAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    searchMajorAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                searchMajorAdapter.setNewData(null);
                searchMajorAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // Checks the rows already shown against the reported total before appending. For
            // example, with 30 rows shown and a total of 30, the list ends instead of adding more.
            if (searchMajorAdapter.getData().size() >= zhuanYeBean.getTotal()) {
                searchMajorAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (zhuanYeBean != null && zhuanYeBean.getRows().size() > 0) {
                    searchMajorAdapter.addData(zhuanYeBean.getRows());
                    if (zhuanYeBean.getRows().size() < 10) {
                        searchMajorAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        searchMajorAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    searchMajorAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
    }

    @Override
    public void getXueZhi(List<XueZhiListBean> xueZhiListBeans) {

    }

    @Override
    public void getAllCountry(List<QueryAllCoutryBean> allCoutryBeans) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the filter labels from LocalDao every time the screen returns, so changes made
        // on the condition screen show up here.
        if (!TextUtils.isEmpty(localDao.getSavaCountry())) {
            tvSearchCountry.setText(localDao.getSavaCountry());
        }
        if(localDao.getSavaCountry().equals("全部"))
        {
            countryName="";
        }
        else {countryName=localDao.getSavaCountry();}
        // Maps the stored degree code to its label. Codes 1, 2 and 3 have their own labels, and
        // any other value shows "全部".
        if(localDao.getSavaXueWei()==1)
        {
            tvSearchXuewei.setText("本科");
        }
        else if (localDao.getSavaXueWei()==2)
        {
            tvSearchXuewei.setText("研究生");
        }
        else if (localDao.getSavaXueWei()==3)
        {
            tvSearchXuewei.setText("博士");
        }
        else
        {
            tvSearchXuewei.setText("全部");
        }
        // Reloads page 1 every time the screen resumes. Modes 2 and 3 both fall through to the
        // major list.
        if (SearchType==1)
        {
            newSerachadapterl.setType(1);
            newSearch.setAdapter(newSerachadapterl);
            sort=0;
            pageNum=1;
            mPresenter.getSchoolDate(
                    pageNum,
                    countryName,
                    body,
                    "",
                    sort,
                    localDao.getSavaXueWei(),
                    localDao.getSavaTFMin(),
                    localDao.getSavaTFMax(),
                    localDao.getSavaYSMin(),
                    localDao.getSavaYSMax(),
                    localDao.getSavaPJFMin(),
                    localDao.getSavaPJFMax(),
                    localDao.getSavaBPJFMin(),
                    localDao.getSavaBPJFMax()
            );
        }
        else {
            // Passes countryName, so the "全部" choice is sent as "" for majors on this path.
            newSearch.setAdapter(searchMajorAdapter);
            majorNum = 1;
            mPresenter.getMajorList(
                    body,
                    majorNum,
                    countryName,
                    localDao.getSavaXueWei(),
                    localDao.getSavaTFMin(),
                    localDao.getSavaTFMax(),
                    localDao.getSavaYSMin(),
                    localDao.getSavaYSMax(),
                    localDao.getSavaPJFMin(),
                    localDao.getSavaPJFMax(),
                    localDao.getSavaBPJFMin(),
                    localDao.getSavaBPJFMax()
            );
        }

    }
}
