/*
 * Shows a pull-to-refresh list of question score records. Each time the screen resumes, it shows a
 * progress indicator and asks the presenter for the evaluating type data. When that arrives in
 * getEvaluating, the screen requests the score list and gives the order type to the adapter.
 * getLxQuestionScoreList then fills the adapter and stops both the progress indicator and the
 * refresh spinner. Pulling down only requests the list again, onFail only stops the spinners, and
 * the buttons on each row open either a new evaluation or that row's result detail.
 */
package com.synoria.hcx.ui.evaluating;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.TestResultsListAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.QuestionScoreListBean;
import com.synoria.hcx.bean.TextResultsDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.TextResultsContract;
import com.synoria.hcx.http.presenter.TextResultsPresenter;
import com.synoria.hcx.utils.JumpUtils;

//成绩大厅列表
public class TestResultsListActivity extends BaseActivity<TextResultsContract.View, TextResultsPresenter>
        implements TextResultsContract.View {


    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rvTextResults;
    private TestResultsListAdapter testResultsListAdapter;

    private OrderTypeBean orderTypeBean1;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_test_results_list, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        srl_refresh = findViewById(R.id.srl_refresh);
        rvTextResults = findViewById(R.id.rv_text_results);
        testResultsListAdapter = new TestResultsListAdapter();
        rvTextResults.setLayoutManager(new LinearLayoutManager(TestResultsListActivity.this));
        rvTextResults.setAdapter(testResultsListAdapter);
        // The adapter shows this page whenever it holds no rows, so both the first load and an
        // empty response show the no-data text instead of a blank list.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        testResultsListAdapter.setEmptyView(view);
        TextView textView = view.findViewById(R.id.page_null_tv);
        textView.setText("暂无数据");


        // A refresh requests the score list directly, with the same argument getEvaluating uses.
        // The type data is not fetched again, so the adapter keeps the order type it already has.
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showProgress();
                mPresenter.setQuestionScoreList(404);

            }
        });

        // position indexes the adapter's current data. The retry button passes the row's lx
        // question id turned into a String by concatenation. The detail button passes null, "1"
        // and the whole row object.
        testResultsListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_pc_again:
                        JumpUtils.JumpEvaluatingActivity(TestResultsListActivity.this, testResultsListAdapter.getData().get(position).getLxQuestionId() + "");
                        break;
                    case R.id.img_pc_look_detail:
                        JumpUtils.JumpEvaluatinResultgActivity(TestResultsListActivity.this, null, "1", testResultsListAdapter.getData().get(position));

                        break;
                }
            }
        });

    }

    @Override
    public void getTestResultsData(TextResultsDataBean textResultsDataBean) {


    }

    @Override
    public void getLxQuestionScoreList(QuestionScoreListBean questionScoreListBean) {
        // The refresh control is re-enabled and its spinner cleared before the rows change.
        // setList replaces the whole data set rather than appending to it.
        srl_refresh.setEnabled(true);
        srl_refresh.setRefreshing(false);
        closeProgress();
        testResultsListAdapter.setList(questionScoreListBean.getRows());


    }

    /**
     * The list request goes out before the order type is handed to the adapter, so both happen on
     * every resume.
     */
    @Override
    public void getEvaluating(OrderTypeBean orderTypeBean) {

        mPresenter.setQuestionScoreList(404);

        this.orderTypeBean1 = orderTypeBean;
        testResultsListAdapter.setOrderTypeBean(orderTypeBean);
    }

    /**
     * onResume runs on every return to this screen, so coming back from an evaluation or a detail
     * page reloads the type data and then the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showProgress();
        mPresenter.getEvaluatingTypeData();
    }

    @Override
    public void closeDialog() {

    }

    /**
     * On failure the list that is already shown stays unchanged; only the two spinners are
     * stopped.
     */
    @Override
    public void onFail(NetBaseStatus status) {
        srl_refresh.setRefreshing(false);
        closeProgress();
    }
}
