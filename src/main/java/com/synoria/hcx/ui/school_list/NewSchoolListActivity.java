/*
 * Shows a paged school ranking table and lets the user filter, re-rank and choose which score
 * columns to show. The school name, joined country list, ranking sort and page number are fields
 * shared by every path, and each search, refresh, page load, sort pick or country result passes
 * them to the presenter's getSchoolListDate. The result comes back in getSchoolListData or onFail,
 * which fill or roll back the two list adapters. The table has a fixed left column and a right
 * block that scrolls sideways in step with the header row; the vertical scroll is owned by a
 * NestedScrollView. Sort, chosen columns and chosen countries are saved in LocalDao and read back
 * when the screen opens.
 */
package com.synoria.hcx.ui.school_list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.csdn.roundview.RoundRelativeLayout;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.NewRankingLeftAdapter;
import com.synoria.hcx.adapter.NewRankingRightAdapter;
import com.synoria.hcx.adapter.QSRankingDataAdapter;
import com.synoria.hcx.adapter.THERankingDataAdapter;
import com.synoria.hcx.adapter.USRankingDataAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.CountryLabLeftBean;
import com.synoria.hcx.bean.NewSchoolListDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewSchoolListContract;
import com.synoria.hcx.http.presenter.SchoolListDataPresenter;
import com.synoria.hcx.utils.CustomHorizontalScrollView;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;
import com.synoria.hcx.utils.Tip;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the one click listener for the header buttons, the sort
 * popup and the column dialog, so onClick picks the action by view id.
 */
public class NewSchoolListActivity extends BaseActivity<NewSchoolListContract.View, SchoolListDataPresenter> implements NewSchoolListContract.View, View.OnClickListener {
    private ImageView img_finish;
    private FrameLayout fl_head;
    private RelativeLayout rl_nullpage;
    private ClassicsFooter footer_foot;
    private EditText etSchoolName;
    private TextView tv_search;
    private LinearLayout ll_heard;
    private ImageView img_clean_et;
    private RoundRelativeLayout rrlRankingSort;
    private TextView tvRankingSort;
    private ImageView imgRankingSort;
    private RoundRelativeLayout rrlRankingCountry;
    private TextView tvRankingCountry;
    private ImageView imgRankingCountry;
    private RoundRelativeLayout rrlRankingInterestData;
    private TextView tvRankingInterestData;
    private ImageView imgRankingInterestData;
    private CustomHorizontalScrollView ceshiHrl;
    private TextView tvScoreQ;
    private TextView tvAcademicQ;
    private TextView tvEmployerQ;
    private TextView tvRatioQ;
    private TextView tvInterTeaRatioQ;
    private TextView tvInterStuRatioQ;
    private TextView tvPaperRatioQ;
    private TextView tvStuNumT;
    private TextView tvTeaStuRatioT;
    private TextView tvTimesInterStuRatioT;
    private TextView tvBoyRatioT;
    private TextView tvGirlRatioT;
    private TextView tvNewScoreU;
    private TextView tvNewStuNumU;
    private NestedScrollView rankingNsl;
    private RecyclerView rankingLeftRv;
    private CustomHorizontalScrollView rankingHscl;
    private RecyclerView rankingRightRv;
    private SmartRefreshLayout srl_school_list;
    /**
     * One-based page of the current query; a new query resets it to 1, load-more adds one, and
     * onFail takes it back down so the same page is asked for again.
     */
    private int pageNum = 1;//默认第一页
    private String schoolName = "";//学校名称
    private String countryNames = "";//国家名称
    private PopupWindow popupWindow;
    /**
     * Ranking sort sent to the presenter: 0, 1 or 2, matching the three popup choices; it is
     * loaded from LocalDao in initView and saved again whenever the user picks one.
     */
    private int sort = 0;
    private NewRankingLeftAdapter newRankingLeftAdapter;
    private NewRankingRightAdapter newRankingRightAdapter;
    /**
     * Labels of the score columns the user picked. The three chip adapters add and remove entries
     * here, and the confirm button saves the list as JSON; an empty list means every column is
     * shown.
     */
    private List<String> stringList = new ArrayList<>();//感兴趣的数据
    private List<String> stringCountryList;//关注国家
    /**
     * Comma-joined form of the chosen countries, as sent to the presenter. For ["A","B","C"] it
     * holds "A,B,C", and it is empty when no country is chosen.
     */
    private StringBuilder stringBuilderCountry;//关注国家拼接
    private LocalDao localDao;
    private Gson gson;
    private QSRankingDataAdapter qsRankingDataAdapter;
    private THERankingDataAdapter theRankingDataAdapter;
    private USRankingDataAdapter usRankingDataAdapter;
    private Dialog dialog;
    /**
     * Chip data for the column dialog, one list per ranking sort. Each list is filled once in
     * initQS, initTWS or initUS, and the dialog reuses it each time it opens.
     */
    private List<CountryLabLeftBean> qsRankingDataList = new ArrayList<>();
    private List<CountryLabLeftBean> theRankingDataList = new ArrayList<>();
    private List<CountryLabLeftBean> usRankingDataList = new ArrayList<>();
    /**
     * Request code for the country picker; onActivityResult acts only when it comes back together
     * with RESULT_CODE.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Result code the country screen must return for the list to be reloaded with the new
     * countries.
     */
    private static final int RESULT_CODE = 101;

