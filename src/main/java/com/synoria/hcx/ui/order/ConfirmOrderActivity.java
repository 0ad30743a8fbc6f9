/*
 * Loads one order by the "orderNum" intent extra and shows its product, price, labels, order
 * number, time and contact details, with a button that goes on to payment. initView looks up the
 * views and sets up a horizontal label list. getNewsData asks the presenter for the order, and
 * getOrderDetailData fills every view from the response's data object and wires the place-order
 * button. Failures and isTuiKuan results are not handled on this screen.
 */
package com.synoria.hcx.ui.order;

import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synoria.hcx.R;
import com.synoria.hcx.adapter.CaseDetailAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.NameBean;
import com.synoria.hcx.bean.OrderDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.OrderDetailContract;
import com.synoria.hcx.http.presenter.OrderDetailoPresenter;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity<OrderDetailContract.View, OrderDetailoPresenter> implements OrderDetailContract.View {

    private ImageView orderImg;
    private TextView itemOrderNameTv;
    private RecyclerView orderLabelRv;
    private TextView orderBeizhuNeirong;
    private TextView tvOrderNumber;
    private TextView tvOrderTime;
    private TextView tvContactsName;
    private TextView tvContactsPhone;
    private TextView tvContactsEmail;
    private TextView tvContactsAddress;
    private TextView placeOrderTv;
    private CaseDetailAdapter orderItemLableAdapter;
    private ImageView visaLabImg;
    private TextView visaPriceTv;
    /**
     * Label names built from the product's label list in getOrderDetailData and handed to
     * orderItemLableAdapter.
     */
    private List<NameBean> lableNameBeanList = new ArrayList<>();

    @Override
    protected View setContentLayoutView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_confirm_order, null);
        return view;
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        orderImg = findViewById(R.id.order_img);
        itemOrderNameTv = findViewById(R.id.item_order_name_tv);
        orderLabelRv = findViewById(R.id.order_label_rv);
        orderBeizhuNeirong = findViewById(R.id.order_beizhu_neirong);
        tvOrderNumber = findViewById(R.id.tv_order_number);
        tvOrderTime = findViewById(R.id.tv_order_time);
        tvContactsName = findViewById(R.id.tv_contacts_name);
        tvContactsPhone = findViewById(R.id.tv_contacts_phone);
        tvContactsEmail = findViewById(R.id.tv_contacts_email);
        tvContactsAddress = findViewById(R.id.tv_contacts_address);
        placeOrderTv = findViewById(R.id.place_order_tv);
        visaLabImg = findViewById(R.id.visa_lab_img);
        visaPriceTv = findViewById(R.id.visa_price_tv);
        orderItemLableAdapter = new CaseDetailAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation puts the labels in one sideways-scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        orderLabelRv.setLayoutManager(linearLayoutManager);
        orderLabelRv.setAdapter(orderItemLableAdapter);
    }

    @Override
    protected void getNewsData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra yields null when the extra is missing, and that value is passed to
            // the presenter unchanged.
            String action = intent.getStringExtra("orderNum");
            mPresenter.getALlOrderData(action);
        }
    }

    /**
     * 获取订单详情数据
     */
    @Override
    public void getOrderDetailData(OrderDetailBean orderDetailBean) {
        // A hotStatus of 1 shows the visa_lab_img badge; any other value hides it.
        if (orderDetailBean.getData().getLxProduct().getHotStatus() == 1) {
            visaLabImg.setVisibility(View.VISIBLE);
        } else {
            visaLabImg.setVisibility(View.GONE);
        }
        // For a price of 299 the text is "¥299/服务费用"; the span runs from the index of "/" (4) to
        // the end, so "/服务费用" is drawn at 0.7 size and "¥299" at full size. visaPrice holds the
        // same text so its indexes match the spannable.
        String visaPrice = "¥" + orderDetailBean.getData().getProductPrice() + "/服务费用";
        SpannableString spannableString = new SpannableString("¥" + orderDetailBean.getData().getProductPrice() + "/服务费用");
        RelativeSizeSpan relativeSizeSpan_zhu_shi = new RelativeSizeSpan(0.7f);
        spannableString.setSpan(relativeSizeSpan_zhu_shi, visaPrice.indexOf("/"), visaPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        visaPriceTv.setText(spannableString);

        // The image address is the product's productUrl appended to a fixed base address.
        ImageUtil.loadImg(getActivity(), "https://www.shop.example/" + orderDetailBean.getData().getLxProduct().getProductUrl(), orderImg);
        itemOrderNameTv.setText(orderDetailBean.getData().getLxProduct().getProductName());
        // productInfoTel holds HTML, which Html.fromHtml turns into styled text.
        orderBeizhuNeirong.setText(Html.fromHtml(orderDetailBean.getData().getLxProduct().getProductInfoTel()));
        tvOrderTime.setText(orderDetailBean.getData().getOrderTime());
        tvOrderNumber.setText(orderDetailBean.getData().getOrderNumber());

        tvContactsName.setText(orderDetailBean.getData().getLinkman());
        tvContactsPhone.setText(orderDetailBean.getData().getLinkPhone());
        tvContactsEmail.setText(orderDetailBean.getData().getLinkEmail());
        tvContactsAddress.setText(orderDetailBean.getData().getLinkAdd());
        // The listener is set again on each call and keeps that call's bean; it passes the order
        // number, the price as a String and the order time to the payment screen.
        placeOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.JumpPayActivity(ConfirmOrderActivity.this, orderDetailBean.getData().getOrderNumber(),
                        "" + orderDetailBean.getData().getProductPrice(),
                        orderDetailBean.getData().getOrderTime());
                // Finishing here means going back from the payment screen does not return to this
                // confirmation.
                finish();
            }
        });
        // Labels are built only when the list is non-null; a null list leaves the adapter's items
        // unchanged.
        if (orderDetailBean.getData().getLxProduct().getLxProductLableList() != null) {
            //拼装标签
            for (int i = 0; i < orderDetailBean.getData().getLxProduct().getLxProductLableList().size(); i++) {
                lableNameBeanList.add(new NameBean(orderDetailBean.getData().getLxProduct().getLxProductLableList().get(i).getProductLable()));
                Log.d("GGGG", orderDetailBean.getData().getLxProduct().getLxProductLableList().get(i).getProductLable());
            }
            orderItemLableAdapter.setNewData(lableNameBeanList);
        }
    }

    @Override
    public void isTuiKuan(MsgCode msgCode, int type) {

    }

    @Override
    public void onFail(NetBaseStatus errorStatus) {

    }
}
