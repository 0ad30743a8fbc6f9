/*
 * Shows a paged, single-column list of schools in one of three modes chosen by the "name" intent
 * extra, with a search box and two dropdown filter panels for countries and degree levels.
 * getNewsData sets the mode and asks the presenter for all countries and degree levels. The
 * getAllCountry and getXueZhi callbacks append those to two lists, and initcoutry later loads one
 * of them into a shared popup adapter. Refresh, load-more, search and filter picks reset or
 * advance the shared pageNum, sort and levelId fields. getList then either replaces or appends
 * rows, depending on whether pageNum is 1. Tapping a row opens that school's detail by id.
 */
package com.synoria.hcx.ui.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.CaseSereenPopAdapter;
import com.synoria.hcx.adapter.MineCollectionSchoolAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.SchoolMajorListBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SchoolListContract;
import com.synoria.hcx.http.presenter.SchoolListPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class SchoolListActivity extends BaseActivity<SchoolListContract.View, SchoolListPresenter> implements SchoolListContract.View {
    @BindView(R.id.schoole_rv)
    RecyclerView schooleRv;
    @BindView(R.id.schoole_list_srl)
    SwipeRefreshLayout schooleListSrl;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.heard_rl)
    RelativeLayout heardRl;
    @BindView(R.id.finish_tv)
    TextView finishTv;
    private MineCollectionSchoolAdapter mineCollectionSchoolAdapter;
    private String name;
    /**
     * Set from name in both initView and getNewsData; stays 0 if name matches none of the three
     * labels.
     */
    private int type;//1.看学校 2看专业 3地区
    /**
     * Mode 3 starts at 1, but refresh, search and filter picks all reset it to 0.
     */
    private int sort;//0:看学校、看专业 1:看国家
    /**
     * One-based page counter; getList checks it against 1 to decide between replacing and
     * appending rows, and load-more increments it before fetching.
     */
    private long pageNum = 1;
    private String countryName = "";//国家
    private String schoolName = "";//学校名称
    private String majorName = "";//专业名称
    /**
     * Starts from the "body" extra and is replaced by the box text when the user presses the
     * keyboard's search action.
     */
    private String body = "";//搜索内容

    private PopupWindow popupWindow;
    /**
     * Holds the picked country's name; it is emptied when "全部" or a degree level is picked.
     */
    private String buttonName = "";
    private RecyclerView case_screen_popo_rv;
    private View contentView;
    private CaseSereenPopAdapter caseSereenPopAdapter;
    /**
     * Country entries tagged type 1 with id 0; getAllCountry appends without clearing, so each
     * call adds another copy of every country.
     */
    private List<SchoolMajorListBean> sereencoutryBeans = new ArrayList<>();
    /**
     * Degree-level entries tagged type 2, each carrying its server id.
     */
    private List<SchoolMajorListBean> sereenTypeBeans = new ArrayList<>();
    @BindView(R.id.school_screen_country_tv)
    RadioButton school_screen_country_tv;
    @BindView(R.id.school_xuewei_tv)
    RadioButton school_xuewei_tv;
    @BindView(R.id.shaixuan_rl)
    RelativeLayout shaixuan_rl;
    /**
     * Id of the picked filter entry; country entries carry 0, so picking a country also clears any
     * earlier degree-level choice.
     */
    private long levelId = 0;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_school_list, null);
    }


    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the header below the translucent status
        // bar turned on two lines later.
        heardRl.setPadding(0, getStatusBarHeight(), 0, 0);
        hideTiele();
        setTranslucentStatus(true);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        if (intent!=null){
            body = intent.getStringExtra("body");
        }

        // The mode comes from an exact match against three literal labels; if none matches, the
        // hint is left unchanged.
        if (name.equals("看学校")) {
            type = 1;
            sort = 0;
            tvSearch.setHint("请输入学校名字");
        } else if (name.equals("看专业")) {
            tvSearch.setHint("请输入专业名字");
            type = 2;
            sort = 0;
        } else if (name.equals("看国家")) {
            tvSearch.setHint("请输入国家-地区名字");
            type = 3;
            sort = 1;
        }


        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mineCollectionSchoolAdapter = new MineCollectionSchoolAdapter();
        schooleRv.setAdapter(mineCollectionSchoolAdapter);
        // A grid with span count 1 lays items out as a plain vertical list.
        schooleRv.setLayoutManager(new GridLayoutManager(this, 1));

        // Refresh goes back to page 1 with no level filter and disables load-more so paging can't
        // fire mid-refresh; getList re-enables it.
        schooleListSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                sort = 0;
                levelId = 0;
                showProgress();
                mineCollectionSchoolAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
        mineCollectionSchoolAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the fetch so the reply reaches getList with a page number above
                // 1 and is appended.
                pageNum++;
                showProgress();
                if (type == 1 || type == 2) {
                } else if (type == 3) {
                }
            }
        });
        mineCollectionSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Position i indexes the adapter's current data, and the row id is passed on as a
                // string.
                JumpUtils.JumpSchoolDetail(getActivity(), mineCollectionSchoolAdapter.getData().get(i).getId() + "");
            }
        });


        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // A new search clears the level filter and goes back to page 1, so results
                    // don't mix with the previous query's pages.
                    body = tvSearch.getText().toString();
                    levelId = 0;
                    pageNum = 1;
                    sort = 0;
                    if (type == 1 || type == 2) {
                    } else if (type == 3) {
                    }
                    showProgress();
                    mineCollectionSchoolAdapter.notifyDataSetChanged();
                    return true;
                } else {
                    return false;
                }
            }
        });


        //筛选item点击事件
        caseSereenPopAdapter = new CaseSereenPopAdapter();
        // A pick closes the popup, takes the entry's id as levelId and restarts at page 1. Type 1
        // marks a country: its name is kept in buttonName and the country tab is highlighted. Any
        // other type is a degree level: buttonName is cleared and the degree tab is highlighted.
        // For example, a degree entry with id 5 sets levelId to 5 and buttonName to "".
        caseSereenPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                if (popupWindow!=null){
                    popupWindow.dismiss();
                }
                if (caseSereenPopAdapter.getData().get(i).getName().equals("全部")){
                    buttonName = "";
                    school_screen_country_tv.setText("全部");
                }
                levelId = caseSereenPopAdapter.getData().get(i).getId();
                pageNum = 1;
                sort = 0;
                if (caseSereenPopAdapter.getData().get(i).getType() == 1) {
                    buttonName = caseSereenPopAdapter.getData().get(i).getName();
                    showProgress();
                    if (type == 1 || type == 2) {
                    } else if (type == 3) {
                    }
                    school_screen_country_tv.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
                    school_xuewei_tv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                } else {
                    buttonName = "";
                    school_screen_country_tv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                    school_xuewei_tv.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
                    if (type == 1 || type == 2) {
                    } else if (type == 3) {
                    }
                }
                mineCollectionSchoolAdapter.notifyDataSetChanged();
            }
        });
    }



    /**
     * Recomputes type and sort from name with the same mapping as initView, then asks for the two
     * filter lists that feed the popups.
     */
    @Override
    protected void getNewsData() {
        showProgress();
        pageNum = 1;
        if (name.equals("看学校")) {
            type = 1;
            sort = 0;
        } else if (name.equals("看专业")) {
            type = 2;
            sort = 0;
        } else if (name.equals("看国家")) {
            type = 3;
            sort = 1;
        }
        mPresenter.getAllCountry();
        mPresenter.getXueZhi();
    }

    @Override
    public void onFail(NetBaseStatus status) {
        // Only the progress indicator is closed here; the list and refresh state are left as they
        // are.
        closeProgress();

    }


    /**
     * Turns swipe and load-more back on and stops the refresh spinner before handling the rows, so
     * a reply of any kind ends the loading state.
     */
    @Override
    public void getList(MineCollectionSchoolBean list) {
        closeProgress();
        mineCollectionSchoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
        schooleListSrl.setEnabled(true);
        schooleListSrl.setRefreshing(false);
        // A null reply empties the list.
        if (list == null) {
            mineCollectionSchoolAdapter.setNewData(null);
            return;
        }

        // Page 1 replaces the list. Fewer than 10 rows is treated as the last page, and passing
        // true hides the end-of-list footer. For example, 7 rows end paging, while 10 rows leave
        // load-more available.
        if (pageNum == 1) {
            if (list != null && list.getRows().size() > 0) {
                mineCollectionSchoolAdapter.setNewData(list.getRows());
                if (list.getRows().size() < 10) {
                    mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                mineCollectionSchoolAdapter.setNewData(null);
                mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreEnd(true);
            }

        } else {
            // For later pages, the count already shown is compared with the server total first.
            // With a total of 25, pages of 10, 10 and 5 rows reach 25 and stop, and any further
            // load shows the "暂无更多" tip.
            if (mineCollectionSchoolAdapter.getData().size() >= list.getTotal()) {
                mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreEnd();
                Tip.showTip(getActivity(), "暂无更多");
            } else {
                if (list != null && list.getRows().size() > 0) {
                    mineCollectionSchoolAdapter.addData(list.getRows());
                    if (list.getRows().size() < 10) {
                        mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    mineCollectionSchoolAdapter.getLoadMoreModule().loadMoreEnd();
                    Tip.showTip(getActivity(), "暂无更多");
                }
            }

        }
    }



    @Override
    public void getAllCountry(List<QueryAllCoutryBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // Countries have no id of their own here, so each gets id 0; picking one therefore
            // resets levelId to 0.
            sereencoutryBeans.add(new SchoolMajorListBean(list.get(i).getCountryName(), 1, 0));
        }
    }

    @Override
    public void getZuanYeList(NewZhuanYeBean list) {

    }

    @Override
    public void getXueZhi(List<XueZhiListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // The level's server id is kept so a pick can set levelId from it.
            sereenTypeBeans.add(new SchoolMajorListBean(list.get(i).getLevelName(), 2, list.get(i).getId()));
        }
    }


    /**
     * Closes any open popup, highlights the tapped tab and greys the other, then builds the popup
     * with 1 for countries or 2 for degree levels.
     */
    @OnClick({R.id.school_screen_country_tv, R.id.school_xuewei_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.school_screen_country_tv:
                if (popupWindow!=null){
                    popupWindow.dismiss();
                }
                //国家
                school_screen_country_tv.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
                school_xuewei_tv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                initcoutry(1);
                break;
            case R.id.school_xuewei_tv:
                if (popupWindow!=null){
                    popupWindow.dismiss();
                }
                //学位
                school_screen_country_tv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                school_xuewei_tv.setTextColor(getActivity().getResources().getColor(R.color.color_0074E7));
                initcoutry(2);
                break;
        }
    }

    /**
     * Each call inflates a new popup and points the popupWindow field at it. The category row and
     * blank layout are hidden, and the shared adapter is filled with the chosen list, which flex
     * rows wrap across the width.
     */
    private void initcoutry(int i) {
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_case_screen, null);
        popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        case_screen_popo_rv = contentView.findViewById(R.id.case_screen_popo_rv);
        RelativeLayout pop_rl = contentView.findViewById(R.id.pop_rl);//空白布局

        LinearLayout search_type = (LinearLayout) contentView.findViewById(R.id.search_type);//隐藏分类选择
        search_type.setVisibility(View.GONE);
        pop_rl.setVisibility(View.GONE);

        if (i == 1) {
            //国家列表
            caseSereenPopAdapter.setNewData(sereencoutryBeans);
        } else {
            //学位列表
            caseSereenPopAdapter.setNewData(sereenTypeBeans);
        }

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        case_screen_popo_rv.setLayoutManager(layoutManager);
        case_screen_popo_rv.setAdapter(caseSereenPopAdapter);

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        } else {
            // On API 24 and up, the height is set to the screen height minus the filter bar's
            // bottom edge, so the popup fills only the space below the bar. For example, on a 1920
            // px screen with the bar ending at 400 px, the height is 1520. Older versions keep the
            // MATCH_PARENT height.
            if (Build.VERSION.SDK_INT >= 24) {
                Rect visibleFrame = new Rect();
                shaixuan_rl.getGlobalVisibleRect(visibleFrame);
                int height = shaixuan_rl.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                popupWindow.setHeight(height);
                popupWindow.showAsDropDown(shaixuan_rl);
            } else {
                popupWindow.showAsDropDown(shaixuan_rl);
            }
        }
        //点击空白处消失
        RelativeLayout ceshiaaa = (RelativeLayout) contentView.findViewById(R.id.ceshiaaa);
        // Tapping the backdrop greys both tabs, unlike an item pick, which leaves one tab
        // highlighted.
        ceshiaaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消失
                popupWindow.dismiss();
                school_screen_country_tv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                school_xuewei_tv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));

            }
        });


    }


}
