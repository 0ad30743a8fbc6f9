/*
 * Builds a school-list screen where the user picks filter conditions from five tabbed grids, sees
 * the chosen ones as chips, and marks rows of a school list for a cart counter. initView finds
 * every view, creates the five grid adapters, then sets up the school list, click handlers, tabs
 * and the chip strip. Each grid's items are built in code and only on the first visit to its tab.
 * Country, field, language and course grids share one selection list, homeAllBeans, which feeds
 * the chip strip and is re-split into per-type id string lists after each change. Ranking is
 * single-choice and only drives the ranking label, and a further filter screen is opened for a
 * result whose bundle is only logged.
 */
package com.synoria.hcx.ui.school;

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.synoria.hcx.adapter.HomeRankingConditionAdapter;
import com.synoria.hcx.adapter.HomeSchoolAdapter;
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
 * Uses the NullContract view with NullPresenter and implements View.OnClickListener, so one
 * onClick switch serves the header rows, the ranking buttons, the filter entry and the clear
 * action.
 */
public class SchoolListFragment extends BaseFragment<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {


    /**
     * Returns a fresh instance with no arguments; all state is built later in initView.
     */
    public static SchoolListFragment getInstance() {
        return new SchoolListFragment();
    }

    private RecyclerView homeConditionRv;
    private RecyclerView homeCountryConditionRv;
    private RecyclerView homeLingyuConditionRv;
    private RecyclerView homeLanguageConditionRv;
    private RecyclerView homeCourseConditionRv;
    private RoundTextView tvHomeRanking;
    private RelativeLayout rlCar;
    private TextView tvCarNum;
    private ImageView imgCar;
    private RecyclerView rvTiaojian;
    private TextView tvClear;
    /**
     * Number of school rows marked for the cart. It is incremented before the fly-in animation but
     * shown only when the animation ends, while a decrement is shown at once.
     */
    private int carNum;
    /**
     * Tab titles in tab order (ranking, country, field, language, course); the position switch in
     * initTab depends on this order.
     */
    private String[] titles = new String[]{"排名", "国家", "领域", "语言", "课程"};

    /**
     * Rows of the school list, filled with 20 identical DemoBean entries by initSchoolData.
     */
    private List<DemoBean> demoList = new ArrayList<>();

    private HomeSchoolAdapter homeSchoolAdapter;
    private RecyclerView homeSchoolRv;

    /**
     * Per-tab caches, each filled once by a getCondition...Data method. _one is ranking, _two
     * country, _three course, _four field and _five language, so the suffixes do not follow tab
     * order.
     */
    private List<HomeConditionBean> homeConditionBeans_one = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_two = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_three = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_four = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_five = new ArrayList<>();

    //所有选中条件数据集合
    private List<HomeConditionBean> homeAllBeans = new ArrayList<>();

    private String TAG = "ApplySchoolFragment";
    private HomeRankingConditionAdapter homeRankingConditionAdapter;
    private HomeCountryConditionAdapter homeCountryConditionAdapter;
    private HomeLingYuConditionAdapter homeLingYuConditionAdapter;
    private HomeLanguageConditionAdapter homeLanguageConditionAdapter;
    private HomeCourseConditionAdapter homeCourseConditionAdapter;

    /**
     * Request code for the filter screen opened from data_ll. onActivityResult reads the reply
     * only when this code comes back together with RESULT_Home_CODE (103).
     */
    private static final int REQUEST_CODE = 1;
    private static final int RESULT_Home_CODE = 103;

    /**
     * Id strings of the selected conditions, split by data type (2 country, 3 field, 4 language, 5
     * course). They are rebuilt from homeAllBeans by getScreenStringData and emptied by the clear
     * action.
     */
    private List<String> countryList = new ArrayList<>();
    private List<String> lingyuList = new ArrayList<>();
    private List<String> languageList = new ArrayList<>();
    private List<String> courseList = new ArrayList<>();
    /**
     * Chosen ranking name, shown on tvHomeRanking with 排名 appended. It starts as QS and is set
     * back to QS by the clear action.
     */
    private String rankingName = "QS";
    private List<String> stringCountryList=new ArrayList<>();
    private HomeAllConditionAdapter homeAllConditionAdapter;
    private RelativeLayout rlHeard;

