/*
 * Shows a list of schools grouped under sample majors and lets the user set three filters:
 * countries returned by another screen, a degree level with year options in a popup, and one
 * choice from a four-item popup list. initView builds all sample and option data and wires the
 * adapter click handlers. onClick routes header, filter-chip and degree-popup button taps, and
 * onActivityResult takes in the chosen countries. Filter state lives in the select flags of shared
 * HomeConditionBean lists and in three string lists filled on confirm or on result. The chosen
 * filters are collected and logged; nothing in this class reloads the school list from them.
 */
package com.synoria.hcx.ui.prior_course;

import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.csdn.roundview.RoundRelativeLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.MajorDegreeTypeAdapter;
import com.synoria.hcx.adapter.MajorDegreeTypeTwoAdapter;
import com.synoria.hcx.adapter.MajorSchoolListAdapter;
import com.synoria.hcx.adapter.SearchYuKeNameAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.HomeConditionBean;
import com.synoria.hcx.bean.MajorDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.ui.school.SchoolDataDetailActivity;
import com.synoria.hcx.ui.search.NewSelectCountryActivity;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The NullContract callbacks have empty bodies, and every click listener set with "this" in this
 * class is handled by the one onClick switch.
 */
public class PriorCourseListDetailActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {
    private RelativeLayout rlHeard;
    private ImageView imgFinish;
    private RelativeLayout rlCar;
    private ImageView imgCar;

    private TextView tvCarNum;

    private TextView tvMajorTitle;
    private TextView tvSchoolNum;
    private RecyclerView rvSchool;

    private TextView tvSelectCountry;
    private ImageView imgSelCountry;


    private List<String> stringList = new ArrayList<>();
    /**
     * Groups shown in rvSchool; each wraps one of the four dataBeanList lists built in initView.
     */
    private List<MajorDataBean> majorDataBeans = new ArrayList<>();
    private MajorSchoolListAdapter majorSchoolListAdapter;
    /**
     * Sample child rows for the four groups, filled with 4, 3, 2 and 1 entries in initView.
     */
    private List<MajorDataBean.DataBean> dataBeanList = new ArrayList<>();
    private List<MajorDataBean.DataBean> dataBeanList1 = new ArrayList<>();
    private List<MajorDataBean.DataBean> dataBeanList2 = new ArrayList<>();
    private List<MajorDataBean.DataBean> dataBeanList3 = new ArrayList<>();
    private RoundRelativeLayout rrlSelectCountry;
    /**
     * Read once in initView with a default of 0; with 0 or any value other than 101 or 102, no
     * level starts selected, but the label still shows "本科".
     */
    private int isUserDegreeType;//101-本科 102-硕士

    /**
     * Passed to startActivityForResult for the country screen and checked again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * The result code the country screen must return for its selection to be applied; any other
     * code is ignored.
     */
    private static final int RESULT_CODE = 101;


    /**
     * Holds the chosen countries; onActivityResult replaces the whole object with Gson's list, and
     * refresh empties it.
     */
    private List<String> stringCountryList = new ArrayList<>();

    private RoundRelativeLayout rrlDegreeType;
    private RelativeLayout rlSearchType;
    private ImageView imgSelDegree;
    private TextView tvDegreeTypeName;

    private RecyclerView rvDegreesType;
    private RecyclerView rv_degrees_type_two;

    private LinearLayoutManager linearLayoutManager;
    private MajorDegreeTypeAdapter majorDegreeTypeAdapter;

    /**
     * Three levels in a fixed order; the level click listener's switch relies on positions 0, 1
     * and 2 matching this order.
     */
    private List<HomeConditionBean> degreeBeans = new ArrayList<>();

    /**
     * Year options for each level; the second adapter shows one of these lists at a time, and the
     * select flags live on the beans themselves.
     */
    private List<HomeConditionBean> degreeTwoBeans_bk = new ArrayList<>();
    private List<HomeConditionBean> degreeTwoBeans_ss = new ArrayList<>();
    private List<HomeConditionBean> degreeTwoBeans_bs = new ArrayList<>();

