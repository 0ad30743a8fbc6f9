/*
 * Runs the second step of a password reset. The phone number and verification code arrive as
 * intent extras from the first step. Each of the two password fields is checked against
 * AppUtils.isPasswordForm on every change; its error label is shown or hidden, and the submit
 * button is selected only when both pass. The submit click checks the inputs again, compares the
 * two entries and sends the phone, code and new password to the presenter. putNewPsd then closes
 * the progress indicator and the screen.
 */
package com.synoria.hcx.ui.forget;

import android.content.Intent;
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
import com.synoria.hcx.utils.Tip;

import org.json.JSONException;

public class ForgetePasswordTwoActivity extends BaseActivity<ForgetPassWordContract.View, ForgetPassWordPresenter>
        implements ForgetPassWordContract.View {
    @BindView(R.id.forget_one_password)
    EditText forgetOnePassword;
    @BindView(R.id.forget_two_password)
    EditText forgetTwoPassword;
    @BindView(R.id.forget_password_btn)
    TextView forgetPasswordBtn;
    @BindView(R.id.forget_psd_one_error)
    TextView forgetPsdOneError;
    @BindView(R.id.forget_psd_two_error)
    TextView forgetPsdTwoError;
    /**
     * These come from the "phone" and "msgcode" extras and stay null if there is no intent.
     */
    private String phone, msgcode;
    private boolean isone = false, istwo = false;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_forgete_password_two, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
            msgcode = intent.getStringExtra("msgcode");
        }
        forgetPasswordBtn.setSelected(false);
        setTranslucentStatus(true);
        forgetOnePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 此处为得到改变前的字符串
            }

            // The error label is visible whenever isPasswordForm rejects the current text. The
            // button state is recalculated from both flags after each change.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 此处为改变的字符串

                if (AppUtils.isPasswordForm(s.toString())) {
                    forgetPsdOneError.setVisibility(View.GONE);
                    isone = true;
                } else {
                    forgetPsdOneError.setVisibility(View.VISIBLE);

                    isone = false;

                }
                if (isone && istwo) {
                    forgetPasswordBtn.setSelected(true);
                } else {
                    forgetPasswordBtn.setSelected(false);

                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // 此处为最后的结果
            }
        });
        forgetTwoPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 此处为得到改变前的字符串
            }

            // The second field only gets a format check here. Whether it matches the first field
            // is checked only on submit.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 此处为改变的字符串
                if (AppUtils.isPasswordForm(s.toString())) {
                    forgetPsdTwoError.setVisibility(View.GONE);
                    istwo = true;
                } else {
                    forgetPsdTwoError.setVisibility(View.VISIBLE);
                    istwo = false;

                }
                if (isone && istwo) {
                    forgetPasswordBtn.setSelected(true);
                } else {
                    forgetPasswordBtn.setSelected(false);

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

    @Override
    public void closeDialog() {
        closeProgress();

    }

    /**
     * Code requests belong to the first step, so this callback does nothing here.
     */
    @Override
    public void getForgetCode(GetRegisterCodeBean getRegisterCodeBean) {

    }

    /**
     * The screen finishes whatever the response code is. The message tip is shown only when the
     * code is 200.
     */
    @Override
    public void putNewPsd(MsgCode msgCode) {
        closeProgress();
        finish();
        if (msgCode.getCode() == 200) {
            Tip.showTip(this, msgCode.getMsg());
        }


    }

    @OnClick(R.id.forget_password_btn)
    public void onViewClicked() {
        if (TextUtils.isEmpty(forgetOnePassword.getText().toString()) && TextUtils.isEmpty(forgetOnePassword.getText().toString())) {
            Tip.showTip(this, "请输入密码");
            return;
        }
        // After the emptiness checks, the two entries must match exactly. For example, "abc123"
        // and "abc1234" stop here with the mismatch tip.
        if (TextUtils.isEmpty(forgetTwoPassword.getText().toString())) {
            Tip.showTip(this, "请再次输入密码");
            return;
        }
        if (!forgetOnePassword.getText().toString().equals(forgetTwoPassword.getText().toString())) {
            Tip.showTip(this, "两次密码不一致");
            return;
        }
        // isone and istwo hold the latest format result for each field, so matching entries can
        // still be rejected with the format tip.
        if (isone && istwo) {
            showProgress();
            // putNewPassWord declares JSONException, so the call is wrapped, and the exception is
            // only printed.
            try {
                mPresenter.putNewPassWord(phone, msgcode, forgetOnePassword.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Tip.showTip(this, "密码格式错误");
        }
    }
}
