/*
 * Drives the major-application screen. It has a header showing the saved degree and data mode, a
 * tab bar of four filter categories (country, language, field, course) whose grids are filled with
 * hard-coded condition beans, a horizontal bar of every chosen condition, a placeholder result
 * list and an animated cart badge. Tapping a grid item flips its select flag and adds or removes
 * that bean in homeAllBeans, which feeds the chosen-conditions bar; tapping a chip in that bar
 * unticks the grid item with the same id. After each change, getScreenStringData rebuilds the
 * per-category id lists and setAllFilterCriteria shows or hides the bar. initView must build the
 * four condition adapters before attaching them and before initTab, whose first tab selection
 * fills the country grid.
 */
package com.synoria.hcx.ui.home.major;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.HomeAllConditionAdapter;
import com.synoria.hcx.adapter.HomeCountryConditionAdapter;
import com.synoria.hcx.adapter.HomeCourseConditionAdapter;
import com.synoria.hcx.adapter.HomeLanguageConditionAdapter;
import com.synoria.hcx.adapter.HomeLingYuConditionAdapter;
import com.synoria.hcx.adapter.HomeMajorAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.DemoBean;
import com.synoria.hcx.bean.HomeConditionBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.main.SelectShowDataActivity;
import com.synoria.hcx.ui.prior_course.PriorCourseListDetailActivity;
import com.synoria.hcx.ui.search.ScreeningConditionsActivity;
import com.synoria.hcx.ui.shopping_cart.ShoppingCartActivity;
import com.synoria.hcx.utils.AnimManager;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:申请专业 - 申请界面
 */

public class ApplyMajorFragment extends BaseFragment<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {

    /**
     * Header container; initView pads its top by the status bar height so its content sits below
     * the system bar.
     */
    private RelativeLayout rlHeard;
    private TextView tvDegreeType;//用户设置-学位类型
    private View rvDian;
    private TextView tvDataType;//用户设置-数据类型
    private ImageView imgSearch;
    private ImageView imgCustomerService;
    private TabLayout dataTab;
    private LinearLayout dataLl;
    private LinearLayout homeLlQs;
    private LinearLayout homeLlTimes;
    private LinearLayout homeLlUs;
    /**
     * Adapter for the vertical result list, filled by initSchoolData with placeholder DemoBean
     * rows.
     */
    private HomeMajorAdapter homeSchoolAdapter;
    private RecyclerView homeSchoolRv;

    /**
     * Tab labels in display order. A tab's index in this array is the position switched on in
     * onTabSelected, so reordering it changes which grid each tab reveals.
     */
    private String[] titles = {"国家", "语言", "领域", "课程"};
    /**
     * Backing rows for the result list: 20 identical DemoBean entries added once in
     * initSchoolData.
     */
    private List<DemoBean> demoList = new ArrayList<>();
    private LinearLayout homeLlDataType;
    private RecyclerView homeConditionRv;

