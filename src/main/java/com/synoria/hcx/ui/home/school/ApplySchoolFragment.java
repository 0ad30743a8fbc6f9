/*
 * Shows a school list with a cart counter and a filter panel whose five tabs hold condition grids
 * for ranking, country, field, language and course. Tapping a country, field, language or course
 * item flips its select flag and adds or removes that same bean in homeAllBeans, which feeds a
 * horizontal strip of chosen conditions. getScreenStringData then rebuilds per-category ID string
 * lists from that shared list. Tapping a chip in the strip clears the flag on the matching grid
 * item and drops the chip, while ranking is single-choice and only changes the header label. Tab
 * data is built on first selection, so the adapters must exist before initTab adds the tabs.
 */
package com.synoria.hcx.ui.home.school;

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
 * Serves as its own click listener for the header and filter controls through onClick; the
 * presenter contract methods getNewsData and onFail have empty bodies here.
 */
public class ApplySchoolFragment extends BaseFragment<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {

    /**
     * The screening screen must return this result code together with REQUEST_CODE, or
     * onActivityResult ignores its data.
     */
    private static final int RESULT_Home_CODE = 103;
    private TabLayout dataTab;
    /**
     * Tab order is what the switch in initTab keys on: index 0 ranking, 1 country, 2 field, 3
     * language, 4 course.
     */
    private String[] titles = {"排名", "国家", "领域", "语言", "课程"};

    private RecyclerView homeSchoolRv;
    private HomeSchoolAdapter homeSchoolAdapter;
    /**
     * Rows for the school list, filled with placeholder entries in initSchoolData and toggled in
     * place by the add-car button.
     */
    private List<DemoBean> demoList = new ArrayList<>();

    // 筛选条件的RV
    private RecyclerView homeConditionRv;
    /**
     * Each condition adapter is created in its init method and attached to its RecyclerView in
     * initView; a click listener is registered at creation.
     */
    private HomeRankingConditionAdapter homeRankingConditionAdapter;
    private HomeCountryConditionAdapter homeCountryConditionAdapter;
    private HomeLingYuConditionAdapter homeLingYuConditionAdapter;
    private HomeLanguageConditionAdapter homeLanguageConditionAdapter;
    private HomeCourseConditionAdapter homeCourseConditionAdapter;

    /**
     * Cached condition lists behind the tab grids: _one ranking, _two country, _three course,
     * _four field, _five language. A tab reloads its grid from the cache when the list is
     * non-empty.
     */
    private List<HomeConditionBean> homeConditionBeans_one = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_two = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_three = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_four = new ArrayList<>();
    private List<HomeConditionBean> homeConditionBeans_five = new ArrayList<>();

    private LinearLayout dataLl;
    private LinearLayout homeLlQs;
    private LinearLayout homeLlTimes;
    private LinearLayout homeLlUs;

    private TextView tvClear;
    private RecyclerView rvTiaojian;
    private HomeAllConditionAdapter homeAllConditionAdapter;
    private RelativeLayout rlHeard;

    /**
     * The shared list of chosen conditions. It holds the very bean objects shown by the category
     * grids, so a select flag changed through either one is seen by the other.
     */
    private List<HomeConditionBean> homeAllBeans = new ArrayList<>();

    private String TAG = "ApplySchoolFragment";

    private View rvDian;

    private LinearLayout homeLlDataType;
    private TextView tvDataType;

    private ImageView imgSearch;
    private ImageView imgCustomerService;
    private ImageView imgCar;

    private RoundTextView tvHomeRanking;
    private RelativeLayout rlCar;
    private TextView tvCarNum, tvDegreeType;
    /**
     * Count of school rows marked as added to the car; raised and lowered by the add-car button in
     * initSchoolData.
     */
    private int carNum;

    /**
     * Read from SharedUtil in initView; 102 is the value shown as graduate and any other value as
     * undergraduate.
     */
    private int isUserDegreeType;//UserDegreeType
    /**
     * Read from SharedUtil in initView; 202 is the value shown as the major mode and any other
     * value as the college mode.
     */
    private int isDataType;

    private RecyclerView homeCountryConditionRv,homeLingyuConditionRv,homeLanguageConditionRv,homeCourseConditionRv;
    private RelativeLayout rl_all_tiaojian;

