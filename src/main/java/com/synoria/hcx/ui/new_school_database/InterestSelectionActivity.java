/*
 * First-run screen where the user picks a ranking system, interest countries and interest metrics
 * before moving on to the school list. initView records a marker in LocalDao, builds a three-item
 * single-choice ranking grid whose tapped item sets sort, and wires a TabLayout to a ViewPager
 * holding a country fragment and a data fragment. The tabs and pages are kept in step in both
 * directions. On confirm, the selections of both fragments are saved as JSON when they are
 * non-empty, sort is always saved, and the screen jumps to NewSchoolListActivity; skip jumps
 * without saving anything.
 */
package com.synoria.hcx.ui.new_school_database;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.FmPagerAdapter;
import com.synoria.hcx.adapter.SchoolRankingTypeAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.SchoolRankingTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.ui.school_list.NewSchoolListActivity;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;

import java.util.ArrayList;
import java.util.List;

public class InterestSelectionActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {

    private TabLayout interestSelectionTab;
    private ViewPager interestSelectionCpv;
    private SchoolRankingTypeAdapter schoolRankingTypeAdapter;
    private List<SchoolRankingTypeBean> schoolRankingTypeBeanList = new ArrayList<>();
    /**
     * Tab titles by index. Their order must match the order in which initTab adds fragments to
     * fragmentList: country first, then data.
     */
    private String[] titles = new String[]{"兴趣国家", "兴趣数据"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private InteresCountryFragment interesCountryFragment;
    private InteresDataFragment interesDataFragment;
    private StringBuilder countryNamesSB;
    private List<String> stringCountryList;
    private List<String> countryNameList = new ArrayList<>();
    /**
     * Stays 0 until a ranking item is tapped. That matches the QS item, which is built with sort 0
     * and shown as selected by default, so confirming without a tap saves 0.
     */
    private int sort;
    private LocalDao localDao;
    private TextView tvConfirm, tv_skip;
    private RecyclerView rvRankingType;
    private Gson gson;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_interest_selection, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView() {
        localDao = new LocalDao(this);
        // Saves the "isFister" marker each time this screen's view is set up, before the user
        // confirms or skips.
        localDao.saveFisterInterestedData("isFister");
        setTranslucentStatus(true);
        gson = new Gson();
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        tv_skip = findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(this);
        interestSelectionTab = findViewById(R.id.interest_selection_tab);
        interestSelectionCpv = findViewById(R.id.interest_selection_cpv);
        rvRankingType = findViewById(R.id.rv_ranking_type);
        schoolRankingTypeAdapter = new SchoolRankingTypeAdapter();
        // The three ranking items carry sort values 0, 1 and 2, and only the first starts
        // selected.
        schoolRankingTypeBeanList.add(new SchoolRankingTypeBean(R.mipmap.icon_qs_ranimg, "QS排名", 0, true));
        schoolRankingTypeBeanList.add(new SchoolRankingTypeBean(R.mipmap.icon_tws_raning, "泰晤士", 1, false));
        schoolRankingTypeBeanList.add(new SchoolRankingTypeBean(R.mipmap.icon_us_news_ranking, "U.S.News", 2, false));
        schoolRankingTypeAdapter.setList(schoolRankingTypeBeanList);
        rvRankingType.setAdapter(schoolRankingTypeAdapter);
        // Three columns, so the three ranking items fit in one row.
        rvRankingType.setLayoutManager(new GridLayoutManager(this, 3));
        schoolRankingTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears every flag before setting the tapped one, so exactly one ranking item is
                // selected at any time.
                for (int i = 0; i < schoolRankingTypeAdapter.getData().size(); i++) {
                    schoolRankingTypeAdapter.getData().get(i).setSel(false);
                }
                sort = schoolRankingTypeAdapter.getData().get(position).getSort();
                schoolRankingTypeAdapter.getData().get(position).setSel(true);
                schoolRankingTypeAdapter.notifyDataSetChanged();

            }
        });
        // Registered before initTab adds the tabs. Selecting a tab moves the pager and applies the
        // highlighted text color and a visible icon; unselecting restores the default color and
        // hides the icon.
        interestSelectionTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                interestSelectionCpv.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null) {
                    TextView home_tab_tv = (TextView) view.findViewById(R.id.home_tab_tv);
                    ImageView home_tab_img = view.findViewById(R.id.home_tab_img);
                    home_tab_tv.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                    home_tab_img.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView home_tab_tv = (TextView) view.findViewById(R.id.home_tab_tv);
                    ImageView home_tab_img = view.findViewById(R.id.home_tab_img);
                    home_tab_tv.setTextColor(getResources().getColor(R.color.color_333333));
                    home_tab_img.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initTab();
    }

    /**
     * Creates both fragments and keeps references to them, because onClick later reads their
     * selections directly. It then adds one custom-view tab per title and attaches the pager
     * adapter.
     */
    private void initTab() {
        interesCountryFragment = new InteresCountryFragment();
        fragmentList.add(interesCountryFragment);
        interesDataFragment = new InteresDataFragment();
        fragmentList.add(interesDataFragment);

        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = interestSelectionTab.newTab();
            View tab_item = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null);
            TextView tab_item_tv = tab_item.findViewById(R.id.home_tab_tv);
            ImageView tab_item_img = tab_item.findViewById(R.id.home_tab_img);
            // Each tab starts with its icon GONE and the default color. The selection listener
            // switches a tab to VISIBLE or INVISIBLE from then on.
            tab_item_img.setVisibility(View.GONE);
            tab_item_tv.setTextColor(getResources().getColor(R.color.color_333333));
            tab_item_tv.setText(titles[i]);
            tab.setCustomView(tab_item);
            interestSelectionTab.addTab(tab);
        }
        interestSelectionTab.setSelectedTabIndicatorColor(0);
        FmPagerAdapter adapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
        interestSelectionCpv.setAdapter(adapter);
        // Swiping the pager selects the matching tab. Together with the tab listener, this keeps
        // the tab and the page the same whichever one the user moves.
        interestSelectionCpv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                interestSelectionTab.selectTab(interestSelectionTab.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public void onClick(View v) {
        // Both branches leave through JumpUtils.skip with the same arguments; only confirm
        // persists data first.
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Empty selections are not written, so any value already stored under that key
                // stays unchanged.
                if (interesCountryFragment.getCountryNameData().size() != 0) {
                    localDao.saveInterestedCountriesData(new Gson().toJson(interesCountryFragment.getCountryNameData()));
                }
                if (interesDataFragment.getInterestData().size() != 0) {
                    localDao.saveInterestedData(new Gson().toJson(interesDataFragment.getInterestData()));
                }
                // Saved on every confirm, whether or not any country or metric was chosen.
                localDao.saveSortData(sort);
                JumpUtils.skip(this, NewSchoolListActivity.class, true, null);
                break;
            case R.id.tv_skip:
                JumpUtils.skip(this, NewSchoolListActivity.class, true, null);
                break;
        }
    }
}
