/*
 * Shows paged search results for one term in a list with load-more, fetching pages through the
 * presenter's getFlashData. setTitle starts a fresh search from page 1, and each scroll to the end
 * asks for the next page. Results arrive in getFlashListData, which replaces the list on page 1 or
 * appends on later pages, then decides whether more pages remain. pageNum and searchName are the
 * state these paths share, and onFail rolls pageNum back so a failed page can be requested again.
 */
package com.synoria.hcx.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SearchFlashListAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.SearchFlashListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SearchFlashContract;
import com.synoria.hcx.http.presenter.SearchFlashPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.Tip;

public class SearchCaseFragment extends BaseFragment<SearchFlashContract.View, SearchFlashPresenter> implements SearchFlashContract.View {
    private RecyclerView rv_search_flash;
    private TextView tv_flash_num;
    /**
     * Page index sent with each request; it starts at 1 and setTitle resets it to 1.
     */
    private int pageNum = 1;
    private SearchFlashListAdapter searchFlashListAdapter;
    /**
     * Last term passed to setTitle; load-more requests reuse it.
     */
    private String searchName = "";
    public void setTitle(String searchName){
        pageNum = 1;
        this.searchName = searchName;
        getSchoolMajorData(searchName);
    }

    private void getSchoolMajorData(String searchName){
        // Nothing is requested while the presenter is null, so a setTitle call made before the
        // presenter exists loads nothing.
        if (mPresenter != null) {
            showProgress();
            mPresenter.getFlashData(pageNum, searchName);
        }
    }

    @Override
    protected void initView(View root) {
        rv_search_flash = root.findViewById(R.id.rv_search_flash);
        tv_flash_num = root.findViewById(R.id.tv_flash_num);

        searchFlashListAdapter = new SearchFlashListAdapter();
        // The adapter shows this view whenever it has no items, with a zero-result text.
        View default_null_page = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        searchFlashListAdapter.setEmptyView(default_null_page);
        TextView viewById = default_null_page.findViewById(R.id.page_null_tv);
        viewById.setText("搜索结果0条");
        rv_search_flash.setAdapter(searchFlashListAdapter);
        rv_search_flash.setLayoutManager(new LinearLayoutManager(getActivity()));

        searchFlashListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request; onFail lowers it again if that
                // request fails.
                pageNum++;
                showProgress();
                mPresenter.getFlashData(pageNum,searchName);
            }
        });
        searchFlashListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item id is turned into a string by concatenation before the detail screen is
                // opened.
                JumpUtils.JumpCaseDetail(getActivity(),searchFlashListAdapter.getData().get(position).getId()+"");
            }
        });
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_case;
    }

    @Override
    public void onFail(NetBaseStatus s) {
        closeProgress();
        // Only a load-more failure rolls back; a failed first page leaves pageNum at 1 and the
        // list unchanged.
        if (pageNum > 1) {
            pageNum--;
            searchFlashListAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void getFlashListData(SearchFlashListBean bean) {
        closeProgress();
        // A total of 0 hides the count line, leaving the empty view's text to show the zero
        // result.
        if (bean.getTotal() == 0){
            tv_flash_num.setVisibility(View.GONE);
        }else {
            tv_flash_num.setVisibility(View.VISIBLE);
            tv_flash_num.setText("搜索结果"+bean.getTotal()+"条");
        }
        // Load-more is enabled again on every response, before the branches below decide whether
        // it ends.
        searchFlashListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageNum == 1){
            if (bean.getRows() != null && bean.getRows().size() > 0){
                searchFlashListAdapter.setList(bean.getRows());
                // A page shorter than 10 rows is taken as the last one, and loadMoreEnd(true)
                // hides the end view. Example: a total of 23 gives pages of 10, 10 and 3, and the
                // third page ends loading.
                if (bean.getRows().size() < 10){
                    searchFlashListAdapter.getLoadMoreModule().loadMoreEnd(true);
                }else {
                    searchFlashListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }else {
                searchFlashListAdapter.setNewData(null);
                searchFlashListAdapter.getLoadMoreModule().loadMoreEnd(true);
            }

        }else {
            // Compares the rows already shown, before this page is added, with the server total.
            // Example: with a total of 20 and 20 rows shown, the page just fetched is not added
            // and loading ends with a tip.
            if (searchFlashListAdapter.getData().size() >= bean.getTotal()){
                searchFlashListAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(),"暂无更多");
            }else {
                if (bean.getRows() != null && bean.getRows().size() > 0){
                    searchFlashListAdapter.addData(bean.getRows());
                    if (bean.getRows().size() < 10){
                        searchFlashListAdapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        searchFlashListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else {
                    searchFlashListAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(),"暂无更多");
                }
            }

        }
    }

    @Override
    public void closeDialog() {

    }
}
