/*
 * Lists visa products by category in a paged, pull-to-refresh list. The category request fills the
 * tabs, and selecting a tab clears the list and asks the presenter for page 1 of that category.
 * Refresh and load-more call the same presenter method with the current typeID and sort, and both
 * come back through getVisaData. There, page 1 replaces the list and later pages are appended.
 * Tapping an item opens its detail screen by id.
 */
package com.synoria.hcx.ui.visa;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.VisaListAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.NewVisaListBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.VisaTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.VisaListContract;
import com.synoria.hcx.http.presenter.VisaListPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.Tip;

public class VisaListActivity extends BaseActivity<VisaListContract.View, VisaListPresenter> implements VisaListContract.View {

    private TabLayout visa_tab;
    private RecyclerView visa_rv;
    private VisaListAdapter visaListAdapter;
    private int typeID;
    /**
     * Page counter, 1-based; it is reset to 1 on tab change and refresh, and raised before each
     * load-more request.
     */
    private int pageNum = 1;
    private SwipeRefreshLayout visa_list_srl;
    /**
     * 1 when the tab labelled 全部 is selected, 0 for all other tabs; it is sent with every list
     * request.
     */
    private int sort=0;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_visa_list, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);

        visa_tab = findViewById(R.id.visa_tab);
        visa_rv = findViewById(R.id.visa_rv);
        visa_list_srl = findViewById(R.id.visa_list_srl);

        visaListAdapter = new VisaListAdapter();
        visa_rv.setLayoutManager(new GridLayoutManager(VisaListActivity.this, 1));
        visa_rv.setAdapter(visaListAdapter);

        visaListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The numeric item id is turned into a string because the detail screen reads its
                // id as a string extra.
                JumpUtils.JumpVisaDetail(VisaListActivity.this, visaListAdapter.getData().get(position).getId() + "");
            }
        });

        visa_list_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // Clears the list before the request and turns load-more off, so a scroll cannot
                // ask for page 2 while page 1 is loading; getVisaData turns it back on.
                visaListAdapter.getData().clear();
                visaListAdapter.notifyDataSetChanged();
                mPresenter.getVisaListData(typeID, pageNum,sort);
                visaListAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });

        visaListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                mPresenter.getVisaListData(typeID, pageNum,sort);
            }
        });
    }

    @Override
    protected void getNewsData() {
        mPresenter.getVisaType();
    }

    @Override
    public void getViaseType(VisaTypeBean visaTypeBeans) {

        // The listener is added before any tab exists: TabLayout selects the first tab added, so
        // this callback fires straight away and loads the first tab.
        visa_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null);
                TextView textView = view.findViewById(R.id.home_tab_tv);
                textView.setText(tab.getText());
                tab.setCustomView(view);

                // Tab position is used as an index into the response list, which only works
                // because the extra entry is inserted at index 0 before the tabs are built.
                typeID = visaTypeBeans.getData().get(tab.getPosition()).getId();
                pageNum = 1;
                visaListAdapter.getData().clear();
                visaListAdapter.notifyDataSetChanged();

                if (tab.getText().toString().equals("全部")){
                    sort=1;
                    mPresenter.getVisaListData(typeID, pageNum,sort);
                }else {
                    sort=0;
                    mPresenter.getVisaListData(typeID, pageNum,sort);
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

        // Adds a 全部 entry in front of the server's categories, so tab 0 is that entry and tab n
        // maps to data index n.
        visaTypeBeans.getData().add(0, new VisaTypeBean.DataBean("","","","","","","",null,0,"全部",null,"",""));

        for (int i = 0; i < visaTypeBeans.getData().size(); i++) {
            visa_tab.addTab(visa_tab.newTab().setText(visaTypeBeans.getData().get(i).getTypeName()));
        }
        visa_tab.setSelectedTabIndicatorColor(Color.TRANSPARENT);

    }

    //页面数据  根据TAB获取的数据
    @Override
    public void getVisaData(NewVisaListBean newVisaListBean) {
        visa_list_srl.setEnabled(true);
        visa_list_srl.setRefreshing(false);
        visaListAdapter.notifyDataSetChanged();
        // Refresh is stopped and load-more is turned back on before the null check, so a null
        // response still leaves the list usable.
        visaListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (newVisaListBean == null) {
            return;
        }

        if (pageNum == 1) {  //第一页
            if (newVisaListBean.getRows() != null && newVisaListBean.getRows().size() > 0) {
                visaListAdapter.setNewData(newVisaListBean.getRows());
                // A page of 10 rows counts as full. For example, with 23 items, pages 1 and 2
                // return 10 each and call loadMoreComplete; page 3 returns 3 and ends paging.
                if (newVisaListBean.getRows().size() < 10) {  //无更多
                    visaListAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {  //有更多
                    visaListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {   //无数据
                // Empty first page: the list is cleared and paging ends; true is passed, as on the
                // other first-page end, to hide the end footer.
                visaListAdapter.setNewData(null);
                visaListAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {  //后面几页

            // Paging stops without appending when the list already holds more items than the
            // reported total.
            if (visaListAdapter.getData().size() > newVisaListBean.getTotal()) {
                visaListAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                if (newVisaListBean.getRows() != null && newVisaListBean.getRows().size() > 0) {
                    visaListAdapter.addData(newVisaListBean.getRows());
                    if (newVisaListBean.getRows().size() < 10) {  //无更多
                        visaListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {  //有更多
                        visaListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    visaListAdapter.getLoadMoreModule().loadMoreEnd();
                    // An empty later page ends paging and shows a no-more tip.
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
    }

    @Override
    public void getEvaluating(OrderTypeBean bean) {

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }
}
