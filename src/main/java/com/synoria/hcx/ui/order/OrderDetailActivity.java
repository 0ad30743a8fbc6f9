/*
 * Hosts an order's detail screen: a three-step status bar set from the type extra, and two tabs
 * paged by a CustomViewPager, with the order details at index 0 and the required materials at
 * index 1. initView reads id, type and page from the launching intent, builds the tabs through
 * initTab and then highlights the current step. Both page fragments receive the pager, their index
 * and the order id through setVp before the adapter is set. Page changes ask the pager to resize
 * to the selected page, and activity results are forwarded to the materials page.
 */
package com.synoria.hcx.ui.order;

import android.content.Intent;
import android.util.Log;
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
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.OrderDetailContract;
import com.synoria.hcx.http.presenter.OrderDetailoPresenter;
import com.synoria.hcx.utils.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderDetailContract.View, OrderDetailoPresenter> implements OrderDetailContract.View {


    private ImageView submitOrderImg;
    private ImageView jinxingzhongImg;
    private ImageView orderWanchengImg;
    private TextView submitOrderTv;
    private TextView jinxingzhongTv;
    private TextView orderWanchengTv;
    private TabLayout orderDetailTab;
    private CustomViewPager orderDetailCvp;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles in page order; their indexes must match the fragments added in initTab.
     */
    private String[] titles = new String[]{
            "订单详情",
            "所需材料",
    };
    /**
     * Starting page taken from the page extra, 0 when the extra is absent.
     */
    private int page;

    private FmPagerAdapter fmPagerAdapter;
    /**
     * Order status from the type extra: 0 submitted, 2 in progress, 3 done; any other value leaves
     * the status bar as laid out.
     */
    private int type;

    @Override
    protected View setContentLayoutView() {

        return getLayoutInflater().inflate(R.layout.activity_order_detail, null);
    }

    private String id;

    @Override
    protected void initView() {
        setTranslucentStatus(true);


        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        // The type extra is a string; Integer.valueOf throws NumberFormatException when it is
        // missing or not a number, so launchers must always pass it.
        type = Integer.valueOf(intent.getStringExtra("type"));
        Log.d("GGGGGG", type + "");


        orderDetailTab = findViewById(R.id.order_detail_tab);
        orderDetailCvp = findViewById(R.id.order_detail_cvp);
        page = getIntent().getIntExtra("page", 0);
        // initTab runs after the tab layout and pager are found, since it uses both.
        initTab(id);

        submitOrderImg = findViewById(R.id.submit_order_img);
        jinxingzhongImg = findViewById(R.id.jinxingzhong_img);
        orderWanchengImg = findViewById(R.id.order_wancheng_img);
        submitOrderTv = findViewById(R.id.submit_order_tv);
        jinxingzhongTv = findViewById(R.id.jinxingzhong_tv);
        orderWanchengTv = findViewById(R.id.order_wancheng_tv);

        //订单已提交 0
        //进行中 2
        //订单完成 3
        if (type == 0) {
            // The current step gets drawable level 0 and the color_0074E7 text; the other two
            // steps get level 1 and color_333333.
            submitOrderImg.getDrawable().setLevel(0);
            jinxingzhongImg.getDrawable().setLevel(1);
            orderWanchengImg.getDrawable().setLevel(1);

            submitOrderTv.setTextColor(getResources().getColor(R.color.color_0074E7));
            jinxingzhongTv.setTextColor(getResources().getColor(R.color.color_333333));
            orderWanchengTv.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (type == 2) {
            submitOrderImg.getDrawable().setLevel(1);
            jinxingzhongImg.getDrawable().setLevel(0);
            orderWanchengImg.getDrawable().setLevel(1);


            submitOrderTv.setTextColor(getResources().getColor(R.color.color_333333));
            jinxingzhongTv.setTextColor(getResources().getColor(R.color.color_0074E7));
            orderWanchengTv.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (type == 3) {
            submitOrderImg.getDrawable().setLevel(1);
            jinxingzhongImg.getDrawable().setLevel(1);
            orderWanchengImg.getDrawable().setLevel(0);

            submitOrderTv.setTextColor(getResources().getColor(R.color.color_333333));
            jinxingzhongTv.setTextColor(getResources().getColor(R.color.color_333333));
            orderWanchengTv.setTextColor(getResources().getColor(R.color.color_0074E7));
        }

    }

    private void initTab(String id) {

        // Each page receives the shared pager, its own index and the order id before it is added,
        // so it can register its view and load data for this order.
        OrderDetailFragment aboutMyFragment = new OrderDetailFragment();
        aboutMyFragment.setVp(orderDetailCvp, 0, id);

        OrderCaiLiaoFragment babyFragment = new OrderCaiLiaoFragment();
        babyFragment.setVp(orderDetailCvp, 1, id);


        fragmentList.add(aboutMyFragment);

        fragmentList.add(babyFragment);


        for (int i = 0; i < titles.length; i++) {
            orderDetailTab.addTab(orderDetailTab.newTab().setText(titles[i]));
        }

        orderDetailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a custom view holding only the title text with the icon
                // hidden; onTabUnselected drops it so the default look returns.
                tab.setCustomView(null);

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null);
                TextView textView = view.findViewById(R.id.home_tab_tv);
                ImageView tabImg = view.findViewById(R.id.home_tab_img);

                tabImg.setVisibility(View.GONE);
                textView.setText(tab.getText());
                tab.setCustomView(view);
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Colour 0 is fully transparent, so no indicator line is drawn.
        orderDetailTab.setSelectedTabIndicatorColor(0);
        fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
        orderDetailTab.setSelected(false);
        orderDetailCvp.setAdapter(fmPagerAdapter);
        // Selects the starting tab; for example page 1 opens the materials list directly.
        orderDetailCvp.setCurrentItem(page);
        orderDetailTab.setupWithViewPager(orderDetailCvp);
        orderDetailCvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Lets the pager fit its height to the page just selected.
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
        // Every result, whatever its request code, goes to the adapter's item at index 1, the
        // materials fragment from initTab, which filters on its own request code.
        fmPagerAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void getNewsData() {




    }



    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @Override
    public void getOrderDetailData(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void isTuiKuan(MsgCode msgCode, int index) {

    }
}
