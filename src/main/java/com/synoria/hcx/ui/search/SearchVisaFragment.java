/*
 * Shows visa search results in a paged list and, for small result sets, a second list in an
 * "other" section, driven by a presenter through the SearchVisaContract callbacks. setTitle starts
 * a new search at page 1 and keeps the search term. The scroll listener reuses that term to ask
 * for further pages when the NestedScrollView reaches its bottom. getVisaListData fills or extends
 * the main list and decides whether paging stays on or the other list is requested instead.
 * pageNum, searchName and isDown are shared between the scroll listener, the result callback and
 * onFail.
 */
package com.synoria.hcx.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.csdn.roundview.RoundRelativeLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SearchOtherVisaListAdapter;
import com.synoria.hcx.adapter.SearchVisaListAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.SearchVisaListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SearchVisaContract;
import com.synoria.hcx.http.presenter.SearchVisaPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.Tip;

public class SearchVisaFragment extends BaseFragment<SearchVisaContract.View, SearchVisaPresenter> implements SearchVisaContract.View {

    private RecyclerView rvSearchVisa;
    private SearchVisaListAdapter searchVisaListAdapter;
    private SearchOtherVisaListAdapter searchOtherVisaListAdapter;

    private NestedScrollView nsl_visa;
    /**
     * One-based page number sent to the presenter; raised by each bottom scroll and lowered again
     * in onFail when that request fails.
     */
    private int pageNum = 1;
    private String searchName;
    /**
     * True only while the latest result reported more than five rows in total; it gates
     * scroll-triggered paging.
     */
    private boolean isDown = false;
    private RecyclerView rv_other_search_visa;
    private TextView tvVisaNum;
    private RoundRelativeLayout rrl_other_visa;
    private TextView tv_other_visa;

    public SearchVisaFragment() {
    }

    /**
     * Resets paging for a new term; if the presenter is not yet attached, getVisaData sends
     * nothing, but searchName is still stored for later paging.
     */
    public void setTitle(String string) {
        pageNum = 1;
        searchName = string;
        getVisaData(string);
    }

    private void getVisaData(String string) {
        if (mPresenter != null) {
            showProgress();
            mPresenter.getSchoolVisaData(pageNum, string);
        }
    }

    @Override
    protected void getNewsData() {


    }