    private ImageView imgSearch,imgCustomerService;
    private TextView tvDataType;
    private LinearLayout dataLl;
    private TabLayout dataTab;
    private LinearLayout homeLlQs;
    private LinearLayout homeLlTimes;
    private LinearLayout homeLlUs;
    private LinearLayout homeLlDataType;
    private TextView tvDegreeType;
    private int isUserDegreeType;
    private int isDataType;
    private View rvDian;

    @Override
    protected void initView(View view) {
        // Both stored values fall back to 0 when absent, which selects the undergraduate and
        // college-mode labels set further down.
        isUserDegreeType = (int) SharedUtil.getInstance().get("UserDegreeType", 0);
        isDataType = (int) SharedUtil.getInstance().get("DataType", 0);
        rlHeard=view.findViewById(R.id.rl_heard);
        // Pads the header's top by getStatusBarHeight() so its content starts below that height.
        rlHeard.setPadding(0, getStatusBarHeight(), 0, 0);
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
        tvHomeRanking.setText(rankingName + "排名");
        // Only exactly 102 gives the postgraduate label and only exactly 202 the major-mode label.
        // Any other value, including the 0 default, shows undergraduate or college mode.
        tvDegreeType.setText(isUserDegreeType == 102 ? "研究生" : "本科");
        tvDataType.setText(isDataType ==  202 ? "专业模式" : "学院模式");
        // Only the ranking grid starts visible, matching tab 0, which becomes selected when
        // initTab adds the first tab.
        homeConditionRv.setVisibility(View.VISIBLE);
        homeCountryConditionRv.setVisibility(View.GONE);
        homeLingyuConditionRv.setVisibility(View.GONE);
        homeLanguageConditionRv.setVisibility(View.GONE);
        homeCourseConditionRv.setVisibility(View.GONE);
        // The adapters must exist before the setAdapter calls below and before initTab, whose
        // first tab selection calls setList on the ranking adapter. All of them start with no
        // items.
        initCounterData();
        initRankingData();
        initLingYuData();
        initLanguage();
        initCourse();
        // The ranking grid uses three columns and the other four grids use four.
        homeConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        homeCountryConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeLingyuConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeLanguageConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeCourseConditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeConditionRv.setAdapter(homeRankingConditionAdapter);
        homeCountryConditionRv.setAdapter(homeCountryConditionAdapter);
        homeLingyuConditionRv.setAdapter(homeLingYuConditionAdapter);
        homeLanguageConditionRv.setAdapter(homeLanguageConditionAdapter);
        homeCourseConditionRv.setAdapter(homeCourseConditionAdapter);
        initSchoolData();
        initClick();
        // initTab runs after the adapters are attached because adding the first tab already fires
        // onTabSelected, which fills the ranking grid.
        initTab();

        // The grid click handlers use homeAllConditionAdapter but only run on user taps after
        // initView returns, so creating it here is early enough.
        homeAllConditionAdapter=new HomeAllConditionAdapter();
        rvTiaojian.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        rvTiaojian.setAdapter(homeAllConditionAdapter);
        // Tapping a chip removes that condition. The grid of the chip's data type unselects its
        // item with the same id, then the chip is taken out of homeAllBeans and the id lists and
        // strip are rebuilt. For example, a data type 2 chip unselects the matching country item.
        homeAllConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Data types 2 to 5 map to the country, field, language and course grids. Ranking
                // items never reach the strip because the ranking handler does not add to
                // homeAllBeans.
                if(homeAllConditionAdapter.getData().get(position).getDataType() == 2){
                    for(int k = 0;k < homeCountryConditionAdapter.getData().size();k++){
                        if(homeAllConditionAdapter.getData().get(position).getId() == homeCountryConditionAdapter.getData().get(k).getId()){
                            homeCountryConditionAdapter.getData().get(k).setSelect(false);
                            homeCountryConditionAdapter.notifyDataSetChanged();
                        }

                    }
                }
                else if(homeAllConditionAdapter.getData().get(position).getDataType() == 3){
                    for(int k = 0;k < homeLingYuConditionAdapter.getData().size();k++){
                        if(homeAllConditionAdapter.getData().get(position).getId() == homeLingYuConditionAdapter.getData().get(k).getId()){
                            homeLingYuConditionAdapter.getData().get(k).setSelect(false);
                            homeLingYuConditionAdapter.notifyDataSetChanged();
                        }

                    }
                }
                else if(homeAllConditionAdapter.getData().get(position).getDataType() == 4){
                    for(int k = 0;k <homeLanguageConditionAdapter.getData().size();k++){
                        if(homeAllConditionAdapter.getData().get(position).getId() == homeLanguageConditionAdapter.getData().get(k).getId()){
                            homeLanguageConditionAdapter.getData().get(k).setSelect(false);
                            homeLanguageConditionAdapter.notifyDataSetChanged();
                        }

                    }
                }
                else if(homeAllConditionAdapter.getData().get(position).getDataType() == 5){
                    for(int k = 0;k < homeCourseConditionAdapter.getData().size();k++){
                        if(homeAllConditionAdapter.getData().get(position).getId() == homeCourseConditionAdapter.getData().get(k).getId()){
                            homeCourseConditionAdapter.getData().get(k).setSelect(false);
                            homeCourseConditionAdapter.notifyDataSetChanged();
                        }

                    }
                }
                // Removes the first entry of homeAllBeans equal to the tapped chip; the loops
                // above only clear selection flags and leave this list alone.
                homeAllBeans.remove(homeAllConditionAdapter.getData().get(position));
                // Rebuilds the per-type id lists from what is left. For example, removing a
                // country chip from a selection of one country and one language leaves countryList
                // empty and languageList with one id.
                getScreenStringData(homeAllBeans,homeAllConditionAdapter.getData().get(position).getDataType());
                LogUtils.debug(TAG,new Gson().toJson(homeAllBeans));
                // Resets the strip to the shortened selection so the tapped chip disappears.
                homeAllConditionAdapter.setList(homeAllBeans);
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化院校假数据
     */
    private void initSchoolData() {
        // The adapter gets its 20 rows with the cart flag false, so every row starts unmarked and
        // carNum starts at 0.
        homeSchoolAdapter = new HomeSchoolAdapter();
        homeSchoolRv.setAdapter(homeSchoolAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        homeSchoolRv.setLayoutManager(linearLayoutManager);
        for (int i = 0; i < 20; i++) {
            demoList.add(new DemoBean("demo", false));
        }
        homeSchoolAdapter.setList(demoList);
        // Only taps on the add-to-cart image change state, but any child click still refreshes the
        // whole list.
        homeSchoolAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               if (view.getId() == R.id.item_img_add_car) {
                   DemoBean demoBean = homeSchoolAdapter.getData().get(position);
                   ImageView addCarImg = view.findViewById(R.id.item_img_add_car);
                   // The row's flag decides the direction. An unmarked row increments carNum and
                   // flies an image to the cart, while a marked row decrements and updates the
                   // badge at once. For example, with count 2, tapping an unmarked row makes it 3,
                   // but the badge shows 2 until the animation ends.
                   if (!homeSchoolAdapter.getData().get(position).isSel()) {
                       carNum++;
                       showAddShopCarAnim(addCarImg);
                       demoBean.setSel(true);
                   } else {
                       demoBean.setSel(false);
                       carNum--;
                       tvCarNum.setText(carNum + "");
                   }
               }
                // A full refresh lets the tapped row redraw with its new flag.
                homeSchoolAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加到购物车 动画
     */
    public void showAddShopCarAnim(View imgs) {
        // With a null view nothing runs, so the badge keeps its old text even though the caller
        // has already incremented carNum.
        if (imgs != null) {
            // Builds an AnimManager that moves a small image from the tapped view to rlCar. Its
            // end callback bounces the cart icon and shows the new count.
            AnimManager.Builder builder = new AnimManager.Builder();
            AnimManager animManager = builder.with(getActivity()) //传入Activity
                    .animModule(AnimManager.AnimModule.SMALL)
                    .startView(imgs)  //动画开始的view
                    .endView(rlCar) //动画结束的view
                    .listener(new AnimManager.AnimListener() {
                        @Override
                        public void setAnimBegin(AnimManager animManager) {
                        }

                        @Override
                        public void setAnimEnd(AnimManager animManager) {
                            //动画结束
                            //购物车 添加动画
                            TranslateAnimation animationCar = new TranslateAnimation(0, 0, 20, 0);
                            //震动效果
                            animationCar.setInterpolator(new BounceInterpolator());//弹跳插值器
                            animationCar.setDuration(700);
                            // TranslateAnimation(0, 0, 20, 0) moves the icon from 20 px below its
                            // place back up, with BounceInterpolator over 700 ms; X does not move.
                            imgCar.startAnimation(animationCar);
                            // The badge shows carNum only here, so the new count appears when the
                            // flying image arrives.
                            tvCarNum.setText(carNum + "");
                        }
                    })
                    .imageUrl("http://192.168.1.241/rqfile/4513586985717541680234051742.png")  //动画过程中加载的url图片
                    .build();
            animManager.startAnim(); //开始动画
        }
    }

    /**
     * Clears and refills the four id string lists from the given selection, sorting each item by
     * its own data type: 2 country, 3 field, 4 language, 5 course, with any other type skipped.
     * The lists are only logged. For example, items of type 2, 3 and 4 with ids 201, 403 and 501
     * give countryList "201", lingyuList "403", languageList "501" and an empty courseList.
     */
    public void getScreenStringData(List<HomeConditionBean> list,int dataType){
        // Clearing first makes each call reflect the current selection instead of piling up ids
        // from earlier calls.
        countryList.clear();
        lingyuList.clear();
        languageList.clear();
        courseList.clear();

        for(int k = 0;k< list.size();k++){
            if (list.get(k).getDataType() == 2){
                // Ids are turned into text by string concatenation, so 201 is stored as "201".
                countryList.add(list.get(k).getId()+"");
            }else if (list.get(k).getDataType() == 3){
                lingyuList.add(list.get(k).getId()+"");
            }else if (list.get(k).getDataType() == 4){
                languageList.add(list.get(k).getId()+"");
            }else if (list.get(k).getDataType() == 5){
                courseList.add(list.get(k).getId()+"");
            }
        }
        LogUtils.debug("hnhhjhjhjhj", "国家条件"+new Gson().toJson(countryList));
        LogUtils.debug("hnhhjhjhjhj", "领域条件"+new Gson().toJson(lingyuList));
        LogUtils.debug("hnhhjhjhjhj", "语言条件"+new Gson().toJson(languageList));
        LogUtils.debug("hnhhjhjhjhj", "课程条件"+new Gson().toJson(courseList));
    }

    /**
     * Creates the course grid adapter with a multi-select handler. Each tap flips the item's flag,
     * adds it to or removes it from homeAllBeans, then pushes the selection to the chip strip and
     * the id lists. The grid has no items until tab 4 is first selected.
     */
    private void initCourse() {
        homeCourseConditionAdapter = new HomeCourseConditionAdapter();
        homeCourseConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the flag first, then reads the new value: true appends the item to
                // homeAllBeans and false removes it.
                homeCourseConditionAdapter.getData().get(position).setSelect(!homeCourseConditionAdapter.getData().get(position).isSelect());
                LogUtils.debug(TAG,"当前ID"+ homeCourseConditionAdapter.getData().get(position).getId());
                if (homeCourseConditionAdapter.getData().get(position).isSelect()){
                    // Items are appended in tap order, so chips appear in the order the user
                    // picked them across all four grids.
                    homeAllBeans.add(homeCourseConditionAdapter.getData().get(position));
                }else {
                    homeAllBeans.remove(homeCourseConditionAdapter.getData().get(position));
                }
                LogUtils.debug(TAG,new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                // Passes the shared list, so all four id lists are rebuilt, not just the course
                // list.
                getScreenStringData(homeAllBeans,5);
                homeCourseConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Creates the language grid adapter with the same toggle-and-sync handler as the course grid,
     * feeding data type 4 items into homeAllBeans.
     */
    private void initLanguage() {
        homeLanguageConditionAdapter = new HomeLanguageConditionAdapter();
        homeLanguageConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A second tap on the same item clears its flag and removes it from homeAllBeans,
                // so tapping one language twice leaves the chip strip as it was.
                homeLanguageConditionAdapter.getData().get(position).setSelect(!homeLanguageConditionAdapter.getData().get(position).isSelect());
                LogUtils.debug(TAG,"当前ID"+ homeLanguageConditionAdapter.getData().get(position).getId());
                if (homeLanguageConditionAdapter.getData().get(position).isSelect()){
                    homeAllBeans.add(homeLanguageConditionAdapter.getData().get(position));
                }else {
                    homeAllBeans.remove(homeLanguageConditionAdapter.getData().get(position));
                }
                LogUtils.debug(TAG,new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                getScreenStringData(homeAllBeans,4);
                homeLanguageConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Creates the field grid adapter with the same toggle-and-sync handler, feeding data type 3
     * items into homeAllBeans; it has no items until tab 2 is first selected.
     */
    private void initLingYuData() {
        homeLingYuConditionAdapter = new HomeLingYuConditionAdapter();
        homeLingYuConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                homeLingYuConditionAdapter.getData().get(position).setSelect(!homeLingYuConditionAdapter.getData().get(position).isSelect());
                LogUtils.debug(TAG,"当前ID"+ homeLingYuConditionAdapter.getData().get(position).getId());
                if (homeLingYuConditionAdapter.getData().get(position).isSelect()){
                    homeAllBeans.add(homeLingYuConditionAdapter.getData().get(position));
                }else {
                    homeAllBeans.remove(homeLingYuConditionAdapter.getData().get(position));
                }
                LogUtils.debug(TAG,new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                getScreenStringData(homeAllBeans,3);
                homeLingYuConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Creates the ranking grid adapter with a single-choice handler. It clears every item's flag,
     * marks the tapped one, and copies its name into rankingName and the label, so tapping TIMES
     * shows TIMES排名. Ranking items are never added to homeAllBeans.
     */
    private void initRankingData() {
        homeRankingConditionAdapter = new HomeRankingConditionAdapter();
        homeRankingConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing all flags before setting one keeps at most one ranking item
                // highlighted.
                for (int k=0;k<homeRankingConditionAdapter.getData().size();k++){
                    homeRankingConditionAdapter.getData().get(k).setSelect(false);
                }
                homeRankingConditionAdapter.getData().get(position).setSelect(true);
                LogUtils.debug(TAG,"当前ID"+ homeRankingConditionAdapter.getData().get(position).getId());

                rankingName =  homeRankingConditionAdapter.getData().get(position).getName();
                tvHomeRanking.setText(homeRankingConditionAdapter.getData().get(position).getName() + "排名");

                homeRankingConditionAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Creates the country grid adapter with the same toggle-and-sync handler. These are the items
     * a data type 2 chip looks up by id when it is tapped.
     */
    private void initCounterData() {
        homeCountryConditionAdapter = new HomeCountryConditionAdapter();
        homeCountryConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                homeCountryConditionAdapter.getData().get(position).setSelect(!homeCountryConditionAdapter.getData().get(position).isSelect());
                LogUtils.debug(TAG,"当前ID"+ homeCountryConditionAdapter.getData().get(position).getId());
                if (homeCountryConditionAdapter.getData().get(position).isSelect()){
                    homeAllBeans.add(homeCountryConditionAdapter.getData().get(position));
                }else {
                    homeAllBeans.remove(homeCountryConditionAdapter.getData().get(position));
                }
                LogUtils.debug(TAG,new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                getScreenStringData(homeAllBeans,2);
                homeCountryConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Sends clicks on the filter entry, the three ranking buttons, the data-type row and the clear
     * text to this fragment's onClick.
     */
    private void initClick() {
        dataLl.setOnClickListener(this);
        homeLlQs.setOnClickListener(this);
        homeLlTimes.setOnClickListener(this);
        homeLlUs.setOnClickListener(this);
        homeLlDataType.setOnClickListener(this);
        tvClear.setOnClickListener(this);
    }

    private void initTab() {
        // The listener is registered before any tab is added, so the automatic selection of the
        // first added tab reaches it and loads the ranking grid.
        dataTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a custom view with its title and a visible icon.
                // onTabUnselected removes it again, so only the selected tab shows the icon.
                tab.setCustomView(null);
                View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_data_text_icon, null);
                TextView tabText = tabView.findViewById(R.id.home_tab_tv);
                tabText.setText(tab.getText());
                ImageView tabIcon = tabView.findViewById(R.id.home_tab_img);
                tabIcon.setVisibility(View.VISIBLE);
                tab.setCustomView(tabView);
                // Each position shows only its own grid and hides the other four; positions follow
                // the order of titles.
                switch (tab.getPosition()) {
                    case 0:
                        homeConditionRv.setVisibility(View.VISIBLE);
                        homeCountryConditionRv.setVisibility(View.GONE);
                        homeLingyuConditionRv.setVisibility(View.GONE);
                        homeLanguageConditionRv.setVisibility(View.GONE);
                        homeCourseConditionRv.setVisibility(View.GONE);
                        // A filled cache is handed to the adapter again. An empty one is filled by
                        // the getCondition method, which only appends, so this size check keeps
                        // its items from being added twice.
                        if (homeConditionBeans_one.size() != 0){
                            homeRankingConditionAdapter.setList(homeConditionBeans_one);
                        }else {
                            getConditionRankingData();
                        }
                        break;
                    case 1:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.VISIBLE);
                        homeLingyuConditionRv.setVisibility(View.GONE);
                        homeLanguageConditionRv.setVisibility(View.GONE);
                        homeCourseConditionRv.setVisibility(View.GONE);
                        if (homeConditionBeans_two.size() != 0){
                            homeCountryConditionAdapter.setList(homeConditionBeans_two);
                        }else {
                            getConditionCountryData();
                        }
                        break;
                    case 2:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.GONE);
                        homeLingyuConditionRv.setVisibility(View.VISIBLE);
                        homeLanguageConditionRv.setVisibility(View.GONE);
                        homeCourseConditionRv.setVisibility(View.GONE);
                        // Tab 2 (field) uses the _four cache, and tab 4 below (course) uses the
                        // _three cache.
                        if (homeConditionBeans_four.size() != 0){
                            homeLingYuConditionAdapter.setList(homeConditionBeans_four);
                        }else {
                            getConditionYuKeData();
                        }
                        break;
                    case 3:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.GONE);
                        homeLingyuConditionRv.setVisibility(View.GONE);
                        homeLanguageConditionRv.setVisibility(View.VISIBLE);
                        homeCourseConditionRv.setVisibility(View.GONE);
                        if (homeConditionBeans_five.size() != 0){
                            homeLanguageConditionAdapter.setList(homeConditionBeans_five);
                        }else {
                            getConditionLanguageData();
                        }
                        break;
                    case 4:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.GONE);
                        homeLingyuConditionRv.setVisibility(View.GONE);
                        homeLanguageConditionRv.setVisibility(View.GONE);
                        homeCourseConditionRv.setVisibility(View.VISIBLE);
                        if (homeConditionBeans_three.size() != 0){
                            homeCourseConditionAdapter.setList(homeConditionBeans_three);
                        }else {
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
        // Adding to an empty TabLayout selects the new tab, so the first iteration fires
        // onTabSelected for position 0.
        for (int i = 0; i < titles.length; i++) {
            dataTab.addTab(dataTab.newTab().setText(titles[i]));
        }
        dataTab.setSelected(false);
        // A zero-height indicator hides the underline; the selected tab is marked only by its
        // custom view with the icon.
        dataTab.setSelectedTabIndicatorHeight(0);
    }

    /**
     * 排名条件数据
     */
    public void getConditionRankingData(){
        // Only the QS entry is built with true, which matches the default rankingName of QS and
        // the initial label.
        homeConditionBeans_one.add(new HomeConditionBean("/rqfile/4326062258273201681784704809.png","QS",100,true,1));
        homeConditionBeans_one.add(new HomeConditionBean("/rqfile/4326062258273201681784704809.png","TIMES",101,false,1));
        homeConditionBeans_one.add(new HomeConditionBean("/rqfile/4326062258273201681784704809.png","US.NEWS",102,false,1));
        homeRankingConditionAdapter.setList(homeConditionBeans_one);
    }

    /**
     * 国家条件数据
     */
    public void getConditionCountryData(){
        // Each entry's trailing 2 lines up with the country branch in the chip handler and in
        // getScreenStringData.
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/9034855747450611683536224262.gif","美国",201,false,2));
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png","英国",202,false,2));
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png","加拿大",203,false,2));
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png","澳大利亚",204,false,2));
        homeCountryConditionAdapter.setList(homeConditionBeans_two);
    }
    /**
     * 专业条件数据
     */
    public void getConditionYuKeData(){
        // Field entries carry a trailing 3 and are kept in the _four cache, which tab position 2
        // reads.
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png","艺术&人文",401,false,3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png","旅游管理",402,false,3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png","计算机",403,false,3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png","专业4",404,false,3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png","自然科学",405,false,3));
        homeLingYuConditionAdapter.setList(homeConditionBeans_four);
    }
    /**
     * 语言条件数据
     */
    public void getConditionLanguageData(){
        // Language entries carry a trailing 4 and are kept in the _five cache, which tab position
        // 3 reads.
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png","英语",501,false,4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png","法语",502,false,4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png","德语",503,false,4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png","日语",504,false,4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png","汉语",505,false,4));
        homeLanguageConditionAdapter.setList(homeConditionBeans_five);
    }

    /**
     * 课程条件数据
     */
    public void getConditionCourseData(){
        // Course entries carry a trailing 5 and are kept in the _three cache, which tab position 4
        // reads.
        homeConditionBeans_three.add(new HomeConditionBean("/rqfile/3215566271723621681787818740.png","预科",301,false,5));
        homeConditionBeans_three.add(new HomeConditionBean("/rqfile/3215566271723621681787818740.png","直申",302,false,5));
        homeCourseConditionAdapter.setList(homeConditionBeans_three);
    }

    @Override
    protected void getNewsData() {

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_school_list;
    }

    @Override
    public void onFail(NetBaseStatus baseStatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens SelectShowDataActivity without asking for a result, so the degree and
            // data-type labels are not refreshed here when the user returns.
            case R.id.home_ll_data_type:
                //选择院校库数据
                JumpUtils.skip(getActivity(),SelectShowDataActivity.class,false,null);
                break;
            case R.id.home_ll_qs:
                // The three ranking rows act as a radio group: each click selects one row and
                // deselects the other two.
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

            case R.id.data_ll:
                Intent startIntent = new Intent(getActivity(), ScreeningConditionsActivity.class);
                // Started for a result with REQUEST_CODE so onActivityResult can recognise the
                // reply.
                startActivityForResult(startIntent, REQUEST_CODE);
                break;
            case R.id.tv_clear:
                // Clear resets the four multi-select grids, the shared selection, the id lists and
                // the chips, and sets the label back to QS. The ranking grid's flags and the three
                // ranking rows keep their state.
                countryList.clear();
                lingyuList.clear();
                languageList.clear();
                courseList.clear();
                // homeAllBeans is emptied before setList so the chip strip is emptied too.
                homeAllBeans.clear();
                homeAllConditionAdapter.setList(homeAllBeans);
                homeAllConditionAdapter.notifyDataSetChanged();
                // Every item's flag is cleared, not only the selected ones, and each grid is
                // refreshed once after its loop.
                for(int i =0;i < homeCountryConditionAdapter.getData().size();i++){
                    homeCountryConditionAdapter.getData().get(i).setSelect(false);
                }
                homeCountryConditionAdapter.notifyDataSetChanged();
                for(int i =0;i < homeLingYuConditionAdapter.getData().size();i++){
                    homeLingYuConditionAdapter.getData().get(i).setSelect(false);
                }
                homeLingYuConditionAdapter.notifyDataSetChanged();
                for(int i =0;i < homeLanguageConditionAdapter.getData().size();i++){
                    homeLanguageConditionAdapter.getData().get(i).setSelect(false);
                }
                homeLanguageConditionAdapter.notifyDataSetChanged();
                for(int i =0;i < homeCourseConditionAdapter.getData().size();i++){
                    homeCourseConditionAdapter.getData().get(i).setSelect(false);
                }
                homeCourseConditionAdapter.notifyDataSetChanged();
                rankingName = "QS";
                tvHomeRanking.setText(rankingName + "排名");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call goes first so the base class sees every result, including ones this
        // screen ignores.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_Home_CODE) {
            //解析保存在Intent中的Bundle
            Bundle dataBundle = data.getBundleExtra("resultData");
            Gson gson = new Gson();
            LogUtils.debug(TAG, "返回数据-排名" + dataBundle.getString("resultRankingData"));
            LogUtils.debug(TAG, "返回数据-国家" + dataBundle.getString("resultCountryData"));
            LogUtils.debug(TAG, "返回数据-领域" + dataBundle.getString("resultSubjectData"));
            LogUtils.debug(TAG, "返回数据-语言" + dataBundle.getString("resultLanguageData"));
            LogUtils.debug(TAG, "返回数据-学位" + dataBundle.getString("resultDegreesTypeData"));
            LogUtils.debug(TAG, "返回数据-课程" + dataBundle.getString("resultClassTypeData"));
            LogUtils.debug(TAG, "返回数据-托福最低分" + dataBundle.getFloat("resultTFMinData"));
            LogUtils.debug(TAG, "返回数据-托福最高分" + dataBundle.getFloat("resultTFMaxData"));
            LogUtils.debug(TAG, "返回数据-雅思最低分" + dataBundle.getFloat("resultYSMinData"));
            LogUtils.debug(TAG, "返回数据-雅思最高分" + dataBundle.getFloat("resultYSMaxData"));
            LogUtils.debug(TAG, "返回数据-GPA最低分" + dataBundle.getFloat("resultGPAMinData"));
            LogUtils.debug(TAG, "返回数据-GPA最高分" + dataBundle.getFloat("resultGPAMaxData"));
            LogUtils.debug(TAG, "返回数据-录取率最低分" + dataBundle.getFloat("resultLQLMinData"));
            LogUtils.debug(TAG, "返回数据-录取率最高分" + dataBundle.getFloat("resultLQLMaxData"));
        }
    }
}
