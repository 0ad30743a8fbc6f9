/*
 * Shows one order's details, with a header that fades in as the page scrolls. initView reads the
 * order type and id from the Intent and asks the presenter for the order. It sets the header title
 * and which action buttons show from the type string "0", "1" or "8". getOrderDetailData then
 * fills the views and keeps the order number, product id, price and time that the pay, buy-again
 * and confirm-dialog actions later use. Cancel and delete share one confirmation dialog: the
 * chosen action is kept in orderType until the dialog's confirm button routes back through onClick
 * to the presenter.
 */
package com.synoria.hcx.ui.order.new_order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.OrderDetailContract;
import com.synoria.hcx.http.presenter.OrderDetailoPresenter;
import com.synoria.hcx.ui.visa.new_visa.NewVisaDetailActivity;
import com.synoria.hcx.utils.ConvertUtils;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.ObservableScrollView;

import org.greenrobot.eventbus.EventBus;

public class NewOrderDetailActivity extends BaseActivity<OrderDetailContract.View, OrderDetailoPresenter> implements OrderDetailContract.View, View.OnClickListener, ObservableScrollView.ScrollViewListener {
    private FrameLayout heardFl;
    private ImageView imgFinish, imgVisaLogo;
    private ImageView imgOrderType;
    private ObservableScrollView slvTextResult;
    private TextView tvHeardTitle;
    private RelativeLayout rlBottom, rl_xingchengxinxi;
    private TextView tvVisaTitle, tvTimeTitle, tv_pay_type;
    private TextView tvVisaPrice;
    private TextView tvVisaPriceTwo;
    private TextView tvOrderNumber;
    private TextView tvOrderTime;
    private TextView tvYujiTime;
    private TextView tvJiezhiTime;
    private TextView tvUsername;
    private TextView tvIdNumber;
    private TextView tvPhone;
    private TextView tvEmail;
    /**
     * Stays null until getOrderDetailData runs, and is then passed to the payment screen and to
     * the cancel or delete request.
     */
    private String orderNumber;
    /**
     * Status code string from the launching Intent; initTitle and getOrderDetailData compare it to
     * "0", "1" and "8".
     */
    private String ordeType;
    private String ordeId;
    private String productName,price, orderTime;
    private String TAG = "NewOrderDetailActivity";
    //    0表示取消订单，1表示删除订单
    private int orderType;
    private Dialog celancdialog;
    private LinearLayout ll_yudingrenxinxi;
    /**
     * Product id kept as a string for the buy-again jump; the product detail screen receives it as
     * the "id" extra.
     */
    private String visaId;
    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_new_order_detail, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        Intent intent = getIntent();
        // The detail request starts before the views are looked up, so the response callback
        // assumes the layout is already in place by the time it arrives.
        if (intent != null) {
            ordeType = intent.getStringExtra("ordeType");
            ordeId = intent.getStringExtra("ordeId");
            mPresenter.getALlOrderData(ordeId);
        }
        ll_yudingrenxinxi = findViewById(R.id.ll_yudingrenxinxi);


