/*
 * Lets a signed-in user change their password by entering the old password, a new one and the new
 * one again. Three text watchers record whether each field holds text and mark the submit button
 * selected only while all three do. Each eye icon switches its own field between masked and plain
 * text. A submit click runs its own checks in onClick and then asks the presenter to set the
 * password. putNewPsd receives the result; on code 200 it clears the stored user id, token and
 * phone and goes to the one-click login screen.
 */
package com.synoria.hcx.ui.change_password;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.ChangePassWordContract;
import com.synoria.hcx.http.presenter.ChangePassWordPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

/**
 * 设置新密码页面
 */
public class ChangePasswordActivity extends BaseActivity<ChangePassWordContract.View, ChangePassWordPresenter>
        implements ChangePassWordContract.View, View.OnClickListener {

    //输入旧密码
    private EditText etOldPsw;
    //输入新密码
    private EditText etNewPsw;
    //确认新密码
    private EditText etConfirmNewPsw;
    //确定按钮
    private TextView forgetPasswordBtn;
    //是否显示旧密码
    private ImageView imgLookOldPsw;
    //是否显示新密码
    private ImageView imgLookNewPsw;
    /**
     * Eye icon for the confirm field, paired with isConfirmPaw.
     */
    private ImageView imgLookNewTwoPsw;
    private LocalDao localDao;
    /**
     * True while the matching field shows plain text; flipped only in onClick, starting masked.
     */
    private boolean isOldPaw = false;
    private boolean isNewPaw = false;
    private boolean isConfirmPaw = false;
    /**
     * True while the matching field is non-empty; set by the text watchers and read together to
     * style the submit button.
     */
    private boolean isOld = false;
    private boolean isPsw = false;
    private boolean isConfirPsw = false;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_change_password, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        localDao = new LocalDao(this);

        etOldPsw = findViewById(R.id.et_old_psw);
        etNewPsw = findViewById(R.id.et_new_psw);
        etConfirmNewPsw = findViewById(R.id.et_confirm_new_psw);
        forgetPasswordBtn = findViewById(R.id.forget_password_btn);
        imgLookOldPsw = findViewById(R.id.img_look_old_psw);
        imgLookNewPsw = findViewById(R.id.img_look_new_psw);
        imgLookNewTwoPsw = findViewById(R.id.img_look_new_two_psw);

        // All four clickable views share onClick, which tells them apart by view id.
        imgLookOldPsw.setOnClickListener(this);
        imgLookNewPsw.setOnClickListener(this);
        imgLookNewTwoPsw.setOnClickListener(this);
        forgetPasswordBtn.setOnClickListener(this);

        //初始化眼睛状态
        imgLookOldPsw.setSelected(false);
        imgLookNewPsw.setSelected(false);
        imgLookNewTwoPsw.setSelected(false);

        //判断是否可以点击下一步
        etOldPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the field's whole current text, so length 0 means the user has just cleared
                // it.
                if(s.length()==0){
                    isOld=false;
                }else{
                    isOld=true;
                }
                // The button's selected state only changes how it looks; onClick does not read it.
                // Example: old "a", new "b", confirm empty gives false, so the button shows
                // unselected.
                if (isOld&&isPsw&&isConfirPsw) {
                    forgetPasswordBtn.setSelected(true);
                } else {
                    forgetPasswordBtn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //判断是否可以点击下一步
        etNewPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==0){
                    isPsw=false;
                }else{
                    isPsw=true;
                }
                if (isOld&&isPsw&&isConfirPsw) {
                    forgetPasswordBtn.setSelected(true);
                } else {
                    forgetPasswordBtn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //判断是否可以点击下一步
        etConfirmNewPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==0){
                    isConfirPsw=false;
                }else{
                    isConfirPsw=true;
                }
                if (isOld&&isPsw&&isConfirPsw) {
                    forgetPasswordBtn.setSelected(true);
                } else {
                    forgetPasswordBtn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void putNewPsd(MsgCode o) {
        // Any code other than 200 is ignored here and shows no message.
        if(o.getCode()==200){
            Tip.showTip(this,o.getMsg());
            // Removing the id, token and phone logs the user out, so they must sign in again with
            // the new password; finish() takes this screen off the back stack.
            localDao.remove(LocalDao.KEY_USERID);
            localDao.remove(LocalDao.KEY_Token);
            localDao.remove(LocalDao.KEY_MOBILEPHONE);
            JumpUtils.JumpOneClickLoginActivity(this);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_look_old_psw:
                if (isOldPaw) {
                    imgLookOldPsw.setSelected(false);
                    isOldPaw = false;
                    // 129 and 144 are Android InputType values: text with the password variation
                    // (masked), and text with the visible-password variation (shown).
                    etOldPsw.setInputType(129);
                } else {
                    imgLookOldPsw.setSelected(true);
                    isOldPaw = true;
                    etOldPsw.setInputType(144);
                }
                break;
            case R.id.img_look_new_psw:
                if (isNewPaw) {
                    imgLookNewPsw.setSelected(false);
                    isNewPaw = false;
                    etNewPsw.setInputType(129);
                } else {
                    imgLookNewPsw.setSelected(true);
                    isNewPaw = true;
                    etNewPsw.setInputType(144);
                }
                break;
            case R.id.img_look_new_two_psw:
                if (isConfirmPaw) {
                    imgLookNewTwoPsw.setSelected(false);
                    isConfirmPaw = false;
                    etConfirmNewPsw.setInputType(129);
                } else {
                    imgLookNewTwoPsw.setSelected(true);
                    isConfirmPaw = true;
                    etConfirmNewPsw.setInputType(144);
                }
                break;
            case R.id.forget_password_btn:
                // The checks run in this order and stop at the first failure: old password empty,
                // either new field empty, the two new fields differ, then the format test in
                // AppUtils.isPasswordForm.
                if(TextUtils.isEmpty(etOldPsw.getText().toString())){
                    Tip.showTip(this,"请输入旧密码");
                    return;
                }
                if(TextUtils.isEmpty(etNewPsw.getText().toString())||TextUtils.isEmpty(etConfirmNewPsw.getText().toString())){
                    Tip.showTip(this,"请输入新密码");
                    return;
                }
                if(!etNewPsw.getText().toString().equals(etConfirmNewPsw.getText().toString())){
                    Tip.showTip(this,"两次输入密码不一致");
                    return;
                }
                if(AppUtils.isPasswordForm(etNewPsw.getText().toString())&&AppUtils.isPasswordForm(etConfirmNewPsw.getText().toString())){
                    // Sends the phone saved in LocalDao, the old password, and the confirm text.
                    // By this point the confirm text equals the new password.
                    mPresenter.setPassWord(localDao.getUserPhone(), etOldPsw.getText().toString(), etConfirmNewPsw.getText().toString());
                }else {
                    Tip.showTip(this,"密码格式不符");
                }
                break;
        }
    }

    /**
     * Failures and dialog closing do nothing here, so a failed request leaves the form as it was
     * with no message.
     */
    @Override
    public void onFail(NetBaseStatus mNetBaseStatus) {
    }

    @Override
    public void closeDialog() {
    }

    @Override
    protected void getNewsData() {
    }
}
