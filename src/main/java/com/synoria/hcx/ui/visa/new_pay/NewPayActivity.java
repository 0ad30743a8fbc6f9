/*
 * Shows an unpaid visa order and lets the user pay it with Alipay or WeChat until a countdown runs
 * out. initView reads the order fields from the launching Intent, fills the labels and starts the
 * countdown; onFinish later closes the payment window. Tapping pay asks the presenter for payment
 * data, and getaliOrderResult or WxPay hands that data to the matching SDK. The Alipay result
 * comes back through mHandler and the WeChat result through an EventBus event of type 1008, and a
 * success from either is then checked with the server through the presenter. Leaving through the
 * back key or the close icon first shows a confirm dialog.
 */
package com.synoria.hcx.ui.visa.new_pay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.CountDownUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.RQKey;
import com.synoria.hcx.utils.TimeUtil;
import com.synoria.hcx.utils.Tip;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MVP view for OrderPayPresenter, handles its own clicks and receives countdown
 * callbacks; mPresenter comes from BaseActivity.
 */
public class NewPayActivity extends BaseActivity<OrderPayContract.View, OrderPayPresenter> implements OrderPayContract.View, View.OnClickListener, CountDownUtil.OnCountDownCallBack {
    private FrameLayout heardFl;
    private RelativeLayout rlBottom;
    private LinearLayout llCustomerService;
    private ImageView imgFinish;
    private TextView tvBottomVisaPrice;
    private TextView tvVisaPrice;
    private TextView tvOrderNumber;
    private TextView tvOrderTime;
    private TextView tvCancelTime;
    private TextView tvBuyVisa;
    private LinearLayout llOrtderDetail;
    private LinearLayout llPay;
    private ImageView imgAliPay;
    private ImageView imgWxPay;
    /**
     * Tracks the payment deadline; it is started once in initView and stopped in onDestroy.
     */
    private CountDownUtil countDownUtil;
    /**
     * A single Timer is reused for delayed WeChat status queries; cancelling it in onDestroy also
     * drops any query still waiting.
     */
    private Timer timer;
    private String title;//签证类型
    private String orderNumber;//订单编号
    private String price;//价格
    private String orderTime;//订单时间
    private int dialogType;
    /**
     * Built by getFinishDialog on the first leave attempt, then reused by both the close icon and
     * the back key.
     */
    private Dialog dialog;
    private TextView tv_finish_dialog;
    private TextView tv_restart_dialog;
    /**
     * onFinish clears this when the countdown ends; once it is false, the pay button only shows a
     * timeout tip.
     */
    private boolean ispay = true;//是否在支付时限内
    /**
     * Kept in step with the selected state of the two payment icons; it starts on Alipay to match
     * initView.
     */
    private boolean payType = true; //true支付宝，false微信
    /**
     * Created and registered with RQKey.WECHAT_APP_ID in initView, before any PayReq is sent
     * through it.
     */
    private IWXAPI iwxapi;//微信

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_new_pay, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        //透明状态栏
        setTranslucentStatus(true);
        //注册eventbus
        EventBus.getDefault().register(this);
        countDownUtil = new CountDownUtil();
        timer = new Timer();
        //微信
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), RQKey.WECHAT_APP_ID, true);
        // 将应用的appId注册到微信
        iwxapi.registerApp(RQKey.WECHAT_APP_ID);
        heardFl =  findViewById(R.id.heard_fl);
        // The status bar was made translucent above, so the header is padded down by the status
        // bar height to keep its contents out from under it.
        heardFl.setPadding(0, getStatusBarHeight(), 0, 0);
        imgFinish = findViewById(R.id.img_finish);
        rlBottom = findViewById(R.id.rl_bottom);
        llCustomerService = findViewById(R.id.ll_customer_service);
        tvBottomVisaPrice = findViewById(R.id.tv_bottom_visa_price);
        tvVisaPrice = findViewById(R.id.tv_visa_price);
        tvOrderNumber = findViewById(R.id.tv_order_number);
        tvOrderTime = findViewById(R.id.tv_order_time);
        tvCancelTime = findViewById(R.id.tv_cancel_time);
        tvBuyVisa = findViewById(R.id.tv_buy_visa);
        llOrtderDetail = findViewById(R.id.ll_ortder_detail);
        llPay = findViewById(R.id.ll_pay);
        imgAliPay = findViewById(R.id.img_ali_pay);
        imgWxPay = findViewById(R.id.img_wx_pay);

        tvBuyVisa.setOnClickListener(this);
        imgFinish.setOnClickListener(this);
        imgAliPay.setOnClickListener(this);
        imgWxPay.setOnClickListener(this);

        // The extras are read before any label is set; without an Intent, the four fields stay
        // null.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            orderNumber = intent.getStringExtra("orderNumber");
            price = intent.getStringExtra("price");
            orderTime = intent.getStringExtra("orderTime");
        }

        tvBottomVisaPrice.setText(price);
        tvVisaPrice.setText(price);
        tvOrderNumber.setText("订单编号：" + orderNumber);
        tvOrderTime.setText("订单生成时间：" + orderTime);
        // The order creation time is converted by TimeUtil and passed with 30 to the countdown,
        // which reports back through onProcess and onFinish.
        long stringToDates = TimeUtil.getStringToDates(orderTime);


        countDownUtil.start(stringToDates, 30, this);
        // Alipay is preselected, matching the initial payType of true.
        imgAliPay.setSelected(true);
        imgWxPay.setSelected(false);

    }

    @Override
    public void onClick(View view) {
        // One listener serves both the page buttons and the two dialog buttons wired in
        // getFinishDialog.
        switch (view.getId()) {
            case R.id.img_finish:
                // getFinishDialog shows the dialog itself, so only a dialog that already exists
                // needs show() here.
                if (dialog != null) {
                    dialog.show();
                } else {
                    getFinishDialog();
                }
                break;
            case R.id.tv_buy_visa://立即支付
                // Three checks run in order: the countdown must not have finished, the chosen app
                // must be installed, and only then is the presenter asked for payment data, which
                // returns through getaliOrderResult or WxPay.
                if (ispay) {
                    if (payType) {
                        if (AppUtils.isAliPayInstalled(this)) {
                            //支付宝
                            mPresenter.getAliPay(orderNumber);
                        } else {
                            Tip.showTip(this, "您未安装支付宝");
                        }
                    } else {
                        //微信
                        if (AppUtils.isAvilible(this, "com.tencent.mm")) {
                            mPresenter.getWxPay(orderNumber);
                        } else {
                            Tip.showTip(this, "您未安装微信");
                        }
                    }
                } else {
                    Tip.showTip(this, "订单已超时");
                }
                break;
            case R.id.img_ali_pay: //支付宝状态
                payType = true;
                imgAliPay.setSelected(true);
                imgWxPay.setSelected(false);
                break;
            case R.id.img_wx_pay://微信状态
                payType = false;
                imgAliPay.setSelected(false);
                imgWxPay.setSelected(true);
                break;
            case R.id.tv_finish_dialog:
                // dialog is non-null here because these two buttons exist only inside it.
                dialog.dismiss();
                finish();
                break;
            case R.id.tv_restart_dialog:
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected void getNewsData() {

    }

    /**
     * 微信支付->传递参数给微信
     */
    @Override
    public void WxPay(WXPayBean bean) {
        // On a null bean nothing is sent, and a tip reports the failure.
        if (bean != null) {
            String positions = new Gson().toJson(bean);
            // The order number is saved in wxPayno before the request goes out, because the
            // delayed status query in getWechatResult reads it; every other PayReq field is copied
            // from the server data, with the timestamp turned into text.
            PayReq req = new PayReq();
            //微信编号
            wxPayno = bean.getData().getOrderNum();
            //appid
            req.appId = bean.getData().getAppid();
            //反射调用到支付的包路径
            req.packageValue = bean.getData().getPackageX();
            //户号
            req.partnerId = bean.getData().getMch_id();
            //预支付码
            req.prepayId = bean.getData().getPrepayid();
            //数字签名
            req.sign = bean.getData().getSign();
            //随机加密串
            req.nonceStr = bean.getData().getNoncestr();
            //时间戳
            req.timeStamp = String.valueOf(bean.getData().getTimestamp());
            // The outcome is not returned here; getWechatResult handles it when an event of type
            // 1008 arrives.
            iwxapi.sendReq(req);
        } else {
            Tip.showTip(getActivity(), "微信订单信息获取失败");
        }

    }

    /**
     * eventbus监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recevieNewsData(MessageEvent event) {
        // Delivered on the main thread; only type 1008 is handled, and its message carries a
        // numeric result code as text.
        if (event.getEventType() == 1008) {
            getWechatResult(event.getEventMsg());
        }
    }

    /**
     * 微信支付结果处理
     *
     * @param wxId
     */
    public void getWechatResult(String wxId) {
        // The text is parsed as an int: for example "0" starts the status check, "-2" reports a
        // cancel, "-3" reports a send failure, and any other code such as "-1" reports a general
        // failure.
        int id = Integer.parseInt(wxId);
        switch (id) {
            //支付成功后操作
            case 0:
                //查询支付状态接口
                showProgress();
                // getPayState runs on the Timer's own thread, not the main thread. The progress
                // shown above stays up until PayState, or onFail on a failed query, closes it.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        mPresenter.getPayState(wxPayno);
                    }
                };
                // The query runs once, 2000 ms after the success code arrives.
                timer.schedule(timerTask,2000);
                break;
            case -2:
                Tip.showTip(getActivity(), "支付取消");
                break;
            case -3:
                Tip.showTip(getActivity(), "支付发送失败");
                break;
            default:
                Tip.showTip(getActivity(), "支付失败");
                break;

        }

    }

    /**
     * 微信支付状态
     */
    @Override
    public void PayState(PayStateBean bean) {
        // Closes the progress indicator shown in getWechatResult before the result is read.
        closeProgress();
        // A value of 1 means paid: the user goes to the order details, event 1009 is posted for
        // other subscribers, and this page closes. A value of 0 means unpaid, and any other value
        // is a failed query.
        if (bean.getData()==1) {
            Tip.showTip(getActivity(), "支付成功");
            JumpUtils.JumpOrderInformationActivity(this, orderNumber, 0);
            EventBus.getDefault().post(new MessageEvent(1009, "success"));
            finish();
        } else if (bean.getData()==0){
            Tip.showTip(getActivity(), "支付失败");
        }else {
            Tip.showTip(getActivity(), "支付查询失败");
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        // A failed request also clears the progress indicator, so a failed status query does not
        // leave it on screen.
        closeProgress();
        Tip.showTip(getActivity(), "网络出错");
    }

    /**
     * 支付宝
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * SDK_PAY_FLAG and this constant tag messages for mHandler; doAlipay sends SDK_PAY_FLAG with
     * the SDK result map as obj.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there and can update views after the background pay thread posts to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in doAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String result = payResult.getResult();// 同步返回需要验证的信息
                    // Only 9000 leads to a server check; 8000, 6002 and 6001 each show a tip, and
                    // any other status, such as 4000, shows nothing.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A success reported by the SDK is confirmed with the server before the
                        // user is told anything.
                        checkAliPay();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，
                        // “6002”代表网络连接中断，
                        // “6001”代表用户主动取消支付，"4000","4001"为其他失败原因
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Tip.showTip(getActivity(), "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            Tip.showTip(getActivity(), "网络出错");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Tip.showTip(getActivity(), "支付取消");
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
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                    } else {
                        // 其他状态值则为授权失败
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付结果确认
     */
    private void checkAliPay() {
        // Relies on aliOrderNum, which getaliOrderResult sets before the SDK is opened.
        mPresenter.getOrderDate(aliOrderNum);
    }

    /**
     * 支付宝
     */
    private String aliOrderNum;
    /**
     * Set in WxPay and read later by the delayed status query.
     */
    private  String wxPayno;
    @Override
    public void getaliOrderResult(AliPayBean bean) {

        // The order number is stored first so that checkAliPay can query it after the SDK returns;
        // the form string is what the SDK pays.
        aliOrderNum = bean.getData().getOrderNum();
        doAlipay(bean.getData().getForm());
    }


    /**
     * 调用支付宝
     *
     * @param orderInfo
     */
    private void doAlipay(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map back to mHandler on the main thread.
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


        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    public void onProcess(int day, int hour, int minute, int second) {
        // Only minutes and seconds are shown, without zero padding, so 4 minutes 5 seconds reads
        // "4:5"; day and hour are ignored.
        tvCancelTime.setText(minute + ":" + second);
    }

    @Override
    public void onFinish() {
        // From here on, the pay button no longer starts a payment.
        ispay = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown, cancels the timer along with any status query still waiting on it,
        // and ends the EventBus registration made in initView.
        countDownUtil.onDestroy();
        timer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back toggles the leave dialog: it closes an open dialog, or otherwise shows it, creating
        // it on first use.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog != null && dialog.isShowing()) {  //判断弹框是不是存在 存在就关掉
                dialog.dismiss();
            } else {
                if (dialog != null) { //弹框已存在的话 直接显示
                    dialog.show();
                } else {  //弹框为空的话 新建
                    getFinishDialog();
                }
            }
        }
        // Returns false for every key, including back, so this method never reports the key as
        // consumed.
        return false;
    }

    public void getFinishDialog() {
        // Built once and kept in dialog; its two buttons route to onClick, where "确认离开" finishes
        // the activity and "继续支付" only dismisses the dialog.
        dialog = new Dialog(this, R.style.edit_AlertDialog_style);
        dialog.setContentView(R.layout.dialog_out_evaluting);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        tv_finish_dialog = dialog.findViewById(R.id.tv_finish_dialog);
        tv_restart_dialog = dialog.findViewById(R.id.tv_restart_dialog);
        ImageView img_close_dialog = dialog.findViewById(R.id.img_close_dialog);
        TextView tv_dialog_title = dialog.findViewById(R.id.tv_dialog_title);
        tv_finish_dialog.setOnClickListener(this);
        tv_restart_dialog.setOnClickListener(this);
        img_close_dialog.setOnClickListener(this);
        tv_dialog_title.setText("您的订单尚未完成支付，确定要离开？");
        tv_finish_dialog.setText("确认离开");
        tv_restart_dialog.setText("继续支付");
        img_close_dialog.setVisibility(View.GONE);

        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // The width is set to 85% of the screen width, so a 1080 px screen gives 918 px; the
        // height keeps its current value.
        p.width = (int) (d.getWidth() * 0.85);
        dialog.getWindow().setAttributes(p); // 设置生效
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

    }
}
