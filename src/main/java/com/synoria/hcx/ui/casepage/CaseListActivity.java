/*
 * Shows a paged list of cases with a header, an empty view, pull-to-refresh and load-more, and
 * lets the user filter by country or by type through a drop-down popup. getNewsData requests the
 * countries, the types and page 1 together. getAllCountry and getResflashtype build the two popup
 * lists, tagging their entries 1 or 2. getCaseList replaces or appends rows depending on pageNum.
 * The shared fields pageNum, type and buttonName decide which query a filter tap, a refresh or a
 * load-more sends. onFail undoes a failed page step.
 */
package com.synoria.hcx.ui.casepage;

import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.CaseListAdapter;
import com.synoria.hcx.adapter.CaseSereenPopAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.CaseListBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.ResflashtypeBean;
import com.synoria.hcx.bean.SchoolMajorListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.CaseListContract;
import com.synoria.hcx.http.presenter.CaseListPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class CaseListActivity extends BaseActivity<CaseListContract.View, CaseListPresenter> implements CaseListContract.View {

    @BindView(R.id.caselist_rv)
    RecyclerView caselistRv;
    @BindView(R.id.case_screen_country_tv)
    RadioButton caseScreenCountryTv;
    @BindView(R.id.case_screen_type_tv)
    RadioButton caseScreenTypeTv;
    @BindView(R.id.heard_rl)
    RelativeLayout heardRl;
    @BindView(R.id.case_list_srl)
    SwipeRefreshLayout caseListSrl;

    private CaseListAdapter caseListAdapter;
    private PopupWindow popupWindow;
    private View contentView;
    private RecyclerView case_screen_popo_rv;
    private View case_hraed;
    /**
     * Name of the chosen filter option, sent as one of the two query filters; an empty string
     * means no filter, and picking "全部" maps back to empty.
     */
    private String buttonName = "";
    private CaseSereenPopAdapter caseSereenPopAdapter;
    /**
     * Country options for the popup, filled by getAllCountry; every entry carries type 1.
     */
    private List<SchoolMajorListBean> sereencoutryBeans = new ArrayList<>();
    /**
     * Type options for the popup, filled by getResflashtype; every entry carries type 2.
     */
    private List<SchoolMajorListBean> sereenTypeBeans = new ArrayList<>();
    /**
     * Page requested next or last: reset to 1 by refresh and filter taps, raised by load-more, and
     * lowered again if that load fails.
     */
    private int pageNum = 1;
    /**
     * Which query load-more repeats: 0 sends no filters, 1 sends buttonName as the first filter
     * argument, 2 as the second.
     */
    private int type = 0;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_case_list, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        caseListAdapter = new CaseListAdapter();
        // A grid with one span lays the cases out in a single column.
        caselistRv.setLayoutManager(new GridLayoutManager(this, 1));
        caselistRv.setAdapter(caseListAdapter);
        View nullview = LayoutInflater.from(this).inflate(R.layout.default_null_page, null);
        caseListAdapter.setEmptyView(nullview);
        case_hraed = LayoutInflater.from(this).inflate(R.layout.case_list_heard,
                null);
        caseListAdapter.setHeaderView(case_hraed);
        caseListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    JumpUtils.JumpCaseDetail(CaseListActivity.this, caseListAdapter.getData().get(position).getId() + "");
                }
            }
        });
        caseSereenPopAdapter = new CaseSereenPopAdapter();
        caseSereenPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Empties the list at once so old rows are not shown while the filtered first page
                // loads.
                caseListAdapter.setNewData(null);
                //条件刷选
                buttonName = caseSereenPopAdapter.getData().get(position).getName();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The "全部" entry clears buttonName, so the request carries empty filters even
                // though type stays 1 or 2.
                if (caseSereenPopAdapter.getData().get(position).getName().equals("全部")) {
                    buttonName = "";
                    caseScreenCountryTv.setText("全部");
                }
                //条件刷选
                type = caseSereenPopAdapter.getData().get(position).getType();
                if (caseSereenPopAdapter.getData().get(position).getType() == 1) {
                    pageNum = 1;
                    mPresenter.getCaseList(pageNum, buttonName, "");
                } else {
                    pageNum = 1;
                    mPresenter.getCaseList(pageNum, "", buttonName);
                }
            }
        });
        caseListSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh drops every filter and returns to page 1.
                showProgress();
                pageNum = 1;
                type = 0;
                buttonName = "";
                mPresenter.getCaseList(pageNum, "", "");
                // Load-more stays off while the refresh runs, so no page request overlaps it;
                // getCaseList or onFail turns it back on.
                caseListAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
        caseListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number rises before the request; onFail lowers it again if this load
                // fails, so a retry asks for the same page.
                pageNum++;
                if (type == 0) {
                    mPresenter.getCaseList(pageNum, "", "");
                } else if (type == 1) {
                    //条件刷选
                    mPresenter.getCaseList(pageNum, buttonName, "");
                } else if (type == 2) {
                    //条件刷选
                    mPresenter.getCaseList(pageNum, "", buttonName);
                }
            }
        });
    }

    @Override
    protected void getNewsData() {
        // Three requests start together. getAllCountry, getResflashtype and getCaseList each call
        // closeProgress, so the first response to arrive hides the progress.
        mPresenter.getAllCountry();
        mPresenter.getCaseList(pageNum, "", "");
        mPresenter.gettype();
        showProgress();
    }

    @Override
    public void getCaseList(CaseListBean caseListBean) {
        // The indicators are reset and load-more re-enabled before the result is checked, so a
        // null result still ends the refresh spinner.
        mPresenter.getAddLog();
        caseListSrl.setEnabled(true);
        caseListSrl.setRefreshing(false);
        closeProgress();
        caseListAdapter.notifyDataSetChanged();
        caseListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (caseListBean == null) {
            return;
        }
        // Page 1 replaces the data. Fewer than 10 rows are taken as the last page: 7 rows call
        // loadMoreEnd(true), and exactly 10 leave load-more open.
        if (pageNum == 1) {
            if (caseListBean.getRows() != null && caseListBean.getRows().size() > 0) {
                caseListAdapter.setNewData(caseListBean.getRows());
                if (caseListBean.getRows().size() < 10) {
                    caseListAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    caseListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                caseListAdapter.setNewData(null);
                caseListAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // Later pages stop without appending once the loaded count reaches the total; e.g.
            // total 25 with 20 loaded, page 3 returns 5 rows, which are appended and end loading
            // because 5 < 10.
            if (caseListAdapter.getData().size() >= caseListBean.getTotal()) {
                caseListAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                if (caseListBean.getRows() != null && caseListBean.getRows().size() > 0) {
                    caseListAdapter.addData(caseListBean.getRows());
                    if (caseListBean.getRows().size() < 10) {
                        caseListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        caseListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    caseListAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus baseStatus) {
        caseListSrl.setRefreshing(false);
        // Only a failed load-more rolls back pageNum and shows the retry state; a failed refresh
        // leaves pageNum at 1.
        if (caseListAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
            caseListAdapter.getLoadMoreModule().loadMoreFail();
        }
        caseListAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    @Override
    public void getAllCountry(List<QueryAllCoutryBean> queryAllCoutryBeans) {
        closeProgress();
        // The "全部" entry goes first with tag 1, then each country name is added with the same tag,
        // so tapping any of them sets type 1.
        sereencoutryBeans.add(new SchoolMajorListBean("全部", 1, 0l));
        for (int i = 0; i < queryAllCoutryBeans.size(); i++) {
            sereencoutryBeans.add(new SchoolMajorListBean(queryAllCoutryBeans.get(i).getCountryName(), 1, 0l));
        }
    }

    @Override
    public void getResflashtype(List<ResflashtypeBean> resflashtypeBeans) {
        closeProgress();
        // Same layout as the country list, tagged 2, so type entries send buttonName as the second
        // filter argument.
        sereenTypeBeans.add(new SchoolMajorListBean("全部", 2, 0l));
        for (int i = 0; i < resflashtypeBeans.size(); i++) {
            sereenTypeBeans.add(new SchoolMajorListBean(resflashtypeBeans.get(i).getFlashType(), 2, 0l));
        }
    }

    @Override
    public void closeDialog() {
        closeProgress();
    }

    @OnClick({R.id.case_screen_country_tv, R.id.case_screen_type_tv})
    public void onViewClicked(View view) {
        // Either button closes any open popup, highlights itself, greys the other and builds a
        // fresh popup for its list.
        switch (view.getId()) {
            case R.id.case_screen_country_tv:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                caseScreenCountryTv.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
                caseScreenTypeTv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                initcoutry(1);
                break;
            case R.id.case_screen_type_tv:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                caseScreenCountryTv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                caseScreenTypeTv.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
                initcoutry(2);
                break;
        }
    }

    /**
     * Builds a new popup on every call, sharing the one caseSereenPopAdapter. A data value of 1
     * loads the country list and anything else the type list. The search sections of the popup
     * layout are hidden.
     */
    private void initcoutry(int data) {
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_case_screen, null);
        popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        case_screen_popo_rv = contentView.findViewById(R.id.case_screen_popo_rv);
        RelativeLayout pop_rl = (RelativeLayout) contentView.findViewById(R.id.pop_rl);
        LinearLayout search_type = (LinearLayout) contentView.findViewById(R.id.search_type);
        search_type.setVisibility(View.GONE);
        pop_rl.setVisibility(View.GONE);
        if (data == 1) {
            caseSereenPopAdapter.setNewData(sereencoutryBeans);
        } else {
            caseSereenPopAdapter.setNewData(sereenTypeBeans);
        }
        // A wrapping row flexbox puts the option chips side by side and breaks onto new lines as
        // needed.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // alignItems 设定子项在交叉轴（纵轴）如何对齐
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);

        case_screen_popo_rv.setLayoutManager(flexboxLayoutManager);
        case_screen_popo_rv.setAdapter(caseSereenPopAdapter);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        } else {
            // On API 24 and up, the height is the screen height minus the header's bottom edge, so
            // the popup fills the space below the header; e.g. a 1920 px screen with header bottom
            // 300 gives 1620. Below 24 the MATCH_PARENT height is kept.
            if (Build.VERSION.SDK_INT >= 24) {
                Rect rect = new Rect();
                heardRl.getGlobalVisibleRect(rect);
                int h = heardRl.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                popupWindow.setHeight(h);
                popupWindow.showAsDropDown(heardRl);
            } else {
                popupWindow.showAsDropDown(heardRl);
            }
        }
        // Tapping this area closes the popup and greys both filter buttons, leaving no filter
        // highlighted.
        RelativeLayout ceshiaaa = (RelativeLayout) contentView.findViewById(R.id.ceshiaaa);
        ceshiaaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                caseScreenCountryTv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                caseScreenTypeTv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
            }
        });
    }
}
