/*
 * Shows paged school search results inside a NestedScrollView, loading the next page when the user
 * scrolls to the bottom. When there are few results it also shows a list of hot schools. setTitle
 * and getNewsData request a page through the presenter. getSchoolListData fills or extends the
 * list and sets isDown, which decides whether scrolling may load more. getList fills the hot list,
 * and tapping a row in either list opens that school's detail by id.
 */
package com.synoria.hcx.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SearchHotSchoolAdapter;
import com.synoria.hcx.adapter.SearchSchoolAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.SearchSchoolListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SearchSchoolContract;
import com.synoria.hcx.http.presenter.SearchSchoolPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.Tip;

public class SearchSchoolFragment extends BaseFragment<SearchSchoolContract.View, SearchSchoolPresenter> implements SearchSchoolContract.View {
    private RecyclerView rvSearchSchool;
    private SearchSchoolAdapter searchSchoolAdapter;
    /**
     * One-based page index. setTitle resets it, the scroll listener raises it, and onFail lowers
     * it after a failed scroll load.
     */
    private int pageNum = 1;
    private String searchName = "";
    /**
     * True only when the total exceeds 5; reaching the bottom loads another page only while this
     * is set.
     */
    private boolean isDown;
    /**
     * Marks a scroll-triggered request in flight, so that onFail knows whether to roll pageNum
     * back.
     */
    private boolean isLoadingMore;
    private NestedScrollView osl_school;
    private TextView tv_school_num;
    private TextView tv_hot;
    private RecyclerView rv_hot_school;
    private SearchHotSchoolAdapter searchHotSchoolAdapter;

    public void setTitle(String titles) {
        pageNum = 1;
        isLoadingMore = false;
        this.searchName = titles;
        getSchoolData(titles);
    }

    private void getSchoolData(String searchName) {
        if (mPresenter != null) {
            showProgress();
            mPresenter.getSchoolData(pageNum, searchName);
        }
    }


    @Override
    protected void initView(View view) {
        tv_hot = view.findViewById(R.id.tv_hot);
        rv_hot_school = view.findViewById(R.id.rv_hot_school);
        osl_school = view.findViewById(R.id.osl_school);
        tv_school_num = view.findViewById(R.id.tv_school_num);
        rvSearchSchool = view.findViewById(R.id.rv_search_school);
        // Both lists have nested scrolling turned off, so the outer NestedScrollView scrolls them
        // together.
        rvSearchSchool.setNestedScrollingEnabled(false);
        searchSchoolAdapter = new SearchSchoolAdapter();
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.school_null_page, null);
        TextView textView = emptyView.findViewById(R.id.page_null_tv);
        textView.setText("搜索结果0条");
        searchSchoolAdapter.setEmptyView(emptyView);
        rvSearchSchool.setAdapter(searchSchoolAdapter);
        rvSearchSchool.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                JumpUtils.JumpSchoolDetail(getActivity(), searchSchoolAdapter.getData().get(i).getId() + "");
            }
        });


        searchHotSchoolAdapter = new SearchHotSchoolAdapter();
        rv_hot_school.setAdapter(searchHotSchoolAdapter);
        rv_hot_school.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_hot_school.setNestedScrollingEnabled(false);
        searchHotSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                JumpUtils.JumpSchoolDetail(getActivity(), searchHotSchoolAdapter.getData().get(i).getId() + "");
            }
        });
        //当滑倒底部自动加载下一页数据
        osl_school.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //当屏幕的滚动y轴等于这个view的高度-可视界面的高度
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && isDown) {
                    pageNum++;
                    isLoadingMore = true;
                    showProgress();
                    mPresenter.getSchoolData(pageNum, searchName);
                }
            }
        });


    }

    @Override
    protected void getNewsData() {
        // Requests the current page with the current term, which is page 1 and an empty term
        // unless setTitle ran first.
        showProgress();
        mPresenter.getSchoolData(pageNum, searchName);

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        // Only a failed scroll load rolls the page back; a failed first page keeps pageNum as it
        // is.
        if (isLoadingMore) {
            pageNum--;
            isLoadingMore = false;
        }
    }

    @Override
    public void closeDialog() {
        closeProgress();
    }

    @Override
    public void getSchoolListData(SearchSchoolListBean schoolListBean) {
        isLoadingMore = false;
        closeProgress();
        tv_school_num.setText("搜索结果" + schoolListBean.getTotal() + "条");
        searchSchoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // With 5 or fewer results, the hot-school list is shown and requested, and scroll paging
        // is turned off. With more, the hot list is hidden and paging is allowed.
        if (schoolListBean.getTotal() <= 5) {
            isDown = false;
            tv_hot.setVisibility(View.VISIBLE);
            rv_hot_school.setVisibility(View.VISIBLE);
            mPresenter.getHotSchoolDate(1, null, 100);
        } else {
            isDown = true;
            tv_hot.setVisibility(View.GONE);
            rv_hot_school.setVisibility(View.GONE);
        }
        if (schoolListBean.getTotal() == 0) {
            tv_school_num.setVisibility(View.GONE);
        } else {
            tv_school_num.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the list, and pages hold 15 rows, so a shorter page is the last one.
        if (pageNum == 1) {
            if (schoolListBean.getRows() != null && schoolListBean.getRows().size() > 0) {
                searchSchoolAdapter.setList(schoolListBean.getRows());
                if (schoolListBean.getRows().size() < 15) {
                    searchSchoolAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    searchSchoolAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                searchSchoolAdapter.setNewData(null);
                searchSchoolAdapter.getLoadMoreModule().loadMoreEnd(true);
            }

        } else {
            // Compares the rows already shown with the total before adding, and stops with a tip
            // once every row is loaded.
            if (searchSchoolAdapter.getData().size() >= schoolListBean.getTotal()) {
                searchSchoolAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (schoolListBean.getRows() != null && schoolListBean.getRows().size() > 0) {
                    searchSchoolAdapter.addData(schoolListBean.getRows());
                    if (schoolListBean.getRows().size() < 15) {
                        searchSchoolAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        searchSchoolAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    searchSchoolAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
    }

    @Override
    public void getList(MineCollectionSchoolBean mineCollectionSchoolBean) {
        // Replaces the hot-school list with the returned rows each time.
        searchHotSchoolAdapter.setList(mineCollectionSchoolBean.getRows());
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_search_school;
    }
}
