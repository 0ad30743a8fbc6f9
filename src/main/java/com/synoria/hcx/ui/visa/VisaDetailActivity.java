/*
 * Shows one visa product: the id from the launching intent drives presenter requests for the
 * detail and for its saved state, and their callbacks fill the header, price, tags and two tab
 * pages. The tabs are built only after the detail arrives, because each page fragment receives its
 * text when it is created. Clicks open a fixed process dialog, start an order for the same id, or
 * flip the saved state. After each flip, the state is fetched again so the star icon follows the
 * server.
 */
package com.synoria.hcx.ui.visa;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.CaseDetailAdapter;
import com.synoria.hcx.adapter.FmPagerAdapter;
import com.synoria.hcx.adapter.VisaDetailDialogAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.NameBean;
import com.synoria.hcx.bean.VisaCollectionBean;
import com.synoria.hcx.bean.VisaDetailLiuChengBean;
import com.synoria.hcx.bean.VisadetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.VisaDetailContract;
import com.synoria.hcx.ui.order.PlaceOrderActivity;
import com.synoria.hcx.http.presenter.VisaDetailPresenter;
import com.synoria.hcx.utils.ConvertUtils;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * 签证详情    签证专卖那个的详情
 */
public class VisaDetailActivity extends BaseActivity<VisaDetailContract.View, VisaDetailPresenter> implements VisaDetailContract.View, View.OnClickListener {

    private ImageView country_img;
    private LocalDao localDao;

