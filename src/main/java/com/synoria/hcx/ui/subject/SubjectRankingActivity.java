/*
 * Shows a paged, searchable ranking of schools for one subject. getNewsData reads the id and title
 * extras and requests page 1. Swipe refresh, load-more and the search box each set pageNum and
 * schoolName and call the same presenter method. Results arrive in getSubjectCountryRankingData,
 * which replaces the rows on page 1 and appends them on later pages, treating a page under 15 rows
 * as the last. onFail closes the progress UI and rolls back a failed load-more page.
 */
package com.synoria.hcx.ui.subject;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.SubjectCountryRankingAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.HomeFieldDataBean;
import com.synoria.hcx.bean.SubjectCountryRankingBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SubjectContract;
import com.synoria.hcx.http.presenter.SubjectPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.Tip;

import java.util.List;

public class SubjectRankingActivity extends BaseActivity<SubjectContract.View, SubjectPresenter> implements SubjectContract.View {
    private FrameLayout flHeard;
    private ImageView imgFinish;
    private TextView tvHeadTitle;
    private RecyclerView rvSubjectCountryRanking;
    private SubjectCountryRankingAdapter subjectCountryRankingAdapter;
    private SwipeRefreshLayout srlSubjectRanking;
    /**
     * One-based page last requested; load-more raises it before the request, and onFail lowers it
     * if that load-more fails.
     */
    private int pageNum = 1;
    /**
     * Subject id parsed from the "id" string extra in getNewsData and sent with every request.
     */
    private int id;
    private EditText etSearch;
    /**
     * School-name filter: null for the first request, "" after a refresh, the box text after a
     * search; load-more reuses it so later pages keep the same filter.
     */
    private String schoolName;
    private String TAG = "SubjectRankingActivity";
    private TextView tv_school_number;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_subject_ranking, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        tv_school_number = (TextView) findViewById(R.id.tv_school_number);
        rvSubjectCountryRanking = findViewById(R.id.rv_subject_country_ranking);
        flHeard = findViewById(R.id.fl_heard);
        imgFinish = findViewById(R.id.img_finish);
        tvHeadTitle = findViewById(R.id.tv_head_title);
        srlSubjectRanking = findViewById(R.id.srl_subject_ranking);
        etSearch = findViewById(R.id.et_search);


