/*
 * Shows a paged list of case items with pull-to-refresh and load-more. pageNum is the shared
 * cursor: refresh resets it to 1, load-more increments it, and both then call the presenter's
 * getCase. Results come back through getCase and errors through onFail, which steps the cursor
 * back. A page with fewer than ten rows ends paging, and tapping an item's ll_item child opens the
 * case detail for that row's id.
 */
package com.synoria.hcx.ui.history;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.HomeGetFlashAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.HomeGetFlashListBean;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.MineCollectionContract;
import com.synoria.hcx.http.presenter.MineCollectionPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.Tip;

/**
 * Implements the full MineCollectionContract view, but only getCase and onFail do work; the
 * school, dialog and collect callbacks are empty.
 */
public class MineHistoryCaseFragment extends BaseFragment<MineCollectionContract.View, MineCollectionPresenter> implements MineCollectionContract.View {

    @BindView(R.id.mine_collection_case_rv)
    RecyclerView mineCollectionRv;
    @BindView(R.id.mine_case_srl)
    SwipeRefreshLayout mine_case_srl;
    private HomeGetFlashAdapter homeGetFlashAdapter;
    /**
     * 1-based index of the last page requested. It is advanced before the request and restored in
     * onFail, so while a request is pending it can be one page ahead of the rows shown.
     */
    private int pageNum=1;
    /**
     * Returns a new instance on each call; nothing is cached.
     */
    public static MineHistoryCaseFragment getInstance() {
        MineHistoryCaseFragment toutiaoFragment = new MineHistoryCaseFragment();
        return toutiaoFragment;
    }

    @Override
    public int getLayout() {
        return  R.layout.mine_collection_case_layout;
    }

    @Override
    protected void initView(View view) {
        homeGetFlashAdapter = new HomeGetFlashAdapter();

        mineCollectionRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineCollectionRv.setAdapter(homeGetFlashAdapter);
        // The adapter shows this view whenever its data list is empty, including after
        // setNewData(null).
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        homeGetFlashAdapter.setEmptyView(emptyView);

        homeGetFlashAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                   // position indexes the adapter's current data list; the row id is turned into a
                   // string by concatenation before it is passed on.
                   JumpUtils.JumpCaseDetail(getActivity(),homeGetFlashAdapter.getData().get(position).getId()+"");
                }
            }
        });
        homeGetFlashAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, once page 1 has loaded, this requests page 2.
                pageNum = pageNum + 1;
                mPresenter.getCase("2",pageNum);
                // Load-more stays off while the request is pending, and getCase or onFail turns it
                // back on.
                homeGetFlashAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
        mine_case_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1, so getCase then replaces the list instead
                // of appending to it.
                pageNum = 1;
                mPresenter.getCase("2",pageNum);
                homeGetFlashAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });


    }

    @Override
    protected void getNewsData() {
        // Requests whatever page pageNum holds, which is 1 on a new fragment.
        mPresenter.getCase("2",pageNum);


    }



    @Override
    public void onFail(NetBaseStatus error) {
        // A failure stops the spinner and re-enables load-more. If pageNum is 3, it drops back to
        // 2, so the next load-more asks for page 3 again; at page 1 nothing is rolled back.
        mine_case_srl.setRefreshing(false);
        homeGetFlashAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageNum > 1) {
            pageNum = pageNum - 1;
            homeGetFlashAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void getScholl(MineCollectionSchoolBean mineCollectionSchoolBean) {

    }

    @Override
    public void closeDialog() {

    }



    @Override
    public void getCase(HomeGetFlashListBean homeGetFlashListBean) {
        // These resets run before any check, so the spinner and load-more state are restored even
        // when the result is null.
        homeGetFlashAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mine_case_srl.setEnabled(true);
        mine_case_srl.setRefreshing(false);
        if (homeGetFlashListBean==null){
            // Clearing the list on a null result brings up the empty view.
            homeGetFlashAdapter.setNewData(null);
            return;
        }
        // Page 1 replaces the list. With 7 rows they are shown and loadMoreEnd(true) ends paging,
        // because fewer than 10 means there is no further page. With 10 rows, loadMoreComplete
        // lets the next scroll request page 2. With 0 rows, the list is cleared and paging ends.
        if (pageNum == 1){
            if (homeGetFlashListBean!=null&&homeGetFlashListBean.getRows().size()>0){
                homeGetFlashAdapter.setNewData(homeGetFlashListBean.getRows());
                if (homeGetFlashListBean.getRows().size()<10){
                    homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd(true);
                }else {
                    homeGetFlashAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }else {
                homeGetFlashAdapter.setNewData(null);
                homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }else  {
            // On later pages, if the list already holds at least total items (for example 20 with
            // a total of 20), paging ends with a tip and the new rows are not appended.
            if (homeGetFlashAdapter.getData().size()>=homeGetFlashListBean.getTotal()){
                homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(),"暂无更多");
            }else {
                if (homeGetFlashListBean!=null&&homeGetFlashListBean.getRows().size()>0){
                    // Rows are added after the existing ones; a short page (under 10 rows) ends
                    // paging, and a full page keeps it open.
                    homeGetFlashAdapter.addData(homeGetFlashListBean.getRows());
                    if (homeGetFlashListBean.getRows().size()<10){
                        homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        homeGetFlashAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else {
                    homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(),"暂无更多");
                }
            }
        }
    }

    @Override
    public void getCollect() {

    }


}
