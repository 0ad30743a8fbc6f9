/*
 * Collects course rows and submits them for a GPA calculation. Two tabs, bk and sb, each keep
 * their own row list, and each list starts with five blank rows. The single adapter is pointed at
 * the active tab's list, and the add and delete controls act on that list. Submit validates the
 * filled rows of the active list, sends them as JSON through the presenter, and shows progress.
 * When the presenter calls back, getGPAData closes progress and opens GPAResultActivity with the
 * result JSON and the tab flag.
 */
package com.synoria.hcx.ui.gpa;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.csdn.roundview.RoundView;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.GPAStandardAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.GPADataBean;
import com.synoria.hcx.bean.GPADengjiBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.GPAContract;
import com.synoria.hcx.http.presenter.GPAPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class GPAStandardActivity extends BaseActivity<GPAContract.View, GPAPresenter> implements GPAContract.View, View.OnClickListener {
    private LinearLayout llBk,llSb;
    private TextView tvBk,tvSb,tv_submit,tv_add,tv_del;
    private RoundView rvBk,rvSb;
    private RecyclerView rvDengji;
    private GPAStandardAdapter gpaStandardAdapter;
    /**
     * Rows for the bk tab, created with type 1.
     */
    private List<GPADengjiBean> gpaDengjiBeans = new ArrayList<>();
    /**
     * Rows for the sb tab, created with type 2.
     */
    private List<GPADengjiBean> gpaDengjisbBeans = new ArrayList<>();
    /**
     * Which tab is active. It starts true to match the adapter's first list, and add, delete and
     * the result extras all follow it.
     */
    private boolean isBk = true;
    private LocalDao localDao;
    /**
     * Rows that passed validation on the last submit; these are serialized and sent.
     */
    private List<GPADengjiBean> gpaDataBeans = new ArrayList<>();
    /**
     * Container of the delete control, shown only while the active list has more than five rows.
     */
    private RelativeLayout rl_del;
    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_gpastandard, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        rl_del = findViewById(R.id.rl_del);
        localDao = new LocalDao(this);
        tv_submit = findViewById(R.id.tv_submit);
        llBk = findViewById(R.id.ll_bk);
        tvBk = findViewById(R.id.tv_bk);
        rvBk = findViewById(R.id.rv_bk);
        llSb = findViewById(R.id.ll_sb);
        tvSb = findViewById(R.id.tv_sb);
        rvSb = findViewById(R.id.rv_sb);
        rvDengji = findViewById(R.id.rv_dengji);
        tv_add = findViewById(R.id.tv_add);
        tv_del = findViewById(R.id.tv_del);
        tv_add.setOnClickListener(this);
        tv_del.setOnClickListener(this);
        llBk.setOnClickListener(this);
        llSb.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // Builds five starting rows for each tab, tagged with the current user id.
        for (int i = 0; i < 5; i++) {
            gpaDengjiBeans.add(new GPADengjiBean(localDao.getUserID(),1,"","1"));
            gpaDengjisbBeans.add(new GPADengjiBean(localDao.getUserID(),2,"",""));
        }
        gpaStandardAdapter = new GPAStandardAdapter();
        // The adapter shows the bk list first, in line with isBk starting as true.
        gpaStandardAdapter.setList(gpaDengjiBeans);
        rvDengji.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvDengji.setAdapter(gpaStandardAdapter);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_bk:
                isBk = true;
                tvBk.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                rvBk.setVisibility(View.VISIBLE);
                tvSb.setTextColor(getResources().getColor(R.color.color_333333));
                rvSb.setVisibility(View.GONE);
                // Rebinds the adapter to this tab's list and checks the row count again, because
                // the other tab may have a different number of rows.
                gpaStandardAdapter.setList(gpaDengjiBeans);
                gpaStandardAdapter.notifyDataSetChanged();
                // Delete is only offered once there are more than the five default rows
                if (gpaDengjiBeans.size() <= 5){
                    rl_del.setVisibility(View.GONE);
                }else {
                    rl_del.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_sb:
                isBk = false;
                tvBk.setTextColor(getResources().getColor(R.color.color_333333));
                rvBk.setVisibility(View.GONE);
                tvSb.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                rvSb.setVisibility(View.VISIBLE);
                gpaStandardAdapter.setList(gpaDengjisbBeans);
                gpaStandardAdapter.notifyDataSetChanged();
                if (gpaDengjisbBeans.size() <= 5){
                    rl_del.setVisibility(View.GONE);
                }else {
                    rl_del.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_add:
                if (isBk){
                    // Appends a blank row. Going from 5 to 6 rows brings the delete control into
                    // view.
                    gpaDengjiBeans.add(new GPADengjiBean(localDao.getUserID(),1,"","1"));
                    gpaStandardAdapter.setList(gpaDengjiBeans);
                    if (gpaDengjiBeans.size() > 5){
                        rl_del.setVisibility(View.VISIBLE);
                    }
                }else {
                    gpaDengjisbBeans.add(new GPADengjiBean(localDao.getUserID(),2,"","1"));
                    gpaStandardAdapter.setList(gpaDengjisbBeans);
                    if (gpaDengjisbBeans.size() > 5){
                        rl_del.setVisibility(View.VISIBLE);
                    }
                }
                gpaStandardAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_del:
                if (isBk){
                    // Removes the last row. Going from 6 to 5 rows hides the delete control again.
                    gpaDengjiBeans.remove(gpaDengjiBeans.size()-1);
                    gpaStandardAdapter.setList(gpaDengjiBeans);
                    if (gpaDengjiBeans.size() <= 5){
                        rl_del.setVisibility(View.GONE);
                    }
                }else {
                    gpaDengjisbBeans.remove(gpaDengjisbBeans.size()-1);
                    gpaStandardAdapter.setList(gpaDengjisbBeans);
                    if (gpaDengjisbBeans.size() <= 5){
                        rl_del.setVisibility(View.GONE);
                    }
                }
                gpaStandardAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_submit:
                // Cleared so that a repeated submit does not resend earlier rows.
                gpaDataBeans.clear();
                // Only the adapter's current data is checked, which is the active tab's list. Rows
                // where either field is empty are skipped without a message.
                for (int i = 0; i < gpaStandardAdapter.getData().size(); i++) {
                    if (!TextUtils.isEmpty(gpaStandardAdapter.getData().get(i).getAchievement())&&!TextUtils.isEmpty(gpaStandardAdapter.getData().get(i).getCredit())){
                        // The first value that is not a number or is above 100 stops the
                        // whole submit with a message, and nothing is sent. A value of exactly
                        // 100 passes.
                        double credit;
                        try {
                            credit = Double.parseDouble(gpaStandardAdapter.getData().get(i).getCredit());
                        } catch (NumberFormatException e) {
                            Tip.showTip(this,"请填写正确的学分");
                            return;
                        }
                        if (credit > 100){
                            Tip.showTip(this,"学分不可超过100分");
                            return;
                        }
                        double achievement;
                        try {
                            achievement = Double.parseDouble(gpaStandardAdapter.getData().get(i).getAchievement());
                        } catch (NumberFormatException e) {
                            Tip.showTip(this,"请填写正确的成绩");
                            return;
                        }
                        if (achievement > 100){
                            Tip.showTip(this,"成绩不可超过100分");
                            return;
                        }
                        // Credit "3" with achievement "88" passes both checks and is queued;
                        // credit "abc" would have ended the submit above.
                        gpaDataBeans.add(gpaStandardAdapter.getData().get(i));
                    }
                }
                // If every row was skipped, nothing is sent and a prompt asks for scores.
                if (gpaDataBeans.size()>0){
                    showProgress();
                    // The progress shown here is closed by getGPAData on success or by onFail.
                    mPresenter.getGpaData(new Gson().toJson(gpaDataBeans));

                }else {
                    Tip.showTip(this,"请填写成绩！");
                }
                break;
        }
    }

    @Override
    public void getGPAData(GPADataBean gpaDataBean) {
        closeProgress();
        LogUtils.debug("XXXXX",new Gson().toJson(gpaDataBean.getData()));
        Bundle b = new Bundle();
        b.putString("data",new Gson().toJson(gpaDataBean.getData()));
        b.putBoolean("isBk",isBk);
        b.putBoolean("isGrade",false);
        b.putBoolean("isActivity",true);
        JumpUtils.skip(this, GPAResultActivity.class,true,b);

    }

    @Override
    public void closeDialog() {

    }


    @Override
    public void onFail(NetBaseStatus reason) {
        // Only the progress indicator is closed; the rows stay as typed, so the user can submit
        // again.
        closeProgress();
    }
}
