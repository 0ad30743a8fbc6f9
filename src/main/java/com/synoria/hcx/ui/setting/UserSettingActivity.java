/*
 * Settings screen that routes taps to password, help, agreement, account cancellation, logout,
 * cache clearing, a stored "user_diy" switch and the system notification settings. Login state
 * comes from LocalDao at every resume and every tap, and a logged-out user is sent away by
 * finishing in onResume. Each resume asks the presenter for user data; the answer arrives in
 * getUserData, which stores the password that decides between the add and change password flows.
 * Logout runs from a confirmation dialog to the presenter's getLogOut, and then getOutLog removes
 * the stored credentials and closes the screen. The remaining MineUserDataContract callbacks are
 * empty.
 */
package com.synoria.hcx.ui.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.MineUserDataBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.MsgDataBean;
import com.synoria.hcx.bean.UpImgBean;
import com.synoria.hcx.bean.UserOrderNumberBean;
import com.synoria.hcx.bean.WXLoginDataBean;
import com.synoria.hcx.bean.WechatAccessBean;
import com.synoria.hcx.bean.WechatUserInfo;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.MineUserDataContract;
import com.synoria.hcx.http.presenter.MineUserDataPresenter;
import com.synoria.hcx.ui.cancellation.CancellationActivity;
import com.synoria.hcx.utils.CleanDataUtils;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.MineDialog;
import com.synoria.hcx.utils.PermissionPageManagement;
import com.synoria.hcx.utils.SharedUtil;
import com.synoria.hcx.utils.Tip;

import org.greenrobot.eventbus.EventBus;

public class UserSettingActivity extends BaseActivity<MineUserDataContract.View, MineUserDataPresenter> implements MineUserDataContract.View, View.OnClickListener {
    private RelativeLayout rlSettingPsw;
    private RelativeLayout rlSettingAbout;
    private RelativeLayout rlSettingHelp;
    private RelativeLayout rlSettingCancelAccount;
    private RelativeLayout rlSettingCache;
    private RelativeLayout rlSettingUserAgreement;
    private RelativeLayout rlSettingPrivacyAgreement;
    private TextView tvLonginOut;
    private LocalDao localDao;
    private TextView tvSettingPsw;
    /**
     * Null until getUserData answers; TextUtils.isEmpty treats null as empty, so before that
     * answer the password item opens the forget-password screen.
     */
    private String user_psw;
    private TextView tvCache;
    private ImageView imgCloseDIY;
    private LinearLayout llTop;
    private ImageView imgCloseMessage;

    /**
     * Refreshed on every tap and every resume rather than cached from start-up.
     */
    private boolean islogin;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_user_setting, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        localDao = new LocalDao(UserSettingActivity.this);
        imgCloseDIY = findViewById(R.id.imgCloseDIY);
        imgCloseMessage = findViewById(R.id.imgCloseMessage);
        llTop = findViewById(R.id.ll_top);
        rlSettingPsw = findViewById(R.id.rl_setting_psw);
        rlSettingAbout = findViewById(R.id.rl_setting_about);
        rlSettingHelp = findViewById(R.id.rl_setting_help);
        rlSettingCache = findViewById(R.id.rl_setting_cache);
        rlSettingUserAgreement = findViewById(R.id.rl_setting_user_agreement);
        rlSettingPrivacyAgreement = findViewById(R.id.rl_setting_privacy_agreement);
        rlSettingCancelAccount = findViewById(R.id.rl_setting_cancel_account);
        tvLonginOut = findViewById(R.id.tv_longin_out);
        tvCache = findViewById(R.id.tv_cache);
        tvSettingPsw = findViewById(R.id.tv_setting_psw);
        imgCloseDIY.setOnClickListener(this);
        rlSettingPsw.setOnClickListener(this);
        rlSettingAbout.setOnClickListener(this);
        rlSettingHelp.setOnClickListener(this);
        rlSettingCache.setOnClickListener(this);
        rlSettingUserAgreement.setOnClickListener(this);
        rlSettingPrivacyAgreement.setOnClickListener(this);
        rlSettingCancelAccount.setOnClickListener(this);
        tvLonginOut.setOnClickListener(this);
        // The cache size is computed once here and again after the cache is cleared.
        tvCache.setText(CleanDataUtils.getTotalCacheSize(getActivity()));
        // Starts unselected; onResume sets it from the real notification permission state.
        imgCloseMessage.setSelected(false);
        imgCloseMessage.setOnClickListener(this);

