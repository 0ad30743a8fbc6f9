/*
 * Shows the refund review page for one order. getNewsData reads the order id from the intent and
 * asks the presenter for the order. getOrderData then labels the status from a locally stored
 * status dictionary, fills in the image, name and price, and shows or hides the cancel row and the
 * rejection label by status. It stores the refund type and asks the presenter for more data, and
 * getRefund maps that refund type to a reason label. The shared fields id and refundType link the
 * load, cancel and label steps.
 */
package com.synoria.hcx.ui.order.new_order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderDetailBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.TuiKuanBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.OrderRefundContract;
import com.synoria.hcx.http.presenter.RefundPresenter;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;

import org.greenrobot.eventbus.EventBus;

/**
 * 退款审核详情页
 */
public class RefundReviewActivity extends BaseActivity<OrderRefundContract.View, RefundPresenter> implements OrderRefundContract.View, View.OnClickListener
{


    /**
     * Order id from the launching intent's "id" extra; the same value loads the order and is sent
     * when cancelling the refund.
     */
    private String         id;
    private ImageView      orderImg;
    private TextView       itemOrderNameTv;
    private TextView       orderTvPrice;
    /**
     * Refund type code of the loaded order. It stays 0 until getOrderData stores it, and getRefund
     * compares each dictionary entry against it.
     */
    private int            refundType;
    private TextView       tv_tkyy;
    private TextView       tvCancelRefund;
    private TextView       tvRefundRejection;
    private RelativeLayout rl_cancel_refund;
    private TextView       tvOrderType;
    private TextView       tvOrderTypeTip;
    private LinearLayout   llOrderType;
    private LinearLayout   llVisaXinxi;
    private ImageView      img_custmoer_service;
    private OrderTypeBean  orderTypeBean;

    @Override
    protected View setContentLayoutView()
    {
        return getLayoutInflater().inflate(R.layout.activity_refund_review,null);
    }

    @Override
    protected void initView()
    {
        setTranslucentStatus(true);
        img_custmoer_service=findViewById(R.id.img_custmoer_service);
        tvRefundRejection = findViewById(R.id.tvRefundRejection);
        tv_tkyy           = findViewById(R.id.tv_tkyy);
        tvOrderType       = findViewById(R.id.tv_order_type);
        tvOrderTypeTip    = findViewById(R.id.tv_order_type_tip);
        llOrderType       = findViewById(R.id.ll_order_type);
        llVisaXinxi       = findViewById(R.id.ll_visa_xinxi);
        orderImg          = findViewById(R.id.order_img);
        itemOrderNameTv   = findViewById(R.id.item_order_name_tv);
        orderTvPrice      = findViewById(R.id.order_tv_price);
        tvCancelRefund    = findViewById(R.id.tv_cancel_refund);
        rl_cancel_refund  = findViewById(R.id.rl_cancel_refund);
        tvCancelRefund.setOnClickListener(this);
        img_custmoer_service.setOnClickListener(this);
    }