    /**
     * Cached condition lists, each filled on the first selection of its tab and handed back to the
     * grid adapter on later selections instead of being rebuilt. _two holds countries (category
     * 2), _three holds courses (category 5), _four holds fields (category 3) and _five holds
     * languages (category 4).
     */
    private List<HomeConditionBean> homeConditionBeans_two = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_three = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_four = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_five = new ArrayList<>();
    /**
     * Every currently chosen condition across all four categories, in the order chosen. Its
     * entries are the beans taken from the grid adapters' data. It is what the chosen-conditions
     * bar displays, and when it is empty the bar is hidden.
     */
    private List<HomeConditionBean> homeAllBeans = new ArrayList<>();
    /**
     * One grid adapter per category. Each is created in its init method together with its click
     * listener, before initView attaches it to its RecyclerView.
     */
    private HomeCountryConditionAdapter homeCountryConditionAdapter;
    private RecyclerView homeCountryConditionRv;
    private HomeLingYuConditionAdapter homeLingYuConditionAdapter;
    private RecyclerView homeLingyuConditionRv;
    private HomeLanguageConditionAdapter homeLanguageConditionAdapter;
    private HomeCourseConditionAdapter homeCourseConditionAdapter;
    private RecyclerView homeLanguageConditionRv;
    private RecyclerView homeCourseConditionRv;
    /**
     * Saved settings read once in initView with a default of 0. A value of 102 shows the
     * postgraduate label and 202 shows the major-mode label; any other value, including 0, shows
     * the alternative.
     */
    private int isUserDegreeType;
    private int isDataType;
    /**
     * Bottom container holding the chosen-conditions bar and the clear button, toggled by
     * setAllFilterCriteria.
     */
    private RelativeLayout rl_all_tiaojian;
    private RecyclerView rvTiaojian;
    private TextView tvClear;
    private HomeAllConditionAdapter homeAllConditionAdapter;
    private RelativeLayout rlCar;
    private ImageView imgCar;
    private TextView tvCarNum;
    /**
     * Cart badge count, kept only in this field. showAddShopCarAnim increments it and the end of
     * the animation displays it.
     */
    private int carNum;
    private String TAG = "ApplyMajorFragment";
    /**
     * Request code used to open ScreeningConditionsActivity, and the result code it must return.
     * onActivityResult ignores every other pairing.
     */
    private static final int RESULT_Home_CODE = 103;
    private static final int REQUEST_CODE = 1;
    /**
     * Id strings of chosen conditions per category. getScreenStringData rebuilds them from
     * homeAllBeans on each selection change, and the clear button empties them.
     */
    private List<String> countryList = new ArrayList<>();
    private List<String> lingyuList = new ArrayList<>();
    private List<String> languageList = new ArrayList<>();
    private List<String> courseList = new ArrayList<>();
    private List<String> stringCountryList = new ArrayList<>();

    public static ApplyMajorFragment getInstance() {
        ApplyMajorFragment applyMajorFragment = new ApplyMajorFragment();
        return applyMajorFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_apply_major;
    }

