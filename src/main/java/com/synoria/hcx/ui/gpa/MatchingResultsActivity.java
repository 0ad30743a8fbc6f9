/*
 * Lists schools that match a given score, one page at a time. The score and isBk come from the
 * intent: isBk picks the field name, and two tabs set suitability to 1 or 0. getNewsData, a tab
 * tap and load-more each call the presenter with the field name, score, suitability and page
 * number. The shared pageNum decides whether getSchoolListData replaces the list on page 1 or
 * appends to it. Paging ends when a page has fewer than 15 rows or the total is reached, and
 * onFail steps pageNum back after a failed later page.
 */
package com.synoria.hcx.ui.gpa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.csdn.roundview.RoundView;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.MatchingSchoolResultsAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MatchingResultsBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.MatchingSchoolResultsContract;
import com.synoria.hcx.http.presenter.MatchingResultsPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.Tip;

public class MatchingResultsActivity extends BaseActivity<MatchingSchoolResultsContract.View, MatchingResultsPresenter> implements MatchingSchoolResultsContract.View, View.OnClickListener {
    private LinearLayout llBk,llSb;
    private TextView tvBk,tvSb;
    private RoundView rvBk,rvSb;
    private RecyclerView rvSchool;
    /**
     * Taken from the intent; only used to choose fieldName.
     */
    private boolean isBk;
    private String fieldName;
    /**
     * Score to match against, usually the highest score from GPAResultActivity.
     */
    private double score;
    /**
     * Set by the tab taps.
     */
    private boolean isMatching;
    /**
     * Match filter sent with every request: 1 for the first tab, 0 for the second.
     */
    private int suitability = 1;
    /**
     * Page currently requested. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int pageNum = 1;
    private MatchingSchoolResultsAdapter matchingSchoolResultsAdapter;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_matching_results, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        llBk = findViewById(R.id.ll_bk);
        tvBk = findViewById(R.id.tv_bk);
        rvBk = findViewById(R.id.rv_bk);
        llSb = findViewById(R.id.ll_sb);
        tvSb = findViewById(R.id.tv_sb);
        rvSb = findViewById(R.id.rv_sb);
        rvSchool = findViewById(R.id.rv_school);
        llBk.setOnClickListener(this);
        llSb.setOnClickListener(this);
        Intent intent = getIntent();
        // The extras are read only when an intent is present; otherwise isBk stays false and score
        // stays 0.0, so the graduate field is used.
        if (intent != null){
            Bundle b = intent.getExtras();
            isBk = b.getBoolean("isBk");
            score = b.getDouble("score");
        }
        if (isBk){
            fieldName = "gpa4_undergraduate";
        }else {
            fieldName = "gpa4_graduate";
        }
        matchingSchoolResultsAdapter = new MatchingSchoolResultsAdapter();
        rvSchool.setAdapter(matchingSchoolResultsAdapter);
        rvSchool.setLayoutManager(new LinearLayoutManager(this));
        matchingSchoolResultsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented first, so the response handler sees a page above 1 and appends.
                pageNum++;
                showProgress();
                mPresenter.getMatchingResults(fieldName,score,suitability,pageNum);
            }
        });
        matchingSchoolResultsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the tapped school's detail, passing its id as a string.
                JumpUtils.JumpSchoolDetail(getActivity(),matchingSchoolResultsAdapter.getData().get(position).getId()+"");
            }
        });

    }

    @Override
    protected void getNewsData() {
        // Starts over on page 1 with suitability 1, matching the first tab's default.
        showProgress();
        suitability = 1;
        pageNum = 1;
        mPresenter.getMatchingResults(fieldName,score,suitability,pageNum);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_bk:
                isMatching = true;
                tvBk.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                rvBk.setVisibility(View.VISIBLE);
                tvSb.setTextColor(getResources().getColor(R.color.color_333333));
                rvSb.setVisibility(View.GONE);
                showProgress();
                // Resetting pageNum makes the response replace the list instead of appending.
                // Scrolling to the top suits the new first page.
                suitability = 1;
                pageNum = 1;
                mPresenter.getMatchingResults(fieldName,score,suitability,pageNum);
                rvSchool.scrollToPosition(0);
                break;
            case R.id.ll_sb:
                isMatching = false;
                tvBk.setTextColor(getResources().getColor(R.color.color_333333));
                rvBk.setVisibility(View.GONE);
                tvSb.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                rvSb.setVisibility(View.VISIBLE);
                showProgress();
                // The second tab asks for suitability 0 from page 1.
                suitability = 0;
                pageNum = 1;
                mPresenter.getMatchingResults(fieldName,score,suitability,pageNum);
                rvSchool.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void getSchoolListData(MatchingResultsBean matchingResultsBean) {
        closeProgress();
        matchingSchoolResultsAdapter.notifyDataSetChanged();
        // Load-more is turned back on for every response, so an earlier end state does not block
        // paging after a tab switch.
        matchingSchoolResultsAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageNum == 1) {
            // First page replaces the list; fewer than 15 rows means nothing more to load
            if (matchingResultsBean.getRows() != null && matchingResultsBean.getRows().size() > 0) {
                matchingSchoolResultsAdapter.setList(matchingResultsBean.getRows());
                // A first page with fewer than 15 rows is the only page; loadMoreEnd(true) ends
                // paging.
                if (matchingResultsBean.getRows().size() < 15) {
                    matchingSchoolResultsAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    matchingSchoolResultsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty or null first page clears any rows left from the other tab and ends
                // paging.
                matchingSchoolResultsAdapter.setNewData(null);
                matchingSchoolResultsAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // With 45 rows loaded and a total of 40 paging stops; with 30 loaded and a total of 32
            // the new rows are appended.
            if (matchingSchoolResultsAdapter.getData().size() >= matchingResultsBean.getTotal()) {
                matchingSchoolResultsAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (matchingResultsBean.getRows() != null && matchingResultsBean.getRows().size() > 0) {
                    matchingSchoolResultsAdapter.addData(matchingResultsBean.getRows());
                    // A short page, for example 2 rows, is the last page.
                    if (matchingResultsBean.getRows().size() < 15) {
                        matchingSchoolResultsAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        matchingSchoolResultsAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    matchingSchoolResultsAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
    }



    @Override
    public void closeDialog() {

    }

    @Override
    public void onFail(NetBaseStatus reason) {
        closeProgress();
        // Only a failed later page is rolled back, so the next load-more asks for the same page
        // again. A failed first page leaves pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
            matchingSchoolResultsAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
