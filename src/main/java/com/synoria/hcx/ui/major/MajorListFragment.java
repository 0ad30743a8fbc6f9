/*
 * Drives a major-list screen with a header whose degree and mode labels come from shared
 * preferences, a list of twenty demo rows, and a four-tab filter panel for country, language,
 * field and course options. Each category adapter's click listener flips a bean's select flag and
 * adds or removes that same bean in homeAllBeans, which also feeds the horizontal chip strip.
 * Tapping a chip clears the flag in its category adapter and drops the bean again. After each
 * change getScreenStringData rebuilds four id string lists from homeAllBeans. Option lists are
 * filled the first time their tab is selected and reused after that, the clear action resets all
 * filter state, and a screening screen is opened for a result whose values are only logged.
 */
package com.synoria.hcx.ui.major;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.HomeAllConditionAdapter;
import com.synoria.hcx.adapter.HomeCountryConditionAdapter;
import com.synoria.hcx.adapter.HomeCourseConditionAdapter;
import com.synoria.hcx.adapter.HomeLanguageConditionAdapter;
import com.synoria.hcx.adapter.HomeLingYuConditionAdapter;
import com.synoria.hcx.adapter.HomeMajorListAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.DemoBean;
import com.synoria.hcx.bean.HomeConditionBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.main.SelectShowDataActivity;
import com.synoria.hcx.ui.search.ScreeningConditionsActivity;
import com.synoria.hcx.utils.AnimManager;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业列表
 */
public class MajorListFragment extends BaseFragment<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {

    private RelativeLayout rlHeard;
    private TextView tvDegreeType;
    private View rvDian;
    private TextView tvDataType;
    private ImageView imgSearch;
    private RecyclerView rvTiaojian;
    private RoundTextView tvHomeRanking;
    /**
     * Tab titles; their array order fixes the tab positions that onTabSelected switches on (0
     * country, 1 language, 2 field, 3 course).
     */
    private String[] titles = {"国家", "语言", "领域", "课程"};
    /**
     * Rows for the main list, filled only by initSchoolData.
     */
    private List<DemoBean> demoList = new ArrayList<>();
    private HomeMajorListAdapter homeSchoolAdapter;
    private RelativeLayout rlCar;
    private TextView tvCarNum;
    private ImageView imgCar;
    private ImageView imgCustomerService;
    private TabLayout dataTab;
    /**
     * One grid per filter category; once a tab is selected, exactly one of them is visible.
     */
    private RecyclerView homeCountryConditionRv, homeLingyuConditionRv, homeLanguageConditionRv, homeCourseConditionRv;
    private LinearLayout dataLl;
    private RecyclerView homeSchoolRv;
    private RecyclerView homeConditionRv;
    private LinearLayout homeLlDataType;
    /**
     * Option caches per category, filled once by the loaders: _two holds countries (dataType 2),
     * _three courses (5), _four fields (3) and _five languages (4). Their bean objects are the
     * same ones added to homeAllBeans, so a select flag changed on either side shows in both.
     */
    private List<HomeConditionBean> homeConditionBeans_two = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_three = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_four = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_five = new ArrayList<>();
    private LinearLayout homeLlQs, homeLlTimes, homeLlUs;
    /**
     * Preference codes read once in initView; only 102 and 202 pick the first label of their
     * header text.
     */
    private int isUserDegreeType, isDataType;
    private HomeCountryConditionAdapter homeCountryConditionAdapter;
    private HomeLingYuConditionAdapter homeLingYuConditionAdapter;
    private HomeLanguageConditionAdapter homeLanguageConditionAdapter;
    private HomeCourseConditionAdapter homeCourseConditionAdapter;
    private HomeAllConditionAdapter homeAllConditionAdapter;
    private TextView tvClear;
    /**
     * Current selection across all four categories, in tap order; it is set on the chip strip and
     * is the only source for the four id lists.
     */
    private List<HomeConditionBean> homeAllBeans = new ArrayList<>();
    private String TAG = "MajorListFragment";
    /**
     * String ids per category, cleared and rebuilt by getScreenStringData and cleared by the clear
     * action.
     */
    private List<String> countryList = new ArrayList<>();
    private List<String> lingyuList = new ArrayList<>();
    private List<String> languageList = new ArrayList<>();
    private List<String> courseList = new ArrayList<>();
    /**
     * Cart count, raised by showAddShopCarAnim and written to tvCarNum when the animation ends;
     * nothing here lowers it.
     */
    private int carNum;
    private String rankingName = "QS";
    private List<String> stringCountryList = new ArrayList<>();
    /**
     * Both codes must match in onActivityResult; a result with any other request or result code is
     * ignored.
     */
    private static final int REQUEST_CODE = 0x01;//自定义请求码
    private static final int RESULT_Home_CODE = 0x67;//自定义返回码

