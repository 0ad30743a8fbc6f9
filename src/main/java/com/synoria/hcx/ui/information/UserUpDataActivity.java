/*
 * Shows one text box prefilled with the value passed in. The right-hand save button sends the
 * trimmed text, together with the field code, to the presenter. The presenter answers through
 * getUserUpData on success, or through closeDialog to clear the progress.
 */
package com.synoria.hcx.ui.information;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.UserUpDataContract;
import com.synoria.hcx.http.presenter.UserUpDataPresenter;
import com.synoria.hcx.utils.Tip;

import org.json.JSONException;

/**
 * Edits one profile field. "type" is the field code UserInformationActivity passes (1 nickname, 2 nationality,
 * 3 address, 4 email, 8 phone) and "data" its current value; the screen closes once the update succeeds.
 */
public class UserUpDataActivity extends BaseActivity<UserUpDataContract.View, UserUpDataPresenter> implements UserUpDataContract.View {

    private EditText upDataEt;
    private String type;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_user_up_data, null);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        // Any code other than 1 to 4 falls through to the last label, so both 8 and a missing
        // extra give the phone-number wording.
        final String name = "1".equals(type) ? "昵称" : "2".equals(type) ? "国籍" : "3".equals(type) ? "地址"
                : "4".equals(type) ? "邮箱" : "手机号";
        setTvTitle("修改" + name);
        showRightTiele();
        setBtnRight("保存");
        upDataEt = findViewById(R.id.up_data_et);
        upDataEt.setHint("请输入" + name);
        // With no data extra, setText gets null and the box starts empty.
        upDataEt.setText(getIntent().getStringExtra("data"));
        rightTvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of trimming, input of only spaces counts as empty and is refused with
                // the same wording as the hint.
                String data = upDataEt.getText().toString().trim();
                if (TextUtils.isEmpty(data)) {
                    Tip.showTip(UserUpDataActivity.this, "请输入" + name);
                    return;
                }
                try {
                    showProgress();
                    // type goes to the presenter as the same string that was received, e.g. "4"
                    // for email.
                    mPresenter.getUserUp(data, type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void getUserUpData() {
        closeProgress();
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
