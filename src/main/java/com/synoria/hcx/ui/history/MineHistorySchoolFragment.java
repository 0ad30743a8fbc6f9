/*
 * Shows a paged list of schools with pull-to-refresh and load-more. It pages the same way as the
 * case list but calls the presenter's getSchool and handles the reply in getScholl. pageNum tracks
 * the requested page: refresh sets it to 1, load-more adds one, and onFail steps it back. The
 * first load also shows a progress indicator, which getScholl and onFail close; tapping an item's
 * rl_left child opens the school detail for that row's id.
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
import com.synoria.hcx.adapter.MineCollectionSchoolAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.HomeGetFlashListBean;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.MineCollectionContract;
import com.synoria.hcx.http.presenter.MineCollectionPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.Tip;

/**
 * Only getScholl and onFail act; the case, dialog and collect callbacks of the shared contract are
 * empty here.
 */
public class MineHistorySchoolFragment extends BaseFragment<MineCollectionContract.View, MineCollectionPresenter> implements MineCollectionContract.View {

    @BindView(R.id.collectio_srl)
    SwipeRefreshLayout collectioSrl;
    @BindView(R.id.mine_collection_rv)
    RecyclerView mineCollectionRv;
    private MineCollectionSchoolAdapter mineCollectionSchoolAdapter;
    /**
     * 1-based page cursor shared by refresh, load-more, getScholl and onFail.
     */
    private int pageNum =1;
    public static MineHistorySchoolFragment getInstance() {
        MineHistorySchoolFragment toutiaoFragment = new MineHistorySchoolFragment();
        return toutiaoFragment;
    }

    @Override
    public int getLayout() {
        return  R.layout.mine_collection_layout;
    }

    @Override
    protected void initView(View view) {
        mineCollectionSchoolAdapter = new MineCollectionSchoolAdapter();
        mineCollectionRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineCollectionRv.setAdapter(mineCollectionSchoolAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        // Displayed whenever the adapter holds no rows, for example after setNewData(null) for an
        // empty first page.
        mineCollectionSchoolAdapter.setEmptyView(emptyView);
        mineCollectionSchoolAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_left) {
                  // position indexes the adapter's current data, and the row id is passed on as a
                  // string.
                  JumpUtils.JumpSchoolDetail(getActivity(),mineCollectionSchoolAdapter.getData().get(position).getId()+"");
                }
            }
        });
        collectioSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at 1 makes getScholl replace the list instead of appending to it.
                pageNum = 1;
                mPresenter.getSchool("2",pageNum);
                // Load-more stays off until getScholl or onFail turns it back on, so a scroll
                // cannot request a page during a refresh.
                mineCollectionSchoolAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });

        mineCollectionSchoolAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The cursor is incremented first, so the request asks for the next page; if the
                // request fails, onFail steps pageNum back.
                pageNum = pageNum + 1;
                mPresenter.getSchool("2",pageNum);
            }
        });

    }

    @Override
    protected void getNewsData() {
        // Progress is shown only on this path, while refresh and load-more use their own
        // indicators.
        showProgress();
        mPresenter.getSchool("2",pageNum);

    }

    @Override
    public void onFail(NetBaseStatus error) {
            // closeProgress runs on every failure, matching the showProgress in getNewsData.
            // Stepping back means a failed page 2 leaves pageNum at 1, so a retry asks for page 2
            // again.
            closeProgress();
            collectioSrl.setRefreshing(false);
            mineCollectionSchoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
            if (pageNum > 1) {
                pageNum = pageNum - 1;
                mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreFail();
            }

    }

    @Override
    public void getScholl(MineCollectionSchoolBean mineCollectionSchoolBean) {
        closeProgress();
        // Load-more and the spinner are reset before the null check, so the list stays usable even
        // when the reply is null.
        mineCollectionSchoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
        collectioSrl.setEnabled(true);
        collectioSrl.setRefreshing(false);
        if (mineCollectionSchoolBean==null){
            // A null reply leaves the current rows as they are.
            return;
        }
        // Page 1 replaces the rows. With 4 rows they are shown and paging ends, because there are
        // fewer than 10. With 10 rows, paging stays open for page 2. With no rows, the list is
        // cleared and the empty view appears.
        if (pageNum == 1){
            if (mineCollectionSchoolBean!=null&&mineCollectionSchoolBean.getRows().size()>0){
                mineCollectionSchoolAdapter.setNewData(mineCollectionSchoolBean.getRows());
                if (mineCollectionSchoolBean.getRows().size()<10){
                    mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreEnd(true);
                }else {
                    mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }else {
                mineCollectionSchoolAdapter.setNewData(null);
                mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }else  {
            // On later pages, once the adapter already holds total rows or more, paging ends with
            // a tip and the new rows are dropped.
            if (mineCollectionSchoolAdapter.getData().size()>=mineCollectionSchoolBean.getTotal()){
                mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(),"暂无更多");
            }else {
                if (mineCollectionSchoolBean!=null&&mineCollectionSchoolBean.getRows().size()>0){
                    // Rows are appended; fewer than 10 ends paging, and otherwise loadMoreComplete
                    // waits for the next scroll.
                    mineCollectionSchoolAdapter.addData(mineCollectionSchoolBean.getRows());
                    if (mineCollectionSchoolBean.getRows().size()<10){
                        mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else {
                    mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(),"暂无更多");
                }
            }
        }

    }

    @Override
    public void closeDialog() {

    }



    @Override
    public void getCase(HomeGetFlashListBean homeGetFlashListBean) {

    }

    @Override
    public void getCollect() {

    }


}