    /**
     * Returns a new fragment with no arguments on each call, so all state starts from the field
     * initialisers and is set up in initView.
     */
    public static MajorListFragment getInstance() {
        return new MajorListFragment();
    }

    /**
     * Finds every view, fills the header labels, creates the four category adapters and their
     * grids, fills the demo list, wires clicks and tabs, and finally builds the chip strip with
     * its remove-on-tap listener.
     */
    @Override
    protected void initView(View view) {
        // Both reads default to 0 when nothing is stored, and the cast needs an Integer under the
        // key. With the default 0, neither 102 nor 202 matches, so the second label of each header
        // text is shown.
        isUserDegreeType = (int) SharedUtil.getInstance().get("UserDegreeType", 0);
        isDataType = (int) SharedUtil.getInstance().get("DataType", 0);
        //初始化Heard View
        rlHeard = view.findViewById(R.id.rl_heard);
        rlHeard.setPadding(0, getStatusBarHeight(), 0, 0);//添加顶部间距to状态栏高度
        tvDegreeType = view.findViewById(R.id.tv_degree_type);
        rvDian = view.findViewById(R.id.rv_dian);
        tvDataType = view.findViewById(R.id.tv_data_type);
        imgSearch = view.findViewById(R.id.img_search);
        imgCustomerService = view.findViewById(R.id.img_customer_service);
        dataTab = view.findViewById(R.id.data_tab);
        dataLl = view.findViewById(R.id.data_ll);
        homeLlQs = view.findViewById(R.id.home_ll_qs);
        homeLlTimes = view.findViewById(R.id.home_ll_times);
        homeLlUs = view.findViewById(R.id.home_ll_us);
        rvTiaojian = view.findViewById(R.id.rv_tiaojian);
        tvClear = view.findViewById(R.id.tv_clear);
        homeSchoolRv = view.findViewById(R.id.home_school_rv);
        homeConditionRv = view.findViewById(R.id.home_condition_rv);
        homeLlDataType = view.findViewById(R.id.home_ll_data_type);
        homeCountryConditionRv = view.findViewById(R.id.home_country_condition_rv);
        homeLingyuConditionRv = view.findViewById(R.id.home_lingyu_condition_rv);
        homeLanguageConditionRv = view.findViewById(R.id.home_language_condition_rv);
        homeCourseConditionRv = view.findViewById(R.id.home_course_condition_rv);
        tvHomeRanking = view.findViewById(R.id.tv_home_ranking);
        rlCar = view.findViewById(R.id.rl_car);
        tvCarNum = view.findViewById(R.id.tv_car_num);
        imgCar = view.findViewById(R.id.img_car);
        // The ranking label starts from rankingName, the same value the clear action restores.
        tvHomeRanking.setText(rankingName + "排名");
        tvDegreeType.setText(isUserDegreeType == 102 ? "研究生" : "本科");
        tvDataType.setText(isDataType == 202 ? "专业模式" : "学院模式");
        // Starts with the generic grid visible and the category grids hidden; initTab switches
        // this right away, as its first added tab gets selected.
        homeConditionRv.setVisibility(View.VISIBLE);
        homeCountryConditionRv.setVisibility(View.GONE);
        homeLingyuConditionRv.setVisibility(View.GONE);
        homeLanguageConditionRv.setVisibility(View.GONE);
        homeCourseConditionRv.setVisibility(View.GONE);
        // These calls create the category adapters and their click listeners. They must run before
        // the setAdapter calls below, which would otherwise attach null, and before initTab, whose
        // first selection loads the country adapter.
        initCounterData();//国家数据
        initLingYuData();//领域数据
        initLanguage();//语言
        initCourse();//课程
        // The generic grid uses three columns; each category grid uses four.
        homeConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        homeCountryConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeLingyuConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeLanguageConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeCourseConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeCountryConditionRv.setAdapter(homeCountryConditionAdapter);
        homeLingyuConditionRv.setAdapter(homeLingYuConditionAdapter);
        homeLanguageConditionRv.setAdapter(homeLanguageConditionAdapter);
        homeCourseConditionRv.setAdapter(homeCourseConditionAdapter);
        initSchoolData();//学校数据
        initClick();
        // Adding the first tab selects it and fires onTabSelected for position 0, so this call
        // also shows the country grid and fills it with the country options.
        initTab();//标签数据

        // The chip strip adapter is created only after initTab, so code reached during tab setup
        // must not touch it; the toggle listeners use it only on later taps.
        homeAllConditionAdapter = new HomeAllConditionAdapter();//学校列表筛选条件
        rvTiaojian.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvTiaojian.setAdapter(homeAllConditionAdapter);
        // Removes one condition when its chip is tapped: it clears the matching select flag in the
        // category grid, drops the bean from homeAllBeans, then rebuilds the id lists and redraws
        // the strip.
        homeAllConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // dataType chooses the grid to update (2 country, 3 field, 4 language, 5 course),
                // and the match is by id. Tapping the chip with dataType 4 and id 503 clears the
                // flag on the language bean with id 503, and that grid redraws it as unselected.
                if (homeAllConditionAdapter.getData().get(i).getDataType() == 2) {
                    for (int j = 0; j < homeCountryConditionAdapter.getData().size(); j++) {
                        if (homeAllConditionAdapter.getData().get(i).getId() == homeCountryConditionAdapter.getData().get(j).getId()) {
                            homeCountryConditionAdapter.getData().get(j).setSelect(false);
                            homeCountryConditionAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (homeAllConditionAdapter.getData().get(i).getDataType() == 3) {
                    for (int j = 0; j < homeLingYuConditionAdapter.getData().size(); j++) {
                        if (homeAllConditionAdapter.getData().get(i).getId() == homeLingYuConditionAdapter.getData().get(j).getId()) {
                            homeLingYuConditionAdapter.getData().get(j).setSelect(false);
                            homeLingYuConditionAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (homeAllConditionAdapter.getData().get(i).getDataType() == 4) {
                    for (int j = 0; j < homeLanguageConditionAdapter.getData().size(); j++) {
                        if (homeAllConditionAdapter.getData().get(i).getId() == homeLanguageConditionAdapter.getData().get(j).getId()) {
                            homeLanguageConditionAdapter.getData().get(j).setSelect(false);
                            homeLanguageConditionAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (homeAllConditionAdapter.getData().get(i).getDataType() == 5) {
                    for (int j = 0; j < homeCourseConditionAdapter.getData().size(); j++) {
                        if (homeAllConditionAdapter.getData().get(i).getId() == homeCourseConditionAdapter.getData().get(j).getId()) {
                            homeCourseConditionAdapter.getData().get(j).setSelect(false);
                            homeCourseConditionAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // List.remove(Object) drops the first element equal to the tapped bean, as judged
                // by HomeConditionBean's equals.
                homeAllBeans.remove(homeAllConditionAdapter.getData().get(i));
                getScreenStringData(homeAllBeans, homeAllConditionAdapter.getData().get(i).getDataType());
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });

    }

    /*学校列表数据*/
    private void initSchoolData() {
        //设置适配器
        homeSchoolAdapter = new HomeMajorListAdapter();
        // Vertical list of the demo rows; it has no click handling here.
        homeSchoolRv.setAdapter(homeSchoolAdapter);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity());
        homeSchoolRv.setLayoutManager(linearLayoutManager);
        // Each call appends twenty identical, unselected demo rows to the field list and gives the
        // whole list to the adapter.
        for (int i = 0; i < 20; i++) {
            demoList.add(new DemoBean("demo", false));
        }
        homeSchoolAdapter.setList(demoList);
    }

    /**
     * With a null start view nothing is animated. Otherwise the cart holds one item more and an
     * item image flies from the given view to the cart layout rlCar.
     */
    public void showAddShopCarAnim(View view) {
        if (view == null) {
            return;
        }
        // The count rises at once but the badge is only set in setAnimEnd. So with two quick
        // calls, both animation ends write 2, the value carNum has by then.
        carNum++;
        //扔物线动画
        new AnimManager.Builder()
                .with(getActivity()) //Activity实例
                .animModule(AnimManager.AnimModule.SMALL)
                .startView(view)//起始动画view，必填
                .endView(rlCar)//结束动画view，必填
                .listener(new AnimManager.AnimListener() {
                    @Override
                    public void setAnimBegin(AnimManager animManager) {
                        //自定义动画开始回调
                    }

                    @Override
                    public void setAnimEnd(AnimManager animManager) {
                        //自定义动画结束回调
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 20, 0);
                        translateAnimation.setInterpolator(new BounceInterpolator());
                        translateAnimation.setDuration(700);
                        imgCar.startAnimation(translateAnimation);

                        tvCarNum.setText(carNum + "");
                    }
                }).imageUrl("http://203.0.113.10/rqfile/4513586985717541680234051742.png")
                .build()
                .startAnim();
    }

    /**
     * Rebuilds the four id lists from scratch on every call, so they always mirror homeAllBeans,
     * and turns each id into a string by concatenation. Beans with a dataType other than 2 to 5
     * are skipped. For example, selected beans 201 (type 2) and 403 (type 3) give countryList
     * ["201"], lingyuList ["403"] and two empty lists.
     */
    public void getScreenStringData(List<HomeConditionBean> homeAllBeans, int dataType) {
        countryList.clear();
        lingyuList.clear();
        languageList.clear();
        courseList.clear();
        for (int i = 0; i < homeAllBeans.size(); i++) {
            if (homeAllBeans.get(i).getDataType() == 2) {
                countryList.add(homeAllBeans.get(i).getId() + "");
            } else if (homeAllBeans.get(i).getDataType() == 3) {
                lingyuList.add(homeAllBeans.get(i).getId() + "");
            } else if (homeAllBeans.get(i).getDataType() == 4) {
                languageList.add(homeAllBeans.get(i).getId() + "");
            } else if (homeAllBeans.get(i).getDataType() == 5) {
                courseList.add(homeAllBeans.get(i).getId() + "");
            }
        }
        LogUtils.debug("hnhhjhjhjhj", "国家条件" + new Gson().toJson(countryList));
        LogUtils.debug("hnhhjhjhjhj", "领域条件" + new Gson().toJson(lingyuList));
        LogUtils.debug("hnhhjhjhjhj", "语言条件" + new Gson().toJson(languageList));
        LogUtils.debug("hnhhjhjhjhj", "课程条件" + new Gson().toJson(courseList));
    }

    /*课程*/
    private void initCourse() {
        // Course options have dataType 5; the listener is the same toggle the other three
        // categories use.
        homeCourseConditionAdapter = new HomeCourseConditionAdapter();
        homeCourseConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Flips the tapped bean's flag, then mirrors the new state in homeAllBeans: if now
                // selected, the same bean object is appended; if not, it is removed. Tapping the
                // bean with id 301 once adds its chip and courseList becomes ["301"]; tapping it
                // again removes both.
                homeCourseConditionAdapter.getData().get(i).setSelect(!homeCourseConditionAdapter.getData().get(i).isSelect());
                LogUtils.debug(TAG, "当前ID" + homeCourseConditionAdapter.getData().get(i).getId());
                if (homeCourseConditionAdapter.getData().get(i).isSelect()) {
                    homeAllBeans.add(homeCourseConditionAdapter.getData().get(i));

                } else {
                    homeAllBeans.remove(homeCourseConditionAdapter.getData().get(i));
                }
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                // The strip gets homeAllBeans before the notify calls, so the redraw shows the
                // selection as it is after this toggle.
                homeAllConditionAdapter.setList(homeAllBeans);
                getScreenStringData(homeAllBeans, 5);
                homeCourseConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();

            }
        });
    }

    /*语言*/
    private void initLanguage() {
        // Language options have dataType 4 and use the same toggle as the other categories.
        homeLanguageConditionAdapter = new HomeLanguageConditionAdapter();
        homeLanguageConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Appends keep tap order, so selecting id 503 and then 501 leaves languageList as
                // ["503","501"].
                homeLanguageConditionAdapter.getData().get(i).setSelect(!homeLanguageConditionAdapter.getData().get(i).isSelect());
                LogUtils.debug(TAG, "当前ID" + homeLanguageConditionAdapter.getData().get(i).getId());
                if (homeLanguageConditionAdapter.getData().get(i).isSelect()) {
                    homeAllBeans.add(homeLanguageConditionAdapter.getData().get(i));

                } else {
                    homeAllBeans.remove(homeLanguageConditionAdapter.getData().get(i));
                }
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                getScreenStringData(homeAllBeans, 4);
                homeLanguageConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();

            }
        });
    }

    /*领域数据*/
    private void initLingYuData() {
        //设置适配器
        homeLingYuConditionAdapter = new HomeLingYuConditionAdapter();
        // Field options have dataType 3 and use the same toggle as the other categories.
        homeLingYuConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Selecting field 405 while country 201 is already selected gives homeAllBeans
                // [201, 405] and lingyuList ["405"].
                homeLingYuConditionAdapter.getData().get(i).setSelect(!homeLingYuConditionAdapter.getData().get(i).isSelect());
                LogUtils.debug(TAG, "当前ID" + homeLingYuConditionAdapter.getData().get(i).getId());
                if (homeLingYuConditionAdapter.getData().get(i).isSelect()) {
                    homeAllBeans.add(homeLingYuConditionAdapter.getData().get(i));

                } else {
                    homeAllBeans.remove(homeLingYuConditionAdapter.getData().get(i));
                }
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                getScreenStringData(homeAllBeans, 3);
                homeLingYuConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    /*国家数据*/
    private void initCounterData() {
        // Country options have dataType 2 and use the same toggle as the other categories.
        homeCountryConditionAdapter = new HomeCountryConditionAdapter();
        homeCountryConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The tapped bean comes from homeConditionBeans_two, so its new flag stays in the
                // cache when the user switches tabs and comes back.
                homeCountryConditionAdapter.getData().get(i).setSelect(!homeCountryConditionAdapter.getData().get(i).isSelect());
                LogUtils.debug(TAG, "当前ID" + homeCountryConditionAdapter.getData().get(i).getId());
                if (homeCountryConditionAdapter.getData().get(i).isSelect()) {
                    homeAllBeans.add(homeCountryConditionAdapter.getData().get(i));

                } else {
                    homeAllBeans.remove(homeCountryConditionAdapter.getData().get(i));
                }
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                getScreenStringData(homeAllBeans, 2);
                homeCountryConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Sends the six clickable views to onClick, which tells them apart by view id.
     */
    private void initClick() {
        dataLl.setOnClickListener(this);
        homeLlQs.setOnClickListener(this);
        homeLlTimes.setOnClickListener(this);
        homeLlUs.setOnClickListener(this);
        homeLlDataType.setOnClickListener(this);
        tvClear.setOnClickListener(this);
    }

    /**
     * Registers the listener before any tab is added, so the automatic selection of the first
     * added tab reaches onTabSelected.
     */
    private void initTab() {
        dataTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //修改tab选中时样式
                tab.setCustomView(null);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_data_text_icon, null);
                TextView textView = (TextView) view.findViewById(R.id.home_tab_tv);
                textView.setText(tab.getText());
                ImageView imgIcon = (ImageView) view.findViewById(R.id.home_tab_img);
                imgIcon.setVisibility(View.VISIBLE);
                tab.setCustomView(view);
                // Each case shows one category grid and hides the other four grids. A non-empty
                // cache is set on the adapter again, keeping its select flags; an empty one is
                // filled by its loader, which also sets the list on the adapter.
                switch (tab.getPosition()) {
                    case 0:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.VISIBLE);
                        homeLingyuConditionRv.setVisibility(View.GONE);
                        homeLanguageConditionRv.setVisibility(View.GONE);
                        homeCourseConditionRv.setVisibility(View.GONE);
                        if (homeConditionBeans_two.size() != 0) {
                            homeCountryConditionAdapter.setList(homeConditionBeans_two);
                        } else {
                            getConditionCountryData();
                        }

                        break;
                    case 1:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.GONE);
                        homeLingyuConditionRv.setVisibility(View.GONE);
                        homeLanguageConditionRv.setVisibility(View.VISIBLE);
                        homeCourseConditionRv.setVisibility(View.GONE);
                        if (homeConditionBeans_five.size() != 0) {
                            homeLanguageConditionAdapter.setList(homeConditionBeans_five);
                        } else {
                            getConditionLanguageData();
                        }
                        break;
                    case 2:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.GONE);
                        homeLingyuConditionRv.setVisibility(View.VISIBLE);
                        homeLanguageConditionRv.setVisibility(View.GONE);
                        homeCourseConditionRv.setVisibility(View.GONE);
                        if (homeConditionBeans_four.size() != 0) {
                            homeLingYuConditionAdapter.setList(homeConditionBeans_four);
                        } else {
                            getConditionYuKeData();
                        }
                        break;
                    case 3:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.GONE);
                        homeLingyuConditionRv.setVisibility(View.GONE);
                        homeLanguageConditionRv.setVisibility(View.GONE);
                        homeCourseConditionRv.setVisibility(View.VISIBLE);
                        if (homeConditionBeans_three.size() != 0) {
                            homeCourseConditionAdapter.setList(homeConditionBeans_three);
                        } else {
                            getConditionCourseData();
                        }
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Adds one tab per title in array order; adding the first one selects position 0.
        for (int i = 0; i < titles.length; i++) {
            dataTab.addTab(dataTab.newTab().setText(titles[i]));
        }
        dataTab.setSelected(false);
        // A zero-height indicator hides the underline, leaving the custom view's icon as the only
        // mark of the selected tab.
        dataTab.setSelectedTabIndicatorHeight(0);
    }

