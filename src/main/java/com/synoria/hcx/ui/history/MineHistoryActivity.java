/*
 * Hosts a two-page screen: a tab strip over a pager whose two fragments, a school list and a case
 * list, are passed to an FmPagerAdapter together with the title array. initView turns on the
 * translucent status bar and then builds the tabs, so the bound views must already be set when it
 * runs. A tab gets a custom text view when it is selected and loses it when it is unselected. The
 * activity loads nothing itself: its network hooks are empty, and each fragment fetches its own
 * data.
 */
package com.synoria.hcx.ui.history;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.FmPagerAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound to the null contract and presenter; getNewsData and onFail are empty, so no request or
 * error handling happens in this class.
 */
public class MineHistoryActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View {


    @BindView(R.id.mine_history_cpv)
    NoScrollViewPager mineHistoryCpv;
    @BindView(R.id.mine_history_tab)
    TabLayout mineHistoryTab;
    /**
     * Tab titles in display order; entry i labels fragment i, so this array and fragmentList must
     * keep the same length and order.
     */
    private String[] titles = {"院校","资讯"};
    private List<Fragment> fragmentList;
    private FmPagerAdapter fmPagerAdapter;

    @Override
    protected void getNewsData() {

    }



    @Override
    public void onFail(NetBaseStatus error) {

    }

    @Override
    protected View setContentLayoutView() {
       return  getLayoutInflater().inflate(R.layout.activity_mine_history,null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        initTab();
    }
    /**
     * Order matters: the fragment list and adapter are built before setAdapter, and
     * setupWithViewPager follows setAdapter so the tab strip can read pages from the adapter.
     */
    private void initTab() {
        fragmentList = new ArrayList<>();
        // A transparent indicator hides the standard underline, so the selected tab is marked only
        // by the custom view set in the listener.
        mineHistoryTab.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        mineHistoryTab.setFocusableInTouchMode(false);
        fragmentList.add(MineHistorySchoolFragment.getInstance());
        fragmentList.add(MineHistoryCaseFragment.getInstance());
        for (int i = 0; i < titles.length; i++) {
            mineHistoryTab.addTab(mineHistoryTab.newTab().setText(titles[i]));
        }
        //设置默认选择项
        mineHistoryTab.getTabAt(0).select();

        //设置tab的自定义view
        mineHistoryTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears any earlier custom view so the freshly inflated one replaces it rather
                // than stacking on it.
                tab.setCustomView(null);
                // A new view is inflated on every selection; the text is copied from the tab so
                // the custom view shows the same title.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null);
                TextView tabTextView = view.findViewById(R.id.home_tab_tv);
                tabTextView.setText(tab.getText());
                tab.setCustomView(view);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // With the custom view removed, the tab falls back to TabLayout's default text
                // rendering.
                tab.setCustomView(null);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        //将fragment数组和标题数组传递给adapter实例
        fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());


        // Clears the selected state of the TabLayout view itself, not of any single tab.
        mineHistoryTab.setSelected(false);

        //将ViewPager和TabLayout绑定在一起
        mineHistoryCpv.setAdapter(fmPagerAdapter);
        // Links the tab strip and pager so that a tab tap changes the page and a page change
        // selects the tab.
        mineHistoryTab.setupWithViewPager(mineHistoryCpv);

        //滑动监听
        mineHistoryCpv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
