/*
 * Shows one visa product's detail page. The product id comes from the launching Intent, and the
 * presenter is asked for the detail, the user's collection state and the evaluation types; its
 * callbacks then fill the header image, labels, price, HTML sections and a material grid. The
 * detail callback stores the product's materials and requests order types, and the order-type
 * callback joins the two, so the material grid appears only after both responses. Scrolling fades
 * the header from nearly transparent to opaque white over the header's measured height. Clicks
 * toggle collection, place an order, open customer-service chat, list all materials, start an
 * evaluation or expand the process section; collection, ordering and evaluation first check that
 * the user is logged in.
 */
package com.synoria.hcx.ui.visa.new_visa;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.CaseDetailAdapter;
import com.synoria.hcx.adapter.VisaMaterialsRequiredAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.NameBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.VisaCollectionBean;
import com.synoria.hcx.bean.VisaMaterialsRequiredBean;
import com.synoria.hcx.bean.VisadetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.VisaDetailContract;
import com.synoria.hcx.http.presenter.VisaDetailPresenter;
import com.synoria.hcx.ui.visa.new_order.NewPlacrOrderActivity;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.MyApplication;
import com.synoria.hcx.utils.MyWebView;
import com.synoria.hcx.utils.ObservableScrollView;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class NewVisaDetailActivity extends BaseActivity<VisaDetailContract.View, VisaDetailPresenter> implements VisaDetailContract.View, ObservableScrollView.ScrollViewListener, View.OnClickListener {
    private String TAG = "NewVisaDetailActivity";
    private RecyclerView rvVisaDetailLabel;
    private ObservableScrollView slvTextResult;
    private ImageView imgVisaCollrction;
    private FrameLayout heardFl;
    private TextView tvBuyVisa;
    private TextView tvVisaDetailTitle;
    private TextView tvVisaDetailBody;
    private ImageView imgFinish;
    /**
     * Header height in pixels, measured after the first layout pass and used as the divisor for
     * the header fade; it stays 0 until then.
     */
    private int imageHeight;
    private TextView tvHeardTitle;
    private CaseDetailAdapter caseDetailAdapter;
    private TextView tvItemVisaPrice;
    private TextView tvVisaDetailSold;
    private RelativeLayout rlBottom;
    private LocalDao localDao;
    private WebView web_visa_info;
    /**
     * Last collection flag received from the server, where 0 means not collected; it is passed
     * back to the presenter when the user toggles.
     */
    private int isCollection;
    /**
     * Product id read from the "id" extra; every request uses it, and it is forwarded to the order
     * screen.
     */
    private String visaId;
    private LinearLayout llCollection;
    private RelativeLayout rl_liucheng;
    private MyWebView web_visa_material;
    private LinearLayout ll_liucheng;
    private ImageView img_heard_bg;
    private LinearLayout ll_customer_service;
    private RecyclerView rv_materials_required;
    /**
     * Layout params of rl_liucheng. The expand/collapse handler edits this same object and then
     * reapplies it.
     */
    private LinearLayout.LayoutParams lp;
    private TextView tv_more_sxcl;
    private LinearLayout ll_cailiao;
    private LinearLayout ll_visa_info;
    /**
     * Full list of matched materials; the grid shows at most six, and the whole list is sent as
     * JSON to the list screen.
     */
    private List<VisaMaterialsRequiredBean> visaMaterialsRequiredBeans;
    private VisaMaterialsRequiredAdapter visaMaterialsRequiredAdapter;
    private TextView tv_pingce;
    private RelativeLayout rl_pingce;
    /**
     * Dictionary value of the evaluation type labelled "加拿大签证". It is kept between clicks, so a
     * later search that finds nothing reuses the previous value.
     */
    private String dictValue;
    /**
     * Evaluation types. This stays null until getEvaluating runs, and the evaluation click
     * requests them again while it is null.
     */
    private OrderTypeBean orderTypeBeanData;
    /**
     * Materials from the detail response, read later by getOrderType when it matches order types.
     */
    private List<VisadetailBean.DataBean.LxProductMaterialsListBean> lxProductMaterialsList;
    private Drawable drawableLeft;
    private TextView tv_visa_liucheng_open;
    /**
     * Whether the process section is expanded; the page starts collapsed.
     */
    boolean isOpen=false;
    /**
     * Product labels. Each detail response appends to this list, and the label adapter receives at
     * most its first two entries.
     */
    private List<NameBean> nameBeanList = new ArrayList<>();

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_new_visa_detail, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        // The status bar is made translucent so the header draws under it; the top padding below,
        // equal to the status bar height, keeps the header's controls clear of it, and that
        // padding needs heardFl, which initID assigns.
        setTranslucentStatus(true);
        localDao = new LocalDao(this);
        initID();
        heardFl.setPadding(0,getStatusBarHeight(),0,0);
        // 初始化控件值
       visaMaterialsRequiredAdapter = new VisaMaterialsRequiredAdapter();
        // Materials are laid out as a three-column grid.
        rv_materials_required.setLayoutManager(new GridLayoutManager(this,3));
        rv_materials_required.setAdapter(visaMaterialsRequiredAdapter);

    }

    @Override
    protected void getNewsData() {
        Intent intent = getIntent();
        if (intent != null) {
            visaId = intent.getStringExtra("id");
            // The evaluation entry is shown only when the id extra equals "46"; every other id
            // hides it.
            if (visaId.equals("46")) {
                rl_pingce.setVisibility(View.VISIBLE);
            } else {
                rl_pingce.setVisibility(View.GONE);
            }
        }
        showProgress();
        // Detail, collection state and evaluation types are requested together. The progress
        // indicator is closed when the detail response arrives or the detail request fails.
        mPresenter.getVisaDetailData(visaId);
        mPresenter.getIsVisaCollection(visaId);
        mPresenter.getEvaluatingTypeData();
    }

    /**
     * 初始化ID
     */
    private void initID() {
        tv_pingce = (TextView) findViewById(R.id.tv_pingce);
        rl_pingce = (RelativeLayout) findViewById(R.id.rl_pingce);
        //材料
        ll_cailiao = (LinearLayout) findViewById(R.id.ll_cailiao);
        ll_visa_info = (LinearLayout) findViewById(R.id.ll_visa_info);
        ll_liucheng = (LinearLayout) findViewById(R.id.ll_liucheng);
        rl_liucheng = (RelativeLayout) findViewById(R.id.rl_liucheng);
        img_heard_bg = (ImageView) findViewById(R.id.img_heard_bg);
        ll_customer_service = (LinearLayout) findViewById(R.id.ll_customer_service);

        tv_more_sxcl = (TextView) findViewById(R.id.tv_more_sxcl);
        rv_materials_required = (RecyclerView) findViewById(R.id.rv_materials_required);
        tv_visa_liucheng_open = (TextView) findViewById(R.id.tv_visa_liucheng_open);
        // Captured once here. The cast requires rl_liucheng's parent to be a LinearLayout.
        lp = (LinearLayout.LayoutParams) rl_liucheng.getLayoutParams();
        web_visa_material = (MyWebView) findViewById(R.id.web_visa_material);
        // The default clients keep page navigation inside this view; JavaScript is enabled for the
        // loaded HTML.
        web_visa_material.setWebChromeClient(new WebChromeClient());
        web_visa_material.setWebViewClient(new WebViewClient());
        web_visa_material.getSettings().setJavaScriptEnabled(true);
        slvTextResult = (ObservableScrollView) findViewById(R.id.slv_text_result);
        tvItemVisaPrice = (TextView) findViewById(R.id.tv_item_visa_price);
        tvVisaDetailSold = (TextView) findViewById(R.id.tv_visa_detail_sold);
        tvVisaDetailTitle = (TextView) findViewById(R.id.tv_visa_detail_title);
        rvVisaDetailLabel = (RecyclerView) findViewById(R.id.rv_visa_detail_label);
        tvVisaDetailBody = (TextView) findViewById(R.id.tv_visa_detail_body);
        web_visa_info = (WebView) findViewById(R.id.web_visa_info);
        web_visa_info.getSettings().setJavaScriptEnabled(true);
        heardFl = (FrameLayout) findViewById(R.id.heard_fl);
        imgFinish = (ImageView) findViewById(R.id.img_finish);
        tvHeardTitle = (TextView) findViewById(R.id.tv_heard_title);
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        llCollection = (LinearLayout) findViewById(R.id.ll_collection);
        imgVisaCollrction = (ImageView) findViewById(R.id.img_visa_collrction);
        tvBuyVisa = (TextView) findViewById(R.id.tv_buy_visa);

        tv_visa_liucheng_open.setOnClickListener(this);
        tv_more_sxcl.setOnClickListener(this);
        ll_customer_service.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        tvBuyVisa.setOnClickListener(this);
        imgFinish.setOnClickListener(this);
        tv_pingce.setOnClickListener(this);
        tvItemVisaPrice.setTypeface(AppUtils.setTextStyle(this));
        caseDetailAdapter = new CaseDetailAdapter();
        rvVisaDetailLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvVisaDetailLabel.setAdapter(caseDetailAdapter);
        caseDetailAdapter.setType(1);

        heardFl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout, so the height is read once. The
                // scroll listener is attached only then, so the fade never runs with the initial
                // zero height.
                heardFl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = heardFl.getHeight();
                slvTextResult.setScrollViewListener(NewVisaDetailActivity.this);
            }
        });
    }

    @Override
    public void getVisaDetailData(VisadetailBean bean) {
        // The progress indicator opened in getNewsData is closed as soon as the detail arrives.
        closeProgress();
        // 请求订单类型，用于匹配所需材料
        mPresenter.getOrderType();
        // getOrderType reads this list and leaves the material section untouched when it is null.
        lxProductMaterialsList = bean.getData().getLxProductMaterialsList();

        if (bean.getData().getLxProductLableList() != null) {
            if (bean.getData().getLxProductLableList().size() != 0) {
                for (int i = 0; i < bean.getData().getLxProductLableList().size(); i++) {
                    // Each label string is wrapped in a NameBean; with five labels, for example,
                    // only the first two reach the adapter through subList(0, 2), which is a view
                    // backed by nameBeanList.
                    nameBeanList.add(new NameBean(bean.getData().getLxProductLableList().get(i).getProductLable()));
                }
                if (nameBeanList.size() > 2) {
                    caseDetailAdapter.setList(nameBeanList.subList(0, 2));
                } else {
                    caseDetailAdapter.setList(nameBeanList);
                }
            }
        }
        // The header image path from attr1 is appended to the site root before loading.
        ImageUtil.displayYS(this, "https://www.visa-portal.example/" + bean.getData().getAttr1(), img_heard_bg);

        // Concatenating with "" makes setText always receive a String, whatever type the price
        // getter returns.
        tvItemVisaPrice.setText("" + bean.getData().getProductPrice());
        tvVisaDetailSold.setText("已售：" + bean.getData().getManualSold());
        tvVisaDetailTitle.setText(bean.getData().getProductName());

        // TextUtils.isEmpty treats null and "" alike, so the info section is hidden in both cases.
        if (!TextUtils.isEmpty(bean.getData().getProductInfoTel())) {
            ll_visa_info.setVisibility(View.VISIBLE);
            // The base URL lets relative links and images in the HTML resolve against the site.
            // The HTML first passes through AppUtils.setWebVIewImageS.
            web_visa_info.loadDataWithBaseURL("https://www.visa-portal.example/", AppUtils.setWebVIewImageS(bean.getData().getProductInfoTel()), "text/html", "UTF-8", null);
        }else {
            ll_visa_info.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getData().getProductDesTel())) {
            // The description is rendered as styled text from HTML; when it is empty, the view
            // keeps its layout text.
            tvVisaDetailBody.setText(Html.fromHtml(bean.getData().getProductDesTel()));
        }

        //  签证办理流程的网页内容
        if (!TextUtils.isEmpty(bean.getData().getProductMatTel())) {
            ll_liucheng.setVisibility(View.VISIBLE);
            web_visa_material.loadDataWithBaseURL("https://www.visa-portal.example/", AppUtils.setWebVIewImageS(bean.getData().getProductMatTel()), "text/html", "UTF-8", null);
        }else {
            ll_liucheng.setVisibility(View.GONE);
        }
    }

    @Override
    public void getVisaCollection(VisaCollectionBean bean) {
        // 是否收藏
        isCollection = bean.getData();
        // Only 0 shows as not collected; any other value marks the icon selected.
        if (bean.getData() == 0) {
            imgVisaCollrction.setSelected(false);
        } else {
            imgVisaCollrction.setSelected(true);
        }
    }

    @Override
    public void getCollectionOrCanel(MsgCode code) {
        // 收藏或取消后刷新收藏状态
        mPresenter.getIsVisaCollection(visaId);
    }

    @Override
    public void getOrderType(OrderTypeBean bean) {
        // 按订单类型匹配所需材料
        visaMaterialsRequiredBeans = new ArrayList<>();
        if (lxProductMaterialsList != null) {
            for (VisadetailBean.DataBean.LxProductMaterialsListBean item : lxProductMaterialsList) {
                for (OrderTypeBean.DataBean item1 : bean.getData()) {
                    // Each material's numeric type is turned into a string and compared with every
                    // order type's dictValue; for example, type 2 matches dictValue "2" and takes
                    // that entry's label. A material matching two entries is added twice, and one
                    // matching none is dropped.
                    if (String.valueOf(item.getLxProductMaterialsType()).equals(item1.getDictValue())) {
                        visaMaterialsRequiredBeans.add(new VisaMaterialsRequiredBean(item1.getDictLabel(),
                                item.getButtonName(),
                                item.getMaterialsUrl(),
                                item.getMatTitle(),
                                item.getMaterialsInfo()));
                    }
                }
            }
            if (visaMaterialsRequiredBeans.size() != 0) {
                ll_cailiao.setVisibility(View.VISIBLE);
                // With nine matches, for example, the grid shows the first six, while tv_more_sxcl
                // still passes all nine.
                if (visaMaterialsRequiredBeans.size() > 6) {
                    visaMaterialsRequiredAdapter.setList(visaMaterialsRequiredBeans.subList(0,6));
                }else {
                    visaMaterialsRequiredAdapter.setList(visaMaterialsRequiredBeans);
                }
            } else {
                ll_cailiao.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getEvaluating(OrderTypeBean orderTypeBeanData) {
        // 评测类型数据，用于查找加拿大签证
        this.orderTypeBeanData = orderTypeBeanData;
    }


    @Override
    public void onFail(NetBaseStatus status) {
        // Every failure reported here closes the progress indicator, whichever request failed.
        closeProgress();
    }

    @Override
    public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            // At the top, or in overscroll, the header is white with alpha 1, the back icon is
            // white and the title is hidden.
            heardFl.setBackgroundColor(Color.argb(1, 255, 255, 255));
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.white_back));
            tvHeardTitle.setVisibility(View.GONE);
        } else if (y > 0 && y <= imageHeight) {
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
            // For example, with imageHeight 400 and y 100, scale is 0.25 and alpha is 63.75, which
            // the cast truncates to 63.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            tvHeardTitle.setVisibility(View.VISIBLE);
            heardFl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Past the header's height, the background is fully opaque white.
            tvHeardTitle.setVisibility(View.VISIBLE);
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
            heardFl.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.ll_collection:
                // 处理收藏与取消的点击事件
                if (localDao.isUerLogin()) {
                    // The current flag goes to the presenter together with the id; when the user
                    // is not logged in, the login screen opens instead.
                    mPresenter.getVisaCollection(visaId, isCollection);
                } else {
                    JumpUtils.JumpOneClickLoginActivity(this);
                }
                break;
            case R.id.tv_buy_visa:
                // 下单
                if (localDao.isUerLogin()) {
                    Intent buyvisa = new Intent(this, NewPlacrOrderActivity.class);
                    // The order screen receives the same id under the same "id" key.
                    buyvisa.putExtra("id", visaId);
                    startActivity(buyvisa);
                } else {
                    JumpUtils.JumpOneClickLoginActivity(this);

                }
                break;
            case R.id.ll_customer_service:
                // Chat opens only when MyApplication.isChuShiHua is true; otherwise a tip asks the
                // user to reopen the app.
                if (MyApplication.isChuShiHua) {
                    startActivity(new MQIntentBuilder(getActivity()).build());
                } else {
                    Tip.showTip(getActivity(), "数据初始化中,请退出重新打开示例APP");
                }
                break;
            case R.id.tv_more_sxcl:
                Intent intent = new Intent(this, VisaMaterialsRequiredListActivity.class);
                Gson gson = new Gson();
                // The matched list is serialized under "list"; if order types have not arrived
                // yet, the field is null and Gson writes "null".
                intent.putExtra("list", gson.toJson(visaMaterialsRequiredBeans));
                startActivity(intent);
                break;
            case R.id.tv_pingce:
                if (localDao.isUerLogin()) {
                    //去评测的点击事件
                    if (orderTypeBeanData == null || orderTypeBeanData.getData() == null) {
                        mPresenter.getEvaluatingTypeData();
                        Tip.showTip(getActivity(), "数据加载中，请稍后重试");
                        break;
                    }
                    // The whole list is scanned and the last matching label wins.
                    for (int i = 0; i < orderTypeBeanData.getData().size(); i++) {
                        if ("加拿大签证".equals(orderTypeBeanData.getData().get(i).getDictLabel())) {
                            dictValue = orderTypeBeanData.getData().get(i).getDictValue();
                        }
                    }
                    JumpUtils.JumpEvaluatingActivity(this, dictValue);
                } else {
                    JumpUtils.JumpOneClickLoginActivity(this);
                }
                break;
            case R.id.tv_visa_liucheng_open:
                if (isOpen) {  // 关闭完整流程
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) web_visa_material.getLayoutParams();
                    tv_visa_liucheng_open.setText("展开完整流程");
                    // Collapsed state: the container is 50dp tall and pulled up by 25 pixels, with
                    // the collapsed background and the "more" arrow.
                    lp.topMargin = -25;
                    lp.height = dip2px(50);
                    rl_liucheng.setBackground(getResources().getDrawable(R.drawable.drawable_liucheng_open));
                    drawableLeft = getResources().getDrawable(R.mipmap.icon_cl_more);
                    isOpen=false;
                } else {  // 打开完整流程
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) web_visa_material.getLayoutParams();
                    tv_visa_liucheng_open.setText("收起完整流程");
                    lp.topMargin = 0;
                    // Expanded state: the container wraps its full content with no negative
                    // margin.
                    lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    rl_liucheng.setBackground(getResources().getDrawable(R.drawable.fillet_while));
                    isOpen=true;
                    drawableLeft = getResources().getDrawable(R.mipmap.icon_cl_shouqi);
                }
                // Reapplying the edited params makes the layout pick up the new height and margin;
                // the arrow is drawn at the text's right end.
                rl_liucheng.setLayoutParams(lp);
                tv_visa_liucheng_open.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
                break;
        }
    }
}
