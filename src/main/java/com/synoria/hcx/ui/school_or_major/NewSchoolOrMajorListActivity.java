/*
 * Shows a paged list of either schools or majors, chosen by the searchType extra ("0" for schools,
 * "1" for majors), filtered by criteria that arrive as JSON and are parsed into a SerchBean. Every
 * request goes through mPresenter with the shared pageNum, sort and serchBean fields, and the
 * results come back through getList, getZuanYeList or onFail, which fill the matching adapter and
 * drive its load-more footer. The sort headers, pull-to-refresh, the filter-clearing icons and the
 * screening screen's result all reset pageNum to 1 before asking for fresh data, while load-more
 * raises pageNum and keeps the current sort. Tapping a major opens a full-screen popup whose fee
 * labels are looked up in a currency dictionary stored locally, and its collect icon toggles the
 * favourite state through the presenter.
 */
package com.synoria.hcx.ui.school_or_major;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.NewSchoolListAdapter;
import com.synoria.hcx.adapter.NewSchoolMajorListAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.SerchBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewSchoolDataListContract;
import com.synoria.hcx.http.presenter.NewSchoolListDataPresenter;
import com.synoria.hcx.ui.screen.ScreenConditionActivity;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.PopUtils;
import com.synoria.hcx.utils.Tip;

import java.util.List;

/**
 * MVP view for the school/major list: BaseActivity supplies mPresenter, and the contract callbacks
 * below are how the presenter hands back results, failures and collection responses.
 */