    @Override
    protected View setContentLayoutView() {
        // Inflated with no parent; the base activity uses the returned view as the whole screen.
        return getLayoutInflater().inflate(R.layout.activity_new_school_listctivity, null);
    }

    @Override
    protected void initView() {
        // Runs the setup in order: persisted sort first, because initID uses it for the sort
        // label; then view lookup; then the saved columns and countries, which the adapters and
        // listeners set up below depend on.
        setTranslucentStatus(true);
        gson = new Gson();
        localDao = new LocalDao(this);
        sort = localDao.getSortData();
        initID();
        stringBuilderCountry = new StringBuilder();
        //初始化title行数据
        if (!TextUtils.isEmpty(localDao.getInterestedData())) {
            // The stored JSON is only non-empty when at least one column was confirmed, because
            // confirming an empty choice stores "" instead; so this branch shows just the saved
            // columns, and the other branch shows all of them.
            stringList = gson.fromJson(localDao.getInterestedData(), new TypeToken<List<String>>() {}.getType());
            initHideenTitle(stringList);
        } else {
            initShowTitle();
        }
        //是否添加的有关注国家
        if (!TextUtils.isEmpty(localDao.getInterestedCountriesData())) {
            //拼接关注国家
            stringCountryList = gson.fromJson(localDao.getInterestedCountriesData(), new TypeToken<List<String>>() {}.getType());
            // Builds the comma-joined country string. The comma goes before every item but the
            // first, so a single country gives no separator.
            for (int i = 0; i < stringCountryList.size(); i++) {
                if (stringBuilderCountry.length() > 0) {
                    stringBuilderCountry.append(",");
                }
                stringBuilderCountry.append(stringCountryList.get(i));
            }
        }

        // The left adapter shows the fixed column. Vertical scrolling is turned off on both
        // RecyclerViews so that the outer NestedScrollView moves left and right rows together and
        // they stay lined up.
        newRankingLeftAdapter = new NewRankingLeftAdapter();
        rankingLeftRv.setAdapter(newRankingLeftAdapter);
        rankingLeftRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });

        newRankingRightAdapter = new NewRankingRightAdapter();
        rankingRightRv.setAdapter(newRankingRightAdapter);
        //设置title数据
        newRankingRightAdapter.setTitleList(stringList);
        // Turning off the right list's own vertical scroll keeps its rows at the same offset as
        // the left list inside the shared NestedScrollView.
        rankingRightRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });

        // A tap on a row opens that school's detail page, using the school id of the row at the
        // same position.
        newRankingRightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                //学校详情
                JumpUtils.JumpSchoolDetail(getContext(), newRankingRightAdapter.getData().get(position).getSchoolId());
            }
        });
        // The left and right adapters are always given the same rows in the same order, so the
        // right adapter's data gives the school id for a tapped left row too.
        newRankingLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                //学校详情
                JumpUtils.JumpSchoolDetail(getContext(), newRankingRightAdapter.getData().get(position).getSchoolId());
            }
        });

        //监听右侧的滑动事件
        rankingHscl.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            // Mirrors the body's horizontal offset onto the header row. When the target is already
            // at x, View.scrollTo reports no change, so the two listeners that call each other do
            // not loop.
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                ceshiHrl.scrollTo(i, 0);
            }
        });

        ceshiHrl.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Mirrors header drags back onto the body, so the column titles stay above their
                // values whichever part is dragged.
                rankingHscl.scrollTo(i, 0);
            }
        });

        //内容不满一页时不允许上拉加载
        srl_school_list.setEnableLoadMoreWhenContentNotFull(false);
        //下拉刷新
        srl_school_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh starts again at page 1 and keeps the current name, country and
                // sort filters.
                pageNum = 1;
                mPresenter.getSchoolListDate(pageNum, schoolName, stringBuilderCountry.toString(), sort);
            }
        });
        //上拉分页
        srl_school_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off until a response, a failure or an upward scroll turns
                // it back on, so a second page request cannot start while one is pending.
                srl_school_list.setEnableLoadMore(false);
                pageNum++;
                mPresenter.getSchoolListDate(pageNum, schoolName, stringBuilderCountry.toString(), sort);
            }
        });

        etSchoolName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; any other editor action falls
                // through to the return below.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    InputMethodManager
                            imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    showProgress();
                    pageNum = 1;
                    // The name is read only when a search is run, so typing alone does not change
                    // the filter that refresh and load-more use.
                    schoolName = etSchoolName.getText().toString();
                    mPresenter.getSchoolListDate(pageNum, schoolName, stringBuilderCountry.toString(), sort);
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });

        etSchoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the box holds text, and is hidden again
                // once it is emptied by hand or by the clear button.
                if (s.length() != 0) {
                    img_clean_et.setVisibility(View.VISIBLE);
                } else {
                    img_clean_et.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //初始化排名数据
        initQS();
        // The chip adapters are built here, once, before showInterestDataDialog can run, because
        // the dialog attaches these same adapters each time it opens.
        initTWS();
        initUS();

    }

    /**
     * Makes all fourteen optional header columns visible; used when no column choice is saved or
     * after a reset.
     */
    private void initShowTitle() {
        tvScoreQ.setVisibility(View.VISIBLE);
        tvAcademicQ.setVisibility(View.VISIBLE);
        tvEmployerQ.setVisibility(View.VISIBLE);
        tvRatioQ.setVisibility(View.VISIBLE);
        tvInterTeaRatioQ.setVisibility(View.VISIBLE);
        tvInterStuRatioQ.setVisibility(View.VISIBLE);
        tvPaperRatioQ.setVisibility(View.VISIBLE);
        tvStuNumT.setVisibility(View.VISIBLE);
        tvTeaStuRatioT.setVisibility(View.VISIBLE);
        tvTimesInterStuRatioT.setVisibility(View.VISIBLE);
        tvBoyRatioT.setVisibility(View.VISIBLE);
        tvGirlRatioT.setVisibility(View.VISIBLE);
        tvNewScoreU.setVisibility(View.VISIBLE);
        tvNewStuNumU.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all fourteen optional header columns; initHideenTitle calls it first and then shows
     * only the chosen ones.
     */
    public void initHidenTitle() {
        tvScoreQ.setVisibility(View.GONE);
        tvAcademicQ.setVisibility(View.GONE);
        tvEmployerQ.setVisibility(View.GONE);
        tvRatioQ.setVisibility(View.GONE);
        tvInterTeaRatioQ.setVisibility(View.GONE);
        tvInterStuRatioQ.setVisibility(View.GONE);
        tvPaperRatioQ.setVisibility(View.GONE);
        tvStuNumT.setVisibility(View.GONE);
        tvTeaStuRatioT.setVisibility(View.GONE);
        tvTimesInterStuRatioT.setVisibility(View.GONE);
        tvBoyRatioT.setVisibility(View.GONE);
        tvGirlRatioT.setVisibility(View.GONE);
        tvNewScoreU.setVisibility(View.GONE);
        tvNewStuNumU.setVisibility(View.GONE);
    }

    //初始化title行数据
    private void initHideenTitle(List<String> titleList) {
        // Hiding every column first means a column dropped from the choice disappears, rather than
        // staying visible from an earlier state.
        initHidenTitle();
        for (int i = 0; i < titleList.size(); i++) {
            // The labels here must match the chip labels in initQS, initTWS and initUS exactly,
            // because a chip's name is what gets stored. Any label with no case is ignored, since
            // the switch has no default.
            switch (titleList.get(i)) {
                case "总体得分(Q)":
                    tvScoreQ.setVisibility(View.VISIBLE);
                    break;
                case "学术声誉(Q)":
                    tvAcademicQ.setVisibility(View.VISIBLE);
                    break;
                case "雇主声誉(Q)":
                    tvEmployerQ.setVisibility(View.VISIBLE);
                    break;
                case "师生比指数(Q)":
                    tvRatioQ.setVisibility(View.VISIBLE);
                    break;
                case "国际教员指数(Q)":
                    tvInterTeaRatioQ.setVisibility(View.VISIBLE);
                    break;
                case "国际生指数(Q)":
                    tvInterStuRatioQ.setVisibility(View.VISIBLE);
                    break;
                case "教员学术输出(Q)":
                    tvPaperRatioQ.setVisibility(View.VISIBLE);
                    break;
                case "学生人数(T)":
                    tvStuNumT.setVisibility(View.VISIBLE);
                    break;
                case "师生比(T)":
                    tvTeaStuRatioT.setVisibility(View.VISIBLE);
                    break;
                case "国际生占比(T)":
                    tvTimesInterStuRatioT.setVisibility(View.VISIBLE);
                    break;
                case "男生占比(T)":
                    tvBoyRatioT.setVisibility(View.VISIBLE);
                    break;
                case "女生占比(T)":
                    tvGirlRatioT.setVisibility(View.VISIBLE);
                    break;
                case "总体得分(U)":
                    tvNewScoreU.setVisibility(View.VISIBLE);
                    break;
                case "学生人数(U)":
                    tvNewStuNumU.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void initID() {
        // Hides the base title bar, then looks up views. The head frame is padded by the status
        // bar height so that content starts below it under the translucent status bar set in
        // initView.
        hideTiele();
        img_finish = findViewById(R.id.img_finish);
        fl_head = findViewById(R.id.fl_head);
        // With setTranslucentStatus(true), for example, a 72 px status bar gives the head 72 px of
        // top padding.
        fl_head.setPadding(0, getStatusBarHeight(), 0, 0);
        rl_nullpage = findViewById(R.id.rl_nullpage);
        footer_foot = findViewById(R.id.footer_foot);
        tv_search = findViewById(R.id.tv_search);
        img_clean_et = findViewById(R.id.img_clean_et);
        ll_heard = findViewById(R.id.ll_heard);
        srl_school_list = findViewById(R.id.srl_school_list);
        etSchoolName = findViewById(R.id.et_school_name);
        rrlRankingSort = findViewById(R.id.rrl_ranking_sort);
        tvRankingSort = findViewById(R.id.tv_ranking_sort);
        imgRankingSort = findViewById(R.id.img_ranking_sort);
        rrlRankingCountry = findViewById(R.id.rrl_ranking_country);
        tvRankingCountry = findViewById(R.id.tv_ranking_country);
        imgRankingCountry = findViewById(R.id.img_ranking_country);
        rrlRankingInterestData = findViewById(R.id.rrl_ranking_interest_data);
        tvRankingInterestData = findViewById(R.id.tv_ranking_interest_data);
        imgRankingInterestData = findViewById(R.id.img_ranking_interest_data);
        ceshiHrl = findViewById(R.id.ceshiHrl);
        tvScoreQ = findViewById(R.id.tv_score_q);
        tvAcademicQ = findViewById(R.id.tv_academic_q);
        tvEmployerQ = findViewById(R.id.tv_employer_q);
        tvRatioQ = findViewById(R.id.tv_ratio_q);
        tvInterTeaRatioQ = findViewById(R.id.tv_interTeaRatio_q);
        tvInterStuRatioQ = findViewById(R.id.tv_interStuRatio_q);
        tvPaperRatioQ = findViewById(R.id.tv_paperRatio_q);
        tvStuNumT = findViewById(R.id.tv_stuNum_t);
        tvTeaStuRatioT = findViewById(R.id.tv_teaStuRatio_t);
        tvTimesInterStuRatioT = findViewById(R.id.tv_timesInterStuRatio_t);
        tvBoyRatioT = findViewById(R.id.tv_boyRatio_t);
        tvGirlRatioT = findViewById(R.id.tv_girlRatio_t);
        tvNewScoreU = findViewById(R.id.tv_newScore_u);
        tvNewStuNumU = findViewById(R.id.tv_newStuNum_u);
        rankingNsl = findViewById(R.id.ranking_nsl);
        rankingLeftRv = findViewById(R.id.ranking_left_rv);
        rankingHscl = findViewById(R.id.ranking_hscl);
        rankingRightRv = findViewById(R.id.ranking_right_rv);

        rrlRankingSort.setOnClickListener(this);
        rrlRankingCountry.setOnClickListener(this);
        rrlRankingInterestData.setOnClickListener(this);
        img_finish.setOnClickListener(this);
        img_clean_et.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        //设置什么排名
        if (sort == 0) {
            // The label follows the persisted sort: 0 and 1 have their own labels, and any other
            // value gets the label used for 2.
            tvRankingSort.setText("QS排名");
        } else if (sort == 1) {
            tvRankingSort.setText("泰晤士排名");
        } else {
            tvRankingSort.setText("U.S.News排名");
        }

        rankingNsl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑动的监听
                if (oldScrollY > scrollY) {
                    // When the user scrolls up, any pending refresh or load-more spinner is
                    // stopped and load-more is turned back on, which also clears the lock set in
                    // onLoadMore.
                    srl_school_list.finishRefresh();
                    srl_school_list.finishLoadMore();
                    srl_school_list.setEnableLoadMore(true);
                }
                // The footer shows only when the scroll is exactly at the bottom. For example, a
                // 3000 px child in a 1800 px view is at the bottom at scrollY 1200; one pixel less
                // hides the footer.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    footer_foot.setVisibility(View.VISIBLE);
                } else {
                    footer_foot.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void getNewsData() {
        // First load of the screen, with the state initView read from LocalDao: page 1, an empty
        // name, the saved countries and the saved sort.
        showProgress();
        mPresenter.getSchoolListDate(pageNum, schoolName, stringBuilderCountry.toString(), sort);
    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void getSchoolListData(NewSchoolListDataBean newSchoolListDataBean) {
        // Every response, first page or not, returns the horizontal scroll of header and body to
        // the start and stops both refresh indicators. Load-more is turned back on here after
        // onLoadMore switched it off.
        closeProgress();
         rankingHscl.fullScroll(ScrollView.FOCUS_UP);
        ceshiHrl.scrollTo(0,0);
        srl_school_list.finishRefresh();
        srl_school_list.finishLoadMore();
        srl_school_list.setEnableLoadMore(true);
        // A first page without rows swaps the list for the empty-page view.
        if (pageNum == 1 && (newSchoolListDataBean.getRows() == null || newSchoolListDataBean.getRows().size() == 0)) {
            // An empty first page hides the list and shows the empty-page view. An empty later
            // page takes the else branch instead, so the rows already shown stay on screen.
            rl_nullpage.setVisibility(View.VISIBLE);
            srl_school_list.setVisibility(View.GONE);
        } else {
            srl_school_list.setVisibility(View.VISIBLE);
            rl_nullpage.setVisibility(View.GONE);
            // Page 1 replaces the rows in both adapters; later pages append. Both adapters always
            // get the same rows, which keeps the left and right columns in line.
            if (pageNum == 1) {
                newRankingLeftAdapter.setList(newSchoolListDataBean.getRows());
                newRankingRightAdapter.setList(newSchoolListDataBean.getRows());
            } else {
                // Pages stop once the rows held reach total. With total 25 and 10 rows per
                // response, page 3 appends 5 rows (20 < 25). Page 4 then finds 25 >= 25, so it
                // shows the end tip, marks no more data and drops its rows.
                if (newRankingLeftAdapter.getData().size() >= newSchoolListDataBean.getTotal()) {
                    Tip.showTip(this, "滑到底了");
                    srl_school_list.finishLoadMoreWithNoMoreData();
                } else {
                    newRankingLeftAdapter.addData(newSchoolListDataBean.getRows());
                    newRankingRightAdapter.addData(newSchoolListDataBean.getRows());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        // Stops both indicators and turns load-more back on so the user can retry after a failure.
        closeProgress();
        srl_school_list.finishRefresh();
        srl_school_list.finishLoadMore();
        srl_school_list.setEnableLoadMore(true);
        // Undoes the load-more increment. A failed page 3 sets pageNum to 2, so the next load-more
        // asks for page 3 again; page 1 stays at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onClick(View v) {
        // Handles header buttons, popup items and dialog buttons; the popup and dialog views
        // register this activity as their listener when they are built.
        switch (v.getId()) {
            case R.id.rrl_ranking_sort:
                //点击出来popwindow选择排名
                showSortPop(sort);
                // The sort button gets the highlight color and its arrow is selected, while the
                // other two header buttons are reset.
                tvRankingSort.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                tvRankingCountry.setTextColor(getResources().getColor(R.color.color_333333));
                tvRankingInterestData.setTextColor(getResources().getColor(R.color.color_333333));
                imgRankingSort.setSelected(true);
                imgRankingCountry.setSelected(false);
                imgRankingInterestData.setSelected(false);
                break;
            case R.id.rrl_ranking_country:
                //跳转国家选择页面
                Intent intent = new Intent(NewSchoolListActivity.this, SelectCountryActivity.class);
                // jumpType 0 is passed to the country screen, and the reply is handled in
                // onActivityResult under REQUEST_CODE.
                Bundle bundle = new Bundle();
                bundle.putInt("jumpType", 0);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rrl_ranking_interest_data:
                //弹出感兴趣数据选择
                showInterestDataDialog();
                tvRankingSort.setTextColor(getResources().getColor(R.color.color_333333));
                tvRankingCountry.setTextColor(getResources().getColor(R.color.color_333333));
                tvRankingInterestData.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                imgRankingSort.setSelected(false);
                imgRankingCountry.setSelected(false);
                imgRankingInterestData.setSelected(true);
                break;
            case R.id.tv_qs_ranking:
                //选择qs排名
                sort = 0;
                // A sort pick saves the sort so the next visit opens with it, closes the popup and
                // reloads from page 1 with the current name and countries. The two cases below do
                // the same for sorts 1 and 2.
                localDao.saveSortData(0);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                tvRankingSort.setText("QS排名");
                showProgress();
                pageNum = 1;
                mPresenter.getSchoolListDate(pageNum, schoolName, stringBuilderCountry.toString(), sort);
                break;
            case R.id.tv_t_ranking:
                //选择泰晤士排名
                sort = 1;
                localDao.saveSortData(1);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                tvRankingSort.setText("泰晤士排名");
                showProgress();
                pageNum = 1;
                mPresenter.getSchoolListDate(pageNum, schoolName, stringBuilderCountry.toString(), sort);
                break;
            case R.id.tv_us_ranking:
                //选择US排名
                sort = 2;
                localDao.saveSortData(2);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                tvRankingSort.setText("U.S.News排名");
                showProgress();
                pageNum = 1;
                mPresenter.getSchoolListDate(pageNum, schoolName, stringBuilderCountry.toString(), sort);
                break;
            case R.id.view_pop_dismiss:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_clean_et:
                etSchoolName.setText("");
                break;
            case R.id.tv_confirm_interest:
                // An empty choice is stored as "" rather than "[]", so the TextUtils.isEmpty check
                // below can tell "no choice" from a real list.
                if (stringList.size() > 0) {
                    localDao.saveInterestedData(new Gson().toJson(stringList));
                } else {
                    localDao.saveInterestedData("");
                }
                // Reads the choice back from LocalDao, so the header columns and the adapter's
                // titles come from what was just stored.
                if (!TextUtils.isEmpty(localDao.getInterestedData())) {
                    //初始化感兴趣的数据
                    stringList.clear();
                    // The parsed list becomes the new stringList, and the chip handlers add to and
                    // remove from it from now on.
                    stringList = gson.fromJson(localDao.getInterestedData(), new TypeToken<List<String>>() {}.getType());
                    initHideenTitle(stringList);
                    newRankingRightAdapter.setTitleList(stringList);
                } else {
                    initShowTitle();
                    newRankingRightAdapter.setTitleList(null);
                }
                // After the column set changes, header and body go back to the start, and the
                // right adapter is redrawn with the new titles.
                rankingHscl.fullScroll(ScrollView.FOCUS_UP);
                ceshiHrl.scrollTo(0,0);
                newRankingRightAdapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
            case R.id.tv_reset_interest:
                // Reset clears the choice in memory and in storage, shows all header columns and
                // passes null titles to the right adapter, then closes the dialog.
                stringList.clear();
                localDao.saveInterestedData("");
                initShowTitle();
                newRankingRightAdapter.setTitleList(null);
                rankingHscl.fullScroll(ScrollView.FOCUS_UP);
                ceshiHrl.scrollTo(0,0);
                newRankingRightAdapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
            case R.id.tv_search:
                // The search button does the same as the keyboard search: hide the keyboard, read
                // the name and reload page 1.
                hideInput();
                showProgress();
                pageNum = 1;
                // The current text, even if empty, becomes the name filter that later refreshes
                // and pages keep using.
                schoolName = etSchoolName.getText().toString();
                mPresenter.getSchoolListDate(pageNum, schoolName, stringBuilderCountry.toString(), sort);
                break;
        }
    }

    private void showInterestDataDialog() {
        // A new Dialog is built on every open, and the dialog field points to the latest one; the
        // confirm and reset buttons dismiss that dialog.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_interest_data);
        dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        dialog.setCancelable(true);
        RecyclerView rvRankingData = dialog.findViewById(R.id.rv_ranking_data);
        RecyclerView rvTwsRankingData = dialog.findViewById(R.id.rv_tws_ranking_data);
        RecyclerView rvUsRankingData = dialog.findViewById(R.id.rv_us_ranking_data);
        RelativeLayout llDialog = dialog.findViewById(R.id.ll_dialog);
        // Top padding is the status bar height plus 14 dp, so the panel content clears the status
        // bar area.
        llDialog.setPadding(0, getStatusBarHeight() + dip2px(14), 0, 0);
        TextView tvConfirmInterest = dialog.findViewById(R.id.tv_confirm_interest);
        tvConfirmInterest.setOnClickListener(NewSchoolListActivity.this);
        TextView tvResetInterest = dialog.findViewById(R.id.tv_reset_interest);
        tvResetInterest.setOnClickListener(NewSchoolListActivity.this);
        //设置FlexBoxLayoutManager来控制居左显示及Item间的间距
        MyFlexboxLayoutManager manager = new MyFlexboxLayoutManager(getActivity());
        // Flexbox layout with row direction and wrapping, so chips fill each row left to right and
        // move to a new row when they run out of width.
        manager.setFlexDirection(FlexDirection.ROW); //主轴为水平方向，起点在左端
        manager.setFlexWrap(FlexWrap.WRAP); //按正常方向换行
        manager.setAlignItems(AlignItems.STRETCH); //定义项目在副轴轴上如何对齐
        rvUsRankingData.setLayoutManager(manager);
        rvUsRankingData.setAdapter(usRankingDataAdapter);

        MyFlexboxLayoutManager manager1 = new MyFlexboxLayoutManager(getActivity());
        manager.setFlexDirection(FlexDirection.ROW); //主轴为水平方向，起点在左端
        manager.setFlexWrap(FlexWrap.WRAP); //按正常方向换行
        manager.setAlignItems(AlignItems.STRETCH); //定义项目在副轴轴上如何对齐
        rvTwsRankingData.setLayoutManager(manager1);
        rvTwsRankingData.setAdapter(theRankingDataAdapter);

        MyFlexboxLayoutManager manager2 = new MyFlexboxLayoutManager(getActivity());
        manager.setFlexDirection(FlexDirection.ROW); //主轴为水平方向，起点在左端
        manager.setFlexWrap(FlexWrap.WRAP); //按正常方向换行
        manager.setAlignItems(AlignItems.STRETCH); //定义项目在副轴轴上如何对齐
        rvRankingData.setLayoutManager(manager2);
        rvRankingData.setAdapter(qsRankingDataAdapter);

        //如果本地有关注的title数据，需要高亮显示
        if (stringList.size() > 0) {
            // Marks every chip whose name is in the saved choice. When nothing is chosen, the else
            // branch clears every chip, so a reset shows as all chips off the next time the dialog
            // opens.
            for (int i = 0; i < stringList.size(); i++) {
                for (int j = 0; j < theRankingDataAdapter.getData().size(); j++) {
                    if (theRankingDataAdapter.getData().get(j).getName().equals(stringList.get(i).toString())) {
                        theRankingDataAdapter.getData().get(j).setSel(true);
                        theRankingDataAdapter.notifyDataSetChanged();
                    }
                }
                for (int j = 0; j < usRankingDataAdapter.getData().size(); j++) {
                    if (usRankingDataAdapter.getData().get(j).getName().equals(stringList.get(i).toString())) {
                        usRankingDataAdapter.getData().get(j).setSel(true);
                        usRankingDataAdapter.notifyDataSetChanged();
                    }
                }
                for (int j = 0; j < qsRankingDataAdapter.getData().size(); j++) {
                    if (qsRankingDataAdapter.getData().get(j).getName().equals(stringList.get(i).toString())) {
                        qsRankingDataAdapter.getData().get(j).setSel(true);
                        qsRankingDataAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // No column is chosen, so every chip in all three adapters is shown unselected.
            for (int j = 0; j < theRankingDataAdapter.getData().size(); j++) {
                theRankingDataAdapter.getData().get(j).setSel(false);
                theRankingDataAdapter.notifyDataSetChanged();
            }
            for (int j = 0; j < usRankingDataAdapter.getData().size(); j++) {
                usRankingDataAdapter.getData().get(j).setSel(false);
                usRankingDataAdapter.notifyDataSetChanged();
            }
            for (int j = 0; j < qsRankingDataAdapter.getData().size(); j++) {
                qsRankingDataAdapter.getData().get(j).setSel(false);
                qsRankingDataAdapter.notifyDataSetChanged();
            }
        }

        // The dialog is a side panel. Gravity right, full height and a transparent window
        // background let the layout's own background show.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is three quarters of the display width; for example, 1080 px wide gives 810
        // px.
        lp.width = (int) (defaultDisplay.getWidth() * 0.75); //设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setGravity(Gravity.RIGHT);
        // The window is set as an application panel type before it is shown.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        // Hides the navigation and status bars while the panel is open. IMMERSIVE keeps them
        // hidden until the user swipes from the edge.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // On API 28 and above, the window may draw into a short-edge display cutout so the
        // full-screen panel is not cut off there.
        if (Build.VERSION.SDK_INT >= 28) {
            //设置全屏时绘制到刘海区域
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Drawing system bar backgrounds is required for setStatusBarColor below to take effect.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(getResources().getColor(R.color.color_333333));

        // The changed width, height and cutout mode are written back to the window before show, so
        // they apply when it first lays out.
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * 显示排名选择弹窗
     */
    public void showSortPop(int sort) {
        // A new PopupWindow is built on every tap and kept in popupWindow, so the sort handlers in
        // onClick can dismiss the one on screen.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_school_sort, null);
        popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // Focusable and outside-touchable, so a tap outside or the back key closes it; the
        // view_pop_dismiss area also closes it through onClick.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Every popup item uses this activity as its listener, and onClick tells the items apart
        // by view id.
        popupView.findViewById(R.id.view_pop_dismiss).setOnClickListener(this);
        TextView tvQsRanking = popupView.findViewById(R.id.tv_qs_ranking);
        tvQsRanking.setOnClickListener(this);
        TextView tvTRanking = popupView.findViewById(R.id.tv_t_ranking);
        tvTRanking.setOnClickListener(this);
        TextView tvUsRanking = popupView.findViewById(R.id.tv_us_ranking);
        tvUsRanking.setOnClickListener(this);
        // The current sort's item gets the highlight color and the other two the normal color; a
        // sort outside 0 to 2 highlights none.
        if (sort == 0) {
            tvQsRanking.setTextColor(getResources().getColor(R.color.color_4eb7dd));
            tvTRanking.setTextColor(getResources().getColor(R.color.color_333333));
            tvUsRanking.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (sort == 1) {
            tvQsRanking.setTextColor(getResources().getColor(R.color.color_333333));
            tvTRanking.setTextColor(getResources().getColor(R.color.color_4eb7dd));
            tvUsRanking.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (sort == 2) {
            tvQsRanking.setTextColor(getResources().getColor(R.color.color_333333));
            tvTRanking.setTextColor(getResources().getColor(R.color.color_333333));
            tvUsRanking.setTextColor(getResources().getColor(R.color.color_4eb7dd));
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            //7.0以上按屏幕实际剩余高度设置弹窗高度
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above, the popup height is the screen's real height minus the
                // bottom edge of the header bar, so it fills exactly the space below the header.
                Display display = getWindow().getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);//拿到屏幕的实际大小

                Rect frame = new Rect();
                ll_heard.getGlobalVisibleRect(frame);//拿到ll_heard在屏幕上的可见区域

                // For example, a real height of 2400 px with ll_heard ending at 300 px gives 2100
                // px. On older versions, the MATCH_PARENT height set above stays.
                int popHeight = point.y - frame.bottom;//屏幕底部减去ll_heard底部，才是弹窗可用的高度
                popupWindow.setHeight(popHeight);
                popupWindow.showAsDropDown(ll_heard);
            } else {
                popupWindow.showAsDropDown(ll_heard);
            }
        }
    }

    private void initUS() {
        // Creates the sort-2 chips, each unselected at first. Their names must match the labels in
        // initHideenTitle.
        usRankingDataAdapter = new USRankingDataAdapter();
        usRankingDataList.add(new CountryLabLeftBean("总体得分(U)", false));
        usRankingDataList.add(new CountryLabLeftBean("学生人数(U)", false));
        usRankingDataAdapter.setList(usRankingDataList);
        usRankingDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                //Item点击选中
                if (usRankingDataAdapter.getData().get(position).isSel()) {
                    // Tapping a chosen chip deselects it and removes its name from stringList;
                    // tapping an unchosen one selects it and adds its name. Nothing is saved until
                    // confirm.
                    usRankingDataAdapter.getItem(position).setSel(false);
                    for (int j = 0; j < stringList.size(); j++) {
                        if (usRankingDataAdapter.getItem(position).getName().equals(stringList.get(j).toString())) {
                            stringList.remove(j);
                        }
                    }
                } else {
                    usRankingDataAdapter.getItem(position).setSel(true);
                    // Names are added in tap order, and the confirm step stores them in that
                    // order.
                    stringList.add(usRankingDataAdapter.getItem(position).getName());
                }
                usRankingDataAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initTWS() {
        // Creates the sort-1 chips, unselected. The tap handler below toggles selection and
        // stringList in the same way as the other two sorts.
        theRankingDataAdapter = new THERankingDataAdapter();
        theRankingDataList.add(new CountryLabLeftBean("学生人数(T)", false));
        theRankingDataList.add(new CountryLabLeftBean("师生比(T)", false));
        theRankingDataList.add(new CountryLabLeftBean("国际生占比(T)", false));
        theRankingDataList.add(new CountryLabLeftBean("男生占比(T)", false));
        theRankingDataList.add(new CountryLabLeftBean("女生占比(T)", false));
        theRankingDataAdapter.setList(theRankingDataList);

        //设置FlexBoxLayoutManager来控制居左显示及Item间的间距
        MyFlexboxLayoutManager manager = new MyFlexboxLayoutManager(getActivity());
        manager.setFlexDirection(FlexDirection.ROW); //主轴为水平方向，起点在左端
        manager.setFlexWrap(FlexWrap.WRAP); //按正常方向换行
        manager.setAlignItems(AlignItems.STRETCH); //定义项目在副轴轴上如何对齐

        // Toggles this chip and keeps stringList in step: its name is removed when deselected and
        // added when selected.
        theRankingDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                //Item点击选中
                if (theRankingDataAdapter.getData().get(position).isSel()) {
                    theRankingDataAdapter.getItem(position).setSel(false);
                    for (int j = 0; j < stringList.size(); j++) {
                        if (theRankingDataAdapter.getItem(position).getName().equals(stringList.get(j).toString())) {
                            stringList.remove(j);
                        }
                    }
                } else {
                    theRankingDataAdapter.getItem(position).setSel(true);
                    stringList.add(theRankingDataAdapter.getItem(position).getName());
                }
                theRankingDataAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initQS() {
        // Creates the sort-0 chips, unselected. Their names are the labels matched in
        // initHideenTitle and stored by the confirm button.
        qsRankingDataAdapter = new QSRankingDataAdapter();
        qsRankingDataList.add(new CountryLabLeftBean("总体得分(Q)", false));
        qsRankingDataList.add(new CountryLabLeftBean("学术声誉(Q)", false));
        qsRankingDataList.add(new CountryLabLeftBean("雇主声誉(Q)", false));
        qsRankingDataList.add(new CountryLabLeftBean("师生比指数(Q)", false));
        qsRankingDataList.add(new CountryLabLeftBean("国际教员指数(Q)", false));
        qsRankingDataList.add(new CountryLabLeftBean("国际生指数(Q)", false));
        qsRankingDataList.add(new CountryLabLeftBean("教员学术输出(Q)", false));
        qsRankingDataAdapter.setList(qsRankingDataList);

        //设置FlexBoxLayoutManager来控制居左显示及Item间的间距
        MyFlexboxLayoutManager manager = new MyFlexboxLayoutManager(getActivity());
        manager.setFlexDirection(FlexDirection.ROW); //主轴为水平方向，起点在左端
        manager.setFlexWrap(FlexWrap.WRAP); //按正常方向换行
        manager.setAlignItems(AlignItems.STRETCH); //定义项目在副轴轴上如何对齐

        // Same toggle as the other chip sets: selection state and stringList membership change
        // together, then the list is redrawn.
        qsRankingDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                //Item点击选中
                if (qsRankingDataAdapter.getData().get(position).isSel()) {
                    qsRankingDataAdapter.getItem(position).setSel(false);
                    for (int j = 0; j < stringList.size(); j++) {
                        if (qsRankingDataAdapter.getItem(position).getName().equals(stringList.get(j).toString())) {
                            stringList.remove(j);
                        }
                    }
                } else {
                    qsRankingDataAdapter.getItem(position).setSel(true);
                    stringList.add(qsRankingDataAdapter.getItem(position).getName());
                }
                qsRankingDataAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the country screen's reply with RESULT_CODE; any other result leaves the
        // list and the filters as they are.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            showProgress();
            pageNum = 1;
            // Picking countries clears the name search in both the field and the text box, so the
            // reload below uses countries and sort only.
            schoolName = "";
            etSchoolName.setText("");
            if (!TextUtils.isEmpty(localDao.getInterestedCountriesData())) {
                // Clears the old join before rebuilding. When stringCountryList is null, no
                // countries were loaded in initView, so the builder is already empty.
                if (stringCountryList != null) {
                    stringCountryList.clear();
                    stringBuilderCountry.setLength(0);
                }
                //拼接关注国家
                stringCountryList = gson.fromJson(localDao.getInterestedCountriesData(), new TypeToken<List<String>>() {}.getType());
                // Rebuilds the comma-joined string from the saved countries. For example,
                // ["A","B"] gives "A,B".
                for (int i = 0; i < stringCountryList.size(); i++) {
                    if (stringBuilderCountry.length() > 0) {
                        stringBuilderCountry.append(",");
                    }
                    stringBuilderCountry.append(stringCountryList.get(i));
                }
                // Reloads page 1 with the new countries and highlights the country button to show
                // that a country filter is in effect.
                mPresenter.getSchoolListDate(pageNum, "", stringBuilderCountry.toString(), sort);
                tvRankingSort.setTextColor(getResources().getColor(R.color.color_333333));
                tvRankingCountry.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                tvRankingInterestData.setTextColor(getResources().getColor(R.color.color_333333));
                imgRankingSort.setSelected(false);
                imgRankingCountry.setSelected(true);
                imgRankingInterestData.setSelected(false);
            } else {
                // No countries are saved any more, so no header button is highlighted.
                tvRankingSort.setTextColor(getResources().getColor(R.color.color_333333));
                tvRankingCountry.setTextColor(getResources().getColor(R.color.color_333333));
                tvRankingInterestData.setTextColor(getResources().getColor(R.color.color_333333));
                imgRankingSort.setSelected(false);
                imgRankingCountry.setSelected(false);
                imgRankingInterestData.setSelected(false);
                // Empties the country join so later refreshes and pages also run without a country
                // filter.
                stringBuilderCountry.setLength(0);
                mPresenter.getSchoolListDate(pageNum, "", "", sort);
            }
        }
    }
}
