/*
 * Shows the masked local number and, on tap, asks OneTapAuth for a token that the presenter
 * exchanges for a login response. Progress stays up from the tap until the token request fails or
 * the presenter answers through getLoginData or closeDialog. The two text links hand over to the
 * other login screens and close this one.
 */
package com.synoria.hcx.ui.login;

import android.view.View;
import android.widget.TextView;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.OneClickLoginContract;
import com.synoria.hcx.http.presenter.OneClickLoginPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

import onetap.OneTapAuth;

/**
 * Login entry: the carrier's one-tap sign-in for this SIM's number, with ways on to the SMS-code and password logins.
 * On success the session is stored and the screen closes, as the other logins do.
 */
public class OneClickLoginActivity extends BaseActivity<OneClickLoginContract.View, OneClickLoginPresenter> implements OneClickLoginContract.View {

    private LocalDao localDao;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_one_click_login, null);
    }

    @Override
    protected void initView() {
        setTvTitle("登录");
        hideRightTitle();
        localDao = new LocalDao(this);
        String masked = OneTapAuth.maskedNumber(this);
        ((TextView) findViewById(R.id.one_click_phone_tv)).setText(masked == null ? "未检测到本机号码" : masked);
        findViewById(R.id.one_click_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                OneTapAuth.getToken(OneClickLoginActivity.this, new OneTapAuth.Listener() {
                    @Override
                    public void onToken(String token) {
                        // There is no closeProgress here: the progress dialog remains until the
                        // presenter replies.
                        mPresenter.getLogin(token);
                    }

                    @Override
                    public void onError(String msg) {
                        // Token errors never reach the presenter, and the SDK's message is shown
                        // as it is.
                        closeProgress();
                        Tip.showTip(OneClickLoginActivity.this, msg);
                    }
                });
            }
        });
        findViewById(R.id.one_click_code_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.JumpVCodeActivity(OneClickLoginActivity.this);
                // Closing here keeps only one login screen on the stack.
                finish();
            }
        });
        findViewById(R.id.one_click_psw_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.JumpPassWordActivity(OneClickLoginActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void getLoginData(WXLoginDataBean model) {
        closeProgress();
        Tip.showTip(this, model.getMsg());
        // Stores the id, token, phone and user name from the response before closing, so the
        // response must carry a non-null user object.
        localDao.putUserID(model.getUser().getUserId());
        localDao.putUserToken(model.getToken());
        localDao.putUserPhone(model.getUser().getMobilePhone());
        localDao.putUserName(model.getUser().getUserName());
        finish();
    }

    @Override
    public void closeDialog() {
        closeProgress();
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }
}
