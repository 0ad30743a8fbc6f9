/*
 * Shows a paged, filterable list of majors and a detail popup for each row. Every query sends the
 * same shared fields to the presenter's getNewMajorList: countryName, the comma-joined degree ids
 * in academicDegreeSb, the search text majorName, the sort code and pageNum. The results come back
 * through the View callbacks. Each entry point (search, sort popup, degree popup, country picker
 * result, pull-to-refresh, load-more) first edits those fields and then asks again. All of them
 * except load-more reset pageNum to 1, and getZuanYeList either replaces the list (page 1) or
 * appends to it. Degree options arrive via getXueZhi into academicDegreeListBeans, which the
 * degree popup reads when it opens.
 */
package com.synoria.hcx.ui.school_or_major;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.csdn.roundview.RoundRelativeLayout;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.ApplicationDifficultyAdapter;
import com.synoria.hcx.adapter.NewSchoolMajorListAdapter;
import com.synoria.hcx.adapter.SearchXueZhiAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.NewCountryListBean;
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.SerchBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewSchoolDataListContract;
import com.synoria.hcx.http.presenter.NewSchoolListDataPresenter;
import com.synoria.hcx.ui.school_list.SelectCountryActivity;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.MyFlexboxLayoutManager;
import com.synoria.hcx.utils.PopUtils;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the contract View and the click listener for the filter bar and popup buttons;
 * onClick dispatches on view id, so a newly wired clickable view needs a matching case there.
 */