        // The switch's selected state mirrors the "user_diy" preference, which counts as false
        // when it was never stored.
        if ((Boolean) SharedUtil.getInstance().get("user_diy", false)) {
            imgCloseDIY.setSelected(true);
        } else {
            imgCloseDIY.setSelected(false);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Read on each tap, so a login or logout made on another screen is taken into account.
        islogin = localDao.isUerLogin();
        switch (v.getId()) {
            case R.id.rl_setting_psw:
                if (islogin) {
                    // An account with no stored password goes to the forget-password screen, and
                    // one with a password goes to change-password.
                    if (TextUtils.isEmpty(user_psw)) {
                        JumpUtils.JumpForgetPassWordActivity(UserSettingActivity.this);
                    } else {
                        JumpUtils.JumpChangePasswordActivity(UserSettingActivity.this);
                    }
                } else {
                    Tip.showTip(UserSettingActivity.this, "登录后才可操作");
                }
                break;
            case R.id.rl_setting_about:
                JumpUtils.JumpAbout(UserSettingActivity.this);
                break;
            case R.id.rl_setting_help:
                if (islogin) {
                    JumpUtils.JumpFeedback(UserSettingActivity.this);
                } else {
                    // Help needs a login, so a logged-out tap opens one-click login instead.
                    JumpUtils.JumpOneClickLoginActivity(UserSettingActivity.this);
                }
                break;
            case R.id.rl_setting_cache:
                // Clears the cache and then removes the stored search filter values, so that the
                // event below can be handled with those values gone.
                CleanDataUtils.clearAllCache(getActivity());
                localDao.remove(LocalDao.Key_TF_MAX);
                localDao.remove(LocalDao.Key_TF_MIN);
                localDao.remove(LocalDao.Key_YS_MIN);
                localDao.remove(LocalDao.Key_YS_MAX);
                localDao.remove(LocalDao.Key_PJF_MINa);
                localDao.remove(LocalDao.Key_PJF_MAX);
                localDao.remove(LocalDao.Key_B_PJF_MIN);
                localDao.remove(LocalDao.Key_B_PJF_MAX);
                localDao.remove(LocalDao.KEY_COUNTRY);
                localDao.remove(LocalDao.Key_XUEWEI);
                localDao.remove(LocalDao.Key_COUNTRYID);
                localDao.remove(LocalDao.Key_FENZHI);
                Tip.showTip(getActivity(), "清除成功");
                // Event code 1007 tells subscribers that the stored search state was cleared; the
                // size label is then recomputed to show the emptied cache.
                EventBus.getDefault().post(new MessageEvent(1007, "searcg_clean"));
                tvCache.setText(CleanDataUtils.getTotalCacheSize(getActivity()));
                break;
            case R.id.rl_setting_user_agreement:
                // The string argument selects the agreement: "1" for the user agreement and "2"
                // for privacy.
                JumpUtils.JumpAgreement(UserSettingActivity.this, "1");
                break;
            case R.id.rl_setting_privacy_agreement:
                JumpUtils.JumpAgreement(UserSettingActivity.this, "2");
                break;
            case R.id.rl_setting_cancel_account:
                if (islogin) {
                    // Cancellation opens in its own activity and this screen is closed.
                    startActivity(new Intent(UserSettingActivity.this, CancellationActivity.class));
                    finish();
                } else {
                    Tip.showTip(UserSettingActivity.this, "登录后才可操作");
                }
                break;
            case R.id.tv_longin_out:
                if (islogin) {
                    // Logout never starts directly from the tap; it waits for the dialog's
                    // positive button.
                    showDialog("退出提示", "确定退出当前APP吗", "确定", 1);
                } else {
                    Tip.showTip(UserSettingActivity.this, "您未登录");
                }
                break;
            case R.id.imgCloseDIY:
                // Flips the stored preference to its inverse and keeps the selected state in step
                // with the new value.
                if ((Boolean) SharedUtil.getInstance().get("user_diy", false)) {
                    SharedUtil.getInstance().put("user_diy", false);
                    imgCloseDIY.setSelected(false);
                } else {
                    SharedUtil.getInstance().put("user_diy", true);
                    imgCloseDIY.setSelected(true);
                }

                break;
            case R.id.imgCloseMessage:
                // Opens the system permission page; when the user comes back, onResume refreshes
                // this icon.
                PermissionPageManagement.goToSetting(UserSettingActivity.this);
                break;
            default:
        }
    }

    @Override
    protected void getNewsData() {
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @Override
    public void closeDialog() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getUserData(MineUserDataBean mineUserDataBean) {
        // Kept for the password tap in onClick; an empty password gives the label offering to add
        // one, otherwise the label offers to change it.
        user_psw = mineUserDataBean.getData().getPassword();
        if (TextUtils.isEmpty(mineUserDataBean.getData().getPassword())) {
            tvSettingPsw.setText("添加密码");
        } else {
            tvSettingPsw.setText("修改密码");
        }
    }

    @Override
    public void getUserUpData() {

    }

    @Override
    public void getUserNumber(UserOrderNumberBean userOrderNumberBean) {

    }

    @Override
    public void getBindingPhone(WXLoginDataBean wxLoginDataBean) {
    }

    @Override
    public void getWXUserInfo(WechatUserInfo wechatUserInfo) {

    }

    @Override
    public void getWXAccess(WechatAccessBean wechatAccessBean) {

    }

    @Override
    public void getOutLog(MsgCode arg0, int i) {
        // Reached after the presenter's logout call; the user id, token and phone are removed
        // before the screen finishes.
        localDao.remove(LocalDao.KEY_USERID);
        localDao.remove(LocalDao.KEY_Token);
        localDao.remove(LocalDao.KEY_MOBILEPHONE);
        finish();
    }

    @Override
    public void clearToken() {

    }

    @Override
    public void getUpImg(UpImgBean upImgBean) {

    }


    @Override
    public void getMessageNumber(MsgDataBean msgDataBean) {

    }

    private void showDialog(String title, String message, String sure, int code) {
        // The positive button sends the current token to the presenter's logout and dismisses the
        // dialog; the negative button only dismisses it.
        MineDialog dialog = new MineDialog(getActivity(), title, message, sure);
        dialog.setOnClickBottomListener(new MineDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                mPresenter.getLogOut(localDao.getUserToken());
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The window is sized from the display after show(): on a 1080×2340 display it becomes 972
        // px wide and 702 px tall, centred.
        Window dialogWindow = dialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.height = (int) (d.getHeight() * 0.3);
        lp.width = (int) (d.getWidth() * 0.9);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume either closes the screen for a logged-out user or asks again for user data,
        // so the password label reflects changes made on other screens.
        islogin = localDao.isUerLogin();
        if (islogin) {
            mPresenter.getUserData(localDao.getUserID());
        } else {
            finish();
        }

        // The message switch reflects whether the system allows notifications, including after a
        // return from the settings page.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            imgCloseMessage.setSelected(true);
        } else {
            imgCloseMessage.setSelected(false);
        }

    }
}