    @Override
    protected void initView(View view) {
        // The stored values are cast to int, so they must have been saved as integers; 0 is used
        // when the keys are absent.
        isUserDegreeType = (int) SharedUtil.getInstance().get("UserDegreeType", 0);
        isDataType = (int) SharedUtil.getInstance().get("DataType", 0);

        rlHeard = (RelativeLayout) view.findViewById(R.id.rl_heard);
        // getStatusBarHeight comes from BaseFragment; only the top padding is set, and the other
        // edges are set to 0.
        rlHeard.setPadding(0, getStatusBarHeight(), 0, 0);
        tvDegreeType = (TextView) view.findViewById(R.id.tv_degree_type);
        rvDian = (View) view.findViewById(R.id.rv_dian);
        tvDataType = (TextView) view.findViewById(R.id.tv_data_type);
        imgSearch = (ImageView) view.findViewById(R.id.img_search);
        imgCustomerService = (ImageView) view.findViewById(R.id.img_customer_service);
        dataTab = (TabLayout) view.findViewById(R.id.data_tab);
        dataLl = (LinearLayout) view.findViewById(R.id.data_ll);//跳转搜索界面
        homeLlQs = (LinearLayout) view.findViewById(R.id.home_ll_qs);
        homeLlTimes = (LinearLayout) view.findViewById(R.id.home_ll_times);
        homeLlUs = (LinearLayout) view.findViewById(R.id.home_ll_us);
        rvTiaojian = (RecyclerView) view.findViewById(R.id.rv_tiaojian);
        tvClear = (TextView) view.findViewById(R.id.tv_clear);
        homeSchoolRv = (RecyclerView) view.findViewById(R.id.home_school_rv);
        homeConditionRv = (RecyclerView) view.findViewById(R.id.home_condition_rv);
        homeLlDataType = (LinearLayout) view.findViewById(R.id.home_ll_data_type);
        homeCountryConditionRv = (RecyclerView) view.findViewById(R.id.home_country_condition_rv);
        homeLingyuConditionRv = (RecyclerView) view.findViewById(R.id.home_lingyu_condition_rv);
        homeLanguageConditionRv = (RecyclerView) view.findViewById(R.id.home_language_condition_rv);
        homeCourseConditionRv = (RecyclerView) view.findViewById(R.id.home_course_condition_rv);
        rl_all_tiaojian = (RelativeLayout) view.findViewById(R.id.rl_all_tiaojian);
        rlCar = (RelativeLayout) view.findViewById(R.id.rl_car);
        tvCarNum = (TextView) view.findViewById(R.id.tv_car_num);
        imgCar = (ImageView) view.findViewById(R.id.img_car);        //购物车
        rlCar.setOnClickListener(this);

        // With the defaults, a fresh install shows the undergraduate and college-mode labels.
        tvDegreeType.setText(isUserDegreeType == 102 ? "研究生" : "本科");
        tvDataType.setText(isDataType == 202 ? "专业模式" : "学院模式");
        // homeConditionRv starts visible and the four category grids start hidden. The first tab
        // selection during initTab swaps this for the country grid.
        homeConditionRv.setVisibility(View.VISIBLE);//领域内容
        homeCountryConditionRv.setVisibility(View.GONE);
        homeLingyuConditionRv.setVisibility(View.GONE);
        homeLanguageConditionRv.setVisibility(View.GONE);
        homeCourseConditionRv.setVisibility(View.GONE);
        // These four calls must come before setAdapter below; otherwise the adapter fields are
        // still null when they are attached and when clicks arrive.
        initCounterData();    //国家数据
        initLingYuData();
        initLanguage();
        initCourse();

        // The default grid uses 3 columns; each category grid uses 4.
        homeConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        homeCountryConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeLingyuConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeLanguageConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeCourseConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeCountryConditionRv.setAdapter(homeCountryConditionAdapter);
        homeLingyuConditionRv.setAdapter(homeLingYuConditionAdapter);
        homeLanguageConditionRv.setAdapter(homeLanguageConditionAdapter);
        homeCourseConditionRv.setAdapter(homeCourseConditionAdapter);

        initSchoolData();
        initClick();
        // initTab runs before homeAllConditionAdapter is created. This is allowed because the tab
        // callback only touches the category adapters, and homeAllConditionAdapter is first used
        // by later user clicks.
        initTab();
        homeAllConditionAdapter = new HomeAllConditionAdapter();
        // The chosen-conditions bar scrolls horizontally in normal left-to-right order.
        rvTiaojian.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvTiaojian.setAdapter(homeAllConditionAdapter);
        //删除筛选条件
        homeAllConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            // A chip tap removes that condition. The chip's category code picks which grid to
            // search, any item there with the same id is unticked so the grid and the bar stay in
            // step, and the bean is then dropped from homeAllBeans.
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                //国家
                if (homeAllConditionAdapter.getData().get(i).getDataType() == 2) {
                    // Scans every item rather than stopping at the first match. Nothing changes if
                    // the category's grid has not been loaded yet, because its adapter data is
                    // then empty.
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
                // remove(Object) drops the first element equal to the tapped chip's bean, so a
                // chip tapped in the bar disappears from homeAllBeans.
                homeAllBeans.remove(homeAllConditionAdapter.getData().get(i));
                // The id lists are rebuilt from the shortened homeAllBeans, so the removed
                // condition's id no longer appears in its category list.
                getScreenStringData(homeAllBeans, homeAllConditionAdapter.getData().get(i).getDataType());
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                // The bar is reloaded from homeAllBeans, and setAllFilterCriteria then hides it if
                // this was the last chosen condition.
                homeAllConditionAdapter.setList(homeAllBeans);
                setAllFilterCriteria();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置筛选条件
     */
    private void setAllFilterCriteria() {
        //判断底部筛选条件是否隐藏
        rl_all_tiaojian.setVisibility(homeAllBeans.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 查询大学
     */
    private void initSchoolData() {
        // Sets up the result list with placeholder data. Every row opens the same detail screen,
        // whichever row is tapped.
        homeSchoolAdapter = new HomeMajorAdapter();
        homeSchoolRv.setAdapter(homeSchoolAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        homeSchoolRv.setLayoutManager(linearLayoutManager);
        // Adds 20 rows on each call. initView calls it once, so the list holds exactly 20 rows.
        for (int i = 0; i < 20; i++) {
            demoList.add(new DemoBean("demo", false));
        }
        homeSchoolAdapter.setList(demoList);

        //申请专业-跳转到申请专业
        homeSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The row position is not used; every tap goes to PriorCourseListDetailActivity
                // without passing any data.
                JumpUtils.skip(getActivity(), PriorCourseListDetailActivity.class, false, null);
            }
        });

    }


    /**
     * Left empty: this screen loads nothing through the presenter, and its data comes from the
     * hard-coded methods below.
     */
    @Override
    protected void getNewsData() {

    }

    /**
     * 操作购物车数字
     *
     * @param view
     */
    public void showAddShopCarAnim(View view) {
        // A null start view does nothing: the count is not incremented and no animation starts.
        if (view != null) {
            // The count goes up before the animation starts, so the end callback displays the new
            // value; for example, the third call shows 3.
            carNum++;
            // Builds a flying-image animation from the tapped view to the cart container, using
            // the small animation module and a remote image.
            AnimManager animManager = new AnimManager.Builder()
                    .with(getActivity())
                    .animModule(AnimManager.AnimModule.SMALL)
                    .startView(view)
                    .endView(rlCar)
                    .listener(new AnimManager.AnimListener() {
                        @Override
                        public void setAnimBegin(AnimManager animManager) {

                        }

                        @Override
                        public void setAnimEnd(AnimManager animManager) {
                            // Starts the cart icon 20 pixels below its place and moves it back to
                            // 0 on the vertical axis only, with no horizontal movement.
                            TranslateAnimation animation = new TranslateAnimation(
                                    0, 0, 20, 0);//上下弹跳效果
                            animation.setInterpolator(new BounceInterpolator());//不断重复,越来越小
                            // The bounce takes 700 ms, and the badge text is changed at the start
                            // of it.
                            animation.setDuration(700);
                            imgCar.startAnimation(animation);
                            tvCarNum.setText(carNum + "");
                        }
                    })
                    .imageUrl("http://203.0.113.1/rqfile/4513586985717541680234051742.png")
                    .build();
            animManager.startAnim();
        }
    }


    /**
     * 按类型整理已选筛选条件的ID
     */
    public void getScreenStringData(List<HomeConditionBean> homeAllBeans, int type) {
        // All four lists are cleared first, so the result always reflects exactly what
        // homeAllBeans holds now, never a running total.
        countryList.clear();
        lingyuList.clear();
        languageList.clear();
        courseList.clear();
        // Sorts each chosen bean by category code (2 country, 3 field, 4 language, 5 course) and
        // stores its id as a string. For example, choosing the UK (id 202) and computer science
        // (id 403) gives countryList ["202"] and lingyuList ["403"], with the other two lists
        // empty. Beans with any other code are skipped.
        for (int i = 0; i < homeAllBeans.size(); i++) {
            if (homeAllBeans.get(i).getDataType() == 2) {
                countryList.add(homeAllBeans.get(i).getId() + "");    //国家条件
            } else if (homeAllBeans.get(i).getDataType() == 3) {
                lingyuList.add(homeAllBeans.get(i).getId() + "");    //领域条件
            } else if (homeAllBeans.get(i).getDataType() == 4) {
                languageList.add(homeAllBeans.get(i).getId() + "");    //语言条件
            } else if (homeAllBeans.get(i).getDataType() == 5) {
                courseList.add(homeAllBeans.get(i).getId() + "");    //课程条件
            }
        }
        // Logs the four lists as JSON under a fixed tag, one line per category.
        LogUtils.debug("hnhhjhjhjhj", "国家条件" + new Gson().toJson(countryList));
        LogUtils.debug("hnhhjhjhjhj", "领域条件" + new Gson().toJson(lingyuList));
        LogUtils.debug("hnhhjhjhjhj", "语言条件" + new Gson().toJson(languageList));
        LogUtils.debug("hnhhjhjhjhj", "课程条件" + new Gson().toJson(courseList));
    }


    /**
     * 添加课程条件
     */
    private void initCourse() {
        // Course grid adapter. Each tap toggles the item and keeps homeAllBeans, the bar and the
        // id lists in step.
        homeCourseConditionAdapter = new HomeCourseConditionAdapter();    //添加条件
        homeCourseConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The flag is flipped first, and the branch below reads the new value: a tick adds
                // the bean and an untick removes it.
                homeCourseConditionAdapter.getData().get(i).setSelect(!homeCourseConditionAdapter.getData().get(i).isSelect());    //修改选中状态
                LogUtils.debug(TAG, "当前ID" + homeCourseConditionAdapter.getData().get(i).getId());
                if (homeCourseConditionAdapter.getData().get(i).isSelect()) {
                    // Only the toggle guards against adding the same bean twice. An item can be
                    // added only when it goes from unticked to ticked, and the chip handler and
                    // the clear button reset that flag.
                    homeAllBeans.add(homeCourseConditionAdapter.getData().get(i));    //添加数据到全条件
                } else {
                    homeAllBeans.remove(homeCourseConditionAdapter.getData().get(i));    //从全条件移除数据
                }
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                // The bar always gets the whole current homeAllBeans list, not just the one bean
                // that changed.
                homeAllConditionAdapter.setList(homeAllBeans);
                getScreenStringData(homeAllBeans, 5);
                setAllFilterCriteria();
                homeCourseConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加语言条件
     */
    private void initLanguage() {
        // Language grid adapter. It has the same toggle, sync and refresh order as the course
        // grid, with category code 4.
        homeLanguageConditionAdapter = new HomeLanguageConditionAdapter();    //添加条件
        homeLanguageConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Flips the tapped language's flag; the add-or-remove branch below depends on its
                // new value.
                homeLanguageConditionAdapter.getData().get(i).setSelect(!homeLanguageConditionAdapter.getData().get(i).isSelect());    //修改选中状态
                LogUtils.debug(TAG, "当前ID" + homeLanguageConditionAdapter.getData().get(i).getId());
                if (homeLanguageConditionAdapter.getData().get(i).isSelect()) {
                    homeAllBeans.add(homeLanguageConditionAdapter.getData().get(i));    //添加数据到全条件
                } else {
                    homeAllBeans.remove(homeLanguageConditionAdapter.getData().get(i));    //从全条件移除数据
                }
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                // Rebuilds the id lists after the change; the new language id lands in
                // languageList.
                getScreenStringData(homeAllBeans, 4);
                setAllFilterCriteria();
                homeLanguageConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 添加领域条件
     */
    private void initLingYuData() {
        // Field grid adapter. It has the same toggle, sync and refresh order as the course grid,
        // with category code 3.
        homeLingYuConditionAdapter = new HomeLingYuConditionAdapter();    //添加条件
        homeLingYuConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Flips the tapped field's flag; the add-or-remove branch below depends on its new
                // value.
                homeLingYuConditionAdapter.getData().get(i).setSelect(!homeLingYuConditionAdapter.getData().get(i).isSelect());    //修改选中状态
                LogUtils.debug(TAG, "当前ID" + homeLingYuConditionAdapter.getData().get(i).getId());
                if (homeLingYuConditionAdapter.getData().get(i).isSelect()) {
                    homeAllBeans.add(homeLingYuConditionAdapter.getData().get(i));    //添加数据到全条件
                } else {
                    homeAllBeans.remove(homeLingYuConditionAdapter.getData().get(i));    //从全条件移除数据
                }
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                // Rebuilds the id lists after the change; the new field id lands in lingyuList.
                getScreenStringData(homeAllBeans, 3);
                setAllFilterCriteria();
                homeLingYuConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加国家条件
     */
    private void initCounterData() {
        // Country grid adapter. It follows the same toggle and sync steps as the other grids, with
        // category code 2.
        homeCountryConditionAdapter = new HomeCountryConditionAdapter();    //添加国家条件
        homeCountryConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Flips the tapped country's flag; the add-or-remove branch below depends on its
                // new value.
                homeCountryConditionAdapter.getData().get(i).setSelect(!homeCountryConditionAdapter.getData().get(i).isSelect());    //修改选中状态
                LogUtils.debug(TAG, "当前ID" + homeCountryConditionAdapter.getData().get(i).getId());
                if (homeCountryConditionAdapter.getData().get(i).isSelect()) {
                    homeAllBeans.add(homeCountryConditionAdapter.getData().get(i));    //添加数据到全条件
                } else {
                    homeAllBeans.remove(homeCountryConditionAdapter.getData().get(i));    //从全条件移除数据
                }
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                // Here the bar visibility is updated before the id lists are rebuilt. The two
                // steps are independent, so the result is the same as in the other grids.
                setAllFilterCriteria();
                getScreenStringData(homeAllBeans, 2);
                homeCountryConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 设置点击事件
     */
    private void initClick() {
        // Every listed view, and the cart container set earlier, sends its clicks to onClick,
        // which tells them apart by view id.
        dataLl.setOnClickListener(this);
        homeLlQs.setOnClickListener(this);
        homeLlTimes.setOnClickListener(this);
        homeLlUs.setOnClickListener(this);
        homeLlDataType.setOnClickListener(this);
        tvClear.setOnClickListener(this);
    }

    /**
     * 顶部TAB设置选中状态
     */
    private void initTab() {
        // The listener is registered before any tab is added. TabLayout selects the first tab
        // added to an empty layout, so the country branch runs during initView and fills the
        // country grid straight away.
        dataTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears any previous custom view, then inflates a fresh text-and-icon layout with
                // the tab's own label. Only the selected tab shows the icon, because
                // onTabUnselected removes it again.
                tab.setCustomView(null);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_data_text_icon, null);
                TextView title = (TextView) view.findViewById(R.id.home_tab_tv);
                title.setText(tab.getText());
                ImageView imgView = (ImageView) view.findViewById(R.id.home_tab_img);
                imgView.setVisibility(View.VISIBLE);
                tab.setCustomView(view);
                // Each position shows exactly one category grid and hides the default grid and the
                // other three. Position 0 is country, 1 language, 2 field and 3 course, matching
                // the titles order.
                switch (tab.getPosition()) {
                    case 0:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.VISIBLE);
                        homeLingyuConditionRv.setVisibility(View.GONE);
                        homeLanguageConditionRv.setVisibility(View.GONE);
                        homeCourseConditionRv.setVisibility(View.GONE);
                        // The first visit loads the hard-coded list. Later visits reuse the cached
                        // list, and the size check stops the entries from being appended a second
                        // time.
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
                        // Languages are cached in the _five list, with category code 4.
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
                        // Fields are cached in the _four list, with category code 3.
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
                        // Courses are cached in the _three list, with category code 5.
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
                // Dropping the custom view puts the tab back to its plain text look.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tabs are added in array order, so positions 0 to 3 follow titles.
        for (int i = 0; i < titles.length; i++) {
            dataTab.addTab(dataTab.newTab().setText(titles[i]));
        }
        //这个不选中，不给分配自定义选中ivew样式
        dataTab.setSelected(false);
        // An indicator height of 0 hides the underline, so the icon in the custom view is the only
        // mark of the selected tab.
        dataTab.setSelectedTabIndicatorHeight(0);

    }


    /**
     * 获取国家数据条件
     */
    public void getConditionCountryData() {
        // Adds four countries with ids 201 to 204, all unticked, with category code 2 and relative
        // image paths.
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/9034855747450611683536224262.gif", "美国", 201, false, 2));
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png", "英国", 202, false, 2));
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png", "加拿大", 203, false, 2));
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png", "澳大利亚", 204, false, 2));
        homeCountryConditionAdapter.setList(homeConditionBeans_two);
    }


    /**
     * 获取领域条件
     */
    public void getConditionYuKeData() {
        // Adds five fields with ids 401 to 405, all unticked, with category code 3.
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "艺术&人文", 401, false, 3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "旅游管理", 402, false, 3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "计算机", 403, false, 3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "专业4", 404, false, 3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "自然科学", 405, false, 3));
        homeLingYuConditionAdapter.setList(homeConditionBeans_four);
    }

    /**
     * 获取语言条件
     */
    public void getConditionLanguageData() {
        // Adds five languages with ids 501 to 505, all unticked, with category code 4.
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "英语", 501, false, 4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "法语", 502, false, 4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "德语", 503, false, 4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "日语", 504, false, 4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "汉语", 505, false, 4));
        homeLanguageConditionAdapter.setList(homeConditionBeans_five);
    }

    /**
     * 获取课程条件
     */
    public void getConditionCourseData() {
        // Adds two courses with ids 301 and 302, all unticked, with category code 5.
        homeConditionBeans_three.add(new HomeConditionBean("/rqfile/3215566271723621681787818740.png", "预科", 301, false, 5));
        homeConditionBeans_three.add(new HomeConditionBean("/rqfile/3215566271723621681787818740.png", "直申", 302, false, 5));
        homeCourseConditionAdapter.setList(homeConditionBeans_three);
    }


    /**
     * Left empty: no network call is made from this fragment.
     */
    @Override
    public void onFail(NetBaseStatus model) {
    }

    @Override
    public void onClick(View v) {

        // Branches on the id of the clicked view. Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.rl_car:
                JumpUtils.skip(getActivity(), ShoppingCartActivity.class, false, null);
                break;
            case R.id.tv_clear:
                // Clear resets everything: the id lists, homeAllBeans and the bar, then unticks
                // every item in all four grids, and finally hides the bar because homeAllBeans is
                // now empty. Grids never opened have empty data, so their loops do nothing.
                countryList.clear();
                lingyuList.clear();
                languageList.clear();
                courseList.clear();
                homeAllBeans.clear();
                homeAllConditionAdapter.setList(homeAllBeans);
                homeAllConditionAdapter.notifyDataSetChanged();
                for (int j = 0; j < homeCountryConditionAdapter.getData().size(); j++) {
                    homeCountryConditionAdapter.getData().get(j).setSelect(false);
                }
                homeCountryConditionAdapter.notifyDataSetChanged();
                for (int j = 0; j < homeLingYuConditionAdapter.getData().size(); j++) {
                    homeLingYuConditionAdapter.getData().get(j).setSelect(false);
                }
                homeLingYuConditionAdapter.notifyDataSetChanged();
                for (int j = 0; j < homeLanguageConditionAdapter.getData().size(); j++) {
                    homeLanguageConditionAdapter.getData().get(j).setSelect(false);
                }
                homeLanguageConditionAdapter.notifyDataSetChanged();
                for (int j = 0; j < homeCourseConditionAdapter.getData().size(); j++) {
                    homeCourseConditionAdapter.getData().get(j).setSelect(false);
                }
                homeCourseConditionAdapter.notifyDataSetChanged();
                setAllFilterCriteria();
                break;
            case R.id.home_ll_qs:
                // These three layouts act as a single choice: each click selects the clicked one
                // and deselects the other two. Before any click, none of them is selected.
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
                // Opens the data-mode screen. The header labels are set only in initView, so a new
                // choice appears only after the view is created again.
                JumpUtils.skip(getActivity(), SelectShowDataActivity.class, false, null);

                break;
            case R.id.data_ll:
                Intent intent = new Intent(getActivity(), ScreeningConditionsActivity.class);
                // Opened for a result, so onActivityResult receives the chosen filters when that
                // screen finishes with the matching result code.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls the parent first, then handles only a return from the screening screen that
        // carries RESULT_Home_CODE.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_Home_CODE) {
            //解析从第二个界面传过来的数据
            Bundle bundle = data.getBundleExtra("resultData");
            Gson gson = new Gson();
            String ranking = bundle.getString("resultRankingData");
            // Each returned value is written to the debug log. None of them is applied to
            // homeAllBeans or to the grids.
            LogUtils.debug(TAG, "返回数据-排名" + ranking);
            String country = bundle.getString("resultCountryData");
            LogUtils.debug(TAG, "返回数据-国家" + country);
            String subject = bundle.getString("resultSubjectData");
            LogUtils.debug(TAG, "返回数据-领域" + subject);
            String language = bundle.getString("resultLanguageData");
            LogUtils.debug(TAG, "返回数据-语言" + language);
            String degree = bundle.getString("resultDegreesTypeData");
            LogUtils.debug(TAG, "返回数据-学位" + degree);
            String classType = bundle.getString("resultClassTypeData");
            LogUtils.debug(TAG, "返回数据-课程" + classType);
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
}
