/*
 * Shows the user's saved items in four tabs (院校, 专业, 资讯, 产品), each backed by its own fragment in a
 * NoScrollViewPager. initView registers the tab listener first and then calls initTab, which
 * builds the fragments, custom tab views and pager adapter. Only the tab listener moves the pager,
 * so tab clicks drive the pages and not the reverse. The fragment at each index must match titles
 * at the same index.
 */
package com.synoria.hcx.ui.collection;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
 * 收藏列表
 */
public class MineCollectionActivity extends BaseActivity<NullContract.View, NullPresenter>
        implements NullContract.View {
    @BindView(R.id.mine_collection_tab)
    TabLayout mineCollectionTab;
    @BindView(R.id.mine_collection_cpv)
    NoScrollViewPager mineCollectionCpv;
    private List<Fragment> fragmentList;
    private FmPagerAdapter fmPagerAdapter;
    /**
     * Tab labels, in the same order as fragmentList; the adapter also receives them.
     */
    private String[] titles = {"院校", "专业", "资讯", "产品"};

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_mine_collection, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);

        // This is registered before initTab adds any tabs. TabLayout selects the first tab added
        // to an empty layout, so onTabSelected then styles tab 0 as active.
        mineCollectionTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mineCollectionCpv.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.home_tab_tv);
                    // The active tab gets #4EB7DD text and a visible marker image. An inactive tab
                    // gets #333333 text and an INVISIBLE marker, so its spacing stays the same.
                    textView.setTextColor(Color.parseColor("#4EB7DD"));
                    ImageView imageView = view.findViewById(R.id.home_tab_img);
                    imageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.home_tab_tv);
                    textView.setTextColor(Color.parseColor("#333333"));
                    ImageView imageView = view.findViewById(R.id.home_tab_img);
                    imageView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initTab();
    }

    private void initTab() {
        fragmentList = new ArrayList<>();
        // The indicator is made transparent because the custom view's color and marker show which
        // tab is active.
        mineCollectionTab.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        fragmentList.add(MineCollectionSchoolFragment.getInstance());
        fragmentList.add(MineCollectionZhuanYeFragment.getInstance());
        fragmentList.add(MineCollectionCaseFragment.getInstance());
        fragmentList.add(MineCollectionVisaFragment.getInstance());
        // Each tab starts gray with its marker GONE. Adding the first tab triggers onTabSelected,
        // which turns it blue and shows its marker.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tabView = mineCollectionTab.newTab();
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null);
            TextView tabText = v.findViewById(R.id.home_tab_tv);
            tabText.setTextColor(getResources().getColor(R.color.color_333333));
            tabText.setText(titles[i]);
            v.findViewById(R.id.home_tab_img).setVisibility(View.GONE);
            tabView.setCustomView(v);
            mineCollectionTab.addTab(tabView);
        }
        // The adapter is set after the tabs exist. The early setCurrentItem(0) from the first
        // selection happens before any adapter is attached.
        fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
        mineCollectionCpv.setAdapter(fmPagerAdapter);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus mNetBaseStatus) {

    }
}