        rl_xingchengxinxi = findViewById(R.id.rl_xingchengxinxi);
        tv_pay_type = findViewById(R.id.tv_pay_type);
        slvTextResult = findViewById(R.id.slv_text_result);
        heardFl = findViewById(R.id.heard_fl);
        // Pushes the header content down by the status bar height, because setTranslucentStatus
        // lets the layout draw under the status bar.
        heardFl.setPadding(0, getStatusBarHeight(), 0, 0);
        imgFinish = findViewById(R.id.img_finish);
        imgFinish.setOnClickListener(this);
        tvHeardTitle = findViewById(R.id.tv_heard_title);
        rlBottom = findViewById(R.id.rl_bottom);
        imgVisaLogo = findViewById(R.id.img_visa_logo);
        tvVisaTitle = findViewById(R.id.tv_visa_title);
        tvVisaPrice = findViewById(R.id.tv_visa_price);
        tvVisaPriceTwo = findViewById(R.id.tv_visa_price_two);
        tvOrderNumber = findViewById(R.id.tv_order_number);
        tvTimeTitle = findViewById(R.id.tv_time_title);
        tvOrderTime = findViewById(R.id.tv_order_time);
        tvYujiTime = findViewById(R.id.tv_yuji_time);
        tvJiezhiTime = findViewById(R.id.tv_jiezhi_time);
        tvUsername = findViewById(R.id.tv_username);
        tvIdNumber = findViewById(R.id.tv_id_number);
        tvPhone = findViewById(R.id.tv_phone);
        tvEmail = findViewById(R.id.tv_email);
        imgOrderType = findViewById(R.id.img_order_type);
        itemOrderZaiciPayTv = findViewById(R.id.item_order_zaici_pay_tv);
        itemOrderDelTv = findViewById(R.id.item_order_del_tv);
        itemOrderCancelTv = findViewById(R.id.item_order_cancel_tv);
        itemOrderPayTv = findViewById(R.id.item_order_pay_tv);
        itemOrderZaiciPayTv.setOnClickListener(this);
        itemOrderDelTv.setOnClickListener(this);
        itemOrderCancelTv.setOnClickListener(this);
        itemOrderPayTv.setOnClickListener(this);
        // Runs only after every button has been looked up, because initTitle changes their
        // visibility.
        initTitle();
        final ViewTreeObserver vto = heardFl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first pass so the height is measured once rather than on
                // every later layout.
                heardFl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = heardFl.getHeight();
                // The scroll listener is attached only here, so onScrollChanged never runs before
                // imageHeight holds the measured header height.
                slvTextResult.setScrollViewListener(NewOrderDetailActivity.this);
            }
        });
    }

    /**
     * "0" shows cancel and pay. "1" shows delete, buy again and the cancelled stamp. "8" shows
     * only buy again, with the refund stamp. Any other value leaves the layout defaults.
     */
    private void initTitle() {
        //        0为待付款，1为已取消，8 表示退款
        switch (ordeType) {
            case "0":
                imgOrderType.setVisibility(View.GONE);
                itemOrderCancelTv.setVisibility(View.VISIBLE);
                itemOrderPayTv.setVisibility(View.VISIBLE);
                itemOrderDelTv.setVisibility(View.GONE);
                itemOrderZaiciPayTv.setVisibility(View.GONE);
                tvHeardTitle.setText("待付款");
                tvTimeTitle.setText("下单时间");
                break;
            case "1":
                tvHeardTitle.setText("已取消");
                tvTimeTitle.setText("下单时间");
                tv_pay_type.setText("应付款");
                itemOrderDelTv.setVisibility(View.VISIBLE);
                itemOrderZaiciPayTv.setVisibility(View.VISIBLE);
                imgOrderType.setVisibility(View.VISIBLE);
                itemOrderCancelTv.setVisibility(View.GONE);
                itemOrderPayTv.setVisibility(View.GONE);

                imgOrderType.setImageResource(R.mipmap.icon_order_type_cancel);
                break;
            case "8":
                tvHeardTitle.setText("退款成功");
                tvTimeTitle.setText("退款时间");
                imgOrderType.setImageResource(R.mipmap.icon_order_type_refund);
                imgOrderType.setVisibility(View.VISIBLE);
                itemOrderCancelTv.setVisibility(View.GONE);
                itemOrderPayTv.setVisibility(View.GONE);
                itemOrderDelTv.setVisibility(View.GONE);
                itemOrderZaiciPayTv.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public void getOrderDetailData(OrderDetailBean bean) {
        if (bean.getData() != null) {
            // Appending "" turns the numeric product id into its decimal text, so an id of 42 is
            // stored as "42".
            visaId = bean.getData().getProductId()+"";
            orderNumber = bean.getData().getOrderNumber();
            productName = bean.getData().getProductName();
            price = bean.getData().getOrderSum()+"";
            orderTime = bean.getData().getOrderTime();
            // Loads the product logo from the image host, using the path held in the product's
            // attr1 value.
            ImageUtil.displayR(NewOrderDetailActivity.this, "https://images.example/" + bean.getData().getLxProduct().getAttr1(), imgVisaLogo);
            tvVisaTitle.setText(bean.getData().getProductName());
            // The first price view shows the product's unit price and the second shows the order
            // total; the total is also stored in price for the payment screen.
            tvVisaPrice.setText(bean.getData().getProductPrice() + "");
            tvVisaPriceTwo.setText(bean.getData().getOrderSum() + "");
            tvOrderNumber.setText(bean.getData().getOrderNumber());
            // The time row uses the order time for unpaid and cancelled orders and the refund time
            // for refunded ones, matching the "退款时间" label that initTitle sets for type "8".
            if (ordeType.equals("1")) {
                tvOrderTime.setText(bean.getData().getOrderTime());
            } else if (ordeType.equals("0")) {
                tvOrderTime.setText(bean.getData().getOrderTime());
            } else if (ordeType.equals("8")) {
                tvOrderTime.setText(bean.getData().getRefundTime() + "");
            }
            // The trip information block is hidden when there is no expected date (ETD), and the
            // dates are still written into the hidden views.
            if (TextUtils.isEmpty(bean.getData().getETD())) {
                rl_xingchengxinxi.setVisibility(View.GONE);
            } else {
                rl_xingchengxinxi.setVisibility(View.VISIBLE);
            }
            tvYujiTime.setText(bean.getData().getETD());
            tvJiezhiTime.setText(bean.getData().getDocumentsDeadline());

            //预定人信息
            if (TextUtils.isEmpty(bean.getData().getLinkman())) {
                ll_yudingrenxinxi.setVisibility(View.GONE);
            } else {
                ll_yudingrenxinxi.setVisibility(View.VISIBLE);
            }
            tvUsername.setText(bean.getData().getLinkman());
            tvPhone.setText(bean.getData().getLinkPhone());
            tvEmail.setText(bean.getData().getLinkEmail());
            tvIdNumber.setText(bean.getData().getIdNumber());
        }
        // Logs the payload as JSON whether or not it was present; Gson writes "null" for a missing
        // payload.
        LogUtils.debug(TAG, new Gson().toJson(bean.getData()));
    }

    private TextView itemOrderZaiciPayTv, itemOrderDelTv;
    private TextView itemOrderCancelTv, itemOrderPayTv;

    @Override
    public void onClick(View v) {
        // The two dialog buttons call back into this same listener, because showCanael registers
        // the activity on them.
        switch (v.getId()) {
            case R.id.item_order_del_tv:
                // Remembers which action the dialog is confirming, because the confirm click
                // arrives later with only the button id.
                orderType = 1;
                showCanael(1);
                break;
            case R.id.item_order_cancel_tv:
                orderType = 0;
                showCanael(0);
                break;
            case R.id.item_order_pay_tv://去支付
                JumpUtils.JumpNewPayActivity(NewOrderDetailActivity.this,productName,orderNumber,price,orderTime);
                // Closes the detail screen so that going back from payment does not return to a
                // stale unpaid order.
                finish();
                break;
            case R.id.item_order_zaici_pay_tv://再次购买
                Intent intent=new Intent(this,NewVisaDetailActivity.class);
                intent.putExtra("id",visaId);
                startActivity(intent);
                finish();
                break;
            case R.id.dialog_no_tv:
                celancdialog.dismiss();
                break;
            case R.id.dialog_yes_tv://dialog yes
                // Cancel (orderType 0) is sent to the presenter as operation 1, and delete
                // (orderType 1) as operation 2.
                if (orderType == 0) {
                    mPresenter.getCancelOrder(orderNumber, 1);
                } else {
                    mPresenter.getCancelOrder(orderNumber, 2);

                }
                celancdialog.dismiss();
                break;
            case R.id.img_finish:
                finish();
                break;
        }
    }

    private void showCanael(int type) {
        // A new dialog is built on every call, and the field keeps the latest one so the yes and
        // no branches of onClick can dismiss it.
        celancdialog = new Dialog(getActivity(), R.style.edit_AlertDialog_style);
        celancdialog.setContentView(R.layout.dialog_order_cancel);
        celancdialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        celancdialog.setCancelable(true);
        TextView dialog_yes_tv = ((TextView) celancdialog.findViewById(R.id.dialog_yes_tv));// 确定按钮
        TextView dialog_no_tv = ((TextView) celancdialog.findViewById(R.id.dialog_no_tv));
        TextView dialog_title_tv = ((TextView) celancdialog.findViewById(R.id.dialog_title_tv));
        TextView dialog_body_tv = ((TextView) celancdialog.findViewById(R.id.dialog_body_tv));
        dialog_yes_tv.setOnClickListener(this);
        dialog_no_tv.setOnClickListener(this);
        // Type 0 fills the dialog with cancel wording; any other value uses the delete wording.
        if (type == 0) {
            dialog_yes_tv.setText("确定取消");
            dialog_no_tv.setText("暂不取消");
            dialog_title_tv.setText("取消订单");
            dialog_body_tv.setText("取消后无法恢复，是否确认取消");
        } else {
            dialog_yes_tv.setText("确定删除");
            dialog_no_tv.setText("暂不删除");
            dialog_title_tv.setText("删除订单");
            dialog_body_tv.setText("删除后无法恢复，是否确认删除");
        }
        WindowManager.LayoutParams p = celancdialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = ConvertUtils.toPx(270.0F); // 宽度设置为270dp
        p.height = ConvertUtils.toPx(155.0F); // 高度设置为155dp
        celancdialog.getWindow().setAttributes(p); // 设置生效
        celancdialog.getWindow().setGravity(Gravity.CENTER);
        celancdialog.show();
    }

    @Override
    public void isTuiKuan(MsgCode bean, int position) {
        EventBus.getDefault().post(new MessageEvent(1010, "success"));
        finish();
    }


    /**
     * Header height in pixels, measured in the first layout pass; it is zero until then.
     */
    private int imageHeight;

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Zero or negative offsets, for example an overscroll bounce, keep the header almost fully
        // transparent with the white back arrow and no title.
        if (y <= 0) {
            //此时为头部，近乎全透明
            heardFl.setBackgroundColor(Color.argb((int) 1, 255, 255, 255));
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.white_back));
            //text布局隐藏
            tvHeardTitle.setVisibility(View.GONE);
        } else if (y > 0 && y <= imageHeight) {
            tvHeardTitle.setVisibility(View.VISIBLE);
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
            //处于顶部图片范围内，动态改变头部透明度
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            heardFl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
//超出头部范围，头部为高亮状态，完全不透明
            tvHeardTitle.setVisibility(View.VISIBLE);
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
            heardFl.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }
}
