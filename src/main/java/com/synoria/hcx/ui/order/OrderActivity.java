/*
 * Shows six order-list fragments in a NoScrollViewPager with one tab each, opening on the page
 * given by the "page" intent extra. initView reads that index and calls initTab. initTab builds
 * the fragment list in the same order as titles, adds tabs, sets a listener that gives only the
 * selected tab a custom view, and links the tabs to the pager. The list index of each fragment
 * matches the index of its title.
 */
package com.synoria.hcx.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
 * 我的-订单
 */
public class OrderActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View {

    private TabLayout orderTab;
    private NoScrollViewPager ortderVp;
    /**
     * Index of the page shown first, from the "page" extra with 0 as default; ViewPager clamps
     * values outside 0 to 5 to the first or last page.
     */
    private int page;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Order must match the order in which initTab adds fragments, since the pager adapter pairs
     * them by index.
     */
    private String[] titles = {"全部", "待付款", "进行中", "已完成", "退款", "已取消"};

    @Override
    protected View setContentLayoutView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_order, null);
        return view;
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        orderTab = findViewById(R.id.order_tab);
        ortderVp = findViewById(R.id.ortder_vp);
        page = getIntent().getIntExtra("page", 0);
        initTab();
    }

    @Override
    protected void getNewsData() {

    }

    private void initTab() {
        AllOrderFragment allOrderFragment = new AllOrderFragment();
        fragmentList.add(allOrderFragment);
        WaitPayOrderFragment waitPayOrderFragment = new WaitPayOrderFragment();
        fragmentList.add(waitPayOrderFragment);
        PaidOrderFragment paidOrderFragment = new PaidOrderFragment();
        fragmentList.add(paidOrderFragment);
        CompletedOrderFragment completedOrderFragment = new CompletedOrderFragment();
        fragmentList.add(completedOrderFragment);
        RefundOrderFragment refundOrderFragment = new RefundOrderFragment();
        fragmentList.add(refundOrderFragment);
        CancelOrderFragment cancelOrderFragment = new CancelOrderFragment();
        fragmentList.add(cancelOrderFragment);

        // setupWithViewPager later rebuilds the tab list from the pager adapter, so the tabs added
        // here are replaced by it.
        for (int i = 0; i < titles.length; i++) {
            orderTab.addTab(orderTab.newTab().setText(titles[i]));
        }
        orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The old custom view is cleared first, then a new one is inflated with the tab's
                // text and a visible home_tab_img image marking the selection.
                tab.setCustomView(null);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null);
                ((TextView) view.findViewById(R.id.home_tab_tv)).setText(tab.getText());
                ((ImageView) view.findViewById(R.id.home_tab_img)).setVisibility(View.VISIBLE);
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Dropping the custom view returns the unselected tab to the plain text look.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        FmPagerAdapter adapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
        orderTab.setSelected(false);
        // Zero height hides the usual underline; the image in the selected tab's custom view marks
        // the selection instead.
        orderTab.setSelectedTabIndicatorHeight(0);
        ortderVp.setAdapter(adapter);
        orderTab.setupWithViewPager(ortderVp);
        // Called after setupWithViewPager, so the linked tab strip moves its selection to the
        // starting page.
        ortderVp.setCurrentItem(page);
        // All three callbacks are empty, so page changes do nothing more here.
        ortderVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    @Override
    public void onFail(NetBaseStatus errorStatus) {

    }
}