        //适配手机刘海屏
        flHeard.setPadding(0, getStatusBarHeight(), 0, 0);
        //1.创建适配器
        subjectCountryRankingAdapter = new SubjectCountryRankingAdapter();
        //2.设置布局管理器
        rvSubjectCountryRanking.setLayoutManager(new LinearLayoutManager(this));
        View view = LayoutInflater.from(this).inflate(R.layout.default_null_page, null);
        subjectCountryRankingAdapter.setEmptyView(view);
        //3.设置适配器
        rvSubjectCountryRanking.setAdapter(subjectCountryRankingAdapter);
        //关闭页面
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //刷新
        srlSubjectRanking.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showProgress();
                etSearch.setText("");
                // A refresh clears the search and returns to page 1, and load-more is disabled
                // until a result or failure arrives and turns it back on.
                pageNum = 1;
                schoolName = "";
                mPresenter.setSubjectCountryRankingData(id, pageNum, schoolName);
                subjectCountryRankingAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
        //加载更多
        subjectCountryRankingAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                showProgress();
                // The page number is raised before the request, so the response handler sees
                // pageNum above 1 and appends.
                pageNum = pageNum + 1;
                mPresenter.setSubjectCountryRankingData(id, pageNum, schoolName);
            }
        });

        //搜索学校
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Accepts the keyboard's send action or an Enter key event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // A hardware Enter sends both down and up events; only the up event or a null
                    // event from the keyboard action runs the search. The down event is still
                    // consumed so the key does nothing else.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        //先隐藏键盘
                        ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(v.getWindowToken(), 0);

                        // A search restarts at page 1 with the typed text as filter, so the
                        // response replaces the list.
                        schoolName = etSearch.getText().toString();
                        showProgress();
                        pageNum = 1;
                        mPresenter.setSubjectCountryRankingData(id, pageNum, schoolName);
                        return true;
                    }
                    return true;
                }
                return false;
            }
        });
        //点击事件监听
        subjectCountryRankingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The school id is passed on as a String.
                JumpUtils.JumpSchoolDetail(getActivity(), "" + subjectCountryRankingAdapter.getData().get(position).getSchoolId());
            }
        });
    }

    @Override
    protected void getNewsData() {
        // Integer.valueOf throws if the "id" extra is missing or not numeric; the caller sends
        // values such as "12".
        id = Integer.valueOf(getIntent().getStringExtra("id"));
        tvHeadTitle.setText(getIntent().getStringExtra("title"));
        showProgress();
        mPresenter.setSubjectCountryRankingData(id, pageNum, schoolName);
    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        srlSubjectRanking.setRefreshing(false);
        // Only a failed load-more rolls the page back; for example a failed request for page 3
        // resets pageNum to 2, so the next load-more asks for page 3 again.
        if (subjectCountryRankingAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
            subjectCountryRankingAdapter.getLoadMoreModule().loadMoreFail();
        }
        // Turned back on here because a refresh disables load-more while it runs.
        subjectCountryRankingAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    @Override
    public void getFieldData(List<HomeFieldDataBean.DataBean> homeFieldDataBean) {

    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void getSubjectCountryRankingData(SubjectCountryRankingBean subjectCountryRankingBean) {
        closeProgress();
        srlSubjectRanking.setEnabled(true);
        //关闭正在刷新
        srlSubjectRanking.setRefreshing(false);
        //刷新加载数据
        subjectCountryRankingAdapter.notifyDataSetChanged();
        // Re-enables load-more that a refresh turned off.
        subjectCountryRankingAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // The header count shows the server's total, not the number of rows loaded.
        tv_school_number.setText("已筛选" + subjectCountryRankingBean.getTotal() + "所学校");
        if (subjectCountryRankingBean == null && subjectCountryRankingBean.getRows().size() == 0) {

            return;
        }
        //初始化或者刷新
        if (pageNum == 1) {
            if (subjectCountryRankingBean.getRows() == null || subjectCountryRankingBean.getRows().size() <= 0) {
                //空数据
                subjectCountryRankingAdapter.setNewData(null);
                subjectCountryRankingAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                subjectCountryRankingAdapter.setNewData(subjectCountryRankingBean.getRows());
                // Fifteen rows is treated as a full page; for example 9 rows end paging, while 15
                // leave load-more active for page 2.
                if (subjectCountryRankingBean.getRows().size() < 15) {

                    subjectCountryRankingAdapter.getLoadMoreModule().loadMoreEnd(true);

                } else {

                    subjectCountryRankingAdapter.getLoadMoreModule().loadMoreComplete();

                }
            }
        } else {
            //加载更多
            if (subjectCountryRankingAdapter.getData().size() > subjectCountryRankingBean.getTotal()) {
                subjectCountryRankingAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (subjectCountryRankingBean.getRows() == null || subjectCountryRankingBean.getRows().size() <= 0) {
                    subjectCountryRankingAdapter.getLoadMoreModule().loadMoreEnd();
                    //无更多数据
                    Tip.showTip(getActivity(), "暂无更多");
                } else {
                    // Rows are appended to those already shown, and a short page again marks the
                    // end.
                    subjectCountryRankingAdapter.addData(subjectCountryRankingBean.getRows());
                    if (subjectCountryRankingBean.getRows().size() < 15) {
                        //没有更多数据了
                        subjectCountryRankingAdapter.getLoadMoreModule().loadMoreEnd();


                    } else {
                        //还有更多数据，加载完成
                        subjectCountryRankingAdapter.getLoadMoreModule().loadMoreComplete();

                    }

                }
            }
        }

    }
}
