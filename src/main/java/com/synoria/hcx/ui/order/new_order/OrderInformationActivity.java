/*
 * Holds two pages for one order, the order details and the required materials, in a tabbed pager.
 * The order number and starting page index come from the Intent. Both fragments get the pager,
 * their index and the order number. The selected tab is drawn with a custom icon layout, page
 * changes ask the pager to reset its height, and activity results go to the materials page. The
 * presenter callbacks required by the contract do nothing here.
 */
package com.synoria.hcx.ui.order.new_order;

import android.content.Intent;
import android.graphics.Color;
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
import com.synoria.hcx.bean.AllOrderListBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.OrderDetailContract;
import com.synoria.hcx.http.presenter.OrderDetailoPresenter;
import com.synoria.hcx.ui.order.OrderCaiLiaoFragment;
import com.synoria.hcx.ui.order.OrderDetailFragment;
import com.synoria.hcx.utils.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderInformationActivity extends BaseActivity<OrderDetailContract.View, OrderDetailoPresenter> implements OrderDetailContract.View {
    private TabLayout tabOrderDetail;
    private List<Fragment> fragmentList = new ArrayList<>();
    private CustomViewPager orderDetailCvp;
    /**
     * The tab labels here feed the adapter, so their order must match the fragment order built in
     * initTab: details first, materials second.
     */
    private String[] titles = {"订单详情", "所需材料"};
    private FmPagerAdapter fmPagerAdapter;
    private String orderNum;
    private AllOrderListBean.RowsBean rowsBean;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_order_information, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        tabOrderDetail = findViewById(R.id.tab_order_detail);
        orderDetailCvp = findViewById(R.id.order_detail_cvp);
        orderNum = getIntent().getStringExtra("orderNum");
        // Index of the page to open first, defaulting to 0 (details) when the extra is absent; 1
        // opens the materials page.
        page = getIntent().getIntExtra("page", 0);
        initTab(orderNum);
    }

    private int page;

    private void initTab(String orderNumber) {
        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
        // Each fragment receives the shared pager, its own page index and the order number, so the
        // pager and this list must use the same index order.
        orderDetailFragment.setVp(orderDetailCvp, 0, orderNumber);
        OrderCaiLiaoFragment orderCaiLiaoFragment = new OrderCaiLiaoFragment();
        orderCaiLiaoFragment.setVp(orderDetailCvp, 1, orderNumber);
        fragmentList.add(orderDetailFragment);
        fragmentList.add(orderCaiLiaoFragment);
        for (int i = 0; i < titles.length; i++) {
            tabOrderDetail.addTab(tabOrderDetail.newTab().setText(titles[i]));
        }
        tabOrderDetail.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is cleared before a fresh icon-and-text view is inflated, so the
                // selected tab never keeps an older custom view.
                tab.setCustomView(null);
                View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_order_text_icon, null);
                TextView textView = tabView.findViewById(R.id.home_tab_tv);
                ImageView tabImg = tabView.findViewById(R.id.home_tab_img);
                tabImg.setImageResource(R.mipmap.icon_order_detail_tab);
                textView.setText(tab.getText());
                tab.setCustomView(tabView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view returns a deselected tab to its plain text look, so
                // only the current tab shows the icon.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The indicator line is made transparent because the custom icon view already marks the
        // selected tab.
        tabOrderDetail.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
        tabOrderDetail.setSelected(false);
        orderDetailCvp.setAdapter(fmPagerAdapter);
        // The starting page is chosen before the tabs are linked to the pager, so the tab strip
        // opens on the same page.
        orderDetailCvp.setCurrentItem(page);
        tabOrderDetail.setupWithViewPager(orderDetailCvp);

        orderDetailCvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //当viewpager切换到当前页时是调用
                orderDetailCvp.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to index 1 of the list built in initTab, the materials fragment, and
        // this relies on initView having created the adapter.
        fmPagerAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void getOrderDetailData(OrderDetailBean bean) {
    }

    @Override
    public void isTuiKuan(MsgCode bean, int position) {

    }


    @Override
    public void onFail(NetBaseStatus status) {

    }
}