public class AllMajorListActivity extends BaseActivity<NewSchoolDataListContract.View, NewSchoolListDataPresenter> implements NewSchoolDataListContract.View, View.OnClickListener {
    /**
     * pageNum is 1-based and is the page requested next; pos is set to the adapter position of the
     * last collect-icon tap.
     */
    private int pageNum = 1, pos;
    private ImageView img_finish, imgXuewei, imgXueyuan, imgDifficulty;
    private SwipeRefreshLayout srlMajor;
    private EditText etSchoolMajorSerch;
    private RoundRelativeLayout rlCountryName, rlLanguage, rlDegree, rlDifficulty;
    private TextView tvCountryName, tvDetermine, tvReset, tvDegreeName, tvDifficultyName;
    /**
     * onActivityResult acts only when the request code matches REQUEST_CODE and the result code
     * matches RESULT_CODE.
     */
    final int RESULT_CODE = 101;
    final int REQUEST_CODE = 1;
    /**
     * Not sent with requests; getZuanYeList compares the returned row count against it, so a page
     * of, say, 7 rows is taken as the last page.
     */
    private final int pagesize = 10;
    /**
     * countryName is the comma-joined country selection (empty means no country filter), majorName
     * is the trimmed search text, otherInstros is the HTML last shown in the detail popup.
     */
    private String countryName, majorName, otherInstros;
    /**
     * 100 is the "combined" order, which matches the first sort option built in initView; 3 and 2
     * are the other two orders.
     */
    private int sort = 100;
    private LinearLayout llCondition;
    /**
     * Filled by getXueZhi with the "all" entry (id 1000) first; the degree popup's adapter holds
     * these same objects, so check marks persist between openings.
     */
    private List<NewCountryListBean> academicDegreeListBeans = new ArrayList<>();
    /**
     * The three fixed sort options, whose ids are the values assigned to sort.
     */
    private List<NewCountryListBean> applicationDifficultyAdapterListBeans = new ArrayList<>();
    private ApplicationDifficultyAdapter applicationDifficultyAdapter;
    private SearchXueZhiAdapter searchXueZhiAdapter;
    private PopupWindow popupWindow, major_pop, popupWindowDifficulty;
    private NewSchoolMajorListAdapter newSchoolMajorListAdapter;
    /**
     * The row whose collect icon was last tapped; getMajorCancelCollectionData updates this object
     * when the response arrives, so it must still refer to the tapped row at that time.
     */
    private NewZhuanYeBean.RowsBean item;
    /**
     * The picker's last returned country names, sent back to the picker as JSON the next time it
     * opens.
     */
    private List<String> stringCountryList = new ArrayList<>();
    private FrameLayout fl_heard;
    private RecyclerView rvApplicationDifficulty, rvAcademicDegree, rvSchoolMajor;
    private RelativeLayout school_zhuanye_pop_rl;
    private SerchBean serchBean;
    private TextView tvCollegeName;
    private LocalDao localDao;
    /**
     * academicDegreeSb always holds either "1000" (all degrees) or comma-joined degree ids before
     * any request is sent; stringBuilderCountry is scratch space for joining country names.
     */
    private StringBuilder academicDegreeSb, stringBuilderCountry; //学历
    /**
     * Dictionary whose entries map a dictSort code to a dictLabel, used as currency labels in the
     * detail popup.
     */
    private OrderTypeBean orderTypeBean;
    private String currencySymbol, unit;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_all_major_list, null);
    }

    /**
     * Wires all views and listeners and seeds the default filters; the first request happens later
     * in getNewsData.
     */
    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        // The cached currency dictionary must be present and parse to a bean with data, because
        // the row click handler iterates orderTypeBean.getData() without a null check.
        localDao = new LocalDao(this);
        String currencySymbolData = localDao.getCurrencySymbolData();
        orderTypeBean = new Gson().fromJson(currencySymbolData, new TypeToken<OrderTypeBean>() {
        }.getType());
        academicDegreeSb = new StringBuilder();
        // 1000 is the id getXueZhi assigns to the "all" entry, so the first query is unfiltered by
        // degree.
        academicDegreeSb.append("1000");
        stringBuilderCountry = new StringBuilder();
        img_finish = findViewById(R.id.img_finish);
        srlMajor = findViewById(R.id.srl_major);
        tvCountryName = findViewById(R.id.tv_country_name);
        llCondition = findViewById(R.id.ll_condition);
        rlLanguage = findViewById(R.id.rl_language);
        fl_heard = findViewById(R.id.fl_heard);
        // With a translucent status bar the header would draw under it, so its top padding is the
        // status bar height.
        fl_heard.setPadding(0, getStatusBarHeight(), 0, 0);
        etSchoolMajorSerch = findViewById(R.id.et_school_major_serch);
        rlCountryName = findViewById(R.id.rl_country_name);
        tvCollegeName = findViewById(R.id.tv_college_name);
        imgXueyuan = findViewById(R.id.img_xueyuan);
        rlDegree = findViewById(R.id.rl_degree);
        tvDegreeName = findViewById(R.id.tv_degree_name);
        imgXuewei = findViewById(R.id.img_xuewei);
        rlDifficulty = findViewById(R.id.rl_difficulty);
        tvDifficultyName = findViewById(R.id.tv_difficulty_name);
        imgDifficulty = findViewById(R.id.img_difficulty);
        rvSchoolMajor = findViewById(R.id.rv_school_major);
        rlCountryName.setOnClickListener(this);
        rlLanguage.setOnClickListener(this);
        rlDifficulty.setOnClickListener(this);
        img_finish.setOnClickListener(this);
        newSchoolMajorListAdapter = new NewSchoolMajorListAdapter();
        rvSchoolMajor.setAdapter(newSchoolMajorListAdapter);
        rvSchoolMajor.setLayoutManager(new LinearLayoutManager(this));
        // Load-more bumps pageNum before requesting; if the request fails, onFail sees the module
        // still loading and steps pageNum back so the same page is retried.
        newSchoolMajorListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                showProgress();
                mPresenter.getNewMajorList(countryName, academicDegreeSb.toString(), majorName, sort, pageNum);
            }
        });
        // Collect toggling requires login, otherwise the one-click login screen opens. A row with
        // collect 0 is sent to Majorcollection with flag 1; any other value goes to
        // Cancelcollection with flag 0. Both calls pass the row id as a string and the same
        // trailing 2.
        newSchoolMajorListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppUtils.isLogin(AllMajorListActivity.this)) {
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
        // Both labels are reset to null first so a previous row's labels never carry over. The
        // row's nativeUnit and unit codes are then matched against each dictionary entry's
        // dictSort. Example: unit "3" matches the entry with dictSort 3, and that entry's
        // dictLabel becomes unit. A later match overwrites an earlier one, and a code with no
        // match leaves the label null, which the popup shows as tip_null.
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
        searchXueZhiAdapter = new SearchXueZhiAdapter();
        searchXueZhiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the first ("all") entry sets every entry to the opposite of its own
                // current state; tapping any other entry flips only that one and leaves "all" as
                // it was.
                if (position == 0) {
                    if (!searchXueZhiAdapter.getData().get(0).isIsclick()) {
                        for (NewCountryListBean newCountryListBean : searchXueZhiAdapter.getData()) {
                            newCountryListBean.setIsclick(true);
                        }
                    } else {
                        for (NewCountryListBean newCountryListBean : searchXueZhiAdapter.getData()) {
                            newCountryListBean.setIsclick(false);
                        }
                    }
                } else {
                    searchXueZhiAdapter.getItem(position).setIsclick(!searchXueZhiAdapter.getData().get(position).isIsclick());
                }
                searchXueZhiAdapter.notifyDataSetChanged();
            }
        });
        applicationDifficultyAdapter = new ApplicationDifficultyAdapter();
        // Each option carries the sort code it selects as its id; all start unchecked.
        applicationDifficultyAdapterListBeans.add(new NewCountryListBean(false, 100, "综合排序"));
        applicationDifficultyAdapterListBeans.add(new NewCountryListBean(false, 3, "由高到低"));
        applicationDifficultyAdapterListBeans.add(new NewCountryListBean(false, 2, "由低到高"));
        applicationDifficultyAdapter.setList(applicationDifficultyAdapterListBeans);
        applicationDifficultyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Selection is exclusive: every option is cleared, then the tapped one is set (its
                // negated state is now true). Its id becomes sort, and the list reloads from page
                // 1 with the other filters kept.
                pageNum = 1;
                for (NewCountryListBean newCountryListBean : applicationDifficultyAdapter.getData()) {
                    newCountryListBean.setIsclick(false);
                }
                applicationDifficultyAdapter.getItem(position).setIsclick(!applicationDifficultyAdapter.getData().get(position).isIsclick());
                sort = applicationDifficultyAdapter.getItem(position).getId();
                popupWindowDifficulty.dismiss();
                showProgress();
                mPresenter.getNewMajorList(countryName, academicDegreeSb.toString(), majorName, sort, pageNum);
            }
        });
        // On the keyboard's search action the keyboard is hidden. Blank text only shows a tip and
        // keeps the previous majorName; otherwise the trimmed text becomes the filter and page 1
        // is requested. Returning false leaves further handling of the action to the system.
        etSchoolMajorSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if (TextUtils.isEmpty(etSchoolMajorSerch.getText().toString().trim())) {
                        Tip.showTip(AllMajorListActivity.this, "搜索内容不可为空");
                    } else {
                        majorName = etSchoolMajorSerch.getText().toString().trim();
                        pageNum = 1;
                        showProgress();
                        mPresenter.getNewMajorList(countryName, academicDegreeSb.toString(), majorName, sort, pageNum);
                    }
                }
                return false;
            }
        });
        // Pull-to-refresh restores every filter field to its initial value and clears the tab
        // arrow states. Load-more is disabled while the response is pending; getZuanYeList turns
        // it back on.
        srlMajor.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showProgress();
                pageNum = 1;
                sort = 100;
                countryName = "";
                academicDegreeSb.setLength(0);
                academicDegreeSb.append("1000");
                majorName = "";
                mPresenter.getNewMajorList(countryName, academicDegreeSb.toString(), majorName, sort, pageNum);
                newSchoolMajorListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                imgXuewei.setSelected(false);
                imgXueyuan.setSelected(false);
                imgDifficulty.setSelected(false);
            }
        });
    }

    /**
     * The initial load: the first page with the default filters, plus the degree options that the
     * degree popup needs.
     */
    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getNewMajorList(countryName, academicDegreeSb.toString(), majorName, sort, pageNum);
        mPresenter.getXueZhi();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.rl_country_name:
                // Highlighting the active tab's text and arrow is repeated in each tab case, so
                // the three cases must stay consistent.
                tvCountryName.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                tvDegreeName.setTextColor(getResources().getColor(R.color.color_333333));
                tvDifficultyName.setTextColor(getResources().getColor(R.color.color_333333));
                imgXuewei.setSelected(false);
                imgXueyuan.setSelected(true);
                imgDifficulty.setSelected(false);
                Intent intent = new Intent(this, SelectCountryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("jumpType", 1);
                // jumpType 1 and the last selection go to the picker; its reply is handled in
                // onActivityResult.
                bundle.putString("jumpData", new Gson().toJson(stringCountryList));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_language:
                tvCountryName.setTextColor(getResources().getColor(R.color.color_333333));
                tvDegreeName.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                tvDifficultyName.setTextColor(getResources().getColor(R.color.color_333333));
                imgXuewei.setSelected(true);
                imgXueyuan.setSelected(false);
                imgDifficulty.setSelected(false);
                // Passes the list filled by getXueZhi; if that response has not arrived yet, the
                // popup is empty.
                showAcademicDegree(academicDegreeListBeans);
                break;
            case R.id.rl_difficulty:
                showDifficulty();
                tvCountryName.setTextColor(getResources().getColor(R.color.color_333333));
                tvDegreeName.setTextColor(getResources().getColor(R.color.color_333333));
                tvDifficultyName.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                imgXuewei.setSelected(false);
                imgXueyuan.setSelected(false);
                imgDifficulty.setSelected(true);
                break;
            // Clears the check marks on the adapter's items only; no request is made until
            // tv_determine is tapped.
            case R.id.tv_reset:
                for (NewCountryListBean newCountryListBean : searchXueZhiAdapter.getData()) {
                    newCountryListBean.setIsclick(false);
                }
                break;
            // Rebuilds the degree filter from the check marks. A checked "all" entry gives "1000"
            // whatever else is checked. Otherwise the checked ids are comma-joined: checking ids 2
            // and 5 gives "2,5". If nothing is checked the string stays empty and falls back to
            // "1000". The list then reloads from page 1.
            case R.id.tv_determine:
                academicDegreeSb.setLength(0);
                if (searchXueZhiAdapter.getData().get(0).isIsclick()) {
                    academicDegreeSb.append("1000");
                } else {
                    for (int i = 0; i < searchXueZhiAdapter.getData().size(); i++) {
                        if (searchXueZhiAdapter.getData().get(i).isIsclick()) {
                            if (academicDegreeSb.length() > 0) {
                                academicDegreeSb.append(",");
                            }
                            academicDegreeSb.append(searchXueZhiAdapter.getData().get(i).getId() + "");
                        }
                    }
                }
                if (TextUtils.isEmpty(academicDegreeSb.toString())) {
                    academicDegreeSb.append("1000");
                }
                popupWindow.dismiss();
                showProgress();
                pageNum = 1;
                mPresenter.getNewMajorList(countryName, academicDegreeSb.toString(), majorName, sort, pageNum);
                break;
            case R.id.bottomview_diffculty:
                popupWindowDifficulty.dismiss();
                break;
            case R.id.bottomview:
                popupWindow.dismiss();
                break;
            case R.id.school_zhuanye_pop_rl:
                major_pop.dismiss();
                break;
        }
    }

    /**
     * 申请难度弹框
     */
    private void showDifficulty() {
        // Builds a fresh popup on every call but reuses applicationDifficultyAdapter, so the
        // previous sort choice stays checked.
        View view = LayoutInflater.from(this).inflate(R.layout.application_difficulty_popwindow, null);
        popupWindowDifficulty = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowDifficulty.setOutsideTouchable(true);
        popupWindowDifficulty.setClippingEnabled(false);
        rvApplicationDifficulty = view.findViewById(R.id.rv_application_difficulty);
        View bottomview_diffculty = view.findViewById(R.id.bottomview_diffculty);
        bottomview_diffculty.setOnClickListener(this);
        rvApplicationDifficulty.setLayoutManager(new LinearLayoutManager(this));
        rvApplicationDifficulty.setAdapter(applicationDifficultyAdapter);
        if (popupWindowDifficulty != null && popupWindowDifficulty.isShowing()) {
            popupWindowDifficulty.dismiss();
            return;
        } else {
            // On API 24 and later the popup is placed at an absolute screen position just below
            // llCondition (its top y plus its height). Older versions anchor it as a drop-down
            // under llCondition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int[] location = new int[2];
                llCondition.getLocationOnScreen(location);
                int y = location[1];
                popupWindowDifficulty.showAtLocation(llCondition, Gravity.NO_GRAVITY, 0, y + llCondition.getHeight());
            } else {
                popupWindowDifficulty.showAsDropDown(llCondition);
            }
        }
    }

    @Override
    public void getZuanYeList(NewZhuanYeBean newMajorBean) {
        // The empty view is installed, the progress closed, the log call made, and refresh and
        // load-more re-enabled before the null check, so a null response still leaves the controls
        // usable.
        View empty_view = LayoutInflater.from(getActivity()).inflate(R.layout.default_null_page, null);
        newSchoolMajorListAdapter.setEmptyView(empty_view);
        closeProgress();
        mPresenter.getAddLog(3);
        srlMajor.setEnabled(true);
        srlMajor.setRefreshing(false);
        newSchoolMajorListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (newMajorBean == null) {
            return;
        }
        // Page 1 replaces the list. Fewer than pagesize rows (for example 7) ends load-more with
        // true passed, unlike the later-page calls. A full page keeps load-more available. An
        // empty or null page clears the list so the empty view shows.
        if (pageNum == 1) {
            if (newMajorBean.getRows() != null && newMajorBean.getRows().size() > 0) {
                newSchoolMajorListAdapter.setList(newMajorBean.getRows());
                if (newMajorBean.getRows().size() < pagesize) {
                    newSchoolMajorListAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    newSchoolMajorListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                newSchoolMajorListAdapter.setNewData(null);
                newSchoolMajorListAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // A later page is appended unless the adapter already holds more than the server's
            // total. Example with a total of 25 and pages of 10: page 3 returns 5 rows, they are
            // appended, and since 5 < 10 load-more ends. An empty later page ends load-more with
            // the "no more" tip.
            if (newSchoolMajorListAdapter.getData().size() > newMajorBean.getTotal()) {
                newSchoolMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (newMajorBean.getRows() != null && newMajorBean.getRows().size() > 0) {
                    newSchoolMajorListAdapter.addData(newMajorBean.getRows());
                    if (newMajorBean.getRows().size() < pagesize) {
                        newSchoolMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        newSchoolMajorListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    newSchoolMajorListAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }
        }
    }

    /**
     * Shows the server message, then sets the remembered row's collect flag: collectionSuccess 1
     * gives 0, any other value gives 1. The whole list is then redrawn.
     */
    @Override
    public void getMajorCancelCollectionData(GetRegisterCodeBean getRegisterCodeBean, int collectionSuccess) {
        Tip.showTip(this, getRegisterCodeBean.getMsg());
        if (collectionSuccess == 1) {
            item.setCollect(0);
        } else {
            item.setCollect(1);
        }
        newSchoolMajorListAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the degree options. An "all" entry with id 1000 is inserted at index 0 of the
     * received list, which mutates the caller's list, so the response must be non-null. The
     * index-0 add and the loop from 1 together copy every entry, all unchecked.
     */
    @Override
    public void getXueZhi(List<XueZhiListBean> xueZhiListBeans) {
        if (academicDegreeListBeans != null) {
            academicDegreeListBeans.clear();
        }
        XueZhiListBean xueZhiListBean = new XueZhiListBean();
        xueZhiListBean.setId(1000);
        xueZhiListBean.setLevelName("全部");
        xueZhiListBeans.add(0, xueZhiListBean);
        academicDegreeListBeans.add(new NewCountryListBean(false, xueZhiListBeans.get(0).getId(), xueZhiListBeans.get(0).getLevelName()));
        for (int i = 1; i < xueZhiListBeans.size(); i++) {
            academicDegreeListBeans.add(new NewCountryListBean(false, xueZhiListBeans.get(i).getId(), xueZhiListBeans.get(i).getLevelName()));
        }
    }

    /**
     * 学历弹框
     */
    private void showAcademicDegree(List<NewCountryListBean> academicDegreeListBeans) {
        // Creates a new popup each time, but setList hands the same bean objects to the shared
        // adapter, so checks made earlier are still shown.
        View view = LayoutInflater.from(this).inflate(R.layout.academic_degree_popwindow, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        View bottomview = view.findViewById(R.id.bottomview);
        rvAcademicDegree = view.findViewById(R.id.rv_academic_degree);
        tvDetermine = view.findViewById(R.id.tv_determine);
        tvReset = view.findViewById(R.id.tv_reset);
        tvReset.setOnClickListener(this);
        tvDetermine.setOnClickListener(this);
        // Flexbox rows that wrap let the degree chips flow onto several lines.
        MyFlexboxLayoutManager layoutManager = new MyFlexboxLayoutManager(getActivity());
        //设置布局管理器
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        rvAcademicDegree.setFocusable(false);
        rvAcademicDegree.setLayoutManager(layoutManager);
        rvAcademicDegree.setHasFixedSize(true);
        rvAcademicDegree.setAdapter(searchXueZhiAdapter);
        searchXueZhiAdapter.setList(academicDegreeListBeans);
        bottomview.setOnClickListener(this);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        } else {
            // Same placement rule as the sort popup: absolute position below llCondition on API 24
            // and later, a drop-down under it before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int[] location = new int[2];
                llCondition.getLocationOnScreen(location);
                int y = location[1];
                popupWindow.showAtLocation(llCondition, Gravity.NO_GRAVITY, 0, y + llCondition.getHeight());
            } else {
                popupWindow.showAsDropDown(llCondition);
            }
        }
    }

    /**
     * Required by the contract; this screen makes no use of the collection list.
     */
    @Override
    public void getList(MineCollectionSchoolBean mineCollectionSchoolBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Expects data to be non-null and to carry a resultData JSON array of strings, since both
        // are used without checks.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with RESULT_CODE (101) for REQUEST_CODE resets the country and reloads.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {//去筛选页面返回刷新
            pageNum = 1;
            countryName = "";
            stringBuilderCountry.setLength(0);
            Gson gson = new Gson();
            showProgress();
            stringCountryList = gson.fromJson(data.getStringExtra("resultData"), new TypeToken<List<String>>() {
            }.getType());
            // Joins the chosen names with commas, for example ["A","B"] becomes "A,B". countryName
            // is reassigned on each pass, so it ends as the full string; an empty array leaves it
            // "", meaning no country filter.
            for (int i = 0; i < stringCountryList.size(); i++) {
                if (stringBuilderCountry.length() > 0) {
                    stringBuilderCountry.append(",");
                }
                stringBuilderCountry.append(stringCountryList.get(i));
                countryName = stringBuilderCountry.toString();
            }
            mPresenter.getNewMajorList(countryName, academicDegreeSb.toString(), majorName, sort, pageNum);
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        closeProgress();
        srlMajor.setRefreshing(false);
        if (newSchoolMajorListAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
            newSchoolMajorListAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Builds a full-screen, focusable detail popup for one row. The background drawable and
     * outside-touch setting let touches outside the content dismiss it, and tapping
     * school_zhuanye_pop_rl dismisses it through onClick. The currency labels come from the row
     * click handler and may be null.
     */
    private void showPopwindow(NewZhuanYeBean.RowsBean rowsBean, String currencySymbol, String unit) { //专业详情弹框
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_major_detail, null);
        major_pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        major_pop.setFocusable(true);
        major_pop.setBackgroundDrawable(new BitmapDrawable());
        major_pop.setOutsideTouchable(true);
        major_pop.setClippingEnabled(false);
        major_pop.setTouchable(true);
        school_zhuanye_pop_rl = view.findViewById(R.id.school_zhuanye_pop_rl);
        school_zhuanye_pop_rl.setOnClickListener(this);
        ImageView imgMajorDetailLogo = view.findViewById(R.id.img_major_detail_logo);
        ImageUtil.loadCircleIStringmageView(getActivity(), imgMajorDetailLogo, "https://www.campus-portal.example/" + rowsBean.getMajorUrl());
        TextView majorName = view.findViewById(R.id.tv_pop_major_name);
        majorName.setText(rowsBean.getMajorName() + "\n" + rowsBean.getMajorEnName());
        TextView collegeName = view.findViewById(R.id.tv_pop_college_name);
        // A null college or campus name shows the tip_null string instead.
        collegeName.setText("学院名称: " + (rowsBean.getCollegeName() != null ? rowsBean.getCollegeName() : getResources().getString(R.string.tip_null)));
        TextView campusName = view.findViewById(R.id.tv_pop_campus_name);
        campusName.setText("校区: " + (rowsBean.getChineseName() != null ? rowsBean.getChineseName() : getResources().getString(R.string.tip_null)));
        TextView pop_academic_degree_name = view.findViewById(R.id.tv_pop_academic_degree_name);
        // Level 2 shows 研究生 (graduate); level 1 and every other value show 本科 (undergraduate).
        if (rowsBean.getLevelId() == 1) {
            pop_academic_degree_name.setText("学位: " + "本科");
        } else if (rowsBean.getLevelId() == 2) {
            pop_academic_degree_name.setText("学位: " + "研究生");
        } else {
            pop_academic_degree_name.setText("学位: " + "本科");
        }
        TextView academicDegreeTypeName = view.findViewById(R.id.tv_pop_academic_degree_type_name);
        academicDegreeTypeName.setText("学位类型: " + rowsBean.getSystemId());
        TextView academicShichangName = view.findViewById(R.id.tv_pop_academic_shichang_name);
        // The duration shows a min–max range in months when a maximum exists, otherwise only the
        // minimum.
        if (rowsBean.getFrequentlyMax() != null) {
            academicShichangName.setText("时长: " + rowsBean.getFrequentlyMin() + "月-" + rowsBean.getFrequentlyMax() + "月");
        } else {
            academicShichangName.setText("时长: " + rowsBean.getFrequentlyMin() + "月");
        }
        TextView bgsXuefeiName = view.findViewById(R.id.tv_pop_bgs_xuefei_name);
        // Tuition is prefixed with its matched label; with no match, tip_null is shown instead of
        // the amount.
        bgsXuefeiName.setText("本国生学费: " + (currencySymbol != null ? currencySymbol + rowsBean.getNativeTuition() : getResources().getString(R.string.tip_null)));
        TextView gjsXuefeiName = view.findViewById(R.id.tv_pop_gjs_xuefei_name);
        gjsXuefeiName.setText("国际生学费: " + (unit != null ? unit + rowsBean.getMajorTuition() : getResources().getString(R.string.tip_null)));
        WebView pop_majorJieshao = view.findViewById(R.id.tv_pop_major_jieshao);
        otherInstros = "";
        // The Chinese description is preferred and the English one is used only when it is empty.
        // "/rqfile" paths are rewritten against the site base because the WebView loads the HTML
        // with no base URL; with neither description, an empty page loads.
        if (!TextUtils.isEmpty(rowsBean.getMajorInfo())) {
            StringBuilder mHtmlString = new StringBuilder(rowsBean.getMajorInfo());
            otherInstros = AppUtils.replacementInfo(mHtmlString, "/rqfile", "https://www.campus-portal.example/", "");
        } else if (!TextUtils.isEmpty(rowsBean.getMajorEnInfo())) {
            StringBuilder mHtmlString = new StringBuilder(rowsBean.getMajorEnInfo());
            otherInstros = AppUtils.replacementInfo(mHtmlString, "/rqfile", "https://www.campus-portal.example/", "");
        }
        pop_majorJieshao.loadDataWithBaseURL(null, otherInstros, "text/html", "UTF-8", null);
        ImageView imgPopMajorJieshao = view.findViewById(R.id.img_pop_major_jieshao);
        imgPopMajorJieshao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the row's detail web page and closes the popup when a URL exists;
                // otherwise only shows a "no details" tip.
                if (!TextUtils.isEmpty(rowsBean.getMajorInfoUrl())) {
                    JumpUtils.JumpWebActivity(getActivity(), "专业详情", rowsBean.getMajorInfoUrl());
                    major_pop.dismiss();
                } else {
                    Tip.showTip(getActivity(), "暂无详情");
                }
            }
        });
        // Anchored at the bottom of the window and raised by the navigation bar height so the
        // content is not hidden behind it.
        major_pop.showAtLocation(rvSchoolMajor, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }
}