    @Override
    protected void initView(View v) {
        rv_other_search_visa = v.findViewById(R.id.rv_other_search_visa);
        rrl_other_visa = v.findViewById(R.id.rrl_other_visa);
        tv_other_visa = v.findViewById(R.id.tv_other_visa);
        nsl_visa = v.findViewById(R.id.nsl_visa);
        rvSearchVisa = v.findViewById(R.id.rv_search_visa);
        tvVisaNum = v.findViewById(R.id.tv_visa_num);

        searchVisaListAdapter = new SearchVisaListAdapter();

        // Shown by the adapter in place of rows whenever its data is empty.
        View searchVisaset = LayoutInflater.from(getActivity()).inflate(R.layout.school_null_page, null);
        TextView textView = searchVisaset.findViewById(R.id.page_null_tv);
        textView.setText("搜索结果0条");
        searchVisaListAdapter.setEmptyView(searchVisaset);

        rvSearchVisa.setAdapter(searchVisaListAdapter);
        rvSearchVisa.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so that the outer NestedScrollView does the scrolling,
        // which the bottom check below depends on.
        rvSearchVisa.setNestedScrollingEnabled(false);
        nsl_visa.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑动到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Each bottom hit while isDown is true requests the next page, whose answer
                    // reaches getVisaListData with pageNum above 1.
                    if (isDown) {
                        pageNum = pageNum + 1;
                        showProgress();
                        mPresenter.getSchoolVisaData(pageNum, searchName);
                    }

                }
            }
        });
        searchVisaListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data, and the numeric id is turned
                // into a String by concatenation.
                JumpUtils.JumpNewVisaDetailActivity(getActivity(), searchVisaListAdapter.getData().get(position).getId() + "");
            }
        });

        rv_other_search_visa.setNestedScrollingEnabled(false);
        searchOtherVisaListAdapter = new SearchOtherVisaListAdapter();

        rv_other_search_visa.setAdapter(searchOtherVisaListAdapter);
        View searchOtherVisaset = LayoutInflater.from(getActivity()).inflate(R.layout.school_null_page, null);
        TextView textViewOther = searchOtherVisaset.findViewById(R.id.page_null_tv);
        textViewOther.setText("搜索结果0条");
        searchOtherVisaListAdapter.setEmptyView(searchOtherVisaset);


        rv_other_search_visa.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchOtherVisaListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                JumpUtils.JumpNewVisaDetailActivity(getActivity(), searchOtherVisaListAdapter.getData().get(position).getId() + "");
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_visa;
    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        // A failed scroll-triggered page request gives its page number back so the page is retried.
        if (isDown && pageNum > 1) {
            pageNum = pageNum - 1;
        }
    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void getVisaListData(SearchVisaListBean searchVisaListBean) {
        closeProgress();
        // A zero total hides the count label, leaving the adapter's empty view to show the result.
        if (searchVisaListBean.getTotal() == 0) {
            tvVisaNum.setVisibility(View.GONE);
        } else {
            tvVisaNum.setVisibility(View.VISIBLE);
            tvVisaNum.setText("搜索结果" + searchVisaListBean.getTotal() + "条");

        }
        // A total of 3 turns paging off and requests the other list with the same term; a total of
        // 12 keeps paging on and hides that section.
        if (searchVisaListBean.getTotal() <= 5) {
            isDown = false;
            tv_other_visa.setVisibility(View.VISIBLE);
            rrl_other_visa.setVisibility(View.VISIBLE);
            mPresenter.getSchoolOtherVisaData(searchName);

        } else {
            isDown = true;
            tv_other_visa.setVisibility(View.GONE);
            rrl_other_visa.setVisibility(View.GONE);
        }


        // Load-more is re-enabled on every response before the branches below set its end or
        // complete state.
        searchVisaListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageNum == 1) {
            if (searchVisaListBean.getRows() != null && searchVisaListBean.getRows().size() > 0) {

                searchVisaListAdapter.setList(searchVisaListBean.getRows());
                // A page with fewer than 10 rows is taken as the last one; loadMoreEnd(true) ends
                // loading without showing the end footer.
                if (searchVisaListBean.getRows().size() < 10) {
                    searchVisaListAdapter.getLoadMoreModule().loadMoreEnd(true);

                } else {
                    searchVisaListAdapter.getLoadMoreModule().loadMoreComplete();
                }


            } else {

                // Clearing the list on an empty first page makes the empty view appear.
                searchVisaListAdapter.setNewData(null);
                searchVisaListAdapter.getLoadMoreModule().loadMoreEnd(true);

            }

        } else {

            // With a total of 23 and pages of 10, page 3 adds 3 rows and ends loading; a later
            // bottom scroll still asks for page 4, and since 23 rows are already held, only the
            // "no more" tip is shown.
            if (searchVisaListAdapter.getData().size() >= searchVisaListBean.getTotal()) {

                searchVisaListAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");

            } else {
                // Rows of a later page are appended, and a short page ends loading.
                if (searchVisaListBean.getRows() != null && searchVisaListBean.getRows().size() > 0) {
                    searchVisaListAdapter.addData(searchVisaListBean.getRows());
                    if (searchVisaListBean.getRows().size() < 10) {
                        searchVisaListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        searchVisaListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    searchVisaListAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }

    }

    @Override
    public void getOtherVisaData(SearchVisaListBean searchVisaListBean) {
        // The other list is replaced as a whole on each answer and is never paged.
        searchOtherVisaListAdapter.setList(searchVisaListBean.getRows());
    }
}