public class NewSchoolOrMajorListActivity extends BaseActivity<NewSchoolDataListContract.View, NewSchoolListDataPresenter>
        implements NewSchoolDataListContract.View, View.OnClickListener {
    private TextView tv_school_list_name;

    private RelativeLayout rlHeard;
    private ImageView imgFinish;
    private TextView etSchoolMajorSerch;
    private TextView tvAZ;
    private TextView tvLanguageRequirements;
    private TextView tvApplicationDifficulty;
    private TextView tvWorldRanking;
    private TextView tv_school_number;
    private ImageView imgAZ;
    private ImageView imgLanguageRequirements;
    private ImageView imgApplicationDifficulty;
    private ImageView imgWorldRanking;
    private RecyclerView rvSchoolMajor;
    private LinearLayout ll_search_right;
    private RelativeLayout rl_a_sort;
    private RelativeLayout rlASort;
    private RelativeLayout rl_search;

    /**
     * Each flag records whether its sort header was last set to its first (up-arrow) code, so the
     * next tap on the same header switches to the second code. Each header handler clears the
     * other three flags, so at most one of them is true after any header tap.
     */
    private boolean isAZSelect = false;
    private boolean isLanguageRequirementsSelect = false;
    private boolean isApplicationDifficultySelect = false;
    private boolean isWorldRankingSelect = false;
    private SwipeRefreshLayout srlSchoolDataList;
    private LinearLayout llSearchHistory;
    private RelativeLayout rlCountryHistory;
    private TextView tvCountryHistory;
    private ImageView imgCountryHistory;
    private RelativeLayout rlAcademicDegreeHistory;
    private TextView tvAcademicDegreeHistory;
    private ImageView imgAcademicDegreeHistory;
    private RelativeLayout rlLanguageHistory;
    private TextView tvLanguageHistory;
    private ImageView imgLanguageHistory;
    private NewSchoolListAdapter newSchoolListAdapter;
    /**
     * One-based page index shared by every request. New queries reset it to 1, load-more raises it
     * before the request, and onFail lowers it again when a load-more fails, so the retry asks for
     * the same page.
     */
    private int pageNum = 1;
    private NewSchoolMajorListAdapter newSchoolMajorListAdapter;
    private PopupWindow major_pop;
    /**
     * HTML for the popup's introduction WebView, rebuilt on each showPopwindow call.
     */
    private String otherInstros;
    /**
     * "0" picks the school list and "1" the major list. It starts from the launching intent and is
     * replaced when the screening screen returns a result.
     */
    private String searchType;
    /**
     * Filter criteria sent with every list request. onActivityResult replaces the whole object,
     * and the three history icons blank one field each before reloading.
     */
    private SerchBean serchBean;
    /**
     * Request code used to start the screening activity.
     */
    private int SEARCH = 1;
    private int pos;

    @Override
    protected View setContentLayoutView() {
        // Inflated with a null root; BaseActivity decides where the returned view is placed.
        return getLayoutInflater().inflate(R.layout.activity_new_school_or_major_list, null);
    }

    @Override
    protected void initView() {
        // The status bar is made translucent, which is why the header gets top padding equal to
        // the status bar height further down.
        setTranslucentStatus(true);
        hideTiele();
        searchType = getIntent().getStringExtra("searchType");
        String search_json = getIntent().getStringExtra("search_json");
        Gson gson = new Gson();
        // Gson returns null when the extra is absent, in which case requests are made with a null
        // SerchBean.
        serchBean = gson.fromJson(search_json, new TypeToken<SerchBean>() {
        }.getType());

        tv_school_list_name = (TextView) findViewById(R.id.tv_school_list_name);
        rlHeard = (RelativeLayout) findViewById(R.id.rl_heard);
        imgFinish = (ImageView) findViewById(R.id.img_finish);
        etSchoolMajorSerch = (TextView) findViewById(R.id.et_school_major_serch);
        tvAZ = (TextView) findViewById(R.id.tv_a_z);
        tv_school_number = (TextView) findViewById(R.id.tv_school_number);
        tvLanguageRequirements = (TextView) findViewById(R.id.tv_language_requirements);
        tvApplicationDifficulty = (TextView) findViewById(R.id.tv_application_difficulty);
        tvWorldRanking = (TextView) findViewById(R.id.tv_world_ranking);
        imgAZ = (ImageView) findViewById(R.id.img_a_z);
        imgLanguageRequirements = (ImageView) findViewById(R.id.img_language_requirements);
        imgApplicationDifficulty = (ImageView) findViewById(R.id.img_application_difficulty);
        imgWorldRanking = (ImageView) findViewById(R.id.img_world_ranking);
        rvSchoolMajor = (RecyclerView) findViewById(R.id.rv_school_major);
        srlSchoolDataList = (SwipeRefreshLayout) findViewById(R.id.srl_school_data_list);
        ll_search_right = (LinearLayout) findViewById(R.id.ll_search_right);
        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        rl_a_sort = (RelativeLayout) findViewById(R.id.rl_a_sort);

        llSearchHistory = (LinearLayout) findViewById(R.id.ll_search_history);
        rlCountryHistory = (RelativeLayout) findViewById(R.id.rl_country__history);
        tvCountryHistory = (TextView) findViewById(R.id.tv_country_history);
        imgCountryHistory = (ImageView) findViewById(R.id.img_country_history);
        rlAcademicDegreeHistory = (RelativeLayout) findViewById(R.id.rl_academic_degree_history);
        tvAcademicDegreeHistory = (TextView) findViewById(R.id.tv_academic_degree_history);
        imgAcademicDegreeHistory = (ImageView) findViewById(R.id.img_academic_degree_history);
        rlLanguageHistory = (RelativeLayout) findViewById(R.id.rl_language_history);
        tvLanguageHistory = (TextView) findViewById(R.id.tv_language_history);
        imgLanguageHistory = (ImageView) findViewById(R.id.img_language_history);

        // Only the school list gets the A-Z header row, since that handler requests school data
        // alone.
        if (searchType.equals("0")) {
            tv_school_list_name.setText("院校列表");
            rl_a_sort.setVisibility(View.VISIBLE);
        } else {
            tv_school_list_name.setText("专业列表");
            rl_a_sort.setVisibility(View.GONE);
        }
        imgFinish.setOnClickListener(this);
        tvAZ.setOnClickListener(this);
        tvLanguageRequirements.setOnClickListener(this);
        tvApplicationDifficulty.setOnClickListener(this);
        tvWorldRanking.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        imgLanguageHistory.setOnClickListener(this);
        imgAcademicDegreeHistory.setOnClickListener(this);
        imgCountryHistory.setOnClickListener(this);
        imgLanguageHistory.setOnClickListener(this);
        // Pushes the header contents below the translucent status bar so the finish button and
        // title are not drawn under it.
        rlHeard.setPadding(0, getStatusBarHeight(), 0, 0);
        // Two separate empty views are inflated because a view can have only one parent, and each
        // adapter attaches its own.
        View null_layout = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        View null_layouts = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);

        newSchoolListAdapter = new NewSchoolListAdapter();
        newSchoolListAdapter.setEmptyView(null_layout);
        rvSchoolMajor.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh goes back to page 1 with sort 4 and the kept screening filters, as the
        // later pages use them. It also clears every sort arrow. Load-more is turned off until
        // getList or getZuanYeList turns it back on, so a page request cannot overlap the refresh.
        srlSchoolDataList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showProgress();
                pageNum = 1;
                sort = 4;
                if (searchType.equals("1")) {//专业
                    mPresenter.getMajorList(serchBean, pageNum, sort);
                    newSchoolMajorListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                } else {//院校
                    mPresenter.getSchoolDate(pageNum, serchBean, sort);
                    newSchoolListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                }
                isAZSelect = false;
                isLanguageRequirementsSelect = false;
                isApplicationDifficultySelect = false;
                isWorldRankingSelect = false;
                imgAZ.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                imgLanguageRequirements.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                imgApplicationDifficulty.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                imgWorldRanking.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
            }
        });
        // School paging: the page is raised first, then requested with the current sort, so
        // appended rows follow the same ordering as the rows already shown.
        newSchoolListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                showProgress();
                mPresenter.getSchoolDate(pageNum, serchBean != null ? serchBean : null, sort);
            }
        });
        // Opens the detail screen for the tapped school, passing its numeric id as a string.
        newSchoolListAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                JumpUtils.JumpSchoolDetail(getActivity(), newSchoolListAdapter.getData().get(position).getId() + "");
            }
        });
        // The major adapter is fully set up even in school mode, because onActivityResult can
        // switch the list to it later.
        newSchoolMajorListAdapter = new NewSchoolMajorListAdapter();
        newSchoolMajorListAdapter.setEmptyView(null_layouts);
        newSchoolMajorListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                showProgress();
                mPresenter.getMajorList(serchBean != null ? serchBean : null, pageNum, sort);
            }
        });
        // The collect icon needs a logged-in user, otherwise the login screen opens. The tapped
        // row is kept in item so getMajorCancelCollectionData can update its collect flag once the
        // presenter answers. A collect value of 0 starts a collection, and any other value cancels
        // it.
        newSchoolMajorListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppUtils.isLogin(NewSchoolOrMajorListActivity.this)) {
                    switch (view.getId()) {
                        case R.id.img_collect:
                            pos = position;
                            item = newSchoolMajorListAdapter.getItem(position);
                            if (item.getCollect() == 0) {
                                mPresenter.Majorcollection(1, item.getId() + "", 2);
                            } else {
                                mPresenter.Cancelcollection(0, item.getId() + "", 2);
                            }
                            break;
                    }
                } else {
                    JumpUtils.JumpOneClickLoginActivity(getActivity());
                }
            }
        });
        // The adapter is picked from searchType here and picked again in onActivityResult whenever
        // the type changes.
        rvSchoolMajor.setAdapter(searchType.equals("1") ? newSchoolMajorListAdapter : newSchoolListAdapter);

        // Reads the stored currency dictionary as JSON. Each entry pairs a dictSort number with a
        // dictLabel, and the popup uses these labels for fee prefixes.
        localDao = new LocalDao(this);
        String currencySymbolData = localDao.getCurrencySymbolData();
        orderTypeBean = new Gson().fromJson(currencySymbolData, new TypeToken<OrderTypeBean>() {
        }.getType());
        // Before the popup opens, the row's nativeUnit and unit strings are matched against each
        // entry's dictSort turned into a string. For example, a nativeUnit of "3" picks the label
        // of the entry whose dictSort is 3. Both fields are first reset to null so an earlier
        // row's labels never carry over, and if several entries match, the last one wins.
        newSchoolMajorListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                currencySymbol = null;
                unit = null;
                for (int i = 0; i < orderTypeBean.getData().size(); i++) {
                    if (!TextUtils.isEmpty(newSchoolMajorListAdapter.getData().get(position).getNativeUnit()) && newSchoolMajorListAdapter.getData().get(position).getNativeUnit().equals(String.valueOf(orderTypeBean.getData().get(i).getDictSort()))) {
                        currencySymbol = orderTypeBean.getData().get(i).getDictLabel();
                    }
                    if (!TextUtils.isEmpty(newSchoolMajorListAdapter.getData().get(position).getUnit()) && newSchoolMajorListAdapter.getData().get(position).getUnit().equals(String.valueOf(orderTypeBean.getData().get(i).getDictSort()))) {
                        unit = orderTypeBean.getData().get(i).getDictLabel();
                    }
                }
                showPopwindow(newSchoolMajorListAdapter.getData().get(position), currencySymbol, unit);
            }
        });
    }

    /**
     * Sort code sent with every request. The headers toggle it between the pairs 6/7, 0/1, 2/3 and
     * 4/5. Refresh uses 4, the initial major load and screening results use 100, and clearing a
     * filter uses 0.
     */
    private int sort = 4;
    /**
     * Set by the major item click and passed straight into showPopwindow, whose parameters of the
     * same names shadow these fields.
     */
    private String currencySymbol;
    private LocalDao localDao;
    private OrderTypeBean orderTypeBean;
    private String unit;

    /**
     * Builds a new full-screen popup for one major on each call and stores it in major_pop so
     * onClick and the detail button can dismiss it. Being focusable with a background drawable and
     * outside touch enabled lets a back press or outside tap close it, and turning clipping off
     * lets it extend over the system bar areas.
     */
    private void showPopwindow(NewZhuanYeBean.RowsBean rowsBean, String currencySymbol, String unit) {
        //设置contentView
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_major_detail, null);
        major_pop = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        major_pop.setFocusable(true);
        major_pop.setBackgroundDrawable(new BitmapDrawable());
        major_pop.setOutsideTouchable(true);
        major_pop.setClippingEnabled(false);
        major_pop.setTouchable(true);
        // Tapping the popup's root layout goes through the activity's onClick, which dismisses
        // major_pop.
        school_zhuanye_pop_rl = contentView.findViewById(R.id.school_zhuanye_pop_rl);
        school_zhuanye_pop_rl.setOnClickListener(this);
        ImageView img_major_detail_logo = contentView.findViewById(R.id.img_major_detail_logo);
        // The logo path from the row is relative, so the site root is prefixed before the image is
        // loaded as a circle.
        ImageUtil.loadCircleIStringmageView(getActivity(), img_major_detail_logo, "https://www.study-abroad.example/" + rowsBean.getMajorUrl());//LOGO

        TextView tv_pop_major_name = contentView.findViewById(R.id.tv_pop_major_name);
        tv_pop_major_name.setText(rowsBean.getMajorName() + "\n" + rowsBean.getMajorEnName());//专业名称

        TextView tv_pop_college_name = contentView.findViewById(R.id.tv_pop_college_name);
        // Missing college or campus names fall back to the tip_null string instead of showing
        // "null".
        tv_pop_college_name.setText("学院名称: " + (rowsBean.getCollegeName() != null ? rowsBean.getCollegeName() : getResources().getString(R.string.tip_null)));//学院名称

        TextView tv_pop_campus_name = contentView.findViewById(R.id.tv_pop_campus_name);
        tv_pop_campus_name.setText("校区: " + (rowsBean.getChineseName() != null ? rowsBean.getChineseName() : getResources().getString(R.string.tip_null)));//校区

        TextView tv_pop_academic_degree_name = contentView.findViewById(R.id.tv_pop_academic_degree_name);

        // levelId 1 shows undergraduate and 2 shows postgraduate; any other value also falls back
        // to the undergraduate label.
        if (rowsBean.getLevelId() == 1) {
            tv_pop_academic_degree_name.setText("学位: 本科");
        } else if (rowsBean.getLevelId() == 2) {
            tv_pop_academic_degree_name.setText("学位: 研究生");
        } else {
            tv_pop_academic_degree_name.setText("学位: 本科");
        }//学位

        TextView tv_pop_academic_degree_type_name = contentView.findViewById(R.id.tv_pop_academic_degree_type_name);
        tv_pop_academic_degree_type_name.setText("学位类型: " + rowsBean.getSystemId());//学位类型

        TextView tv_pop_academic_shichang_name = contentView.findViewById(R.id.tv_pop_academic_shichang_name);//时长

        // When a maximum is present the duration shows as a min–max range in months, otherwise as
        // the minimum alone; for example min 12 and max 24 give "12月-24月".
        if (rowsBean.getFrequentlyMax() != null) {
            tv_pop_academic_shichang_name.setText("时长: " + rowsBean.getFrequentlyMin() + "月" + "-" + rowsBean.getFrequentlyMax() + "月");
        } else {
            tv_pop_academic_shichang_name.setText("时长: " + rowsBean.getFrequentlyMin() + "月");
        }

        TextView tv_pop_bgs_xuefei_name = contentView.findViewById(R.id.tv_pop_bgs_xuefei_name);

        // A fee is prefixed with its currency label only when the dictionary lookup found one.
        // Without a label the fee amount itself is hidden and tip_null is shown.
        tv_pop_bgs_xuefei_name.setText("本国生学费: " + (currencySymbol != null ? currencySymbol + rowsBean.getNativeTuition() : getResources().getString(R.string.tip_null)));//本国生学费

        TextView tv_pop_gjs_xuefei_name = contentView.findViewById(R.id.tv_pop_gjs_xuefei_name);
        tv_pop_gjs_xuefei_name.setText("国际生学费: " + (unit != null ? unit + rowsBean.getMajorTuition() : getResources().getString(R.string.tip_null)));//国际生学费

        WebView tv_pop_major_jieshao = contentView.findViewById(R.id.tv_pop_major_jieshao);
        // The introduction uses majorInfo first, then majorEnInfo, then an empty string. Either
        // text is passed through AppUtils.replacementInfo with the "/rqfile" marker and the site
        // root before being loaded.
        if (!TextUtils.isEmpty(rowsBean.getMajorInfo())) {
            otherInstros = AppUtils.replacementInfo(new StringBuilder(rowsBean.getMajorInfo()), "/rqfile", "https://www.study-abroad.example/", "");
        } else if (!TextUtils.isEmpty(rowsBean.getMajorEnInfo())) {
            otherInstros = AppUtils.replacementInfo(new StringBuilder(rowsBean.getMajorEnInfo()), "/rqfile", "https://www.study-abroad.example/", "");
        } else {
            otherInstros = "";
        }
        // Loaded as inline UTF-8 HTML with no base URL.
        tv_pop_major_jieshao.loadDataWithBaseURL(null, otherInstros, "text/html", "UTF-8", null);//专业介绍

        ImageView img_pop_major_jieshao = contentView.findViewById(R.id.img_pop_major_jieshao);
        // The detail button opens the major's web page and closes the popup when a URL exists, and
        // otherwise leaves the popup open and shows a "no details" tip.
        img_pop_major_jieshao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(rowsBean.getMajorInfoUrl())) {
                    JumpUtils.JumpWebActivity(getActivity(), "专业详情", rowsBean.getMajorInfoUrl());
                    major_pop.dismiss();
                } else {
                    Tip.showTip(getActivity(), "暂无详情");
                }
            }
        });
        // Anchored at the bottom and lifted by the navigation bar height so the content is not
        // covered by it.
        major_pop.showAtLocation(rvSchoolMajor, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }

    @Override
    protected void getNewsData() {
        showProgress();
        if (searchType.equals("0")) {
            mPresenter.getSchoolDate(pageNum, serchBean != null ? serchBean : null, sort);
        } else {//专业
            sort = 100;
            mPresenter.getMajorList(serchBean != null ? serchBean : null, pageNum, sort);
        }
    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        srlSchoolDataList.setEnabled(true);
        srlSchoolDataList.setRefreshing(false);
        if (searchType.equals("1")) {
            newSchoolMajorListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            if (newSchoolMajorListAdapter.getLoadMoreModule().isLoading()) {
                pageNum--;
                newSchoolMajorListAdapter.getLoadMoreModule().loadMoreFail();
            }
        } else {
            newSchoolListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            if (newSchoolListAdapter.getLoadMoreModule().isLoading()) {
                pageNum--;
                newSchoolListAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            // The A-Z branch requests school data only, matching its header being hidden in major
            // mode. Successive taps send 6, then 7, then 6 again, with the arrow switching between
            // up and down.
            case R.id.tv_a_z: //a-z
                // setSelected highlights the chosen header text and clears the other three.
                tvAZ.setSelected(true);
                tvLanguageRequirements.setSelected(false);
                tvApplicationDifficulty.setSelected(false);
                tvWorldRanking.setSelected(false);

                showProgress();
                pageNum = 1;
                if (isAZSelect) {
                    sort = 7;
                    imgAZ.setImageResource(R.mipmap.icon_schhol_list_sort_down);
                    isAZSelect = false;
                } else {
                    sort = 6;
                    isAZSelect = true;
                    imgAZ.setImageResource(R.mipmap.icon_schhol_list_sort_up);
                }
                // The request goes out before the other flags are cleared. This is harmless
                // because the presenter call only reads pageNum, serchBean and sort, which are
                // already set.
                mPresenter.getSchoolDate(pageNum, serchBean != null ? serchBean : null, sort);
                isLanguageRequirementsSelect = false;
                isApplicationDifficultySelect = false;
                isWorldRankingSelect = false;
                imgLanguageRequirements.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                imgApplicationDifficulty.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                imgWorldRanking.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                break;
            // Language requirements toggles between sort 0 (up arrow) and 1 (down arrow) and sends
            // the request to whichever list searchType selects.
            case R.id.tv_language_requirements:
                tvAZ.setSelected(false);
                tvLanguageRequirements.setSelected(true);
                tvApplicationDifficulty.setSelected(false);
                tvWorldRanking.setSelected(false);
                showProgress();
                pageNum = 1;
                if (isLanguageRequirementsSelect) {
                    imgLanguageRequirements.setImageResource(R.mipmap.icon_schhol_list_sort_down);
                    isLanguageRequirementsSelect = false;
                    sort = 1;
                } else {
                    isLanguageRequirementsSelect = true;
                    imgLanguageRequirements.setImageResource(R.mipmap.icon_schhol_list_sort_up);
                    sort = 0;
                }
                if (searchType.equals("1")) {
                    mPresenter.getMajorList(serchBean != null ? serchBean : null, pageNum, sort);
                } else {
                    mPresenter.getSchoolDate(pageNum, serchBean != null ? serchBean : null, sort);
                }
                isAZSelect = false;
                isApplicationDifficultySelect = false;
                isWorldRankingSelect = false;
                imgAZ.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                imgApplicationDifficulty.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                imgWorldRanking.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);

                break;
            // Application difficulty toggles between sort 2 (up arrow) and 3 (down arrow).
            case R.id.tv_application_difficulty:
                tvAZ.setSelected(false);
                tvLanguageRequirements.setSelected(false);
                tvApplicationDifficulty.setSelected(true);
                tvWorldRanking.setSelected(false);
                showProgress();
                pageNum = 1;
                if (isApplicationDifficultySelect) {
                    imgApplicationDifficulty.setImageResource(R.mipmap.icon_schhol_list_sort_down);
                    isApplicationDifficultySelect = false;
                    sort = 3;
                } else {
                    isApplicationDifficultySelect = true;
                    imgApplicationDifficulty.setImageResource(R.mipmap.icon_schhol_list_sort_up);
                    sort = 2;
                }
                if (searchType.equals("1")) {
                    mPresenter.getMajorList(serchBean != null ? serchBean : null, pageNum, sort);
                } else {
                    mPresenter.getSchoolDate(pageNum, serchBean != null ? serchBean : null, sort);
                }
                isAZSelect = false;
                isLanguageRequirementsSelect = false;
                isWorldRankingSelect = false;
                imgAZ.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                imgLanguageRequirements.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                imgWorldRanking.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                break;
            // World ranking toggles between sort 4 (up arrow) and 5 (down arrow). Its first tap
            // sends 4, the same code as the default and refresh, but now with the ranking header
            // marked active.
            case R.id.tv_world_ranking:
                tvAZ.setSelected(false);
                tvLanguageRequirements.setSelected(false);
                tvApplicationDifficulty.setSelected(false);
                tvWorldRanking.setSelected(true);
                pageNum = 1;
                showProgress();
                if (isWorldRankingSelect) {
                    imgWorldRanking.setImageResource(R.mipmap.icon_schhol_list_sort_down);
                    isWorldRankingSelect = false;
                    sort = 5;
                } else {
                    isWorldRankingSelect = true;
                    imgWorldRanking.setImageResource(R.mipmap.icon_schhol_list_sort_up);
                    sort = 4;
                }
                if (searchType.equals("1")) {
                    mPresenter.getMajorList(serchBean != null ? serchBean : null, pageNum, sort);
                } else {
                    mPresenter.getSchoolDate(pageNum, serchBean != null ? serchBean : null, sort);
                }
                isAZSelect = false;
                isLanguageRequirementsSelect = false;
                isApplicationDifficultySelect = false;
                imgAZ.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                imgLanguageRequirements.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                imgApplicationDifficulty.setImageResource(R.mipmap.icon_schhol_list_sort_unselect);
                break;
            // Opens the screening screen with the current list type. The new type and criteria
            // arrive in onActivityResult.
            case R.id.rl_search:
                tvAZ.setSelected(false);
                tvLanguageRequirements.setSelected(false);
                tvApplicationDifficulty.setSelected(false);
                tvWorldRanking.setSelected(false);
                Intent intent = new Intent(this, ScreenConditionActivity.class);
                intent.putExtra("type", searchType);
                startActivityForResult(intent, SEARCH);
                break;
            // Root of the major popup, wired to this listener in showPopwindow.
            case R.id.school_zhuanye_pop_rl:
                major_pop.dismiss();
                break;
            // Each history icon blanks one filter field, hides that filter's chip and reloads page
            // 1 with sort 0 and the remaining criteria, using the same list type as before.
            case R.id.img_country_history: //清除国家
                showProgress();
                pageNum = 1;
                sort = 0;
                serchBean.setCountryNames("");
                rlCountryHistory.setVisibility(View.GONE);
                if (searchType.equals("0")) {
                    mPresenter.getSchoolDate(pageNum, serchBean == null ? null : serchBean, sort);
                } else {
                    mPresenter.getMajorList(serchBean == null ? null : serchBean, pageNum, sort);
                }
                break;
            case R.id.img_academic_degree_history: //清学历
                showProgress();
                pageNum = 1;
                sort = 0;
                serchBean.setLxmajorIds("");
                rlAcademicDegreeHistory.setVisibility(View.GONE);
                if (searchType.equals("0")) {
                    mPresenter.getSchoolDate(pageNum, serchBean, sort);
                } else {
                    mPresenter.getMajorList(serchBean, pageNum, sort);
                }
                break;
            case R.id.img_language_history: //清语言
                showProgress();
                pageNum = 1;
                sort = 0;
                serchBean.setLanguageS("");
                rlLanguageHistory.setVisibility(View.GONE);
                if (searchType.equals("0")) {
                    mPresenter.getSchoolDate(pageNum, serchBean != null ? serchBean : null, sort);
                } else {
                    mPresenter.getMajorList(serchBean != null ? serchBean : null, pageNum, sort);
                }
                break;
        }
    }

    @Override
    public void getXueZhi(List<XueZhiListBean> list) {

    }

    @Override
    public void getList(MineCollectionSchoolBean mineCollectionSchoolBean) {
        tv_school_number.setText("已筛选" + mineCollectionSchoolBean.getTotal() + "所学校");
        srlSchoolDataList.setEnabled(true);
        srlSchoolDataList.setRefreshing(false);
        closeProgress();

        // Logs the view through the presenter with 0; the major callback uses 3.
        mPresenter.getAddLog(0);

        newSchoolListAdapter.notifyDataSetChanged();
        newSchoolListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (mineCollectionSchoolBean == null && mineCollectionSchoolBean.getRows().size() == 0) {
            return;
        }
        // A first page replaces the list; later pages are appended. A page of fewer than 10 rows
        // is treated as the last one. For example, a total of 23 arrives as 10, 10 and 3 rows, and
        // the third page ends paging. On page 1, loadMoreEnd(true) hides the end footer entirely.
        if (pageNum == 1) {
            if (mineCollectionSchoolBean.getRows() != null && mineCollectionSchoolBean.getRows().size() > 0) {
                newSchoolListAdapter.setList(mineCollectionSchoolBean.getRows());
                if (mineCollectionSchoolBean.getRows().size() < 10) {
                    newSchoolListAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    newSchoolListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty first page clears the list so the empty view appears, and paging ends.
                newSchoolListAdapter.setNewData(null);
                newSchoolListAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // If the list already holds more rows than the reported total, the page is not
            // appended and paging ends with a "no more" tip.
            if (newSchoolListAdapter.getData().size() > mineCollectionSchoolBean.getTotal()) {
                newSchoolListAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (mineCollectionSchoolBean.getRows() != null && mineCollectionSchoolBean.getRows().size() > 0) {
                    newSchoolListAdapter.addData(mineCollectionSchoolBean.getRows());
                    if (mineCollectionSchoolBean.getRows().size() < 10) {
                        newSchoolListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        newSchoolListAdapter.getLoadMoreModule().loadMoreComplete(); //完成本次加载
                    }
                } else {
                    // An empty later page also ends paging, keeping the rows already shown.
                    newSchoolListAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
    }

    @Override
    public void getZuanYeList(NewZhuanYeBean newZhuanYeBean) {
        tv_school_number.setText("已筛选" + newZhuanYeBean.getTotal() + "个专业");
        srlSchoolDataList.setEnabled(true);
        srlSchoolDataList.setRefreshing(false);
        closeProgress();

        mPresenter.getAddLog(3);

        newSchoolMajorListAdapter.notifyDataSetChanged();
        newSchoolMajorListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (newZhuanYeBean == null && newZhuanYeBean.getRows().size() == 0) {
            return;
        }
        if (pageNum == 1) {
            if (newZhuanYeBean.getRows() != null && newZhuanYeBean.getRows().size() > 0) {
                newSchoolMajorListAdapter.setList(newZhuanYeBean.getRows());
                if (newZhuanYeBean.getRows().size() < 10) {
                    newSchoolMajorListAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    newSchoolMajorListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                newSchoolMajorListAdapter.setNewData(null);
                newSchoolMajorListAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (newSchoolMajorListAdapter.getData().size() > newZhuanYeBean.getTotal()) {
                newSchoolMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (newZhuanYeBean.getRows() != null && newZhuanYeBean.getRows().size() > 0) {
                    newSchoolMajorListAdapter.addData(newZhuanYeBean.getRows());
                    if (newZhuanYeBean.getRows().size() < 10) {
                        newSchoolMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        newSchoolMajorListAdapter.getLoadMoreModule().loadMoreComplete(); //完成本次加载
                    }
                } else {
                    newSchoolMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
    }

    /**
     * Major row whose collect state is being toggled, saved by the child-click handler for the
     * collection callback.
     */
    private NewZhuanYeBean.RowsBean item;

    @Override
    public void getMajorCancelCollectionData(GetRegisterCodeBean baseEntity, int type) {
        Tip.showTip(this, baseEntity.getMsg());
        if (type == 1) {
            item.setCollect(0);
        } else {
            item.setCollect(1);
        }
        newSchoolMajorListAdapter.notifyDataSetChanged();
    }

    private RelativeLayout school_zhuanye_pop_rl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            //改变搜索类型
            searchType = data.getStringExtra("searchType");
            //搜索参数
            String search_json1 = data.getStringExtra("search_json");
            Gson gson = new Gson();
            serchBean = gson.fromJson(search_json1, new TypeToken<SerchBean>() {
            }.getType());
            showProgress();
            if (TextUtils.isEmpty(serchBean.getCountryNames())) {//国家
                rlCountryHistory.setVisibility(View.GONE);
            } else {
                rlCountryHistory.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(serchBean.getLxmajorIds())) {//学历
                rlAcademicDegreeHistory.setVisibility(View.GONE);
            } else {
                rlAcademicDegreeHistory.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(serchBean.getLanguageS())) { //语言
                rlLanguageHistory.setVisibility(View.GONE);
            } else {
                rlLanguageHistory.setVisibility(View.VISIBLE);
            }
            // Uses the same sort code as the first major load. The header flags and arrows are
            // left as they were.
            sort = 100;
            pageNum = 1;

            if (searchType.equals("0")) {
                tv_school_list_name.setText("院校列表");
                rl_a_sort.setVisibility(View.VISIBLE);
                mPresenter.getSchoolDate(pageNum, serchBean != null ? serchBean : null, sort);
            } else {
                tv_school_list_name.setText("专业列表");
                rl_a_sort.setVisibility(View.GONE);
                //加载专业列表
                mPresenter.getMajorList(serchBean != null ? serchBean : null, pageNum, sort);
            }
            // Swapping adapters shows the new type's list and its own empty view, while each
            // adapter keeps its own rows.
            rvSchoolMajor.setAdapter(searchType.equals("1") ? newSchoolMajorListAdapter : newSchoolListAdapter);
        }
    }
}
