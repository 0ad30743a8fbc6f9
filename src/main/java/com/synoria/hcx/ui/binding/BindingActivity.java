/*
 * Binds a phone number to the account given by the "unionId" intent extra. The user requests a
 * verification code through get_code_tv and confirms through get_code_btn; both paths check the
 * phone field, show progress and call the presenter, whose callbacks getForgetCode and
 * getBindingPhone close progress again. A successful binding stores the returned user data in
 * LocalDao and finishes the screen.
 */
package com.synoria.hcx.ui.binding;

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
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.BindingContract;
import com.synoria.hcx.http.presenter.BindingPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.CounDownTimeUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

public class BindingActivity extends BaseActivity<BindingContract.View, BindingPresenter> implements BindingContract.View {
    @BindView(R.id.forget_phone)
    EditText forgetPhone;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.get_code_btn)
    TextView getCodeBtn;
    @BindView(R.id.msg_code_et)
    EditText msgCodeEt;
    /**
     * Stays null when the starting intent has no "unionId" extra, and is then passed to the
     * binding call as null.
     */
    private String unionId;
    /**
     * Both flags are kept in step by the text watchers in initView; true means the field currently
     * holds at least one character.
     */
    private boolean isone = false; //手机号是否已填写的标志
    private boolean istwo = false; //验证码是否已填写的标志
    private LocalDao localDao;
    /**
     * Set only to the response status as text, "200" on success, not to any code the user typed.
     */
    private String msgCode;

    @Override
    public void closeDialog() {
        closeProgress();
    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_binding, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        localDao = new LocalDao(this);
        Intent intent = getIntent();
        if (intent != null){
            unionId = intent.getStringExtra("unionId");
        }
        // The confirm button starts with the unselected drawable; nothing in this class switches
        // it afterwards.
        getCodeBtn.setBackgroundResource(R.drawable.login_unselect_btn_drawable);
        forgetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {  //手机号
                    isone = true;
                } else {
                    isone = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        msgCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {  //验证码
                    istwo = false;
                } else {
                    istwo = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void getBindingPhone(WXLoginDataBean bean) {
        closeProgress();
        // Writes the session into LocalDao before finishing; user id and token come from the
        // response, not from the typed fields.
        localDao.putUserID(bean.getUser().getUserId());
        localDao.putUserToken(bean.getToken());
        localDao.putUserPhone(bean.getUser().getMobilePhone());
        localDao.putUserName(bean.getUser().getUserName());
        finish();
    }

    @Override
    public void getForgetCode(GetRegisterCodeBean bean) {
        closeProgress();
        // Starts a new 60000 ms countdown on getCodeTv in 1000 ms steps, i.e. 60 ticks, before and
        // regardless of the status check below.
        CounDownTimeUtils counDownTimeUtils = new CounDownTimeUtils(getCodeTv, 60000L, 1000L);
        counDownTimeUtils.start();
        if (bean.getCode() == 200 ){
            msgCode = String.valueOf(bean.getCode());
        }
    }

    @OnClick({R.id.get_code_tv, R.id.get_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:  //获取验证码
                // The empty and format checks read the untrimmed text; this path also sends the
                // phone untrimmed, while only the confirm path trims.
                if (TextUtils.isEmpty(forgetPhone.getText().toString())) {
                    Tip.showTip(BindingActivity.this, "请输入手机号");
                    return;
                }

                if (!AppUtils.isChinaPhoneLegal(forgetPhone.getText().toString())) {//手机号格式
                    Tip.showTip(BindingActivity.this, "手机号格式错误");
                    return;
                }
                showProgress();
                // Progress shown above is closed in getForgetCode.
                mPresenter.getImgCode(forgetPhone.getText().toString());
                break;
            case R.id.get_code_btn:    //确定
                if (TextUtils.isEmpty(forgetPhone.getText().toString())) {
                    Tip.showTip(BindingActivity.this, "请输入手机号");
                    return;
                }

                if (!AppUtils.isChinaPhoneLegal(forgetPhone.getText().toString())) {//手机号格式
                    Tip.showTip(BindingActivity.this, "手机号码格式错误");
                    return;
                }

                // This check sees untrimmed text, so a code of only spaces passes it and is sent
                // as an empty string after the trim below.
                if (TextUtils.isEmpty(msgCodeEt.getText().toString())) {
                    Tip.showTip(BindingActivity.this, "请输入验证码");
                    return;
                }

                showProgress();
                mPresenter.BingingPhone(forgetPhone.getText().toString().trim(),
                        msgCodeEt.getText().toString().trim(),unionId);
                break;
        }
    }
}