    /**
     * Appends four country options (dataType 2, ids 201 to 204) and sets them on the country
     * adapter. It appends without clearing, so it depends on the tab listener calling it only
     * while the cache is empty; a second call would list every option twice.
     */
    public void getConditionCountryData() {
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/9034855747450611683536224262.gif", "美国", 201, false, 2));
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png", "英国", 202, false, 2));
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png", "加拿大", 203, false, 2));
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png", "澳大利亚", 204, false, 2));
        homeCountryConditionAdapter.setList(homeConditionBeans_two);
    }

    /**
     * Appends five field options (dataType 3, ids 401 to 405) to homeConditionBeans_four, with the
     * same append-only rule as the country loader.
     */
    public void getConditionYuKeData() {
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "艺术&人文", 401, false, 3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "旅游管理", 402, false, 3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "计算机", 403, false, 3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "专业4", 404, false, 3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "自然科学", 405, false, 3));
        homeLingYuConditionAdapter.setList(homeConditionBeans_four);
    }

    /**
     * Appends five language options (dataType 4, ids 501 to 505) to homeConditionBeans_five.
     */
    public void getConditionLanguageData() {
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "英语", 501, false, 4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "法语", 502, false, 4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "德语", 503, false, 4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "日语", 504, false, 4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "汉语", 505, false, 4));
        homeLanguageConditionAdapter.setList(homeConditionBeans_five);
    }

    /**
     * Appends two course options (dataType 5, ids 301 and 302) to homeConditionBeans_three.
     */
    public void getConditionCourseData() {
        homeConditionBeans_three.add(new HomeConditionBean("/rqfile/3215566271723621681787818740.png", "预科", 301, false, 5));
        homeConditionBeans_three.add(new HomeConditionBean("/rqfile/3215566271723621681787818740.png", "直申", 302, false, 5));
        homeCourseConditionAdapter.setList(homeConditionBeans_three);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the screening screen for a result, tagged with REQUEST_CODE so
            // onActivityResult can recognise it.
            case R.id.data_ll:
                //筛选条件
                startActivityForResult(new Intent(getActivity(), ScreeningConditionsActivity.class), REQUEST_CODE);
                break;
            // The three ranking rows act as one choice: each branch selects its own row and
            // deselects the other two. Only their selected state changes, not rankingName or its
            // label.
            case R.id.home_ll_qs:
                homeLlQs.setSelected(true);
                homeLlTimes.setSelected(false);
                homeLlUs.setSelected(false);
                break;
            case R.id.home_ll_times:
                homeLlQs.setSelected(false);
                homeLlTimes.setSelected(true);
                homeLlUs.setSelected(false);
                break;

            case R.id.home_ll_us:
                homeLlQs.setSelected(false);
                homeLlTimes.setSelected(false);
                homeLlUs.setSelected(true);
                break;

            case R.id.home_ll_data_type:
                JumpUtils.skip(getActivity(), SelectShowDataActivity.class, false, null);
                break;
            // Resets all filter state: the four id lists, the shared selection and strip, and the
            // select flags in all four category adapters. The flags must be cleared as well,
            // because the cached beans are set on the adapters again when a tab is reopened and
            // would otherwise still show as selected.
            case R.id.tv_clear:
                countryList.clear();
                lingyuList.clear();
                languageList.clear();
                courseList.clear();
                homeAllBeans.clear();
                homeAllConditionAdapter.setList(homeAllBeans);
                homeAllConditionAdapter.notifyDataSetChanged();
                for (int i = 0; i < homeCountryConditionAdapter.getData().size(); i++) {
                    homeCountryConditionAdapter.getData().get(i).setSelect(false);
                }
                homeCountryConditionAdapter.notifyDataSetChanged();
                for (int i = 0; i < homeLingYuConditionAdapter.getData().size(); i++) {
                    homeLingYuConditionAdapter.getData().get(i).setSelect(false);
                }
                homeLingYuConditionAdapter.notifyDataSetChanged();
                for (int i = 0; i < homeLanguageConditionAdapter.getData().size(); i++) {
                    homeLanguageConditionAdapter.getData().get(i).setSelect(false);
                }
                homeLanguageConditionAdapter.notifyDataSetChanged();
                for (int i = 0; i < homeCourseConditionAdapter.getData().size(); i++) {
                    homeCourseConditionAdapter.getData().get(i).setSelect(false);
                }
                homeCourseConditionAdapter.notifyDataSetChanged();
                // The ranking label goes back to its starting text, but the ranking rows keep
                // whatever selected state they had.
                rankingName = "QS";
                tvHomeRanking.setText(rankingName + "排名");//设置排名

                break;


        }
    }

    /**
     * Handles only the screening result pair. data and its resultData bundle are used without null
     * checks, so that screen must return both. The ranking, condition strings and min/max floats
     * are only logged (getFloat gives 0 for a missing key), and the list and filters stay
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_Home_CODE) {
            Bundle bundle = data.getBundleExtra("resultData");
            //调试数据
            Gson gson = new Gson();
            LogUtils.debug(TAG, "返回数据-排名" + bundle.getString("resultRankingData"));
            LogUtils.debug(TAG, "返回数据-国家" + bundle.getString("resultCountryData"));
            LogUtils.debug(TAG, "返回数据-领域" + bundle.getString("resultSubjectData"));
            LogUtils.debug(TAG, "返回数据-语言" + bundle.getString("resultLanguageData"));
            LogUtils.debug(TAG, "返回数据-学位" + bundle.getString("resultDegreesTypeData"));
            LogUtils.debug(TAG, "返回数据-课程" + bundle.getString("resultClassTypeData"));
            LogUtils.debug(TAG, "返回数据-托福最低分" + bundle.getFloat("resultTFMinData"));
            LogUtils.debug(TAG, "返回数据-托福最高分" + bundle.getFloat("resultTFMaxData"));
            LogUtils.debug(TAG, "返回数据-雅思最低分" + bundle.getFloat("resultYSMinData"));
            LogUtils.debug(TAG, "返回数据-雅思最高分" + bundle.getFloat("resultYSMaxData"));
            LogUtils.debug(TAG, "返回数据-GPA最低分" + bundle.getFloat("resultGPAMinData"));
            LogUtils.debug(TAG, "返回数据-GPA最高分" + bundle.getFloat("resultGPAMaxData"));
            LogUtils.debug(TAG, "返回数据-录取率最低分" + bundle.getFloat("resultLQLMinData"));
            LogUtils.debug(TAG, "返回数据-录取率最高分" + bundle.getFloat("resultLQLMaxData"));

        }
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus baseStatus) {

    }

    /**
     * Supplies the fragment_major_list layout, whose views initView looks up by id.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_major_list;
    }

}
