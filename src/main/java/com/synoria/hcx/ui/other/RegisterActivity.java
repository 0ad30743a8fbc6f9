/*
 * Runs the sign-up form: the user enters a phone number, an image captcha, an SMS code and a
 * password twice, ticks the agreement box, and submits through mPresenter. Five text watchers and
 * the agreement toggle each update one boolean flag. Each then recomputes whether the submit
 * button gets the active or the inactive background, so those flags are the shared state behind
 * the button's look. Requests go out through the presenter and replies come back on the contract
 * callbacks, most of which close the progress indicator opened before the request. The captcha
 * uuid saved from getImgCodeDeta is sent with the registration request.
 */
package com.synoria.hcx.ui.other;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synoria.hcx.R;
import com.synoria.hcx.base.Base64Utils;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.ImgCodeBean;
import com.synoria.hcx.bean.UserRegisterBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.RegisterContract;
import com.synoria.hcx.http.presenter.RegisterPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.CounDownTimeUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

import org.json.JSONException;

public class RegisterActivity extends BaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_imgcode)
    EditText registerImgcode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.img_code_right)
    RelativeLayout imgCodeRight;
    @BindView(R.id.register_code_btn)
    Button registerCodeBtn;
    @BindView(R.id.wx_login_img)
    ImageView wxLoginImg;
    @BindView(R.id.user_xieyi_img)
    ImageView userXieyiImg;
    @BindView(R.id.user_agreement)
    TextView userAgreement;
    @BindView(R.id.user_policy)
    TextView userPolicy;
    @BindView(R.id.xieyi_ll)
    LinearLayout xieyiLl;
    @BindView(R.id.msg_code_et)
    EditText msgCodeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.register_one_password)
    EditText registerOnePassword;
    @BindView(R.id.forget_psd_one_error)
    TextView forgetPsdOneError;
    @BindView(R.id.register_two_password)
    EditText registerTwoPassword;
    @BindView(R.id.forget_psd_two_error)
    TextView forgetPsdTwoError;
    @BindView(R.id.register_go_login_tv)
    TextView registerGoLoginTv;
    @BindView(R.id.register_sv)
    ScrollView registerSv;

    /**
     * Agreement checkbox state, flipped only by the user_xieyi_img click. While it is false the
     * button stays inactive and a submit click is refused with a tip.
     */
    private boolean isClick = false;

    /**
     * Set by the password watchers from AppUtils.isPasswordForm. Both must be true at submit time,
     * otherwise a password-format tip is shown instead of a request.
     */
    private boolean isPsdone = false;
    private boolean isPsTwo = false;

    /**
     * Captcha id from the latest image-code reply with code 200, passed to getUserRegister with
     * the typed image code. It stays null until such a reply arrives.
     */
    private String uuid;

    /**
     * Non-empty flags, one per input, kept by the text watchers. Together with isClick they decide
     * only the button's background, because onViewClicked re-checks every field itself before
     * submitting.
     */
    private boolean isphone = false;
    private boolean ismsgcode = false;
    private boolean ispsd_one_length = false;
    private boolean ispsd_two_length = false;
    private boolean isimg_code = false;
    private LocalDao localDao;


    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_register, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        localDao=new LocalDao(this);
        // Start inactive, because every flag begins false.
        registerCodeBtn.setBackgroundResource(R.drawable.login_unselect_btn_drawable);

        // Each watcher does its work in onTextChanged, where s is the whole new text. Deleting the
        // last digit of the phone sets isphone false, and the button drops to the inactive look
        // even if everything else is filled.
        registerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    isphone = true;
                } else {
                    isphone = false;
                }
                if (isphone && ismsgcode && isimg_code && ispsd_one_length && ispsd_two_length && isClick) {
                    registerCodeBtn.setBackgroundResource(R.drawable.login_btn_drawable);
                } else {
                    registerCodeBtn.setBackgroundResource(R.drawable.login_unselect_btn_drawable);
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
                if (s.length() != 0) {
                    ismsgcode = true;
                } else {
                    ismsgcode = false;
                }
                if (isphone && ismsgcode && isimg_code && ispsd_one_length && ispsd_two_length && isClick) {
                    registerCodeBtn.setBackgroundResource(R.drawable.login_btn_drawable);
                } else {
                    registerCodeBtn.setBackgroundResource(R.drawable.login_unselect_btn_drawable);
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
                if (s.length() != 0) {
                    isimg_code = true;
                } else {
                    isimg_code = false;
                }
                if (isphone && ismsgcode && isimg_code && ispsd_one_length && ispsd_two_length && isClick) {
                    registerCodeBtn.setBackgroundResource(R.drawable.login_btn_drawable);
                } else {
                    registerCodeBtn.setBackgroundResource(R.drawable.login_unselect_btn_drawable);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        registerOnePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Format and emptiness are tracked apart. Non-empty text that isPasswordForm
                // rejects still sets ispsd_one_length and can light the button, while the error
                // label shows and submit later reports a format error.
                if (AppUtils.isPasswordForm(s.toString())) {
                    forgetPsdOneError.setVisibility(View.GONE);
                    isPsdone = true;
                } else {
                    isPsdone = false;
                    forgetPsdOneError.setVisibility(View.VISIBLE);
                }
                if (s.length() != 0) {
                    ispsd_one_length = true;
                } else {
                    ispsd_one_length = false;
                }

                if (isphone && ismsgcode && isimg_code && ispsd_one_length && ispsd_two_length && isClick) {
                    registerCodeBtn.setBackgroundResource(R.drawable.login_btn_drawable);
                } else {
                    registerCodeBtn.setBackgroundResource(R.drawable.login_unselect_btn_drawable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        registerTwoPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (AppUtils.isPasswordForm(s.toString())) {
                    forgetPsdTwoError.setVisibility(View.GONE);
                    isPsTwo = true;
                } else {
                    isPsTwo = false;
                    forgetPsdTwoError.setVisibility(View.VISIBLE);
                }
                if (s.length() != 0) {
                    ispsd_two_length = true;
                } else {
                    ispsd_two_length = false;
                }

                if (isphone && ismsgcode && isimg_code && ispsd_one_length && ispsd_two_length && isClick) {
                    registerCodeBtn.setBackgroundResource(R.drawable.login_btn_drawable);
                } else {
                    registerCodeBtn.setBackgroundResource(R.drawable.login_unselect_btn_drawable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping the confirm field arms a layout listener that scrolls the form to the bottom
        // once the keyboard is up, so the field is not hidden behind it.
        registerTwoPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKeyboardHeight();
            }
        });

        registerTwoPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Action id 3 hides the keyboard and consumes the event. Any other action returns
                // false so the default handling still runs.
                if (actionId == 3) {
                    hideInput();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void getNewsData() {
        // Requests the first image captcha. getImgCodeDeta or onFail closes this progress
        // indicator.
        showProgress();
        mPresenter.getCode();
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        closeProgress();
    }

    @Override
    public void getImgCodeDeta(ImgCodeBean imgCodeBean) {

        closeProgress();
        // Only a 200 reply replaces the picture and uuid. Any other code keeps the previous
        // captcha and uuid.
        if (imgCodeBean.getCode() == 200) {
            // The image arrives as a string that Base64Utils turns into the Bitmap shown.
            imgCode.setImageBitmap(Base64Utils.Base64(imgCodeBean.getImg()));

            uuid = imgCodeBean.getUuid();

        }
    }

    /**
     * One handler for eight views, wired through the binding class and dispatched by view id.
     */
    @OnClick({R.id.get_code_tv, R.id.img_code, R.id.register_code_btn, R.id.wx_login_img, R.id.user_xieyi_img, R.id.user_agreement, R.id.user_policy, R.id.register_go_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                // The phone is checked before any request, so an empty or malformed number never
                // reaches the presenter.
                if (TextUtils.isEmpty(registerPhone.getText().toString())) {
                    Tip.showTip(this, "请输入手机号");
                    return;
                }
                if (!AppUtils.isChinaPhoneLegal(registerPhone.getText().toString())) {
                    Tip.showTip(this, "手机号格式错误");
                    return;
                }
                showProgress();
                mPresenter.getRegisterCode(registerPhone.getText().toString());
                break;
            case R.id.img_code:
                // Tapping the picture fetches a new captcha, which also replaces uuid when the
                // reply is 200.
                showProgress();
                mPresenter.getCode();
                break;
            case R.id.register_code_btn:
                // Checks run in a fixed order and stop at the first failure, so only one tip shows
                // at a time: phone, SMS code, image code, both passwords, equality, format, then
                // agreement.
                if (TextUtils.isEmpty(registerPhone.getText().toString())) {
                    Tip.showTip(this, "请输入手机号");
                    return;
                }
                if (!AppUtils.isChinaPhoneLegal(registerPhone.getText().toString())) {
                    Tip.showTip(this, "手机号格式错误");
                    return;
                }
                if (TextUtils.isEmpty(msgCodeEt.getText().toString())) {
                    Tip.showTip(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(registerImgcode.getText().toString())) {
                    Tip.showTip(this, "请图片输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(registerOnePassword.getText().toString())) {
                    Tip.showTip(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(registerTwoPassword.getText().toString())) {
                    Tip.showTip(this, "请输入确认密码");
                    return;
                }
                // Equality is tested before format. For example, two different entries get the
                // mismatch tip even if both also fail isPasswordForm.
                if (!registerOnePassword.getText().toString().equals(registerTwoPassword.getText().toString())) {
                    Tip.showTip(this, "两次密码不一致");
                    return;
                }

                // The format flags reflect each field's last edit, as set by the watchers.
                if (isPsdone && isPsTwo) {
                    if (!isClick) {
                        Tip.showTip(this, "请先阅读并同意用户协议和隐私政策");
                        return;
                    }
                    showProgress();
                    try {
                        // The uuid may still be null here if no captcha reply with code 200 has
                        // arrived.
                        mPresenter.getUserRegister(registerPhone.getText().toString(), registerOnePassword.getText().toString(),
                                msgCodeEt.getText().toString(), registerImgcode.getText().toString(), uuid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Tip.showTip(this, "密码格式错误");
                }
                break;
            case R.id.user_xieyi_img:
                // Toggles the selection state, then recomputes the button look exactly as the
                // watchers do, since the agreement is the sixth condition.
                if (isClick) {
                    userXieyiImg.setSelected(false);
                    isClick = false;
                } else {
                    userXieyiImg.setSelected(true);
                    isClick = true;
                }
                if (isphone && ismsgcode && isimg_code && ispsd_one_length && ispsd_two_length && isClick) {
                    registerCodeBtn.setBackgroundResource(R.drawable.login_btn_drawable);
                } else {
                    registerCodeBtn.setBackgroundResource(R.drawable.login_unselect_btn_drawable);
                }
                break;
            case R.id.wx_login_img:
                Tip.showTip(this, "微信登录");
                break;
            case R.id.user_agreement:
                // The agreement and policy links open the same screen, told apart by the string
                // argument.
                JumpUtils.JumpAgreement(this, "1");
                break;
            case R.id.user_policy:
                JumpUtils.JumpAgreement(this, "2");
                break;
            case R.id.register_go_login_tv:
                // Finishing here keeps Back from returning to this form after switching to the
                // login screen.
                JumpUtils.JumpPassWordActivity(this);
                finish();
                break;
        }
    }


    /**
     * Estimates keyboard height as the display height minus the height of the window's visible
     * frame.
     */
    private void getKeyboardHeight() {
        // 比较Activity根布局与当前布局的大小
        final int screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // A new listener is added on each tap of the confirm field and removed only after it has
        // seen the keyboard.
        this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前界面可视部分
                Rect r = new Rect();
                RegisterActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //可视部分的高度
                int displayHeight = r.bottom - r.top;
                // 计算键盘高度
                int keyboardHeight = screenHeight - displayHeight;

                // The keyboard counts as shown when it covers more than a third of the screen. On
                // a 1920 px screen a visible frame of 1100 px gives 820 > 640, so the form
                // scrolls. A frame of 1800 px gives 120, so nothing happens.
                boolean visible = keyboardHeight > screenHeight / 3;
                if (visible) {
                    changeScrollView();
                    // 键盘弹出后只滚动一次，随即移除监听
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        // removeOnGlobalLayoutListener exists from API 16. Older devices need the
                        // deprecated removeGlobalOnLayoutListener.
                        RegisterActivity.this.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        RegisterActivity.this.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }

            }
        });

    }

    private void changeScrollView() {
        // The Handler is created on the UI thread, so it runs there. The 100 ms delay lets the
        // resized layout settle before fullScroll moves to the bottom.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                registerSv.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 100);

    }


    @Override
    public void getRegisterCode(GetRegisterCodeBean bean) {
        closeProgress();
        // A 60 000 ms countdown in 1000 ms ticks on getCodeTv starts for any reply that reaches
        // this callback. The server message is shown only for code 200.
        new CounDownTimeUtils(getCodeTv, 1000 * 60, 1000).start();
        if (bean.getCode() == 200) {
            Tip.showTip(this, bean.getMsg());
        }
    }

    @Override
    public void closeDialog(int type) {

        // Type 3 requests a fresh captcha and leaves the indicator open for that reply's callback.
        // Every other type closes it here.
        if (type == 3) {
            mPresenter.getCode();
        }else {
            closeProgress();
        }

    }


    @Override
    public void getUserRegister(UserRegisterBean bean) {
        // On 200 this shows the server message, opens the login screen and finishes. Other codes
        // leave the form as it is.
        if (bean.getCode() == 200) {
            Tip.showTip(this, bean.getMsg());
            JumpUtils.JumpPassWordActivity(this);
            finish();
        }
    }
}
