/*
 * Lets the user pay an order with WeChat or Alipay while a countdown runs, then confirms the
 * result with the server. A click on the order button asks the presenter for payment data for the
 * chosen method. The presenter answers through WxPay or getaliOrderResult, which hand the data to
 * the matching SDK. The WeChat outcome returns as an EventBus message and the Alipay outcome as a
 * Handler message, and a success from either leads to a server status query. When the countdown
 * finishes, new payments are blocked; onDestroy stops the countdown and unregisters from EventBus.
 */
package com.synoria.hcx.ui.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.AliPayBean;
import com.synoria.hcx.bean.AuthResult;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.PayResult;
import com.synoria.hcx.bean.PayStateBean;
import com.synoria.hcx.bean.WXPayBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.OrderPayContract;
import com.synoria.hcx.http.presenter.OrderPayPresenter;
import com.synoria.hcx.ui.order.OrderDetailActivity;
import com.synoria.hcx.utils.CountDownUtil;
import com.synoria.hcx.utils.RQKey;
import com.synoria.hcx.utils.TimeUtil;
import com.synoria.hcx.utils.Tip;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity<OrderPayContract.View, OrderPayPresenter> implements OrderPayContract.View, View.OnClickListener, CountDownUtil.OnCountDownCallBack {

    private IWXAPI iwxapi;
    private ImageView imgIconWechat;
    private ImageView imgWxPayImg;
    private ImageView imgIconAlipay;
    private ImageView imgAliPayImg;
    private TextView placeOrderTv;
    private TextView tvPayPricr;
    private TextView tvPayTime;
    /**
     * Order number from the intent; it is sent when requesting payment data and is passed to the
     * order detail screen after success.
     */
    private String orderNum;
    private String orderPrice;
    /**
     * True selects WeChat and false selects Alipay; initView sets WeChat as the default.
     */
    private boolean payType;
    /**
     * Order number returned with the Alipay data and used for the status query once the SDK
     * reports success.
     */
    private String aliOrderNum;
    /**
     * The same for WeChat: it is set in WxPay and queried when the result code is 0.
     */
    private String wxPayno;
    /**
     * Starts true and is cleared by onFinish, after which the order button only shows an expiry
     * tip.
     */
    private boolean ispay = true;
    private CountDownUtil countDownUtil;


    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_order_pay, null);
    }


    @Override
    protected void initView() {
        setTranslucentStatus(true);
        // Must stay paired with the unregister in onDestroy; this registration is how
        // recevieNewsData receives the WeChat result.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        orderNum = intent.getStringExtra("orderNum");
        orderPrice = intent.getStringExtra("price");

        // The API is created and registered with the app id before WxPay sends any request.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), RQKey.WECHAT_APP_ID, true);
        // 将应用的appId注册到微信
        iwxapi.registerApp(RQKey.WECHAT_APP_ID);

        tvPayPricr = findViewById(R.id.tv_pay_pricr);
        tvPayPricr.setText("¥" + orderPrice);

        tvPayTime = findViewById(R.id.tv_pay_time);

        imgIconWechat = findViewById(R.id.img_icon_wechat);
        imgWxPayImg = findViewById(R.id.img_wx_pay_img);

        imgIconAlipay = findViewById(R.id.img_icon_alipay);
        imgAliPayImg = findViewById(R.id.img_ali_pay_img);

        placeOrderTv = findViewById(R.id.place_order_tv);
        placeOrderTv.setText("¥" + orderPrice);

        countDownUtil = new CountDownUtil();
        // The countdown starts from the timestamp parsed from the "time" extra; ticks arrive in
        // onProcess and the end arrives in onFinish.
        long stringToDates = TimeUtil.getStringToDates(intent.getStringExtra("time"));
        countDownUtil.start(stringToDates, 30, this);
        imgWxPayImg.setSelected(true);
        imgAliPayImg.setSelected(false);
        payType = true;
        imgWxPayImg.setOnClickListener(this);
        imgAliPayImg.setOnClickListener(this);
        placeOrderTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_wx_pay_img:
                imgWxPayImg.setSelected(true);
                imgAliPayImg.setSelected(false);
                payType = true;
                break;
            case R.id.img_ali_pay_img:
                imgWxPayImg.setSelected(false);
                imgAliPayImg.setSelected(true);
                payType = false;
                break;
            case R.id.place_order_tv:
                // Checked only at click time; payType decides which presenter request is sent with
                // orderNum.
                if (ispay) {
                    if (payType) {
                        mPresenter.getWxPay(orderNum);
                    } else {
                        mPresenter.getAliPay(orderNum);

                    }
                } else {
                    Tip.showTip(this, "订单已失效,请重新下单");
                }

                break;
        }
    }

    @Override
    public void WxPay(WXPayBean payBean) {
        // A null bean shows a tip. Otherwise the data's fields are copied into a PayReq and handed
        // to the WeChat app, and its result comes back later through EventBus.
        if (payBean != null) {
            Log.d("GGG", new Gson().toJson(payBean));
            PayReq request = new PayReq();
            wxPayno = payBean.getData().getOrderNum();
            request.appId = payBean.getData().getAppid();
            request.packageValue = payBean.getData().getPackageX();
            request.partnerId = payBean.getData().getMch_id();
            request.prepayId = payBean.getData().getPrepayid();
            request.sign = payBean.getData().getSign();
            request.nonceStr = payBean.getData().getNoncestr();
            request.timeStamp = String.valueOf(payBean.getData().getTimestamp());
            iwxapi.sendReq(request);
        } else {
            Tip.showTip(getActivity(), "微信订单信息获取失败");
        }

    }

    /**************************************/
    /************* 微信支付回调方法 *********/
    /**************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recevieNewsData(MessageEvent event) {
        // Only events of type 1008 are handled; their message carries the WeChat result code as a
        // decimal string.
        if (event.getEventType() == 1008) {
            getWechatResult(event.getEventMsg());
        }
    }

    public void getWechatResult(String code) {
        // Integer.parseInt throws NumberFormatException if the message is not a number. Only 0
        // leads to a server status query with wxPayno. -2 and -3 get their own tips, and -1 or any
        // other code gets a generic failure tip.
        switch (Integer.parseInt(code)) {
            case 0: // 支付成功
                mPresenter.getPayState(wxPayno);
                break;
            case -2: // -2：用户取消
                Tip.showTip(getActivity(), "支付取消");
                break;
            case -3: // -3：发送失败
                Tip.showTip(getActivity(), "支付发送失败");
                break;
            case -1: // -1：错误
            default:
                Tip.showTip(getActivity(), "支付失败");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the countdown and unregistering here ends callbacks into the destroyed
        // activity.
        countDownUtil.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void PayState(PayStateBean basebean) {
        // The server status decides the outcome. A 1 opens the order detail with type "2", id
        // orderNum and page 0, posts event 1009 "success" to other subscribers, and closes this
        // screen. A 0 is a failure, and any other value means the query itself failed.
        if (basebean.getData() == 1) {
            Tip.showTip(getActivity(), "支付成功");
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("id", orderNum);
            intent.putExtra("page", 0);
            getActivity().startActivity(intent);
            EventBus.getDefault().post(new MessageEvent(1009, "success"));
            finish();
        } else if (basebean.getData() == 0) {
            Tip.showTip(getActivity(), "支付失败");
        } else {
            Tip.showTip(getActivity(), "支付查询失败");
        }
    }

    @Override
    public void getaliOrderResult(AliPayBean aliBean) {
        // The Alipay order number is stored before paying so the Handler can query it once the SDK
        // answers.
        aliOrderNum = aliBean.getData().getOrderNum();
        doAlipay(aliBean.getData().getForm());
    }

    /**
     * 必须异步调用
     */
    private void doAlipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // map to mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages are handled on that thread, where the UI and presenter calls are made.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();// 同步返回需要验证的信息
                    // Only "9000" leads to a server query with aliOrderNum; "8000" shows a pending
                    // tip, and every other status is dropped without a message.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        mPresenter.getOrderDate(aliOrderNum);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Tip.showTip(getActivity(), "支付结果确认中");
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus baseStatus) {

    }

    @Override
    public void onProcess(int currentDay, int hours, int minute, int second) {
        // Values are joined without padding, so minute 12 and second 5 show as 00:12:5; the hours
        // part is always written as 00.
        tvPayTime.setText("支付剩余时间00:" + minute + ":" + second);
    }

    @Override
    public void onFinish() {
        // Only later clicks on the order button are affected; a request already sent to the
        // presenter continues.
        ispay = false;
    }
}
