/*
 * Shows the GPA scores a calculator screen computed and offers a route to matching schools.
 * initView reads the flags and the score JSON from the launching intent and fills a two-column
 * grid. That grid holds five standard scores, or two grade scores when isGrade is set. The back
 * icon closes the screen. The retry control opens the standard or the grade calculator, chosen by
 * isActivity. The school control sends isBk and the highest displayed score, from getMax, to
 * MatchingResultsActivity.
 */
package com.synoria.hcx.ui.gpa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.csdn.roundview.RoundRelativeLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.GPAResultAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.GPADataBean;
import com.synoria.hcx.bean.GPAResultItemBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class GPAResultActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {

    private RoundRelativeLayout rrlBody;
    private FrameLayout flHeard;
    private ImageView imgHeard;
    private RecyclerView rvFraction;
    private TextView tvLookSchool,tvAgain,tv_heard_title;
    /**
     * Cards for the standard result: five labelled scores, each rounded to one decimal.
     */
    private List<GPAResultItemBean> gpaResultItemBeans = new ArrayList<>();
    /**
     * Cards for the grade result: the grade score and the percentage score.
     */
    private List<GPAResultItemBean> gpaResultSBItemBeans = new ArrayList<>();
    private GPAResultAdapter gpaResultAdapter;
    /**
     * Copied from the intent extras in initView. isBk is only forwarded, isGrade picks the card
     * list and isActivity picks the title and the retry target.
     */
    private boolean isBk,isGrade,isActivity;
    private GPADataBean.DataBean gpaDataBean;
    /**
     * Scratch list that getMax refills on every call.
     */
    private List<Double> scoreList = new ArrayList<>();

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_gparesult, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        Intent intent = getIntent();
        Gson gson = new Gson();
        // The flags are read only when an intent is present; otherwise they keep their default of
        // false.
        if (intent != null){
            Bundle b = intent.getExtras();
            isBk = b.getBoolean("isBk");
            isGrade = b.getBoolean("isGrade");
            isActivity = b.getBoolean("isActivity");
            // The TypeToken makes Gson build a DataBean straight from the JSON that the calculator
            // stored under "data".
            gpaDataBean = gson.fromJson(b.getString("data"), new TypeToken<GPADataBean.DataBean>(){}.getType());
        }

        tv_heard_title = findViewById(R.id.tv_heard_title);
        // isActivity selects the standard-calculator title; otherwise the grade-calculator title
        // is shown.
        if (isActivity){
            tv_heard_title.setText("标准计算器");
        }else {
            tv_heard_title.setText("等级计算器");
        }
        flHeard = findViewById(R.id.fl_heard);
        imgHeard = findViewById(R.id.img_heard);
        // Pushes the header below the translucent status bar, plus 10dp.
        flHeard.setPadding(0, getStatusBarHeight()+AppUtils.dip2px(10,this),0,0);
        imgHeard.setOnClickListener(this);
        rrlBody = findViewById(R.id.rrl_body);
        rvFraction = findViewById(R.id.rv_fraction);
        tvAgain = findViewById(R.id.tv_again);
        tvLookSchool = findViewById(R.id.tv_look_school);
        tvAgain.setOnClickListener(this);
        tvLookSchool.setOnClickListener(this);

        gpaResultAdapter = new GPAResultAdapter();
        rvFraction.setLayoutManager(new GridLayoutManager(this,2){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvFraction.setAdapter(gpaResultAdapter);
        // limitDouble2 returns text, which is why getMax parses these same values back with
        // Double.parseDouble.
        gpaResultItemBeans.add(new GPAResultItemBean("标准算法得分", AppUtils.limitDouble2(gpaDataBean.getStandardScore(),1)));
        gpaResultItemBeans.add(new GPAResultItemBean("改进标准算法得分", AppUtils.limitDouble2(gpaDataBean.getImprovementScore(),1)));
        gpaResultItemBeans.add(new GPAResultItemBean("北大4.0算法得分", AppUtils.limitDouble2(gpaDataBean.getBeidaScore(),1)));
        gpaResultItemBeans.add(new GPAResultItemBean("WES4.0算法得分", AppUtils.limitDouble2(gpaDataBean.getWseScore(),1)));
        gpaResultItemBeans.add(new GPAResultItemBean("百分比计算得分", AppUtils.limitDouble2(gpaDataBean.getAvgScore(),1)));

        // getGradeScore returns an object, so it is unboxed with doubleValue before rounding; the
        // percentage score appears in both lists.
        gpaResultSBItemBeans.add(new GPAResultItemBean("等级算法得分", AppUtils.limitDouble2(gpaDataBean.getGradeScore().doubleValue(),1)));
        gpaResultSBItemBeans.add(new GPAResultItemBean("百分比计算得分", AppUtils.limitDouble2(gpaDataBean.getAvgScore(),1)));
        // GPAStandardActivity always sends isGrade as false, so it gets the five-score list.
        if (!isGrade){
            gpaResultAdapter.setList(gpaResultItemBeans);
        }else {
            gpaResultAdapter.setList(gpaResultSBItemBeans);
        }
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_heard:
                finish();
                break;
            case R.id.tv_again:
                if (isActivity){
                    JumpUtils.skip(this, GPAStandardActivity.class,true,null);
                }else {
                    JumpUtils.skip(this, GPAGradeActivity.class,true,null);
                }
                break;
            case R.id.tv_look_school:
                Bundle b = new Bundle();
                b.putBoolean("isBk",isBk);
                // The best rounded score, for example 85.0 from cards of 3.2, 3.5 and 85.0,
                // becomes the score used for matching.
                b.putDouble("score",getMax());
                JumpUtils.skip(this, MatchingResultsActivity.class,false,b);
                break;
        }
    }

    // Highest of the displayed scores, rounded to one decimal place
    public double getMax(){
        // Cleared first so that repeated taps do not pile up old values.
        scoreList.clear();
        if (!isGrade){
            scoreList.add(Double.parseDouble(AppUtils.limitDouble2(gpaDataBean.getStandardScore(),1)));
            scoreList.add(Double.parseDouble(AppUtils.limitDouble2(gpaDataBean.getImprovementScore(),1)));
            scoreList.add(Double.parseDouble(AppUtils.limitDouble2(gpaDataBean.getBeidaScore(),1)));
            scoreList.add(Double.parseDouble(AppUtils.limitDouble2(gpaDataBean.getWseScore(),1)));
            scoreList.add(Double.parseDouble(AppUtils.limitDouble2(gpaDataBean.getAvgScore(),1)));

        }else {
            scoreList.add(Double.parseDouble(AppUtils.limitDouble2(gpaDataBean.getGradeScore().doubleValue(),1)));
            scoreList.add(Double.parseDouble(AppUtils.limitDouble2(gpaDataBean.getAvgScore(),1)));
        }
        // Both branches add at least two values, so index 0 exists. With [3.2, 3.5, 3.4, 3.6,
        // 85.0] the loop keeps 85.0.
        double max = scoreList.get(0);
        for (int i = 1; i < scoreList.size(); i++) {
            if (scoreList.get(i) > max) {
                max = scoreList.get(i);
            }
        }

        return  max;
    }
    @Override
    public void onFail(NetBaseStatus reason) {

    }
}
