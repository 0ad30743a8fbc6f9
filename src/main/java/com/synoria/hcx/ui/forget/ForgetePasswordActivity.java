/*
 * Runs the first step of a password reset. The user enters a phone number and taps get_code_tv to
 * have the presenter send a verification code. A 60-second countdown then runs on that text view.
 * Two text watchers keep isPhone and isCode in step with whether each field is non-empty, and they
 * use selection and colour to show when each button looks active. The next button checks the
 * inputs again and passes the phone number and the typed code on to the second step without
 * checking the code here.
 */
package com.synoria.hcx.ui.forget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.GetRegisterCodeBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.ForgetPassWordContract;
import com.synoria.hcx.http.presenter.ForgetPassWordPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.CounDownTimeUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.Tip;

public class ForgetePasswordActivity extends BaseActivity<ForgetPassWordContract.View, ForgetPassWordPresenter>
        implements ForgetPassWordContract.View {
    @BindView(R.id.forget_phone)
    EditText forgetPhone;
    @BindView(R.id.msg_code_et)
    EditText msgCodeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.get_code_btn)
    TextView getCodeBtn;
    /**
     * These flags hold only whether each field is non-empty. Phone format is checked when a button
     * is clicked, not while typing.
     */
    private boolean isPhone, isCode;
    private String msgCode = "";

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_forgete_password, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        // Both buttons start unselected and the code text starts grey, matching the empty fields
        // before any watcher runs.
        getCodeTv.setSelected(false);
        getCodeTv.setTextColor(getResources().getColor(R.color.color_AEAEAE));
        getCodeBtn.setSelected(false);
        isMonitor();

    }

    /**
     * The countdown runs for 60 * 1000 = 60000 ms and ticks every 1000 ms, so about 60 updates are
     * driven on getCodeTv.
     */
    @Override
    public void getForgetCode(GetRegisterCodeBean getRegisterCodeBean) {
        closeDialog();
        //开启60秒倒计时
        new CounDownTimeUtils(getCodeTv, 60 * 1000L, 1000L).start();
        getCodeTv.setSelected(false);
        // msgCode receives the response's status code as text, so a response code of 200 stores
        // "200".
        if (getRegisterCodeBean.getCode() == 200) {
            msgCode = String.valueOf(getRegisterCodeBean.getCode());
        }

    }

    @Override
    public void closeDialog() {
        closeProgress();
    }

    @Override
    public void putNewPsd(MsgCode msgCode) {

    }

    /**
     * One handler serves both views and tells them apart by view id.
     */
    @OnClick({R.id.get_code_btn, R.id.get_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The checks run in order: empty phone, phone format, then empty code, and the first
            // failure shows its tip and stops. After the jump the screen finishes, so going back
            // from step two does not return here.
            case R.id.get_code_btn:
                if (TextUtils.isEmpty(forgetPhone.getText().toString())) {
                    Tip.showTip(this, "请输入手机号");
                    return;
                }
                if (!AppUtils.isChinaPhoneLegal(forgetPhone.getText().toString())) {
                    Tip.showTip(this, "手机号码格式错误");
                    return;
                }
                if (TextUtils.isEmpty(msgCodeEt.getText().toString())) {
                    Tip.showTip(this, "请输入验证码");
                    return;
                }

                JumpUtils.JumpForgetPsdTwoActivity(this, forgetPhone.getText().toString(), msgCodeEt.getText().toString());
                finish();
                break;
            // Requesting a code needs only a phone number that is non-empty and well-formed. The
            // progress shown here is closed in getForgetCode through closeDialog.
            case R.id.get_code_tv:
                if (TextUtils.isEmpty(forgetPhone.getText().toString())) {
                    Tip.showTip(this, "请输入手机号");
                    return;
                }
                if (!AppUtils.isChinaPhoneLegal(forgetPhone.getText().toString())) {
                    Tip.showTip(this, "手机号格式错误");
                    return;
                }
                showProgress();
                mPresenter.getImgCode(forgetPhone.getText().toString());
                break;
        }
    }

    /**
     * The selection states change only how the buttons look. Clicks still reach onViewClicked,
     * which runs its own checks.
     */
    private void isMonitor() {
        forgetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 此处为得到改变前的字符串
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 此处为改变的字符串
                if (s.length() != 0) {
                    // Any non-empty text turns the get-code text blue and selected, even when the
                    // number would fail the format check.
                    isPhone = true;
                    getCodeTv.setSelected(true);
                    getCodeTv.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                } else {
                    isPhone = false;
                    getCodeTv.setSelected(false);
                    getCodeTv.setTextColor(getResources().getColor(R.color.color_AEAEAE));
                }
                if (isPhone && isCode) {
                    getCodeBtn.setSelected(true);
                } else {
                    getCodeBtn.setSelected(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 此处为最后的结果
            }
        });
        msgCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 此处为得到改变前的字符串
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 此处为改变的字符串
                if (s.toString().length() > 0) {
                    // The code field counts as filled as soon as it has one character. Its length
                    // and content are checked nowhere in this class.
                    isCode = true;
                } else {
                    isCode = false;
                }
                if (isPhone && isCode) {
                    getCodeBtn.setSelected(true);
                } else {
                    getCodeBtn.setSelected(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 此处为最后的结果
            }
        });

    }

    @Override
    public void onFail(NetBaseStatus status) {

    }
}
