/*
 * Settings screen whose only wired action is logout. Tapping out_login sends the stored token to
 * the presenter when a user is logged in; otherwise it shows a not-logged-in tip. getOutLog shows
 * the server's message, and only on code 200 does it also remove the stored user id, token and
 * phone number.
 */
package com.synoria.hcx.ui.other;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.LogOutContract;
import com.synoria.hcx.http.presenter.LogOutPresenter;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.Tip;

/*
 *我的设置
 * */
public class SettingActivity extends BaseActivity<LogOutContract.View, LogOutPresenter> implements LogOutContract.View, View.OnClickListener {
    @BindView(R.id.out_login)
    Button outLogin;
    private LocalDao localDao;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_setting, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        localDao = new LocalDao(this);
        outLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.out_login:
                // The local login check avoids a server call when no token is stored.
                if (localDao.isUerLogin()) {
                    mPresenter.getLogOut(localDao.getUserToken());
                } else {
                    Tip.showTip(this, "暂未登录");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public void getOutLog(MsgCode list) {
        // Any code other than 200 keeps the local credentials, so the user stays logged in
        // locally.
        if (list.getCode() == 200) {
            Tip.showTip(this, list.getMsg());
            localDao.remove(LocalDao.KEY_USERID);
            localDao.remove(LocalDao.KEY_Token);
            localDao.remove(LocalDao.KEY_MOBILEPHONE);
        } else {
            Tip.showTip(this, list.getMsg());

        }
    }

    @Override
    public void closeDialog() {

    }
}
