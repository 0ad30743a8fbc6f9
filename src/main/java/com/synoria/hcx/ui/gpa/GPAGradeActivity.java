/*
 * Collects letter grades and credits for a list of subjects and sends the filled rows as JSON
 * through the presenter. When the presenter returns data, it opens the result screen with that
 * data. Two separate row lists back the two tabs, and rows() picks the one isBk names, so add,
 * delete and submit always act on the visible tab. Grades are set per row through a picker dialog,
 * while credits are read from each bean at submit time.
 */
package com.synoria.hcx.ui.gpa;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.csdn.roundview.RoundView;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.GPAGradeAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.GPADataBean;
import com.synoria.hcx.bean.GPADengjiBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.GPAContract;
import com.synoria.hcx.http.presenter.GPAPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * Grade calculator: like GPAStandardActivity, but each subject gets a letter grade picked from a list instead of a
 * score. The result screen shows the grade and percentage scores.
 */
public class GPAGradeActivity extends BaseActivity<GPAContract.View, GPAPresenter> implements GPAContract.View, View.OnClickListener {
    /**
     * The order fixes the dialog's item indices: the chosen index is looked up here, so index 0
     * stores "A+".
     */
    private static final String[] GRADES = {"A+", "A", "A-", "B+", "B", "B-", "C+", "C", "C-", "D", "F"};
    private TextView tvBk, tvSb;
    private RoundView rvBk, rvSb;
    private RelativeLayout rl_del;
    private GPAGradeAdapter gpaGradeAdapter;
    /**
     * Rows for the tab with type 1, while gpaDengjisbBeans holds the type 2 rows. Each list keeps
     * its entries while the other tab is shown.
     */
    private List<GPADengjiBean> gpaDengjiBeans = new ArrayList<>();
    private List<GPADengjiBean> gpaDengjisbBeans = new ArrayList<>();
    /**
     * True while the ll_bk tab is selected; it also chooses the type of new rows and is passed to
     * the result screen.
     */
    private boolean isBk = true;
    private LocalDao localDao;

    @Override
    protected View setContentLayoutView() {
        // Shares the standard calculator's layout, so every id bound below must exist in that
        // layout.
        return getLayoutInflater().inflate(R.layout.activity_gpastandard, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        setTvTitle("等级计算器");
        hideRightTitle();
        localDao = new LocalDao(this);
        rl_del = findViewById(R.id.rl_del);
        tvBk = findViewById(R.id.tv_bk);
        rvBk = findViewById(R.id.rv_bk);
        tvSb = findViewById(R.id.tv_sb);
        rvSb = findViewById(R.id.rv_sb);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_del).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_bk)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_sb)).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // Each tab starts with five empty rows carrying the user id and the tab type. Five is also
        // the count at or below which the delete row stays hidden.
        for (int i = 0; i < 5; i++) {
            gpaDengjiBeans.add(new GPADengjiBean(localDao.getUserID(), 1, "", ""));
            gpaDengjisbBeans.add(new GPADengjiBean(localDao.getUserID(), 2, "", ""));
        }
        gpaGradeAdapter = new GPAGradeAdapter();
        gpaGradeAdapter.setList(gpaDengjiBeans);
        RecyclerView rvDengji = findViewById(R.id.rv_dengji);
        rvDengji.setLayoutManager(new LinearLayoutManager(this));
        rvDengji.setAdapter(gpaGradeAdapter);
        gpaGradeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final GPADengjiBean bean = gpaGradeAdapter.getData().get(position);
                // Marks the row as being picked and redraws it; the dismiss listener clears the
                // mark again.
                bean.setShow(true);
                gpaGradeAdapter.notifyItemChanged(position);
                // Choosing an item stores the grade without a redraw. The list dialog then
                // dismisses itself, and the dismiss listener's notifyItemChanged shows the new
                // grade. Cancelling also goes through dismiss and leaves the old grade in place.
                new AlertDialog.Builder(GPAGradeActivity.this).setTitle("选择等级").setItems(GRADES, (dialog, which) -> bean.setAchievement(GRADES[which]))
                        .setOnDismissListener(dialog -> {
                            bean.setShow(false);
                            gpaGradeAdapter.notifyItemChanged(position);
                        }).show();
            }
        });
    }

    @Override
    protected void getNewsData() {

    }

    private List<GPADengjiBean> rows() {
        return isBk ? gpaDengjiBeans : gpaDengjisbBeans;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bk:
            case R.id.ll_sb:
                // Both tab headers share this case: the clicked id decides isBk, and the header
                // colours and markers follow it.
                isBk = view.getId() == R.id.ll_bk;
                tvBk.setTextColor(getResources().getColor(isBk ? R.color.color_4eb7dd : R.color.color_333333));
                tvSb.setTextColor(getResources().getColor(isBk ? R.color.color_333333 : R.color.color_4eb7dd));
                rvBk.setVisibility(isBk ? View.VISIBLE : View.GONE);
                rvSb.setVisibility(isBk ? View.GONE : View.VISIBLE);
                gpaGradeAdapter.setList(rows());
                // The delete row appears only above five rows; for example, seven rows on this tab
                // show it and five hide it.
                rl_del.setVisibility(rows().size() <= 5 ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_add:
                rows().add(new GPADengjiBean(localDao.getUserID(), isBk ? 1 : 2, "", ""));
                gpaGradeAdapter.setList(rows());
                rl_del.setVisibility(rows().size() <= 5 ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_del:
                // Drops the last row, so the most recently added row goes first. Six rows become
                // five, and the delete row hides again.
                rows().remove(rows().size() - 1);
                gpaGradeAdapter.setList(rows());
                rl_del.setVisibility(rows().size() <= 5 ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_submit:
                List<GPADengjiBean> filled = new ArrayList<>();
                // Scans only the visible tab's rows. A row missing either its grade or its credit
                // is skipped without any message.
                for (GPADengjiBean bean : gpaGradeAdapter.getData()) {
                    if (!TextUtils.isEmpty(bean.getAchievement()) && !TextUtils.isEmpty(bean.getCredit())) {
                        double credit;
                        try {
                            // A credit that does not parse stops the whole submit at that row; for
                            // example, rows "3" then "abc" send nothing.
                            credit = Double.parseDouble(bean.getCredit());
                        } catch (NumberFormatException e) {
                            Tip.showTip(this, "请填写正确的学分");
                            return;
                        }
                        // Exactly 100 still passes, while 100.5 stops the submit.
                        if (credit > 100) {
                            Tip.showTip(this, "学分不可超过100分");
                            return;
                        }
                        filled.add(bean);
                    }
                }
                // If every row was skipped, nothing is sent and a prompt asks for scores.
                if (filled.size() > 0) {
                    showProgress();
                    // Gson serializes the filled beans, including user id and type, as a JSON
                    // array for the request. The progress shown here is closed in getGPAData or
                    // closeDialog.
                    mPresenter.getGpaData(new Gson().toJson(filled));
                } else {
                    Tip.showTip(this, "请填写成绩！");
                }
                break;
        }
    }

    @Override
    public void getGPAData(GPADataBean gpaDataBean) {
        closeProgress();
        Bundle b = new Bundle();
        b.putString("data", new Gson().toJson(gpaDataBean.getData()));
        b.putBoolean("isBk", isBk);
        b.putBoolean("isGrade", true);
        b.putBoolean("isActivity", false);
        JumpUtils.skip(this, GPAResultActivity.class, true, b);
    }

    @Override
    public void closeDialog() {
        closeProgress();
    }

    @Override
    public void onFail(NetBaseStatus reason) {

    }
}
