/*
 * Shows one order's refund details and where it stands in a four-step refund progress. initView
 * reads the "id" extra and asks the presenter for the order, and getOrderData fills every field
 * from the reply. getOrderData maps the order status to one highlighted step, and reads the step
 * titles and the status label from an order-type dictionary cached as JSON in LocalDao. The cancel
 * button sends the same id to getCancelRefund, and that callback closes the screen.
 */
package com.synoria.hcx.ui.order;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderDetailBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.TuiKuanBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.OrderRefundContract;
import com.synoria.hcx.http.presenter.RefundPresenter;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.LocalDao;

public class RefundDetailActivity extends BaseActivity<OrderRefundContract.View, RefundPresenter> implements OrderRefundContract.View {

    private ImageView auditTuikuanImg;
    private TextView auditTuikuanSucceededTv;
    private TextView cancel_tuikuan_tv;
    private ImageView submitApplyImg, examineImg, auditSucceededImg;
    private TextView submitApplyTv,examineTv,auditSucceededTv;
    private TextView orderTypeTv,itemOrderNameTv,orderBeizhuTv,orderTimeTv,orderTvPrice,refundCauseTv,applyTime,payType,orderNumberTv,orderName,orderPhone,orderEmail,orderAddressTv;
    private ImageView orderImg;
    private RecyclerView orderLabelRv;
    private LocalDao localDao;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_refund_detail, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        // The id is read and the request is sent before any view is looked up. The click listener
        // below captures this same local id for the cancel call.
        String id = getIntent().getStringExtra("id");
        mPresenter.getALlOrderData(id);
        auditTuikuanImg = findViewById(R.id.audit_tuikuan_img);
        auditTuikuanSucceededTv = findViewById(R.id.audit_tuikuan_succeeded_tv);
        cancel_tuikuan_tv = findViewById(R.id.cancel_tuikuan_tv);
        submitApplyImg = findViewById(R.id.submit_apply_img);
        examineImg = findViewById(R.id.examine_img);
        auditSucceededImg = findViewById(R.id.audit_succeeded_img);
        submitApplyTv = findViewById(R.id.submit_apply_tv);
        examineTv = findViewById(R.id.examine_tv);
        auditSucceededTv = findViewById(R.id.audit_succeeded_tv);
        orderTypeTv = findViewById(R.id.order_type_tv);
        orderImg = findViewById(R.id.order_img);
        itemOrderNameTv = findViewById(R.id.item_order_name_tv);
        orderLabelRv = findViewById(R.id.order_label_rv);
        orderBeizhuTv = findViewById(R.id.order_beizhu_tv);
        orderTimeTv = findViewById(R.id.order_time_tv);
        orderTvPrice = findViewById(R.id.order_tv_price);
        refundCauseTv = findViewById(R.id.refundCause_tv);
        orderNumberTv = findViewById(R.id.order_number_tv);
        applyTime = findViewById(R.id.apply_time);
        payType = findViewById(R.id.pay_type);
        orderName = findViewById(R.id.order_name);
        orderPhone = findViewById(R.id.order_phone);
        orderEmail = findViewById(R.id.order_email);
        orderAddressTv = findViewById(R.id.order_address_tv);
        // Cancelling reuses the order id from the intent; the response arrives in getCancelRefund.
        cancel_tuikuan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getCancelRefund(id);
            }
        });

    }

    @Override
    public void getRefund(TuiKuanBean bean) {

    }

    @Override
    public void getOrderData(OrderDetailBean bean) {
        // productUrl is a relative path appended to a fixed base address.
        ImageUtil.loadImg(this,"https://www.app-host.example/"+bean.getData().getLxProduct().getProductUrl(),orderImg);
        itemOrderNameTv.setText(bean.getData().getLxProduct().getProductName());
        // The product info arrives as HTML, and Html.fromHtml turns its tags into styled text.
        orderBeizhuTv.setText(Html.fromHtml(bean.getData().getLxProduct().getProductInfoTel()));
        orderTimeTv.setText(bean.getData().getOrderTime());
        orderTvPrice.setText("¥"+bean.getData().getOrderSum());
        // Concatenation with "" turns the refund cause into a String whatever its type.
        refundCauseTv.setText(""+bean.getData().getRefundCause());
        orderNumberTv.setText(bean.getData().getOrderNumber());
        // payWay 1 and 2 get their own payment names; any other value, including 0, shows the
        // unpaid text.
        if(bean.getData().getPayWay()==1){
            payType.setText("支付宝");
        }else if(bean.getData().getPayWay()==2){
            payType.setText("微信");
        }else{
            payType.setText("未支付");
        }
        orderName.setText(bean.getData().getLinkman());
        orderPhone.setText(bean.getData().getLinkPhone());
        orderEmail.setText(bean.getData().getLinkEmail());
        orderAddressTv.setText(bean.getData().getLinkAdd());
        // highlight the current step of the refund progress
        if(bean.getData().getOrderStatus()==4){
            // Drawable level 0 marks the active step and 1 marks the others, and the active step's
            // text gets color_0074E7 while the rest get color_333333. For example, status 4 lights
            // the first step and status 8 lights the last.
            submitApplyImg.getDrawable().setLevel(0);
            examineImg.getDrawable().setLevel(1);
            auditSucceededImg.getDrawable().setLevel(1);
            auditTuikuanImg.getDrawable().setLevel(1);

            submitApplyTv.setTextColor(getResources().getColor(R.color.color_0074E7));
            examineTv.setTextColor(getResources().getColor(R.color.color_333333));
            auditSucceededTv.setTextColor(getResources().getColor(R.color.color_333333));
            auditTuikuanSucceededTv.setTextColor(getResources().getColor(R.color.color_333333));
            // Cancelling is offered in the first two steps, statuses 4 and 5.
            cancel_tuikuan_tv.setVisibility(View.VISIBLE);
        }else if(bean.getData().getOrderStatus()==5){
            submitApplyImg.getDrawable().setLevel(1);
            examineImg.getDrawable().setLevel(0);
            auditSucceededImg.getDrawable().setLevel(1);
            auditTuikuanImg.getDrawable().setLevel(1);

            submitApplyTv.setTextColor(getResources().getColor(R.color.color_333333));
            examineTv.setTextColor(getResources().getColor(R.color.color_0074E7));
            auditSucceededTv.setTextColor(getResources().getColor(R.color.color_333333));
            auditTuikuanSucceededTv.setTextColor(getResources().getColor(R.color.color_333333));
            cancel_tuikuan_tv.setVisibility(View.VISIBLE);
        }else if(bean.getData().getOrderStatus()==7){
            submitApplyImg.getDrawable().setLevel(1);
            examineImg.getDrawable().setLevel(1);
            auditSucceededImg.getDrawable().setLevel(0);
            auditTuikuanImg.getDrawable().setLevel(1);

            submitApplyTv.setTextColor(getResources().getColor(R.color.color_333333));
            examineTv.setTextColor(getResources().getColor(R.color.color_333333));
            auditSucceededTv.setTextColor(getResources().getColor(R.color.color_0074E7));
            auditTuikuanSucceededTv.setTextColor(getResources().getColor(R.color.color_333333));
            // At status 7 the cancel button is hidden.
            cancel_tuikuan_tv.setVisibility(View.GONE);
        }else if(bean.getData().getOrderStatus()==8){
            // Status 8 does not touch the cancel button's visibility, and any status other than 4,
            // 5, 7 or 8 leaves the whole progress display as it was.
            submitApplyImg.getDrawable().setLevel(1);
            examineImg.getDrawable().setLevel(1);
            auditSucceededImg.getDrawable().setLevel(1);
            auditTuikuanImg.getDrawable().setLevel(0);

            submitApplyTv.setTextColor(getResources().getColor(R.color.color_333333));
            examineTv.setTextColor(getResources().getColor(R.color.color_333333));
            auditSucceededTv.setTextColor(getResources().getColor(R.color.color_333333));
            auditTuikuanSucceededTv.setTextColor(getResources().getColor(R.color.color_0074E7));
        }

        localDao = new LocalDao(getContext());
        // The dictionary is read from a JSON string cached in LocalDao and parsed with Gson.
        String orderType = localDao.getOrderType();
        Gson gson = new Gson();
        OrderTypeBean orderTypeBean = gson.fromJson(orderType, new TypeToken<OrderTypeBean>() {
        }.getType());
        // Step titles come from fixed list positions 4, 5, 7 and 8, so the cached list must hold
        // at least nine entries in that order.
        submitApplyTv.setText(orderTypeBean.getData().get(4).getDictLabel());
        examineTv.setText(orderTypeBean.getData().get(5).getDictLabel());
        auditSucceededTv.setText(orderTypeBean.getData().get(7).getDictLabel());
        auditTuikuanSucceededTv.setText(orderTypeBean.getData().get(8).getDictLabel());


        // Finds the entry whose dictValue equals the status as text, for example "5" for status 5.
        // If several match, the last one wins; if none match, the label keeps its old text.
        for (int i = 0; i < orderTypeBean.getData().size(); i++) {
            if(orderTypeBean.getData().get(i).getDictValue().equals(String.valueOf(bean.getData().getOrderStatus()))){
                String dictLabel = orderTypeBean.getData().get(i).getDictLabel();
                orderTypeTv.setText(dictLabel);
            }
        }
    }
    @Override
    public void getCancelRefund(MsgCode msgCode) {
        // Any cancel-refund response closes the screen; msgCode is not inspected.
        finish();
    }
    @Override
    public void getApplyRefund(MsgCode msgCode) {
    }
    @Override
    public void onFail(NetBaseStatus baseStatus) {
    }
}
