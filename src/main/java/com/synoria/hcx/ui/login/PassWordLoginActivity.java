/*
 * Drives a login screen that offers phone-plus-password login guarded by an image captcha, and
 * login through the WeChat SDK. Text watchers and the agreement checkbox keep four flags that set
 * the login button's selected look, while the click handler checks every field again before asking
 * the presenter to log in with the captcha's uuid. Presenter results come back through the
 * contract callbacks: a captcha image and uuid, a password login result, or a chain of WeChat
 * steps started when an EventBus message arrives. A successful login stores the user in LocalDao
 * and finishes the screen, and the EventBus registration made in initView is undone in onDestroy.
 */
package com.synoria.hcx.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.synoria.hcx.R;
import com.synoria.hcx.base.Base64Utils;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.ImgCodeBean;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.PassWordLoginBean;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.bean.WechatAccessBean;
import com.synoria.hcx.bean.WechatUserInfo;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.PassWordLoginContract;
import com.synoria.hcx.http.presenter.PassWordLoginPresenter;
import com.synoria.hcx.ui.binding.BindingActivity;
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

/**
 * Acts as the View side of the login contract, so the presenter reports each result by calling the
 * overrides below, and as the click listener for every tappable view wired in initView.
 */
public class PassWordLoginActivity extends BaseActivity<PassWordLoginContract.View, PassWordLoginPresenter> implements
        PassWordLoginContract.View, View.OnClickListener {
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.register_imgcode)
    EditText registerImgcode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.user_xieyi_img)
    ImageView userXieyiImg;
    @BindView(R.id.password_login_btn)
    Button passwordLoginBtn;
    @BindView(R.id.wx_login_img)
    ImageView wxLoginImg;
    @BindView(R.id.forget_psd_tv)
    TextView forgetPsdTv;
    @BindView(R.id.user_register)
    TextView userRegister;
    @BindView(R.id.tv_longin_tip)
    TextView tv_longin_tip;
    /**
     * True while the agreement checkbox is ticked; only onClick toggles it, and both password and
     * WeChat login require it.
     */
    private boolean isclick = false;
    /**
     * isPhone, isPassword and isImgCode record whether each input currently holds any text; their
     * watchers update them on every edit.
     */
    private boolean isPhone = false;
    private boolean isPassword = false;
    private boolean isImgCode = false;
    private LocalDao localDao;
    /**
     * WeChat API handle, created and registered with the app id in initView before wxLogin uses
     * it.
     */
    private IWXAPI mAPI;
    /**
     * Union id from the WeChat user info, kept so that a failed WeChat login can pass it to the
     * binding screen.
     */
    private String unionId;
    /**
     * Captcha session id from the last image response; it is sent together with the typed code in
     * the password login request and is replaced whenever a new image arrives.
     */
    private String uuid;
    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_password_login, null);
    }

    @Override
    protected void initView() {
        // Registered here so receiveWechatCode gets WeChat messages; onDestroy unregisters.
        EventBus.getDefault().register(this);
        //设置沉浸式
        setTranslucentStatus(true);

        showRightTiele();
        mAPI = WXAPIFactory.createWXAPI(this, RQKey.WECHAT_APP_ID, false);
        mAPI.registerApp(RQKey.WECHAT_APP_ID);
        // The button starts unselected because all four flags start false; selected is only a
        // visual cue, since the click handler validates again on its own.
        passwordLoginBtn.setSelected(false);
        userRegister.setOnClickListener(this);
        forgetPsdTv.setOnClickListener(this);
        wxLoginImg.setOnClickListener(this);
        imgCode.setOnClickListener(this);
        localDao = new LocalDao(PassWordLoginActivity.this);
        passwordLoginBtn.setOnClickListener(this);
        userXieyiImg.setOnClickListener(this);
        loginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The button becomes selected only when all three fields are non-empty and the
                // agreement is accepted. For example, clearing the phone after everything is
                // filled flips it back to unselected. The same check repeats in the other watchers
                // and in the checkbox toggle.
                if (s.length() != 0) {
                    isPhone = true;
                } else {
                    isPhone = false;
                }
                if (isPhone && isPassword && isImgCode && isclick) {
                    passwordLoginBtn.setSelected(true);
                } else {
                    passwordLoginBtn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        loginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same rule as the phone watcher, driven by the password field.
                if (s.length() != 0) {
                    isPassword = true;
                } else {
                    isPassword = false;
                }
                if (isPhone && isPassword && isImgCode && isclick) {
                    passwordLoginBtn.setSelected(true);
                } else {
                    passwordLoginBtn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        registerImgcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule again for the captcha field.
                if (s.length() != 0) {
                    isImgCode = true;
                } else {
                    isImgCode = false;
                }
                if (isPhone && isPassword && isImgCode && isclick) {
                    passwordLoginBtn.setSelected(true);
                } else {
                    passwordLoginBtn.setSelected(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initXieYi();
    }

    /**
     * Turns two fixed character ranges of the tip text into links that open agreement pages with
     * codes "1" and "2", drawn in a set color and without underline.
     */
    private void initXieYi() {
        SpannableStringBuilder style=new SpannableStringBuilder();
        style.append(tv_longin_tip.getText());
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
               JumpUtils.JumpAgreement(PassWordLoginActivity.this,"1");
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                JumpUtils.JumpAgreement(PassWordLoginActivity.this,"2");
            }
        };
        // Offsets 9–15 and 16–22 are end-exclusive character indices into the tip text, so they
        // depend on the exact wording of that text; a text shorter than 22 characters makes
        // setSpan throw.
        style.setSpan(clickableSpan,9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan1,16,22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_longin_tip.setText(style);
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4EB7DD"));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#4EB7DD"));
        // These color spans are added after the first setText, so the builder is set on the view
        // again below to show them.
        style.setSpan(foregroundColorSpan1, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(foregroundColorSpan, 9,15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //配置给TextView
        tv_longin_tip.setMovementMethod(LinkMovementMethod.getInstance());
        tv_longin_tip.setText(style);
    }

    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getImgCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Forgot-password and register both close this screen with finish after starting the
            // next one.
            case R.id.forget_psd_tv:
                JumpUtils.JumpForgetPassWordActivity(PassWordLoginActivity.this);
                finish();
                break;
            // Tapping the image fetches a fresh captcha, which replaces both the image and the
            // uuid.
            case R.id.img_code:
                showProgress();
                mPresenter.getImgCode();
                break;
            case R.id.password_login_btn:
                // These checks run whatever the button's selected look, in the order phone,
                // password, captcha, agreement; the first failure shows its tip and stops.
                hideInput();
                if (TextUtils.isEmpty(loginPhone.getText().toString())) {
                    Tip.showTip(this, "手机号不可为空");
                    return;
                }
                if (TextUtils.isEmpty(loginPassword.getText().toString())) {
                    Tip.showTip(this, "密码不可为空");
                    return;
                }
                if (TextUtils.isEmpty(registerImgcode.getText().toString())) {
                    Tip.showTip(this, "图片验证码不可为空");
                    return;
                }
                if (!isclick) {
                    Tip.showTip(this, "您需要接受用户用户协议和隐私协议");
                    return;
                }
                // Progress is shown before the request; getPassWordLogin, closeDialog or netErro
                // close it.
                try {
                    showProgress();
                    mPresenter.getPassWordLogin(loginPhone.getText().toString(), loginPassword.getText().toString(),
                            registerImgcode.getText().toString(), uuid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.user_xieyi_img:
                // Toggles the agreement flag and the checkbox look, then re-evaluates the login
                // button as the text watchers do.
                if (isclick) {
                    userXieyiImg.setSelected(false);
                    isclick = false;
                } else {
                    userXieyiImg.setSelected(true);
                    isclick = true;
                }
                if (isPhone && isPassword && isImgCode && isclick) {
                    passwordLoginBtn.setSelected(true);
                } else {
                    passwordLoginBtn.setSelected(false);
                }
                break;
            case R.id.wx_login_img:
                // WeChat login also needs the agreement; break leaves the switch without showing
                // progress or sending a request.
                if (!isclick) {
                    Tip.showTip(PassWordLoginActivity.this, "您需要接受用户用户协议和隐私协议");
                    break;
                }
                showProgress();
                wxLogin();
                break;
            case R.id.user_register:
                JumpUtils.JumpVCodeActivity(PassWordLoginActivity.this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getPassWordLogin(PassWordLoginBean bean) {
        closeProgress();
        if (bean.getCode() == 200) {
            Tip.showTip(PassWordLoginActivity.this, bean.getMsg());
            localDao.putUserID(bean.getUser().getUserId());
            localDao.putUserToken(bean.getToken());
            localDao.putUserPhone(bean.getUser().getMobilePhone());
            localDao.putUserName(bean.getUser().getUserName());
            finish();
        }
    }

    @Override
    public void getImgCode(ImgCodeBean bean) {
        closeProgress();
        if (bean.getCode() == 200) {
            imgCode.setImageBitmap(Base64Utils.Base64(bean.getImg()));
            uuid=bean.getUuid();
        }
    }

    @Override
    public void closeDialog() {
        registerImgcode.setText("");
        closeProgress();
        mPresenter.getImgCode();
    }

    @Override
    public void netErro() {
        closeProgress();
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @Override
    public void getWXAccess(WechatAccessBean bean) {
        mPresenter.getWXUserinfo(bean.getAccess_token(), bean.getOpenid());
    }

    @Override
    public void getWXUserInfo(WechatUserInfo bean) {
        mPresenter.getWXLogin(bean.getUnionid());
        unionId = bean.getUnionid();
    }

    @Override
    public void getWXLoginData(WXLoginDataBean bean) {
        if (bean.getCode() == 200) {
            Tip.showTip(PassWordLoginActivity.this, bean.getMsg());
            localDao.putUserID(bean.getUser().getUserId());
            localDao.putUserToken(bean.getToken());
            localDao.putUserPhone(bean.getUser().getMobilePhone());
            localDao.putUserName(bean.getUser().getUserName());
            finish();
        } else {
            Tip.showTip(PassWordLoginActivity.this, bean.getMsg());
            Intent intent = new Intent(PassWordLoginActivity.this, BindingActivity.class);
            intent.putExtra("unionId", unionId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Starts WeChat authorization with the snsapi_userinfo scope when the client app is installed;
     * otherwise it closes the progress opened by the click and shows a tip. The result does not
     * return here but through receiveWechatCode.
     */
    public void wxLogin() {
        if (!mAPI.isWXAppInstalled()) {
            closeProgress();
            Tip.showTip(this, "您的设备未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mAPI.sendReq(req);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWechatCode(MessageEvent event) {
        if (event.getEventType() == 1001) {
            mPresenter.getWXAccess(event.getEventMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from holding this destroyed activity and delivering events
        // to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