    /**
     * Condition IDs as strings, one list per category. getScreenStringData rebuilds them from
     * homeAllBeans, and the clear button empties them.
     */
    private List<String> countryList = new ArrayList<>();
    private List<String> lingyuList = new ArrayList<>();
    private List<String> languageList = new ArrayList<>();
    private List<String> courseList = new ArrayList<>();
    /**
     * Name of the chosen ranking; the header label is this value followed by "排名". It starts as QS
     * to match the preselected first ranking entry.
     */
    private String rankingName="QS";
    private List<String> stringCountryList = new ArrayList<>();


    /**
     * Returns a new fragment each call, with no arguments bundle attached.
     */
    public static ApplySchoolFragment getInstance() {
        return new ApplySchoolFragment();
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView(View view) {
        //获取用户-研究生or本科
        isUserDegreeType = (int) SharedUtil.getInstance().get("UserDegreeType", 0);

        //获取数据库模式:院校数据or专业数据
        isDataType = (int) SharedUtil.getInstance().get("DataType", 0);


        rlHeard = view.findViewById(R.id.rl_heard);
        rlHeard.setPadding(0, getStatusBarHeight(), 0, 0); //此处设置适配刘海屏／全面屏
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
        homeCountryConditionRv = view.findViewById(R.id.home_country_condition_rv);  //国家列表
        homeLingyuConditionRv = view.findViewById(R.id.home_lingyu_condition_rv);  //领域列表
        homeLanguageConditionRv = view.findViewById(R.id.home_language_condition_rv);  //语言列表
        homeCourseConditionRv = view.findViewById(R.id.home_course_condition_rv);  //课程列表


        tvHomeRanking = view.findViewById(R.id.tv_home_ranking);//筛选条件按键
        rlCar = view.findViewById(R.id.rl_car);
        tvCarNum = view.findViewById(R.id.tv_car_num);
        imgCar = view.findViewById(R.id.img_car);
        rl_all_tiaojian = view.findViewById(R.id.rl_all_tiaojian);

        tvHomeRanking.setText(rankingName+"排名");
        // Only 102 gives the graduate label; 0 or any other number gives undergraduate.
        tvDegreeType.setText(isUserDegreeType == 102 ? "研究生" : "本科");
        // Only 202 gives the major-mode label; every other value gives the college-mode label.
        tvDataType.setText(isDataType == 202 ? "专业模式" : "学院模式");

        // Visibility here matches tab 0, which becomes selected when initTab adds the first tab.
        homeConditionRv.setVisibility(View.VISIBLE);
        homeCountryConditionRv.setVisibility(View.GONE);
        homeLingyuConditionRv.setVisibility(View.GONE);
        homeLanguageConditionRv.setVisibility(View.GONE);
        homeCourseConditionRv.setVisibility(View.GONE);

        // These calls create the five condition adapters and must come before the setAdapter lines
        // below, which would otherwise receive null.
        initCounterData();//国家适配器数据
        initRankingData();//排名适配器数据
        initLingYuData();//领域适配器数据
        initLanguage();//语言适配器数据
        initCourse();  //课程适配器数据

        // The ranking grid uses three columns, one per ranking entry; the other four grids use
        // four columns.
        homeConditionRv.setLayoutManager(new GridLayoutManager(getActivity(),3));
        homeCountryConditionRv.setLayoutManager(new GridLayoutManager(getActivity(),4));  //国家
        homeLingyuConditionRv.setLayoutManager(new GridLayoutManager(getActivity(),4));  //领域
        homeLanguageConditionRv.setLayoutManager(new GridLayoutManager(getActivity(),4));  //语言
        homeCourseConditionRv.setLayoutManager(new GridLayoutManager(getActivity(),4));  //课程
        homeConditionRv.setAdapter(homeRankingConditionAdapter);  //排名适配器赋值
        homeCountryConditionRv.setAdapter(homeCountryConditionAdapter);
        homeLingyuConditionRv.setAdapter(homeLingYuConditionAdapter);
        homeLanguageConditionRv.setAdapter(homeLanguageConditionAdapter);
        homeCourseConditionRv.setAdapter(homeCourseConditionAdapter);

        // initTab runs after the adapters are attached because adding the first tab selects it,
        // and that callback calls setList on the ranking adapter.
        initSchoolData();
        initClick();
        initTab();

        // The condition item listeners use this adapter when a user taps an item, which happens
        // after initView has assigned it here.
        homeAllConditionAdapter = new HomeAllConditionAdapter();
        rvTiaojian.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        rvTiaojian.setAdapter(homeAllConditionAdapter);
        // Handles a tap on a chip in the strip: clears the flag on the matching grid item, removes
        // the chip, rebuilds the ID lists and refreshes the strip.
        homeAllConditionAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //筛选项的删除点击事件
                if (homeAllConditionAdapter.getData().get(position).getDataType() == 2) {
                    //删除国家
                    for (int i = 0; i < homeCountryConditionAdapter.getData().size(); i++) {
                        // Matches by id within the chosen category; the loop scans the whole list
                        // and notifies the grid for each match.
                        if (homeAllConditionAdapter.getData().get(position).getId() == homeCountryConditionAdapter.getData().get(i).getId()) {
                            homeCountryConditionAdapter.getData().get(i).setSelect(false);
                            homeCountryConditionAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (homeAllConditionAdapter.getData().get(position).getDataType() == 3) {
                    //删除领域
                    for (int i = 0; i < homeLingYuConditionAdapter.getData().size(); i++) {
                        // Same id match as the country branch, applied to the field grid.
                        if (homeAllConditionAdapter.getData().get(position).getId() == homeLingYuConditionAdapter.getData().get(i).getId()) {
                            homeLingYuConditionAdapter.getData().get(i).setSelect(false);
                            homeLingYuConditionAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (homeAllConditionAdapter.getData().get(position).getDataType() == 4) {
                    //删除语言
                    for (int i = 0; i < homeLanguageConditionAdapter.getData().size(); i++) {
                        // Same id match, applied to the language grid.
                        if (homeAllConditionAdapter.getData().get(position).getId() == homeLanguageConditionAdapter.getData().get(i).getId()) {
                            homeLanguageConditionAdapter.getData().get(i).setSelect(false);
                            homeLanguageConditionAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (homeAllConditionAdapter.getData().get(position).getDataType() == 5) {
                    //删除课程
                    for (int i = 0; i < homeCourseConditionAdapter.getData().size(); i++) {
                        // Same id match, applied to the course grid.
                        if (homeAllConditionAdapter.getData().get(position).getId() == homeCourseConditionAdapter.getData().get(i).getId()) {
                            homeCourseConditionAdapter.getData().get(i).setSelect(false);
                            homeCourseConditionAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // 先取出被点的条目，适配器数据与homeAllBeans是同一个列表
                HomeConditionBean removedBean = homeAllConditionAdapter.getData().get(position);
                // remove(Object) drops the first element equal to the tapped bean, which is the
                // object a category listener added earlier.
                homeAllBeans.remove(removedBean);
                // Rebuilds the ID lists from what remains. Example: chips 美国 (201) and 计算机 (403);
                // tapping 美国 leaves countryList empty and lingyuList as ["403"].
                getScreenStringData(homeAllBeans,removedBean.getDataType());
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                // Hides the whole strip container once the last chip has been removed.
                setAllFilterCriteria();

                homeAllConditionAdapter.setList(homeAllBeans);
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 条件适配器—>用总条件适配器来控制显示与隐藏
     */
    private void setAllFilterCriteria() {
        // Example: with two chips the container is VISIBLE; after removing both, size is 0 and it
        // becomes GONE.
        rl_all_tiaojian.setVisibility(homeAllBeans.size()==0?View.GONE:View.VISIBLE);
    }

    /**
     * 学校列表适配器
     */
    private void initSchoolData() {
        // The adapter is attached before data is set; setList below supplies the rows.
        homeSchoolAdapter = new HomeSchoolAdapter();
        homeSchoolRv.setAdapter(homeSchoolAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        homeSchoolRv.setLayoutManager(layoutManager);

        // 展示假数据
        for (int i = 0; i < 20; i++) {
            demoList.add(new DemoBean("demo", false));
        }
        homeSchoolAdapter.setList(demoList);
        homeSchoolAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
               // Only the add-car button changes state; a child click with any other id skips to
               // the refresh at the end.
               if (view.getId()==R.id.item_img_add_car){
                   //点击了添加车
                   DemoBean beanItem = homeSchoolAdapter.getData().get(position);
                   // View.findViewById returns the view itself when its id matches, so carImg is
                   // the tapped button and serves as the animation start point.
                   ImageView carImg = view.findViewById(R.id.item_img_add_car);
                   // The row's sel flag decides the action: unselected rows are added, selected
                   // rows are removed.
                   if (!homeSchoolAdapter.getData().get(position).isSel()){
                       //加入车
                       carNum++;
                       showAddShopCarAnim(carImg);
                       beanItem.setSel(true);
                   }else {
                       //取消加入车
                       beanItem.setSel(false);
                       // Removal lowers the count and updates the label at once, with no
                       // animation.
                       carNum--;
                       tvCarNum.setText(""+carNum);
                   }

               }
               // Runs for every child click so the add-car icon redraws from the updated sel flag.
               homeSchoolAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加购物车动画
     */
    public void showAddShopCarAnim(View carImageView) {
        // With a null view no animation starts, and the label is not refreshed through this
        // method.
        if (carImageView != null) {
            // Flies a small image from the tapped button to rlCar, then bounces the car icon and
            // shows the new count.
            new AnimManager.Builder()
                    .with(getActivity())
                    .animModule(AnimManager.AnimModule.SMALL)   //设置动画
                    .startView(carImageView)    //设置开始
                    .endView(rlCar)    //设置结束
                    .listener(new AnimManager.AnimListener() {
                        @Override
                        public void setAnimBegin(AnimManager animManager) {
                            //动画执行开始

                        }

                        @Override
                        public void setAnimEnd(AnimManager animManager) {
                            //动画执行结束
                            TranslateAnimation translateAnimation1 = new TranslateAnimation(0,0,20,0);
                            translateAnimation1.setInterpolator(new BounceInterpolator());
                            // 700 ms with a BounceInterpolator makes the icon settle with a few
                            // small rebounds.
                            translateAnimation1.setDuration(700);
                            imgCar.startAnimation(translateAnimation1);
                            // Writes carNum as text here, so the label matches the count only once
                            // the flight has finished.
                            tvCarNum.setText(""+carNum);
                        }
                    })
                    .imageUrl("http://192.168.1.241/rqfile/4513586985717541680234051742.png")     //设置url
                    .build()
                    .startAnim();
        }
    }

    /** 按类型汇总已选筛选条件的ID */
    public void getScreenStringData(List<HomeConditionBean> screenBean,int dataType){
        // The four lists are emptied first, so the result reflects only screenBean; the dataType
        // argument is not consulted.
        countryList.clear();
        lingyuList.clear();
        languageList.clear();
        courseList.clear();
        //获取国家,领域,语言,课程的所有参数
        for (int i=0;i<screenBean.size();i++){
            if (screenBean.get(i).getDataType()==2){
                countryList.add(screenBean.get(i).getId()+"");
            }else if (screenBean.get(i).getDataType()==3){
                lingyuList.add(screenBean.get(i).getId()+"");
            }else if (screenBean.get(i).getDataType()==4){
                languageList.add(screenBean.get(i).getId()+"");
            }else if (screenBean.get(i).getDataType()==5){
                courseList.add(screenBean.get(i).getId()+"");
            }
        }
        // Prints each list as a JSON array under a shared debug tag, for example
        // 国家条件["201","202"].
        LogUtils.debug("hnhhjhjhjhj","国家条件"+new Gson().toJson(countryList));
        LogUtils.debug("hnhhjhjhjhj","领域条件"+new Gson().toJson(lingyuList));
        LogUtils.debug("hnhhjhjhjhj","语言条件"+new Gson().toJson(languageList));
        LogUtils.debug("hnhhjhjhjhj","课程条件"+new Gson().toJson(courseList));
    }


    /**
     * 课程
     */
    private void initCourse() {
        // Builds the course adapter; its listener follows the same toggle pattern as country,
        // field and language.
        homeCourseConditionAdapter = new HomeCourseConditionAdapter();
        homeCourseConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Flips the tapped bean's flag; the new state decides whether it joins or leaves
                // homeAllBeans.
                homeCourseConditionAdapter.getData().get(position).setSelect(!homeCourseConditionAdapter.getData().get(position).isSelect());
                LogUtils.debug(TAG,"当前ID"+homeCourseConditionAdapter.getData().get(position).getId());
                if (homeCourseConditionAdapter.getData().get(position).isSelect()){
                    // The toggle keeps each bean in the list at most once through this path: it is
                    // added only on turning on and removed on turning off.
                    homeAllBeans.add(homeCourseConditionAdapter.getData().get(position));
                }else {
                    homeAllBeans.remove(homeCourseConditionAdapter.getData().get(position));
                }
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                // Pushes the updated shared list to the strip before the visibility and ID rebuild
                // that follow.
                homeAllConditionAdapter.setList(homeAllBeans);
                setAllFilterCriteria();
                // Refreshes the ID lists; the order relative to setAllFilterCriteria does not
                // matter since the two steps read homeAllBeans independently.
                getScreenStringData(homeAllBeans,5);
                // Both the grid and the strip are notified so the item's selected look and the
                // chips stay in step.
                homeCourseConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 语言
     */
    private void initLanguage() {
        // Builds the language adapter with the same toggle-and-sync listener used by the other
        // multi-choice grids.
        homeLanguageConditionAdapter = new HomeLanguageConditionAdapter();
        homeLanguageConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                homeLanguageConditionAdapter.getData().get(position).setSelect(!homeLanguageConditionAdapter.getData().get(position).isSelect());
                LogUtils.debug(TAG,"当前ID"+homeLanguageConditionAdapter.getData().get(position).getId());
                if (homeLanguageConditionAdapter.getData().get(position).isSelect()){
                    homeAllBeans.add(homeLanguageConditionAdapter.getData().get(position));
                }else {
                    homeAllBeans.remove(homeLanguageConditionAdapter.getData().get(position));
                }
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                getScreenStringData(homeAllBeans,4);
                setAllFilterCriteria();
                homeLanguageConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 领域
     */
    private void initLingYuData() {
        // Builds the field adapter; its beans carry dataType 3, so they land in lingyuList.
        homeLingYuConditionAdapter = new HomeLingYuConditionAdapter();
        homeLingYuConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                homeLingYuConditionAdapter.getData().get(position).setSelect(!homeLingYuConditionAdapter.getData().get(position).isSelect());
                LogUtils.debug(TAG,"当前ID"+homeLingYuConditionAdapter.getData().get(position).getId());

                if (homeLingYuConditionAdapter.getData().get(position).isSelect()){
                    homeAllBeans.add(homeLingYuConditionAdapter.getData().get(position));
                }else {
                    homeAllBeans.remove(homeLingYuConditionAdapter.getData().get(position));
                }
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                getScreenStringData(homeAllBeans,3);
                setAllFilterCriteria();
                homeLingYuConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 排名
     * 排名不能多选
     */
    private void initRankingData() {
        // Builds the ranking adapter; its picks never enter homeAllBeans and affect only
        // rankingName and the header label.
        homeRankingConditionAdapter = new HomeRankingConditionAdapter();
        homeRankingConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Clears every entry first so exactly one ranking is selected after the tap.
                for (int i=0;i< homeRankingConditionAdapter.getData().size();i++){
                    homeRankingConditionAdapter.getData().get(i).setSelect(false);
                }
                homeRankingConditionAdapter.getData().get(position).setSelect(true);
                LogUtils.debug(TAG,"当前ID"+homeRankingConditionAdapter.getData().get(position).getId());
                // Keeps the chosen name for the header label; tapping US.NEWS gives "US.NEWS排名".
                rankingName = homeRankingConditionAdapter.getData().get(position).getName();
                tvHomeRanking.setText(homeRankingConditionAdapter.getData().get(position).getName()+"排名");
                homeRankingConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 国家
     */
    private void initCounterData() {
        // Builds the country adapter; its beans carry dataType 2 and feed countryList.
        homeCountryConditionAdapter = new HomeCountryConditionAdapter();
        homeCountryConditionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                homeCountryConditionAdapter.getData().get(position).setSelect(!homeCountryConditionAdapter.getData().get(position).isSelect());
                LogUtils.debug(TAG,"当前ID"+homeCountryConditionAdapter.getData().get(position).getId());
                if (homeCountryConditionAdapter.getData().get(position).isSelect()){
                    homeAllBeans.add(homeCountryConditionAdapter.getData().get(position));
                }else {
                    homeAllBeans.remove(homeCountryConditionAdapter.getData().get(position));
                }
                LogUtils.debug(TAG, new Gson().toJson(homeAllBeans));
                homeAllConditionAdapter.setList(homeAllBeans);
                setAllFilterCriteria();
                getScreenStringData(homeAllBeans,2);
                homeCountryConditionAdapter.notifyDataSetChanged();
                homeAllConditionAdapter.notifyDataSetChanged();
            }
        });
    }


    private void initClick() {
        // Routes the six header and filter controls to onClick.
        dataLl.setOnClickListener(this);
        homeLlQs.setOnClickListener(this);
        homeLlTimes.setOnClickListener(this);
        homeLlUs.setOnClickListener(this);
        homeLlDataType.setOnClickListener(this);
        tvClear.setOnClickListener(this);
    }

    private void initTab() {
        // The listener is registered before any tab exists, so the automatic selection of the
        // first added tab reaches it.
        dataTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // The selected tab gets a custom view with an icon; onTabUnselected clears it back
                // to the plain tab.
                tab.setCustomView(null);
                // Inflated with a null root because the tab receives the view through
                // setCustomView.
                View customView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_data_text_icon, null);
                TextView tabTv = customView.findViewById(R.id.home_tab_tv);
                tabTv.setText(tab.getText());
                ImageView tabImg = customView.findViewById(R.id.home_tab_img);
                tabImg.setVisibility(View.VISIBLE);
                tab.setCustomView(customView);
                // Shows only the grid for the chosen tab and fills it from its cache, or builds
                // the cache on the first visit.
                switch (tab.getPosition()) {
                    case 0:
                        //改变筛选项适配器的显示
                        homeConditionRv.setVisibility(View.VISIBLE);
                        homeCountryConditionRv.setVisibility(View.GONE);
                        homeLingyuConditionRv.setVisibility(View.GONE);
                        homeLanguageConditionRv.setVisibility(View.GONE);
                        homeCourseConditionRv.setVisibility(View.GONE);
                        //如果已有数据->直接使用 ，  如果没有->就加载数据
                        if (homeConditionBeans_one.size()!=0){
                            homeRankingConditionAdapter.setList(homeConditionBeans_one);
                        }else{
                            getConditionRankingData();
                        }
                        break;
                    case 1:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.VISIBLE);
                        homeLingyuConditionRv.setVisibility(View.GONE);
                        homeLanguageConditionRv.setVisibility(View.GONE);
                        homeCourseConditionRv.setVisibility(View.GONE);
                        if (homeConditionBeans_two.size()!=0){
                            homeCountryConditionAdapter.setList(homeConditionBeans_two);
                        }else{
                            getConditionCountryData();
                        }
                        break;
                    case 2:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.GONE);
                        homeLingyuConditionRv.setVisibility(View.VISIBLE);
                        homeLanguageConditionRv.setVisibility(View.GONE);
                        homeCourseConditionRv.setVisibility(View.GONE);
                        // The field tab reads homeConditionBeans_four.
                        if (homeConditionBeans_four.size()!=0){
                            homeLingYuConditionAdapter.setList(homeConditionBeans_four);
                        }else{
                            getConditionYuKeData();
                        }
                        break;
                    case 3:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.GONE);
                        homeLingyuConditionRv.setVisibility(View.GONE);
                        homeLanguageConditionRv.setVisibility(View.VISIBLE);
                        homeCourseConditionRv.setVisibility(View.GONE);
                        if (homeConditionBeans_five.size()!=0){
                            homeLanguageConditionAdapter.setList(homeConditionBeans_five);
                        }else{
                            getConditionLanguageData();
                        }
                        break;
                    case 4:
                        homeConditionRv.setVisibility(View.GONE);
                        homeCountryConditionRv.setVisibility(View.GONE);
                        homeLingyuConditionRv.setVisibility(View.GONE);
                        homeLanguageConditionRv.setVisibility(View.GONE);
                        homeCourseConditionRv.setVisibility(View.VISIBLE);
                        // The course tab reads homeConditionBeans_three.
                        if (homeConditionBeans_three.size()!=0){
                            homeCourseConditionAdapter.setList(homeConditionBeans_three);
                        }else{
                            getConditionCourseData();
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });
        // Adding a tab to an empty TabLayout selects it, so the first addTab here fires
        // onTabSelected for position 0 and loads the ranking grid.
        for (int j = 0; j < titles.length; j++) {
            dataTab.addTab(dataTab.newTab().setText(titles[j]));
        }
        dataTab.setSelected(false);
        // Indicator height 0 hides the underline; the icon in the custom view marks the current
        // tab instead.
        dataTab.setSelectedTabIndicatorHeight(0);
    }
//获取条件  排名
    public void getConditionRankingData(){
        // Three ranking entries with dataType 1 and ids 100 to 102; only QS starts selected,
        // matching the default rankingName.
        homeConditionBeans_one.add(new HomeConditionBean("/rqfile/4326062258273201681784704809.png", "QS", 100,true,1));
        homeConditionBeans_one.add(new HomeConditionBean("/rqfile/4326062258273201681784704809.png", "TIMES", 101,false,1));
        homeConditionBeans_one.add(new HomeConditionBean("/rqfile/4326062258273201681784704809.png", "US.NEWS", 102,false,1));
        homeRankingConditionAdapter.setList(homeConditionBeans_one);
    }

    //获取条件  国家
    public void getConditionCountryData(){
        // Four countries with dataType 2 and ids 201 to 204.
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png", "美国", 201,false,2));
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png", "英国", 202,false,2));
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png", "加拿大", 203,false,2));
        homeConditionBeans_two.add(new HomeConditionBean("/rqfile/2654234317375291681787493356.png", "澳大利亚", 204,false,2));
        homeCountryConditionAdapter.setList(homeConditionBeans_two);
    }

    //获取条件  语科或领域
    public void getConditionYuKeData(){
        // Five fields with dataType 3 and ids 401 to 405.
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "艺术&人文", 401,false,3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "旅游管理", 402,false,3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "计算机", 403,false,3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "专业4", 404,false,3));
        homeConditionBeans_four.add(new HomeConditionBean("/rqfile/2169058138797081681787837061.png", "自然科学", 405,false,3));
        homeLingYuConditionAdapter.setList(homeConditionBeans_four);
    }

    //获取条件  语言
    public void getConditionLanguageData(){
        // Five languages with dataType 4 and ids 501 to 505.
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "英语", 501,false,4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "法语", 502,false,4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "德语", 503,false,4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "日语", 504,false,4));
        homeConditionBeans_five.add(new HomeConditionBean("/rqfile/2567026964243991681787796443.png", "汉语", 505,false,4));
        homeLanguageConditionAdapter.setList(homeConditionBeans_five);
    }

    //获取条件  课程
    public void getConditionCourseData(){
        // Two course types with dataType 5 and ids 301 and 302.
        homeConditionBeans_three.add(new HomeConditionBean("/rqfile/3215566271723621681787818740.png", "预科", 301,false,5));
        homeConditionBeans_three.add(new HomeConditionBean("/rqfile/3215566271723621681787818740.png", "直申", 302,false,5));
        homeCourseConditionAdapter.setList(homeConditionBeans_three);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_apply_school;
    }

    @Override
    public void onClick(View v) {
        // The clear case resets every filter; the three ranking layouts act as a radio group
        // through their selected state.
        switch (v.getId()) {
            case R.id.data_ll:
                //筛选条件
                Intent homeIntent = new Intent(getActivity(), ScreeningConditionsActivity.class);
                // The result comes back to onActivityResult, which checks both this request code
                // and RESULT_Home_CODE.
                startActivityForResult(homeIntent,REQUEST_CODE);
                break;
            case R.id.home_ll_qs:
                // Exactly one of the three layouts stays selected after each of these cases.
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
                //跳转到数据选择页面
                JumpUtils.skip(getActivity(), SelectShowDataActivity.class, false, null);
                break;
            case R.id.tv_clear:
                //清空所有数据
                //恢复适配数据
                countryList.clear();
                lingyuList.clear();
                languageList.clear();
                courseList.clear();

                // Cleared before setList so the strip shows no chips.
                homeAllBeans.clear();
                homeAllConditionAdapter.setList(homeAllBeans);
                setAllFilterCriteria();
                homeAllConditionAdapter.notifyDataSetChanged();

                // The grid beans are the objects the strip held, so clearing their flags here
                // leaves no item drawn as chosen.
                for (int i=0;i<homeCountryConditionAdapter.getData().size();i++){
                    homeCountryConditionAdapter.getData().get(i).setSelect(false);
                }
                homeCountryConditionAdapter.notifyDataSetChanged();
                for (int i=0;i<homeLingYuConditionAdapter.getData().size();i++){
                    homeLingYuConditionAdapter.getData().get(i).setSelect(false);
                }
                homeLingYuConditionAdapter.notifyDataSetChanged();
                for (int i=0;i<homeLanguageConditionAdapter.getData().size();i++){
                    homeLanguageConditionAdapter.getData().get(i).setSelect(false);
                }
                homeLanguageConditionAdapter.notifyDataSetChanged();
                for (int i=0;i<homeCourseConditionAdapter.getData().size();i++){
                    homeCourseConditionAdapter.getData().get(i).setSelect(false);
                }
                homeCourseConditionAdapter.notifyDataSetChanged();
                // Returns the name and header label to QS.
                rankingName="QS";//重置排名
                tvHomeRanking.setText(rankingName+"排名");

                break;
        }
    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    /**
     * Request code for the screening screen, paired with RESULT_Home_CODE in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled or other result leaves the fragment unchanged.
        if (requestCode==REQUEST_CODE&&resultCode==RESULT_Home_CODE){
            // The screening data arrives as a nested Bundle under the key resultData.
            Bundle resultSchoolData = data.getBundleExtra("resultData");
            Gson gson= new Gson();
            // Bundle.getString yields null for an absent key, which the concatenation prints as
            // "null".
            LogUtils.debug(TAG,"返回数据-排名"+resultSchoolData.getString("resultRankingData"));
            LogUtils.debug(TAG,"返回数据-国家"+resultSchoolData.getString("resultCountryData"));
            LogUtils.debug(TAG,"返回数据-领域"+resultSchoolData.getString("resultSubjectData"));
            LogUtils.debug(TAG,"返回数据-语言"+resultSchoolData.getString("resultLanguageData"));
            LogUtils.debug(TAG,"返回数据-学位"+resultSchoolData.getString("resultDegreesTypeData"));
            LogUtils.debug(TAG,"返回数据-课程"+resultSchoolData.getString("resultClassTypeData"));

            // Bundle.getFloat yields 0.0f for an absent key, so a missing bound logs as 0.0.
            LogUtils.debug(TAG,"返回数据-托福最低分"+resultSchoolData.getFloat("resultTFMinData"));
            LogUtils.debug(TAG,"返回数据-托福最高分"+resultSchoolData.getFloat("resultTFMaxData"));
            LogUtils.debug(TAG,"返回数据-雅思最低分"+resultSchoolData.getFloat("resultYSMinData"));
            LogUtils.debug(TAG,"返回数据-雅思最高分"+resultSchoolData.getFloat("resultYSMaxData"));
            LogUtils.debug(TAG,"返回数据-GPA最低分"+resultSchoolData.getFloat("resultGPAMinData"));
            LogUtils.debug(TAG,"返回数据-GPA最高分"+resultSchoolData.getFloat("resultGPAMaxData"));
            LogUtils.debug(TAG,"返回数据-录取率最低分"+resultSchoolData.getFloat("resultLQLMinData"));
            LogUtils.debug(TAG,"返回数据-录取率最高分"+resultSchoolData.getFloat("resultLQLMaxData"));
        }
    }

}
