/*
 * Runs a phone-number login screen with two paths, and every successful login stores user id,
 * token, phone and name in LocalDao and then closes the screen. In the SMS path, the user enters a
 * phone number, requests a code, types it in, and the presenter logs in. In the WeChat path, a
 * SendAuth request leads to an EventBus MessageEvent of type 1001. That event starts a chain of
 * presenter calls that come back through getWXAccess, getWXUserInfo and getWXLoginData. The login
 * button's selected look is recomputed from three flags: phone present, code present and agreement
 * ticked.
 */
package com.synoria.hcx.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.VerifcationCodeLoginBean;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.bean.WechatAccessBean;
import com.synoria.hcx.bean.WechatUserInfo;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.VerificationCodeLoginContract;
import com.synoria.hcx.http.presenter.VerificationCodeLoginPresenter;
import com.synoria.hcx.ui.binding.BindingActivity;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.CounDownTimeUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.RQKey;
import com.synoria.hcx.utils.Tip;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class VerificationCodeLoginActivity extends BaseActivity<VerificationCodeLoginContract.View, VerificationCodeLoginPresenter> implements VerificationCodeLoginContract.View {

    @BindView(R.id.code_login_phone)
    EditText codeLoginPhone;
    @BindView(R.id.msg_code_et)
    EditText msgCodeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.code_login_btn)
    TextView codeLoginBtn;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.wx_login_img)
    ImageView wxLoginImg;
    @BindView(R.id.user_xieyi_img)
    ImageView userXieyiImg;
    @BindView(R.id.xieyi_ll)
    LinearLayout xieyiLl;
    @BindView(R.id.tv_longin_tip)
    TextView tv_longin_tip;
    @BindView(R.id.tv_psw_login)
    TextView tv_psw_login;
    /**
     * Created and registered in initView before any click can reach wxLogin, which uses it to
     * check for the client and send the auth request.
     */
    private IWXAPI mAPI;
    private LocalDao localDao;

    /**
     * isone tracks a non-empty phone field, istwo a non-empty code field, and isClick the
     * agreement toggle. All three start false, so the login button starts unselected.
     */
    private boolean isone = false;
    private boolean istwo = false;
    private boolean isClick = false;
    /**
     * Set in getWXUserInfo and handed to BindingActivity when the server's WeChat login does not
     * return 200.
     */
    private String unionId;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_verification_code_login, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView() {
        // Registration has to happen before a WeChat code can arrive through receiveWechatCode; it
        // is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        //微信注册
        mAPI = WXAPIFactory.createWXAPI(this, RQKey.WECHAT_APP_ID, false);
        mAPI.registerApp(RQKey.WECHAT_APP_ID);

        setTranslucentStatus(true);
        showRightTiele();
        hideRightTitle();
        setBtnRight("密码登录");
        localDao = new LocalDao(this);
        codeLoginBtn.setSelected(false);
        getCodeTv.setSelected(false);
        // The get-code link starts grey because the phone field starts empty.
        getCodeTv.setTextColor(getResources().getColor(R.color.color_AEAEAE));
        codeLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked here: one typed digit turns the get-code link blue and
                // selected. The real format check happens on click.
                if (s.length() == 0) {
                    isone = false;
                    getCodeTv.setSelected(false);
                    getCodeTv.setTextColor(getResources().getColor(R.color.color_AEAEAE));
                } else {
                    isone = true;
                    getCodeTv.setSelected(true);
                    getCodeTv.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                }
                // The same three-flag rule is repeated in both text watchers and in the agreement
                // toggle, so any change must be made in all three places. For example, phone and
                // code filled but agreement unticked gives an unselected button.
                if (isClick) {
                    if (isone && istwo) {
                        codeLoginBtn.setSelected(true);
                    } else {
                        codeLoginBtn.setSelected(false);
                    }
                } else {
                    codeLoginBtn.setSelected(false);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        msgCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is tracked; code length and content are left to the server.
                if (s.length() == 0) {
                    istwo = false;
                } else {
                    istwo = true;
                }
                if (isClick) {
                    if (isone && istwo) {
                        codeLoginBtn.setSelected(true);
                    } else {
                        codeLoginBtn.setSelected(false);
                    }
                } else {
                    codeLoginBtn.setSelected(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initXieYi();
    }

    /**
     * Makes two fixed character ranges of the tip text tappable. Each opens the agreement screen
     * with type "1" or "2" through JumpUtils.
     */
    private void initXieYi() {
        //获取TextView的文字
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The offsets 9–15 and 16–22 index straight into the layout's tip text. That text must be
        // at least 22 characters long or setSpan throws IndexOutOfBoundsException, and rewording
        // it means moving these offsets.
        stringBuilder.append(tv_longin_tip.getText());

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.JumpAgreement(VerificationCodeLoginActivity.this,"1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Takes the paint's link colour and removes the underline, so the spans look like
                // coloured text rather than default links.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.JumpAgreement(VerificationCodeLoginActivity.this,"2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);//设置文字颜色
                ds.setUnderlineText(false);//是否显示下滑线
            }
        };
        //给指定位置的文字添加点击事件
        stringBuilder.setSpan(clickableSpan1, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //给指定位置的文字添加点击事件
        stringBuilder.setSpan(clickableSpan2, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置样式
        tv_longin_tip.setText(stringBuilder);
        // Colours the same two ranges that carry the clickable spans.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4EB7DD")), 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4EB7DD")), 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将文字显示到textView上
        tv_longin_tip.setMovementMethod(LinkMovementMethod.getInstance());
        // Without the LinkMovementMethod set just before, taps would not reach the ClickableSpans.
        tv_longin_tip.setText(stringBuilder);
    }


    /**
     * Handles the result of the SMS-code login. Code 200 means success; the progress dialog is
     * closed and the server message is shown in both branches.
     */
    @Override
    public void getverifcationCode(VerifcationCodeLoginBean model) {
        closeProgress();
        if (model.getCode() == 200) {
            Tip.showTip(VerificationCodeLoginActivity.this, model.getMsg().toString());
            localDao.putUserID(model.getUser().getUserId());
            localDao.putUserToken(model.getToken());
            localDao.putUserPhone(model.getUser().getMobilePhone());
            localDao.putUserName(model.getUser().getUserName());
            // The screen closes only after all four session values are written.
            finish();
        } else {
            Tip.showTip(VerificationCodeLoginActivity.this, model.getMsg().toString());
        }

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    /**
     * Presenter hook that hides the progress dialog shown before a request.
     */
    @Override
    public void closeDialog() {
        closeProgress();
    }

    /**
     * On code 200, starts a countdown on the get-code view of 60000 ms in 1000 ms ticks, which is
     * 60 ticks. A new countdown object is made for each successful request.
     */
    @Override
    public void getMegCode(GetRegisterCodeBean model) {
        closeProgress();
        if (model.getCode() == 200) {
            CounDownTimeUtils counDownTimeUtils = new CounDownTimeUtils(getCodeTv, 60000L, 1000L);
            counDownTimeUtils.start();
            Tip.showTip(VerificationCodeLoginActivity.this, model.getMsg().toString());
        } else {
            Tip.showTip(VerificationCodeLoginActivity.this, model.getMsg().toString());
        }
    }

    @Override
    public void getWXAccess(WechatAccessBean wechatAccessBean) {
        // Second WeChat step: exchanges the access token and openid for the user's profile.
        mPresenter.getWXUserinfo(wechatAccessBean.getAccess_token(), wechatAccessBean.getOpenid());
    }

    @Override
    public void getWXUserInfo(WechatUserInfo wechatUserInfo) {
        // Third WeChat step: asks the server to log in by unionid, which is also kept for the
        // binding fallback.
        mPresenter.getWXLogin(wechatUserInfo.getUnionid());
        unionId = wechatUserInfo.getUnionid();
    }

    /**
     * Final WeChat step. The WeChat path never shows the progress dialog, so none is closed here.
     * Unlike the SMS login, the stored name is the nickname.
     */
    @Override
    public void getWXLoginData(WXLoginDataBean model) {
        if (model.getCode() == 200) {
            Tip.showTip(VerificationCodeLoginActivity.this, model.getMsg());
            localDao.putUserID(model.getUser().getUserId());
            localDao.putUserToken(model.getToken());
            localDao.putUserPhone(model.getUser().getMobilePhone());
            localDao.putUserName(model.getUser().getNickName());
            finish();
        } else {
            // Any non-200 code is treated as an account that needs binding: this opens
            // BindingActivity with the unionId and closes this screen.
            Tip.showTip(VerificationCodeLoginActivity.this, model.getMsg());
            Intent intent = new Intent(VerificationCodeLoginActivity.this,BindingActivity.class);
            intent.putExtra("unionId",unionId);
            startActivity(intent);
            finish();
        }
    }


    /**
     * One handler for all six clickable views, told apart by view id.
     */
    @OnClick({R.id.user_xieyi_img, R.id.wx_login_img, R.id.get_code_tv, R.id.code_login_btn, R.id.register_btn, R.id.tv_psw_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Flips the agreement flag and its checkbox image, then recomputes the login button
            // with the same three-flag rule.
            case R.id.user_xieyi_img:
                if (isClick) {
                    userXieyiImg.setSelected(false);
                    isClick = false;
                } else {
                    userXieyiImg.setSelected(true);
                    isClick = true;
                }
                if (isClick) {
                    if (isone && istwo) {
                        codeLoginBtn.setSelected(true);
                    } else {
                        codeLoginBtn.setSelected(false);
                    }
                } else {
                    codeLoginBtn.setSelected(false);
                }
                break;
            // WeChat login is refused until the agreement is ticked.
            case R.id.wx_login_img:
                if (isClick) {
                    wxLogin();
                } else {
                    Tip.showTip(VerificationCodeLoginActivity.this, "您未同意用户协议以及隐私政策");
                }
                break;
            case R.id.get_code_tv:
                // Validation runs in order: empty, then format via AppUtils.isChinaPhoneLegal. The
                // progress dialog is shown only after both pass and is closed in getMegCode or
                // closeDialog.
                if (TextUtils.isEmpty(codeLoginPhone.getText().toString())) {
                    Tip.showTip(VerificationCodeLoginActivity.this, "请输入手机号");
                    return;
                }
                if (!AppUtils.isChinaPhoneLegal(codeLoginPhone.getText().toString())) {
                    Tip.showTip(VerificationCodeLoginActivity.this, "手机号格式错误");
                    return;
                }
                showProgress();
                mPresenter.getMegCode(codeLoginPhone.getText().toString());
                break;
            case R.id.code_login_btn:
                // Checks run in order: phone, code, agreement. The first failure shows its tip and
                // returns before any request is sent.
                if (!isone) {
                    Tip.showTip(VerificationCodeLoginActivity.this, "请输入手机号");
                    return;
                }
                if (!istwo) {
                    Tip.showTip(VerificationCodeLoginActivity.this, "请输入验证码");
                    return;
                }
                if (!isClick) {
                    Tip.showTip(VerificationCodeLoginActivity.this, "您未同意用户协议以及隐私政策");
                    return;
                }
                showProgress();
                try {
                    mPresenter.getCodeLogin(codeLoginPhone.getText().toString(), msgCodeEt.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.register_btn:
                JumpUtils.JumpRegiste(VerificationCodeLoginActivity.this);
                finish();
                finish();
                break;
            case R.id.tv_psw_login:
                // Switches to password login and closes this screen.
                JumpUtils.JumpPassWordActivity(VerificationCodeLoginActivity.this);
                finish();
                break;
        }
    }

    /**
     * Shows a tip if the WeChat client is missing. Otherwise it sends an auth request with the
     * snsapi_userinfo scope; the resulting code comes back later as a MessageEvent.
     */
    public void wxLogin() {
        if (!mAPI.isWXAppInstalled()) {
            Tip.showTip(this, "您的设备未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mAPI.sendReq(req);
        }
    }

    /**
     * Runs on the main thread. Only event type 1001 is handled, and its message carries the code
     * passed to getWXAccess; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWechatCode(MessageEvent event) {
        switch (event.getEventType()) {
            case 1001:
                mPresenter.getWXAccess(event.getEventMsg());
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}