    /**
     * Rebuilt by every showDegreeTypePop call; the confirm and dismiss taps in onClick act on the
     * latest instance.
     */
    private PopupWindow popupWindow;

    /**
     * Created eagerly because initView gives it a list before any popup exists.
     */
    private MajorDegreeTypeTwoAdapter majorDegreeTypeTwoAdapter = new MajorDegreeTypeTwoAdapter();

    /**
     * Filled on confirm with the names of the selected level and year beans; emptied by clear and
     * refresh.
     */
    private List<String> degreeOneList = new ArrayList<>();
    private List<String> degreeTwoList = new ArrayList<>();
    private RoundRelativeLayout rrlYuke;
    private TextView tvYukeName;
    /**
     * Rebuilt by every showYKPop call and dismissed by the option click listener after a choice.
     */
    private PopupWindow popupWindow_yk;
    private ImageView imgSelKecheng;
    private SearchYuKeNameAdapter searchYuKeNameAdapter;
    private String TAG = "MajorListDetailActivity";
    /**
     * Four single-choice options shown by searchYuKeNameAdapter.
     */
    private List<HomeConditionBean> yukeNameList = new ArrayList<>();

    private SwipeRefreshLayout srlRefresh;

    @Override
    protected View setContentLayoutView() {
        // Inflated without a parent; BaseActivity is handed the view to use as content.
        return getLayoutInflater().inflate(R.layout.activity_major_list_detail, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(false);
        hideTiele();
        // The stored value is cast to int, so it must have been saved as an integer; 0 is used
        // when nothing is stored.
        isUserDegreeType = (int) SharedUtil.getInstance().get("UserDegreeType", 0);

        rlHeard = findViewById(R.id.rl_heard);
        imgFinish = findViewById(R.id.img_finish);

        rlCar = findViewById(R.id.rl_car);
        imgCar = findViewById(R.id.img_car);
        tvCarNum = findViewById(R.id.tv_car_num);
        imgFinish.setOnClickListener(this);

        // Pushes the header contents down by the status bar height so they start below it.
        rlHeard.setPadding(0, getStatusBarHeight(), 0, 0);

        tvMajorTitle = findViewById(R.id.tv_major_title);
        tvSchoolNum = findViewById(R.id.tv_school_num);
        rvSchool = findViewById(R.id.rv_school);

        tvSelectCountry = findViewById(R.id.tv_select_country);
        rlSearchType = findViewById(R.id.rl_search_type);
        rrlDegreeType = findViewById(R.id.rrl_degree_type);
        rrlDegreeType.setOnClickListener(this);
        rrlYuke = findViewById(R.id.rrl_yuke);
        rrlYuke.setOnClickListener(this);
        rrlSelectCountry = findViewById(R.id.rrl_select_country);
        rrlSelectCountry.setOnClickListener(this);
        tvDegreeTypeName = findViewById(R.id.tv_degree_type_name);
        tvYukeName = findViewById(R.id.tv_yuke_name);

        imgSelCountry = findViewById(R.id.img_sel_country);
        imgSelDegree = findViewById(R.id.img_sel_degree);
        imgSelKecheng = findViewById(R.id.img_sel_kecheng);


        // Four sample groups of 4, 3, 2 and 1 rows, so the list shows ten rows under four headers.
        for (int i = 0; i < 4; i++) {
            dataBeanList.add(new MajorDataBean.DataBean(false, "demo"));
        }
        dataBeanList1.add(new MajorDataBean.DataBean(false, "demo"));
        dataBeanList1.add(new MajorDataBean.DataBean(false, "demo"));
        dataBeanList1.add(new MajorDataBean.DataBean(false, "demo"));
        dataBeanList2.add(new MajorDataBean.DataBean(false, "demo"));
        dataBeanList2.add(new MajorDataBean.DataBean(false, "demo"));
        dataBeanList3.add(new MajorDataBean.DataBean(false, "demo"));

        majorDataBeans.add(new MajorDataBean("dempo", dataBeanList));
        majorDataBeans.add(new MajorDataBean("dempo", dataBeanList1));
        majorDataBeans.add(new MajorDataBean("dempo", dataBeanList2));
        majorDataBeans.add(new MajorDataBean("dempo", dataBeanList3));

        majorSchoolListAdapter = new MajorSchoolListAdapter();
        rvSchool.setAdapter(majorSchoolListAdapter);
        rvSchool.setLayoutManager(new LinearLayoutManager(this));
        majorSchoolListAdapter.setList(majorDataBeans);
        // Any row opens SchoolDataDetailActivity with no extras; the tapped position is not passed
        // on.
        majorSchoolListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                JumpUtils.skip(PriorCourseListDetailActivity.this, SchoolDataDetailActivity.class, false, null);
            }
        });


        // Preselects from the saved level: 101 selects the first entry, 102 the second, and the
        // third never starts selected.
        degreeBeans.add(new HomeConditionBean("", "本科", 0, isUserDegreeType == 101, 0));
        degreeBeans.add(new HomeConditionBean("", "硕士", 0, isUserDegreeType == 102, 0));
        degreeBeans.add(new HomeConditionBean("", "博士", 0, false, 0));

        majorDegreeTypeAdapter = new MajorDegreeTypeAdapter();
        majorDegreeTypeAdapter.setList(degreeBeans);
        // Any saved value other than 102, including the default 0, shows "本科".
        tvDegreeTypeName.setText(isUserDegreeType == 102 ? "硕士" : "本科");


        // Year options: four for the first level, two for the second and four for the third.
        degreeTwoBeans_bk.add(new HomeConditionBean("", "本科大一", 0, false, 0));
        degreeTwoBeans_bk.add(new HomeConditionBean("", "本科大二", 0, false, 0));
        degreeTwoBeans_bk.add(new HomeConditionBean("", "本科大三", 0, false, 0));
        degreeTwoBeans_bk.add(new HomeConditionBean("", "本科大四", 0, false, 0));

        degreeTwoBeans_ss.add(new HomeConditionBean("", "硕士研一", 0, false, 0));
        degreeTwoBeans_ss.add(new HomeConditionBean("", "硕士研二", 0, false, 0));

        degreeTwoBeans_bs.add(new HomeConditionBean("", "博士博一", 0, false, 0));
        degreeTwoBeans_bs.add(new HomeConditionBean("", "博士博二", 0, false, 0));
        degreeTwoBeans_bs.add(new HomeConditionBean("", "博士博三", 0, false, 0));
        degreeTwoBeans_bs.add(new HomeConditionBean("", "博士博四", 0, false, 0));
        // Single choice among levels: every flag is cleared, the tapped one is set, the chip label
        // takes its name, and the year list is swapped for that level with all its flags cleared.
        // For example, tapping position 2 shows the four "博士" entries with none selected.
        majorDegreeTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Marks the degree chip as active with a selected arrow and blue label.
                imgSelDegree.setSelected(true);
                tvDegreeTypeName.setTextColor(getResources().getColor(R.color.color_51A1FF));
                for (HomeConditionBean homeConditionBean : majorDegreeTypeAdapter.getData()) {
                    homeConditionBean.setSelect(false);
                }
                majorDegreeTypeAdapter.getData().get(position).setSelect(true);
                majorDegreeTypeAdapter.notifyDataSetChanged();

                tvDegreeTypeName.setText(majorDegreeTypeAdapter.getData().get(position).getName());

                switch (position) {
                    case 0:
                        for (HomeConditionBean homeConditionBean : degreeTwoBeans_bk) {
                            homeConditionBean.setSelect(false);
                        }
                        majorDegreeTypeTwoAdapter.setList(degreeTwoBeans_bk);
                        break;
                    case 1:
                        for (HomeConditionBean homeConditionBean : degreeTwoBeans_ss) {
                            homeConditionBean.setSelect(false);
                        }
                        majorDegreeTypeTwoAdapter.setList(degreeTwoBeans_ss);
                        break;
                    case 2:
                        for (HomeConditionBean homeConditionBean : degreeTwoBeans_bs) {
                            homeConditionBean.setSelect(false);
                        }
                        majorDegreeTypeTwoAdapter.setList(degreeTwoBeans_bs);
                        break;
                }
                // Needed after a swap so the second list redraws with the cleared flags.
                majorDegreeTypeTwoAdapter.notifyDataSetChanged();
            }
        });

        // The starting year list follows the saved level; 0 and 101 both get the first level's
        // list.
        majorDegreeTypeTwoAdapter.setList(isUserDegreeType == 102 ? degreeTwoBeans_ss : degreeTwoBeans_bk);
        // Years toggle one by one, so several can be selected at once within the shown level.
        majorDegreeTypeTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                majorDegreeTypeTwoAdapter.getData().get(position).setSelect(!majorDegreeTypeTwoAdapter.getData().get(position).isSelect());
                majorDegreeTypeTwoAdapter.notifyDataSetChanged();
            }
        });


        // Options listed in display order; none starts selected.
        yukeNameList.add(new HomeConditionBean("", "全部", 0, false, 0));
        yukeNameList.add(new HomeConditionBean("", "可申请", 0, false, 0));
        yukeNameList.add(new HomeConditionBean("", "预科", 0, false, 0));
        yukeNameList.add(new HomeConditionBean("", "直申", 0, false, 0));

        searchYuKeNameAdapter = new SearchYuKeNameAdapter();
        searchYuKeNameAdapter.setList(yukeNameList);

        // Single choice: all flags are cleared, the tapped option is set, the chip label takes its
        // name, and the popup closes. The adapter is only attached inside showYKPop, so
        // popupWindow_yk is already set when this runs.
        searchYuKeNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                tvYukeName.setTextColor(getResources().getColor(R.color.color_51A1FF));
                imgSelKecheng.setSelected(true);
                for (HomeConditionBean homeConditionBean : searchYuKeNameAdapter.getData()) {
                    homeConditionBean.setSelect(false);
                }
                searchYuKeNameAdapter.getData().get(position).setSelect(true);
                searchYuKeNameAdapter.notifyDataSetChanged();

                tvYukeName.setText(searchYuKeNameAdapter.getData().get(position).getName());
                popupWindow_yk.dismiss();
            }
        });


        srlRefresh = findViewById(R.id.srl_refresh);

        // Pull-to-refresh resets all filter selections to their defaults
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns off the active state of all three chips, restores the degree label to the
                // saved level and empties the country selection.
                imgSelCountry.setSelected(false);
                imgSelDegree.setSelected(false);
                imgSelKecheng.setSelected(false);
                tvDegreeTypeName.setText(isUserDegreeType == 102 ? "硕士" : "本科");
                stringCountryList.clear();

                // All four options end up unselected, so no option is marked as chosen after a
                // refresh.
                for (HomeConditionBean homeConditionBean : searchYuKeNameAdapter.getData()) {
                    homeConditionBean.setSelect(false);
                }

                degreeOneList.clear();
                degreeTwoList.clear();
                // Each pass clears one level flag and then, by the saved level, reselects index 0
                // or 1 and loads its year list, so the saved level is selected when the loop ends.
                // With 102 the passes over indexes 0, 1 and 2 each set index 1 again, leaving only
                // index 1 selected; with 0 all three stay cleared and the year list is unchanged.
                for (int i = 0; i < majorDegreeTypeAdapter.getData().size(); i++) {
                    majorDegreeTypeAdapter.getData().get(i).setSelect(false);


                    switch (isUserDegreeType) {
                        case 101://本科
                            majorDegreeTypeAdapter.getData().get(0).setSelect(true);
                            majorDegreeTypeTwoAdapter.setList(degreeTwoBeans_bk);
                            break;
                        case 102:
                            majorDegreeTypeAdapter.getData().get(1).setSelect(true);
                            majorDegreeTypeTwoAdapter.setList(degreeTwoBeans_ss);
                            break;
                    }
                }


                // Clears years in whichever list the second adapter now shows.
                for (HomeConditionBean homeConditionBean : majorDegreeTypeTwoAdapter.getData()) {
                    homeConditionBean.setSelect(false);
                }

                majorDegreeTypeAdapter.notifyDataSetChanged();
                majorDegreeTypeTwoAdapter.notifyDataSetChanged();

                tvSelectCountry.setTextColor(getResources().getColor(R.color.color_333333));
                tvYukeName.setTextColor(getResources().getColor(R.color.color_333333));
                tvDegreeTypeName.setTextColor(getResources().getColor(R.color.color_333333));
                LogUtils.debug(TAG, new Gson().toJson(stringCountryList));
                LogUtils.debug(TAG, new Gson().toJson(degreeOneList));
                LogUtils.debug(TAG, new Gson().toJson(degreeTwoList));
                // Stops the spinner so the next pull can start a new refresh.
                srlRefresh.setEnabled(true);
                srlRefresh.setRefreshing(false);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // view_pop_dismiss, tv_clear and tv_confirm belong to the degree popup's view and get this
        // listener in showDegreeTypePop.
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.rrl_degree_type:
                showDegreeTypePop();
                break;
            case R.id.rrl_select_country:
                // Opens the country picker; its answer comes back through onActivityResult.
                Intent intent = new Intent(this, NewSelectCountryActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rrl_yuke:
                showYKPop();
                break;
            case R.id.view_pop_dismiss:
                // Closes the degree popup when its dismiss area is tapped.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            // Resets the degree selection the same way refresh does, but keeps the popup open and
            // leaves the country and option filters alone.
            case R.id.tv_clear:
                degreeOneList.clear();
                degreeTwoList.clear();
                for (int i = 0; i < majorDegreeTypeAdapter.getData().size(); i++) {
                    majorDegreeTypeAdapter.getData().get(i).setSelect(false);


                    switch (isUserDegreeType) {
                        case 101://本科
                            majorDegreeTypeAdapter.getData().get(0).setSelect(true);
                            majorDegreeTypeTwoAdapter.setList(degreeTwoBeans_bk);
                            break;
                        case 102:
                            majorDegreeTypeAdapter.getData().get(1).setSelect(true);
                            majorDegreeTypeTwoAdapter.setList(degreeTwoBeans_ss);
                            break;
                    }
                }


                for (HomeConditionBean homeConditionBean : majorDegreeTypeTwoAdapter.getData()) {
                    homeConditionBean.setSelect(false);
                }

                majorDegreeTypeAdapter.notifyDataSetChanged();
                majorDegreeTypeTwoAdapter.notifyDataSetChanged();
                LogUtils.debug(TAG, new Gson().toJson(degreeOneList));
                LogUtils.debug(TAG, new Gson().toJson(degreeTwoList));
                break;
            case R.id.tv_confirm:
                //数据更新
                degreeOneList.clear();
                degreeTwoList.clear();
                // Collects the names of selected beans from both adapters. With "硕士" selected and
                // "硕士研二" toggled on, degreeOneList becomes ["硕士"] and degreeTwoList becomes
                // ["硕士研二"].
                for (HomeConditionBean homeConditionBean : majorDegreeTypeAdapter.getData()) {
                    if (homeConditionBean.isSelect()) {
                        degreeOneList.add(homeConditionBean.getName());
                    }
                }
                for (HomeConditionBean homeConditionBean : majorDegreeTypeTwoAdapter.getData()) {
                    if (homeConditionBean.isSelect()) {
                        degreeTwoList.add(homeConditionBean.getName());
                    }
                }

                // Closes the popup once both lists are filled.
                popupWindow.dismiss();
                LogUtils.debug(TAG, new Gson().toJson(degreeOneList));
                LogUtils.debug(TAG, new Gson().toJson(degreeTwoList));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; the branch then reads the "resultData" extra as a JSON array of
        // strings, so ["A","B"] becomes a two-element list.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            String resultData = data.getStringExtra("resultData");
            Gson gson = new Gson();
            stringCountryList.clear();
            // The field now points to the list Gson built, so the clear above only emptied the old
            // list object.
            stringCountryList = gson.fromJson(resultData, new TypeToken<List<String>>() {
            }.getType());

            // Marks the country chip as active with a selected arrow and blue label.
            imgSelCountry.setSelected(true);
            tvSelectCountry.setTextColor(getResources().getColor(R.color.color_51A1FF));

            LogUtils.debug("aaaaaa", gson.toJson(stringCountryList));

        }
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    public void showDegreeTypePop() {
        // Each call builds a new popup but reuses the two degree adapters, so selections made
        // before reappear.
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_degree_tyepe_select, null);
        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup close it; with clipping off it may extend past the screen
        // edges.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        rvDegreesType = view.findViewById(R.id.rv_degrees_type);
        rvDegreesType.setAdapter(majorDegreeTypeAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        // Levels and years are both laid out in horizontal rows.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDegreesType.setLayoutManager(linearLayoutManager);

        rv_degrees_type_two = view.findViewById(R.id.rv_degrees_type_two);
        LinearLayoutManager twoLayoutManager = new LinearLayoutManager(this);
        twoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_degrees_type_two.setAdapter(majorDegreeTypeTwoAdapter);
        rv_degrees_type_two.setLayoutManager(twoLayoutManager);

        // All three popup controls send their taps to onClick.
        view.findViewById(R.id.view_pop_dismiss).setOnClickListener(this);

        TextView tvClear = view.findViewById(R.id.tv_clear);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvClear.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // From API level 24, the popup is placed at an absolute screen y just below
            // rlSearchType; for example a top at 300 with height 120 puts it at 420. Older
            // versions drop it down under the same view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int[] location = new int[2];
                rlSearchType.getLocationOnScreen(location);
                int y = location[1];
                popupWindow.showAtLocation(rlSearchType, Gravity.NO_GRAVITY, 0, y + rlSearchType.getHeight());
            } else {
                popupWindow.showAsDropDown(rlSearchType);
            }
        }
    }

    public void showYKPop() {
        // Builds a new popup on each call around the shared option adapter, so the last choice
        // stays marked.
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_yuke_tyepe_select, null);
        popupWindow_yk = new PopupWindow(view);
        // A fixed width of 105 dp, converted to pixels for this screen.
        popupWindow_yk.setWidth(AppUtils.dip2px(105.0F, this));
        popupWindow_yk.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow_yk.setOutsideTouchable(true);
        // Focusable, so the popup takes key and touch focus while it is open.
        popupWindow_yk.setFocusable(true);
        RecyclerView rvSearchYuke = view.findViewById(R.id.rv_yuke);
        // Vertical scrolling is off, so the option rows are laid out in full rather than scrolled.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSearchYuke.setLayoutManager(linearLayoutManager);
        rvSearchYuke.setAdapter(searchYuKeNameAdapter);

        if (popupWindow_yk != null && popupWindow_yk.isShowing()) {
            popupWindow_yk.dismiss();
        } else {
            // Both branches drop the popup down under rrlYuke, so the API level makes no
            // difference here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                popupWindow_yk.showAsDropDown(rrlYuke);
            } else {
                popupWindow_yk.showAsDropDown(rrlYuke);
            }
        }
    }
}
