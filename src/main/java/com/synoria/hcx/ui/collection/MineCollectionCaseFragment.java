/*
 * Lists the user's saved news items with pull-to-refresh and paged load-more. Each request goes
 * through mPresenter.getCase("1", pageNum); results come back in getCase and failures in onFail.
 * pageNum is shared: refresh resets it to 1, load-more raises it before requesting, and onFail
 * lowers it again if a load-more failed. Deleting an item stores its position, calls
 * mPresenter.getCollect, and the getCollect callback removes that stored row.
 */
package com.synoria.hcx.ui.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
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
 * 资讯收藏列表
 */
public class MineCollectionCaseFragment extends BaseFragment<MineCollectionContract.View, MineCollectionPresenter>
        implements MineCollectionContract.View, LoadMoreModule {
    @BindView(R.id.mine_collection_case_rv)
    RecyclerView mineCollectionRv;
    @BindView(R.id.mine_case_srl)
    SwipeRefreshLayout mine_case_srl;

    /**
     * Row chosen for removal; getCollect reads it, and it holds only the most recent delete click.
     */
    private int positionCase;
    /**
     * 1-based page number of the most recent request.
     */
    private int pageNum = 1;
    private HomeGetFlashAdapter homeGetFlashAdapter;

    public static MineCollectionCaseFragment getInstance() {
        return new MineCollectionCaseFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.mine_collection_case_layout;
    }

    @Override
    protected void initView(View rootView) {
        homeGetFlashAdapter = new HomeGetFlashAdapter();
        mineCollectionRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineCollectionRv.setAdapter(homeGetFlashAdapter);
        homeGetFlashAdapter.setType(1);

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        TextView pageNullTv = emptyView.findViewById(R.id.page_null_tv);
        pageNullTv.setText("暂无数据");
        // The adapter shows this "暂无数据" view whenever its data is empty or set to null.
        homeGetFlashAdapter.setEmptyView(emptyView);

        mine_case_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                mPresenter.getCase("1", pageNum);
                // Load-more is turned off while a refresh runs so that two page requests do not
                // overlap. getCase or onFail turns it back on.
                homeGetFlashAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });

        homeGetFlashAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request. If the request fails, onFail undoes this: page 2 is
                // shown, page 3 fails, and pageNum goes back to 2.
                pageNum = pageNum + 1;
                mPresenter.getCase("1", pageNum);
            }
        });
        homeGetFlashAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        JumpUtils.JumpCaseDetail(getActivity(), "" + homeGetFlashAdapter.getData().get(position).getId());
                        break;
                    case R.id.tv_item_detele:
                        positionCase = position;
                        // Removes this item from the collection on the server. The list row is
                        // removed only when getCollect is called back.
                        mPresenter.getCollect(0, "" + homeGetFlashAdapter.getData().get(position).getId(), 3);
                        break;
                }
            }
        });
    }

    @Override
    protected void getNewsData() {
        // The first load uses the current pageNum, which is 1 when the fragment is new.
        mPresenter.getCase("1", pageNum);
    }

    @Override
    public void onFail(NetBaseStatus mNetBaseStatus) {
        mine_case_srl.setRefreshing(false);
        // Only a failed load-more rolls back the page. A failed refresh keeps pageNum at 1.
        if (homeGetFlashAdapter.getLoadMoreModule().isLoading()) {
            pageNum = pageNum - 1;
            homeGetFlashAdapter.getLoadMoreModule().loadMoreFail();
        }
        homeGetFlashAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    @Override
    public void getScholl(MineCollectionSchoolBean homeGetFlashListBean) {

    }

    @Override
    public void getCase(HomeGetFlashListBean homeGetFlashListBean) {
        // Refresh and load-more are turned back on for every result, before the data is checked.
        homeGetFlashAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mine_case_srl.setEnabled(true);
        mine_case_srl.setRefreshing(false);
        if (homeGetFlashListBean == null) {
            homeGetFlashAdapter.setNewData(null);
            return;
        }
        // On page 1 the list is replaced. Fewer than 10 rows marks the end with the footer hidden:
        // 7 rows shows 7 and stops, while 10 rows allows another page.
        if (pageNum == 1) {
            if (homeGetFlashListBean != null && homeGetFlashListBean.getRows().size() > 0) {
                homeGetFlashAdapter.setNewData(homeGetFlashListBean.getRows());
                if (homeGetFlashListBean.getRows().size() < 10) {
                    homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    homeGetFlashAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                homeGetFlashAdapter.setNewData(null);
                homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // This compares the row count before adding the new page with the server total.
            // Example: total 25, 20 shown, page 3 returns 5; 20 < 25, so the rows are added, and 5
            // < 10 ends loading.
            if (homeGetFlashAdapter.getData().size() >= homeGetFlashListBean.getTotal()) {
                homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (homeGetFlashListBean != null && homeGetFlashListBean.getRows().size() > 0) {
                    homeGetFlashAdapter.addData(homeGetFlashListBean.getRows());
                    if (homeGetFlashListBean.getRows().size() < 10) {
                        homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        homeGetFlashAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    homeGetFlashAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
    }

    @Override
    public void getCollect() {
        // Removes the row recorded by the last delete click. The full notify then redraws every
        // row.
        homeGetFlashAdapter.removeAt(positionCase);
        homeGetFlashAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeDialog() {

    }
}