    @Override
    protected void getNewsData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // If the extra has no "id", getString returns null and that null id is passed to the
            // presenter.
            id = intent.getExtras().getString("id");
        }
        mPresenter.getALlOrderData(id);
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus)
    {

    }

    @Override
    public void getApplyRefund(MsgCode msgCode)
    {

    }

    @Override
    public void getRefund(TuiKuanBean tuiKuanBean)
    {
        // Scans every entry without stopping and turns each dictValue into an int. For example,
        // refundType 2 matches an entry whose dictValue is "2", and that entry's dictLabel becomes
        // the reason text. With duplicate values the last match wins, and a non-numeric dictValue
        // makes Integer.valueOf throw NumberFormatException.
        if (tuiKuanBean != null)
        {
            for (int i = 0; i < tuiKuanBean.getData().size(); i++)
            {
                if (refundType == Integer.valueOf(tuiKuanBean.getData().get(i).getDictValue()))
                {
                    tv_tkyy.setText(tuiKuanBean.getData().get(i).getDictLabel());
                }
            }
        }
    }

    @Override
    public void getOrderData(OrderDetailBean orderDetailBean)
    {
        // Each time an order arrives, the status dictionary is read as a JSON string from LocalDao
        // and parsed by Gson into OrderTypeBean.
        String orderType = new LocalDao(getContext()).getOrderType();
        orderTypeBean = new Gson().fromJson(orderType,new TypeToken<OrderTypeBean>()
        {
        }.getType());
        // The status is matched as text, so status 4 selects the entry whose dictValue is "4". If
        // nothing matches, tvOrderType keeps its old text; with duplicates the last label wins.
        for (int i = 0; i < orderTypeBean.getData().size(); i++)
        {
            if (orderTypeBean.getData().get(i).getDictValue().equals(String.valueOf(orderDetailBean.getData().getOrderStatus())))
            {
                String dictLabel = orderTypeBean.getData().get(i).getDictLabel();
                tvOrderType.setText(dictLabel);
            }
        }
        // The product's attr1 path is appended to a fixed host prefix to build the full image
        // address.
        ImageUtil.displayR(this,"https://www.app-host.example/" + orderDetailBean.getData().getLxProduct().getAttr1(),orderImg);
        itemOrderNameTv.setText(orderDetailBean.getData().getProductName());
        orderTvPrice.setText(orderDetailBean.getData().getOrderSum() + "");
        int orderStatus = orderDetailBean.getData().getOrderStatus();
        // Statuses 4 to 7 each set the cancel row, the rejection label and the tip text. For
        // example, 4 shows the cancel row so the request can still be withdrawn, and 6 shows the
        // rejection label with the refuse cause. Any other status leaves all three as they were.
        if (orderStatus == 4)
        {
            rl_cancel_refund.setVisibility(View.VISIBLE);
            tvRefundRejection.setVisibility(View.GONE);
            tvOrderTypeTip.setText("您的服务订单已成功提交，待售后为您进行审核，我们将在第一时间为您进行处理，审核成功后将在3-5个工作日将金额退回致您的账户。");
        } else if (orderStatus == 5)
        {
            tvRefundRejection.setVisibility(View.GONE);
            rl_cancel_refund.setVisibility(View.GONE);
            tvOrderTypeTip.setText("示例留学已经受理了您的退款申请。");
        } else if (orderStatus == 6)
        {
            tvRefundRejection.setVisibility(View.VISIBLE);
            rl_cancel_refund.setVisibility(View.GONE);
            // String concatenation turns a null refuse cause into the text "null" after the
            // prefix.
            tvOrderTypeTip.setText("审核回复: " + orderDetailBean.getData().getRefuseCause());
        } else if (orderStatus == 7)
        {
            tvRefundRejection.setVisibility(View.GONE);
            rl_cancel_refund.setVisibility(View.GONE);
            tvOrderTypeTip.setText("退款受理成功后， 3-5个工作日到账，具体到账时间视结算银行卡而定，具体情况可咨询相关客服。");
        }
        // refundType is stored before getOrderDate is requested, so getRefund's matching sees this
        // order's value.
        refundType = orderDetailBean.getData().getRefundType();
        mPresenter.getOrderDate();
    }

    @Override
    public void getCancelRefund(MsgCode msgCode)
    {
        // Posts event code 1011 with "success" on the default EventBus before closing, so
        // subscribers elsewhere can react to the cancelled refund.
        EventBus.getDefault().post(new MessageEvent(1011,"success"));
        finish();
    }

    @Override
    public void onClick(View v)
    {
        // Cancel sends the stored id to the presenter; the page closes only once getCancelRefund
        // is called back. The service icon opens the customer-service screen.
        switch (v.getId())
        {
            case R.id.tv_cancel_refund:
                mPresenter.getCancelRefund(id);
                break;
            case R.id.img_custmoer_service:
                JumpUtils.JumpCustomerServiceActivity(this);
                break;

        }
    }


}