    /**
     * Holds the two page fragments in tab order; FmPagerAdapter reads this list and titles by the
     * same index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private String[] titles = {"产品介绍", "所需材料"};

    private TextView place_order_tv;

    private RelativeLayout visa_detail_liucheng_rl;
    private String id;
    /**
     * Read once in initView, so the order button follows the login state as it was when the screen
     * opened.
     */
    private boolean islogin;
    private TextView visa_detail_miaoshu_tv;
    private TextView visa_detail_price_tv;
    private TextView visa_detail_title_tv;
    private ImageView visa_detail_img;
    private TextView visa_detail_country_name;
    private TabLayout vias_detail_tab;
    private CustomViewPager visa_detail_cvp;
    private RecyclerView visa_lable_rv;
    private CaseDetailAdapter orderItemLableAdapter;
    /**
     * Fixed entries built in initView; showLiuCheng lists them and nothing from the server
     * replaces them.
     */
    private List<VisaDetailLiuChengBean> visaDetailLiuChengBeans = new ArrayList<>();
    private ImageView visa_img_collection;
    /**
     * Last saved state reported by the server, 0 or 1, sent back unchanged with the toggle
     * request.
     */
    private int isCollection;
    private ImageView visa_lab_img;
    /**
     * Rich text for the two tab pages; both stay null until getVisaDetailData runs, and initTab
     * must come after that.
     */
    private String jianjie, miaoshu;
    /**
     * Tag names appended from the detail response and handed to the horizontal tag list.
     */
    private List<NameBean> lableNameBeanList = new ArrayList<>();
    private TextView visa_sold;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_visa_detail, null);
    }

    @Override
    protected void initView() {
        // The id is reused for both detail requests, the order screen and every save toggle.
        id = getIntent().getStringExtra("id");
        localDao = new LocalDao(this);
        islogin = localDao.isUerLogin();
        visaDetailLiuChengBeans.add(new VisaDetailLiuChengBean("offer", "收到offer，签证支持材料文件"));
        visaDetailLiuChengBeans.add(new VisaDetailLiuChengBean("offer", "收到offer，签证支持材料文件"));
        visaDetailLiuChengBeans.add(new VisaDetailLiuChengBean("offer", "收到offer，签证支持材料文件"));
        visaDetailLiuChengBeans.add(new VisaDetailLiuChengBean("offer", "收到offer，签证支持材料文件"));
        visaDetailLiuChengBeans.add(new VisaDetailLiuChengBean("offer", "收到offer，签证支持材料文件签证支持材料文件签证支持材料文件" +
                "签证支持材料文件签证支持材料文件签证支持材料文件签证支持材料文件签证支持材料文件" +
                "签证支持材料文件签证支持材料文件签证支持材料文件签证支持材料文件签证支持材料文件" +
                "签证支持材料文件签证支持材料文件签证支持材料文件签证支持材料文件"));

        visa_lab_img=findViewById(R.id.visa_lab_img);
        visa_img_collection=findViewById(R.id.visa_img_collection);
        country_img = findViewById(R.id.country_img);
        place_order_tv = findViewById(R.id.place_order_tv);
        visa_detail_miaoshu_tv = findViewById(R.id.visa_detail_miaoshu_tv);
        visa_detail_price_tv = findViewById(R.id.visa_detail_price_tv);
        visa_detail_title_tv = findViewById(R.id.visa_detail_title_tv);
        visa_detail_img = findViewById(R.id.visa_detail_img);
        visa_detail_country_name = findViewById(R.id.visa_detail_country_name);
        visa_detail_cvp = findViewById(R.id.visa_detail_cvp);
        vias_detail_tab = findViewById(R.id.vias_detail_tab);
        visa_lable_rv = findViewById(R.id.visa_lable_rv);
        visa_sold = findViewById(R.id.visa_sold);
        visa_detail_liucheng_rl = findViewById(R.id.visa_detail_liucheng_rl);
        visa_detail_liucheng_rl.setOnClickListener(this);
        place_order_tv.setOnClickListener(this);
        visa_img_collection.setOnClickListener(this);

        // The tag list scrolls sideways, so a horizontal manager is set before the adapter.
        orderItemLableAdapter = new CaseDetailAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        visa_lable_rv.setLayoutManager(linearLayoutManager);
        visa_lable_rv.setAdapter(orderItemLableAdapter);

        setTranslucentStatus(true);
    }

    //产品介绍  预约成功需要的材料
    private void initTab() {

        // Each fragment gets the shared pager, its page index and its text: the description goes
        // to index 0 and the materials text to index 1.
        VisaIntroduceFragment fragment = new VisaIntroduceFragment();
        fragment.setVp(visa_detail_cvp, 0, miaoshu);
        MaterialScienceFragment fragment2 = new MaterialScienceFragment();
        fragment2.setVp(visa_detail_cvp, 1, jianjie);

        fragmentList.add(fragment);
        fragmentList.add(fragment2);

        // These tabs are dropped again when setupWithViewPager rebuilds the tabs from the
        // adapter's titles.
        for (int i = 0; i < titles.length; i++) {
            vias_detail_tab.addTab(vias_detail_tab.newTab().setText(titles[i]));
        }

        vias_detail_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a custom view showing its text, and unselecting drops it
                // back to the default look; the indicator is made transparent below, so this view
                // is the only mark of selection.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null);
                TextView textView = view.findViewById(R.id.home_tab_tv);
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
        vias_detail_tab.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        FmPagerAdapter fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
        vias_detail_tab.setSelected(false);
        visa_detail_cvp.setAdapter(fmPagerAdapter);
        // Links tab taps and swipes both ways; the page listener then lets the pager resize to the
        // page shown.
        vias_detail_tab.setupWithViewPager(visa_detail_cvp);

        visa_detail_cvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                visa_detail_cvp.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sizes the pager for the first page at once, since no page-change event fires for the
        // initial page.
        visa_detail_cvp.resetHeight(0);
    }

    @Override
    protected void getNewsData() {
        // The two requests answer separately, in getVisaDetailData and getVisaCollection.
        mPresenter.getVisaDetailData(id);
        mPresenter.getIsVisaCollection(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.visa_detail_liucheng_rl:   //签证流程
                showLiuCheng();
                break;
            case R.id.place_order_tv:
                // Without a stored login, only a tip is shown and no order screen opens.
                if (islogin) {  //提交预约
                    Intent intent3 = new Intent(VisaDetailActivity.this, PlaceOrderActivity.class);
                    intent3.putExtra("id", id);
                    startActivity(intent3);
                } else {
                    Tip.showTip(VisaDetailActivity.this, "请先登录");
                }
                break;
            case R.id.visa_img_collection:  //收藏
                mPresenter.getVisaCollection(id, isCollection);
                break;
        }
    }

    //签证流程
    private void showLiuCheng() {
        // A new dialog is built on every tap, and it closes on back or on an outside touch.
        Dialog dialog = new Dialog(getActivity(), R.style.edit_AlertDialog_style);
        dialog.setContentView(R.layout.dialog_visa_liucheng);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        RecyclerView visa_dialog_rv = dialog.findViewById(R.id.visa_dialog_rv);
        VisaDetailDialogAdapter visaDetailDialogAdapter = new VisaDetailDialogAdapter();
        visaDetailDialogAdapter.setNewData(visaDetailLiuChengBeans);
        visa_dialog_rv.setLayoutManager(new LinearLayoutManager(this));
        visa_dialog_rv.setAdapter(visaDetailDialogAdapter);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width and height are fixed values passed through ConvertUtils.toPx, and the dialog is
        // centred in the window.
        params.width = ConvertUtils.toPx(343);
        params.height = ConvertUtils.toPx(346);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置为居中
        dialog.show();
    }

    //详情
    @Override
    public void getVisaDetailData(VisadetailBean visadetailBean) {

        miaoshu = visadetailBean.getData().getProductDesTel();
        jianjie = visadetailBean.getData().getProductMatTel();
        // The hot badge shows only when hotStatus is exactly 1; any other value hides it.
        if (visadetailBean.getData().getHotStatus()==1){
            visa_lab_img.setVisibility(View.VISIBLE);
        }else {
            visa_lab_img.setVisibility(View.GONE);
        }
        // Runs here, after both texts are set, so the fragments are created with the server text
        // rather than null.
        initTab();

        // Only two country names get their own flag image; any other name, including a new
        // country, falls back to the canada image.
        if (visadetailBean.getData().getCountryName().equals("美国")) {
            ImageUtil.displayBD(VisaDetailActivity.this, R.mipmap.icon_ynzz_us, country_img);
        } else if (visadetailBean.getData().getCountryName().equals("英国")) {
            ImageUtil.displayBD(VisaDetailActivity.this, R.mipmap.icon_ynzz_uk, country_img);
        } else {
            ImageUtil.displayBD(VisaDetailActivity.this, R.mipmap.icon_ynzz_canada, country_img);
        }
        visa_sold.setText("已售："+visadetailBean.getData().getManualSold());
        visa_detail_country_name.setText(visadetailBean.getData().getCountryName());
        // The product image path from the server is appended to a fixed base address.
        ImageUtil.displayYS(VisaDetailActivity.this, "https://www.service.example/" + visadetailBean.getData().getProductUrl(), visa_detail_img);
        visa_detail_title_tv.setText(visadetailBean.getData().getProductName());

        String price = "¥" + visadetailBean.getData().getProductPrice() + "/服务费用";
        SpannableString sp = new SpannableString("¥" + visadetailBean.getData().getProductPrice() + "/服务费用");
        // Shrinks everything from the slash to the end to 70% size; for a price of 199 the text is
        // ¥199/服务费用, the slash sits at index 4 and the length is 9, so characters 4 to 8 are
        // shrunk and the amount keeps full size.
        sp.setSpan(new RelativeSizeSpan(0.7f), price.indexOf("/"), (price.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        visa_detail_price_tv.setText(sp);
        // The intro is parsed as HTML; a null value shows a fixed fallback text instead.
        visa_detail_miaoshu_tv.setText(visadetailBean.getData().getProductInfoTel() != null ? Html.fromHtml(visadetailBean.getData().getProductInfoTel()) : "暂无数据");

        // With no tag list, the adapter is left as it was.
        if (visadetailBean.getData().getLxProductLableList()!=null){
            for (int i = 0; i < visadetailBean.getData().getLxProductLableList().size(); i++) {
                lableNameBeanList.add(new NameBean(visadetailBean.getData().getLxProductLableList().get(i).getProductLable()));
            }
            orderItemLableAdapter.setNewData(lableNameBeanList);
        }


    }

    //收藏
    @Override
    public void getVisaCollection(VisaCollectionBean visaCollectionBean) {
        isCollection = visaCollectionBean.getData();
        // 0 means not saved and clears the icon's selected state; any other value marks it
        // selected.
        if (visaCollectionBean.getData() == 0) {   //0：未收藏
            visa_img_collection.setSelected(false);
        } else {                                   //1：已收藏
            visa_img_collection.setSelected(true);
        }
    }

    //收藏或取消 成功
    @Override
    public void getCollectionOrCanel(MsgCode msgCode) {
        // Does not trust the toggle result; it asks for the saved state again so getVisaCollection
        // updates both isCollection and the icon.
        mPresenter.getIsVisaCollection(id);
    }

    @Override
    public void getOrderType(OrderTypeBean bean) {

    }

    @Override
    public void getEvaluating(OrderTypeBean bean) {

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
    }
}
