/*
 * Shows an evaluation result screen with a total score, a chart page rendered in a WebView from a
 * local asset, and a breakdown of per-item scores. getNewsData picks the data source from the
 * intent's "type" extra. With "0" it sends jsonData to the presenter, whose getTestResultsData
 * callback draws the chart and requests the score list by question ID for getLxQuestionScoreList
 * to render. Any other value parses a row passed in the intent and renders it directly. WebEx
 * builds two comparison arrays that end with the user's score and installs a WebViewClient that,
 * once the page reloads, calls the page's pcData with the score, a series index of 0 or 1, and
 * that array's max and min. The two tab buttons swap in a client for the other series and reload,
 * while a scroll listener fades the header background in as the content scrolls.
 */
package com.synoria.hcx.ui.evaluating;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.QuestionScoreListBean;
import com.synoria.hcx.bean.TextResultsDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.TextResultsContract;
import com.synoria.hcx.http.presenter.TextResultsPresenter;
import com.synoria.hcx.utils.ObservableScrollView;

/**
 * 测试结果
 * 移民分数
 */

public class TestResultsActivity extends BaseActivity<TextResultsContract.View, TextResultsPresenter> implements TextResultsContract.View, View.OnClickListener {
    private RelativeLayout rl_heard;
    /**
     * Set by WebEx to fixed values with the current score as the last element; null until WebEx
     * has run.
     */
    private int[] experienceArray = null;  //移民分数数组
    /**
     * Series-1 counterpart of experienceArray, always set together with it in WebEx.
     */
    private int[] stmArray;
    private TextView tv_pc_score;
    private ImageView img_finish;
    private TextView tv_experience_btn, tv_stm_btn;
    private ObservableScrollView slvTextResult;
    private FrameLayout heardFl;
    private TextView tv_score_aSubtotalScore;
    private TextView tv_score_age;
    private TextView tv_score_officialLanguage;
    private TextView tv_score_educational;
    private TextView tv_score_firstLanguage;
    private TextView tv_score_domesticExperience;
    private TextView tv_score_secondLanguage;
    private TextView tv_score_bSubtotalScore;
    private TextView tv_score_spouseEducational;
    private TextView tv_score_spouseOfficialLanguage;
    private TextView tv_score_spouseDomesticExperience;
    private TextView tv_score_cSubtotalScore;
    private TextView tv_score_languageEducational;
    private TextView tv_score_domesticEducational;
    private TextView tv_score_languageAbroad;
    private TextView tv_score_domesticAbroad;
    private TextView tv_score_credentials;
    private TextView tv_score_dSubtotalScore;
    private TextView tv_score_pnp;
    private TextView tv_score_jobChange;
    private TextView tv_score_study;
    private TextView tv_score_bortherSister;
    private TextView tv_score_frenchSkills;
    private WebView score_echerts;
    private String type;
    private QuestionScoreListBean.RowsBean list_response;
    /**
     * Last score drawn; the tab handlers read it when they re-send chart data after a reload.
     */
    private int score;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_pc_test_results, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);

        initID();
        //在assets目录下读取js/css文件
        score_echerts.getSettings().setAllowFileAccess(true);
        score_echerts.getSettings().setUseWideViewPort(true);
        score_echerts.getSettings().setLoadWithOverviewMode(true);
        score_echerts.getSettings().setJavaScriptEnabled(true);//支持获取js
        // The page loads here without data; values only reach the chart through the pcData call
        // that a WebEx or tab client makes after a reload.
        score_echerts.loadUrl("file:///android_asset/score_echerts.html");

        addScrollListener();

        // The first tab starts highlighted because WebEx draws series 0 by default.
        tv_experience_btn.setBackground(getResources().getDrawable(R.drawable.fillet_while));
        tv_stm_btn.setBackground(null);
    }

    private void initID() {
        //获取id
        rl_heard = findViewById(R.id.rl_heard);
        img_finish = findViewById(R.id.img_finish);
        heardFl = findViewById(R.id.heard_fl);

        slvTextResult = findViewById(R.id.slv_text_result);
        //加载沉浸式状态栏
        heardFl.setPadding(0, getStatusBarHeight() + dip2px(20), 0, 0);
        rl_heard.setPadding(0, getStatusBarHeight() + dip2px(20), 0, 0);


        tv_pc_score = findViewById(R.id.tv_pc_score);
        tv_experience_btn = findViewById(R.id.tv_experience_btn);
        tv_stm_btn = findViewById(R.id.tv_stm_btn);
        score_echerts = findViewById(R.id.score_echerts);

        tv_experience_btn.setOnClickListener(this);
        tv_stm_btn.setOnClickListener(this);

        tv_score_aSubtotalScore = findViewById(R.id.tv_score_aSubtotalScore);
        tv_score_age = findViewById(R.id.tv_score_age);
        tv_score_officialLanguage = findViewById(R.id.tv_score_officialLanguage);
        tv_score_educational = findViewById(R.id.tv_score_educational);
        tv_score_firstLanguage = findViewById(R.id.tv_score_firstLanguage);
        tv_score_domesticExperience = findViewById(R.id.tv_score_domesticExperience);
        tv_score_secondLanguage = findViewById(R.id.tv_score_secondLanguage);
        tv_score_bSubtotalScore = findViewById(R.id.tv_score_bSubtotalScore);
        tv_score_spouseEducational = findViewById(R.id.tv_score_spouseEducational);
        tv_score_spouseOfficialLanguage = findViewById(R.id.tv_score_spouseOfficialLanguage);
        tv_score_spouseDomesticExperience = findViewById(R.id.tv_score_spouseDomesticExperience);
        tv_score_cSubtotalScore = findViewById(R.id.tv_score_cSubtotalScore);
        tv_score_languageEducational = findViewById(R.id.tv_score_languageEducational);
        tv_score_domesticEducational = findViewById(R.id.tv_score_domesticEducational);
        tv_score_languageAbroad = findViewById(R.id.tv_score_languageAbroad);
        tv_score_domesticAbroad = findViewById(R.id.tv_score_domesticAbroad);
        tv_score_credentials = findViewById(R.id.tv_score_credentials);
        tv_score_dSubtotalScore = findViewById(R.id.tv_score_dSubtotalScore);
        tv_score_pnp = findViewById(R.id.tv_score_pnp);
        tv_score_jobChange = findViewById(R.id.tv_score_jobChange);
        tv_score_study = findViewById(R.id.tv_score_study);
        tv_score_bortherSister = findViewById(R.id.tv_score_bortherSister);
        tv_score_frenchSkills = findViewById(R.id.tv_score_frenchSkills);




        //从assets加载字体样式
        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "home.ttf");
        tv_pc_score.setTypeface(type);




        img_finish.setOnClickListener(this);


    }

    @Override
    protected void getNewsData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            // For "0" the score arrives asynchronously, and the progress dialog stays up until
            // getTestResultsData or closeDialog closes it.
            if (type.equals("0")) {
                String jsonData = intent.getStringExtra("jsonData");
                //输出框输入数据传递给presenter去请求数据
                showProgress();
                mPresenter.getTextResult(jsonData);
            } else {
                String rowsBean = intent.getStringExtra("rowsBean");
                // If parsing gives null, nothing is drawn and the chart page stays empty.
                list_response = QuestionScoreListBean.RowsBean.objectFromData(rowsBean);
                if (list_response != null) {
                    score = list_response.getScore();
                    //评测之后的数据渲染
                    WebEx(list_response.getScore());
                    DeFen(list_response);
                }
            }

        }
    }

    private void addScrollListener() {
        slvTextResult.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                //判断纵向移动只进行操作
                if (y <= 0) {
                    //顶部处理
                    heardFl.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (y > 0 && y <= 264) { //滑动距离不超过264时，背景透明度渐变
                    // Alpha grows linearly over the first 264 px; for example y = 132 gives scale
                    // 0.5 and alpha 127.5, cast to 127, and y = 264 reaches 255, matching the
                    // opaque branch below.
                    float scale = (float) y / 264;
                    float alpha = (255 * scale);
                    //背景由透明渐变为蓝色
                    heardFl.setBackgroundColor(Color.argb((int) alpha, 78, 183, 221));
                } else {
                    heardFl.setBackgroundColor(Color.argb(255, 78, 183, 221));
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_experience_btn:
                //移民体验
                score_echerts.clearHistory();
                tv_experience_btn.setTextColor(getResources().getColor(R.color.color_5ec2e3));
                tv_stm_btn.setTextColor(getResources().getColor(R.color.color_93ACB4));
                tv_experience_btn.setBackground(getResources().getDrawable(R.drawable.fillet_while));
                tv_stm_btn.setBackground(null);
                //webview加载完毕的时候
                if (stmArray != null) {
                    score_echerts.setWebViewClient(new WebViewClient() {

                        public void onPageFinished(WebView view, String url) {
                            int scores = score;
                            int max = getMax(experienceArray);
                            int min = getMin(experienceArray);
                            //根据分数扇形的变化，旁边的移民数据也发生变化
                            String cmd = "javascript:pcData(" + scores + "," + 0 + "," + max + "," + min + ");";
                            view.loadUrl(cmd);
                            super.onPageFinished(view, url);
                        }
                    });
                }
                score_echerts.reload();
                break;
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_stm_btn:
                score_echerts.clearHistory();
                tv_experience_btn.setTextColor(getResources().getColor(R.color.color_93ACB4));
                tv_stm_btn.setTextColor(getResources().getColor(R.color.color_5ec2e3));
                tv_experience_btn.setBackground(null);
                tv_stm_btn.setBackground(getResources().getDrawable(R.drawable.fillet_while));
                //webview加载完毕的时候
                if (experienceArray != null) {
                    score_echerts.setWebViewClient(new WebViewClient() {

                        public void onPageFinished(WebView view, String url) {
                            int scores = score;
                            int max = getMax(stmArray);
                            int min = getMin(stmArray);
                            //根据分数扇形的变化，旁边的移民数据也发生变化
                            String cmd = "javascript:pcData(" + scores + "," + 1 + "," + max + "," + min + ");";
                            view.loadUrl(cmd);
                            super.onPageFinished(view, url);
                        }
                    });
                }

                score_echerts.reload();
                break;
        }
    }



    @Override
    public void getEvaluating(OrderTypeBean orderTypeBean) {

    }

    @Override
    public void getTestResultsData(TextResultsDataBean textResultsDataBean) {
        closeProgress();
        // Stored before WebEx so that later tab switches redraw with this score.
        score = textResultsDataBean.getData().getScore();
        WebEx(score);
        int id = textResultsDataBean.getData().getLxQuestionId();
        // Second request, by the question ID from the first response; its answer arrives in
        // getLxQuestionScoreList.
        mPresenter.setQuestionScoreList(id);


    }


    @Override
    public void getLxQuestionScoreList(QuestionScoreListBean questionScore) {
        // An empty row list leaves the breakdown untouched, with the chart already drawn.
        if (questionScore.getRows().isEmpty()) {
            return;
        }
        // Only the first row is rendered; any further rows are ignored.
        QuestionScoreListBean.RowsBean lxQuestionScoreList = questionScore.getRows().get(0);
        if (questionScore.getRows().get(0) != null) {
            DeFen(lxQuestionScoreList);
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @Override
    public void closeDialog() {
        closeProgress();
    }

    /**
     * Linear scan seeded with element 0, so the array needs at least one element; the arrays built
     * by WebEx always have them.
     */
    public int getMax(int[] earningsData) {
        int max = earningsData[0];
        for (int i = 1; i < earningsData.length; i++) {
            if (earningsData[i] > max) {
                max = earningsData[i];
            }
        }
        return max;
    }

    /**
     * Same scan as getMax with the comparison reversed.
     */
    public int getMin(int[] earningsData) {
        int min = earningsData[0];
        for (int i = 1; i < earningsData.length; i++) {
            if (earningsData[i] < min) {
                min = earningsData[i];
            }
        }
        return min;
    }


    /**
     * Appending the score means max and min always take it into account; for example a score of
     * 900 makes 900 the series-1 maximum. The trailing reload fires onPageFinished, which sends
     * pcData to the page.
     */
    public void WebEx(int scores) {
        tv_pc_score.setText("" + scores + "");
        experienceArray = new int[]{461, 75, 449, 432, 401, 368, 369, 404, 462, scores};
        stmArray = new int[]{813, 720, 778, 753, 752, 742, 760, 760, 764, 744, 737, 720, scores};
        //webview加载完毕的时候
        //默认进来显示移民体验数据
        score_echerts.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                int max = getMax(experienceArray);
                int min = getMin(experienceArray);
                // Series 0 is the default, matching the tab highlighted in initView.
                String cmd = "javascript:pcData(" + scores + "," + 0 + "," + max + "," + min + ");";
                view.loadUrl(cmd);
                super.onPageFinished(view, url);
            }
        });
        score_echerts.reload();
    }


    /**
     * Writes each field of the row into its TextView: subtotals as bare numbers, and each item as
     * a label, its value and the unit suffix.
     */
    public void DeFen(QuestionScoreListBean.RowsBean lxQuestionScoreList) {
        //移民评分
        tv_score_aSubtotalScore.setText("" + lxQuestionScoreList.getASubtotalScore() + "");
        tv_score_age.setText("年龄：" + lxQuestionScoreList.getAge() + "分");
        tv_score_officialLanguage.setText("官网语言：" + lxQuestionScoreList.getOfficialLanguage() + "分");
        tv_score_educational.setText("教育程度：" + lxQuestionScoreList.getEducational() + "分");
        tv_score_firstLanguage.setText("第一官方语言得分：" + lxQuestionScoreList.getFirstLanguage() + "分");
        tv_score_domesticExperience.setText("加拿大工作经验：" + lxQuestionScoreList.getDomesticExperience() + "分");
        tv_score_secondLanguage.setText("第二官官方语言：" + lxQuestionScoreList.getSecondLanguage() + "分");
        tv_score_bSubtotalScore.setText("" + lxQuestionScoreList.getBsubtotalScore() + "");
        tv_score_spouseEducational.setText("教育程度：" + lxQuestionScoreList.getSpouseEducational() + "分");
        tv_score_spouseOfficialLanguage.setText("第一官方语言：" + lxQuestionScoreList.getSpouseOfficialLanguage() + "分");
        tv_score_spouseDomesticExperience.setText("加拿大工作经验：" + lxQuestionScoreList.getSpouseDomesticExperience() + "分");
        tv_score_cSubtotalScore.setText("" + lxQuestionScoreList.getCSubtotalScore() + "");
        tv_score_languageEducational.setText("官方语言能力和教育：" + lxQuestionScoreList.getLanguageEducational() + "分");
        tv_score_domesticEducational.setText("加拿大工作经验和教育：" + lxQuestionScoreList.getDomesticEducational() + "分");
        tv_score_languageAbroad.setText("官方语言能力和国外工作经验：" + lxQuestionScoreList.getLanguageAbroad() + "分");
        tv_score_domesticAbroad.setText("官方语言能力和教育：" + lxQuestionScoreList.getDomesticAbroad() + "分");
        tv_score_credentials.setText("资格证书：" + lxQuestionScoreList.getCredentials() + "分");
        tv_score_dSubtotalScore.setText("" + lxQuestionScoreList.getDSubtotalScore() + "");
        tv_score_pnp.setText("省提名：" + lxQuestionScoreList.getPnp() + "分");
        tv_score_jobChange.setText("工作机会：" + lxQuestionScoreList.getJobChange() + "分");
        tv_score_study.setText("在加拿大学习：" + lxQuestionScoreList.getStudy() + "分");
        tv_score_bortherSister.setText("加拿大兄弟姐妹：" + lxQuestionScoreList.getBortherSister() + "分");
        tv_score_frenchSkills.setText("法语技能：" + lxQuestionScoreList.getFrenchSkills() + "分");
    }
}
