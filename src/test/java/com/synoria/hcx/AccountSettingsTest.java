/*
 * Robolectric tests that drive the account screens (password reset and change, profile editing,
 * settings, account cancellation, about, feedback, agreements and saved contacts) against the stub
 * server in hcxstub. Each test signs in with login when it needs a session, opens or follows
 * screens, types and clicks, then checks toasts and view text, polling with waitFor wherever a
 * server reply decides the outcome. Server-side effects are checked afterwards with a direct HTTP
 * read that sends the session token. The private helpers at the end launch the next screen from
 * the intents a screen started, lay out RecyclerViews so rows exist, walk view trees, and build
 * the WeChat callback intent. Screens that need an account must come after login, and
 * destroyFinished must run before the WeChat callback screen opens.
 */
package com.synoria.hcx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dmcbig.mediapicker.PickerActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synoria.hcx.bean.ContactsListBean;
import com.synoria.hcx.main.NewMainActivity;
import com.synoria.hcx.ui.agreement.AgreementActivity;
import com.synoria.hcx.ui.cancellation.CancellationActivity;
import com.synoria.hcx.ui.change_password.ChangePasswordActivity;
import com.synoria.hcx.ui.contacts.ContactsListActivity;
import com.synoria.hcx.ui.contacts.ModifyContactsActivity;
import com.synoria.hcx.ui.forget.ForgetePasswordActivity;
import com.synoria.hcx.ui.forget.ForgetePasswordTwoActivity;
import com.synoria.hcx.ui.information.SelectUserCountryActivity;
import com.synoria.hcx.ui.information.UserInformationActivity;
import com.synoria.hcx.ui.information.UserUpDataActivity;
import com.synoria.hcx.ui.login.OneClickLoginActivity;
import com.synoria.hcx.ui.other.AboutActivity;
import com.synoria.hcx.ui.other.FeedbackActivity;
import com.synoria.hcx.ui.other.WebActivity;
import com.synoria.hcx.ui.setting.UserSettingActivity;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.RQKey;
import com.synoria.hcx.utils.SharedUtil;
import com.synoria.hcx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import hcxstub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Forgot password, change password, profile, settings, cancel account, about/feedback, agreements/web, contacts. */
public class AccountSettingsTest extends AppTestBase {

    /**
     * Account used by most tests; the default nickname asserted in the profile test is 用户5678, its
     * last four digits, so a new number needs that expectation changed too.
     */
    private static final String PHONE = "13912345678";

    /**
     * The account starts with only an SMS-code login and no password, so the settings row reads
     * 添加密码 until the reset flow runs and 修改密码 afterwards; the session must survive the reset.
     */
    @Test
    public void forgotPasswordAddsAPasswordFromSettings() {
        login(PHONE);
        UserSettingActivity set = open(UserSettingActivity.class);
        waitFor(() -> "添加密码".equals(text(set, R.id.tv_setting_psw)));
        click(set, R.id.rl_setting_psw);
        ForgetePasswordActivity one = follow(set, ForgetePasswordActivity.class);
        type(one, R.id.forget_phone, PHONE);
        click(one, R.id.get_code_tv);
        waitFor(() -> "验证码已发送".equals(toast()));
        // The code is read back from the stub server only after the send toast appears, so it is
        // the code just issued for this phone.
        type(one, R.id.msg_code_et, StubServer.lastSmsCode(PHONE));
        click(one, R.id.get_code_btn);
        ForgetePasswordTwoActivity two = follow(one, ForgetePasswordTwoActivity.class);
        type(two, R.id.forget_one_password, "abc12345");
        type(two, R.id.forget_two_password, "abc12345");
        click(two, R.id.forget_password_btn);
        // Waiting for the second step to finish before reading the toast makes the checked toast
        // the success message rather than an earlier one.
        waitFor(two::isFinishing);
        assertEquals("密码设置成功", toast());
        assertTrue(dao().isUerLogin());
        // A fresh settings screen is opened so the label is read from a new load rather than from
        // the screen opened before the reset.
        UserSettingActivity again = open(UserSettingActivity.class);
        waitFor(() -> "修改密码".equals(text(again, R.id.tv_setting_psw)));
    }

    /**
     * Empty and malformed fields are refused by the screen itself, so those toasts are asserted
     * right after the click; only the final server answer is polled.
     */
    @Test
    public void forgotPasswordChecksItsFieldsAndTheCode() {
        ForgetePasswordActivity one = open(ForgetePasswordActivity.class);
        click(one, R.id.get_code_tv);
        assertEquals("请输入手机号", toast());
        // Seven digits fail the format check; the two buttons word their format errors
        // differently, so both texts are asserted.
        type(one, R.id.forget_phone, "1391234");
        click(one, R.id.get_code_tv);
        assertEquals("手机号格式错误", toast());
        click(one, R.id.get_code_btn);
        assertEquals("手机号码格式错误", toast());
        type(one, R.id.forget_phone, PHONE);
        click(one, R.id.get_code_btn);
        assertEquals("请输入验证码", toast());

        // The second step is opened directly with a phone and code in its extras, skipping step
        // one; the last check expects the stub server to refuse the code 000000.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ForgetePasswordTwoActivity.class)
                .putExtra("phone", PHONE).putExtra("msgcode", "000000");
        ForgetePasswordTwoActivity two = open(ForgetePasswordTwoActivity.class, in);
        type(two, R.id.forget_two_password, "abc12345");
        click(two, R.id.forget_password_btn);
        assertEquals("请输入密码", toast());
        // Clearing the second field makes the next click reach the confirm-password check with
        // only the first field filled.
        type(two, R.id.forget_two_password, "");
        type(two, R.id.forget_one_password, "abc12345");
        click(two, R.id.forget_password_btn);
        assertEquals("请再次输入密码", toast());
        type(two, R.id.forget_two_password, "abc12346");
        click(two, R.id.forget_password_btn);
        assertEquals("两次密码不一致", toast());
        // Letters only; the inline error under the first field is visible as soon as the text is
        // typed, before any submit.
        type(two, R.id.forget_one_password, "abcdefgh");
        type(two, R.id.forget_two_password, "abcdefgh");
        assertEquals(View.VISIBLE, two.findViewById(R.id.forget_psd_one_error).getVisibility());
        click(two, R.id.forget_password_btn);
        assertEquals("密码格式错误", toast());
        // the code typed in step one is checked by the server only now
        type(two, R.id.forget_one_password, "abc12345");
        type(two, R.id.forget_two_password, "abc12345");
        click(two, R.id.forget_password_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        // A refused code leaves the second step open.
        assertFalse(two.isFinishing());
    }

    /**
     * A password must exist before it can be changed, so loginWithPassword sets one through the
     * reset flow first. After a successful change the session is ended and the login entry screen
     * is the one started.
     */
    @Test
    public void changePasswordLogsOutAndOpensTheLoginEntry() {
        loginWithPassword("abc12345");
        UserSettingActivity set = open(UserSettingActivity.class);
        waitFor(() -> "修改密码".equals(text(set, R.id.tv_setting_psw)));
        click(set, R.id.rl_setting_psw);
        ChangePasswordActivity ch = follow(set, ChangePasswordActivity.class);
        type(ch, R.id.et_old_psw, "abc12345");
        type(ch, R.id.et_new_psw, "xyz98765");
        type(ch, R.id.et_confirm_new_psw, "xyz98765");
        // The submit button is selected once all three fields hold text; this is asserted before
        // clicking.
        assertTrue(ch.findViewById(R.id.forget_password_btn).isSelected());
        click(ch, R.id.forget_password_btn);
        waitFor(ch::isFinishing);
        assertEquals("密码修改成功，请重新登录", toast());
        assertFalse(dao().isUerLogin());
        follow(ch, OneClickLoginActivity.class);
    }

    /**
     * Field checks run in order (old, new, confirm, match, format) and are answered at once; only
     * the wrong old password goes to the server, and that refusal keeps both the screen and the
     * session.
     */
    @Test
    public void changePasswordChecksItsFieldsAndTheOldPassword() {
        loginWithPassword("abc12345");
        ChangePasswordActivity ch = open(ChangePasswordActivity.class);
        click(ch, R.id.forget_password_btn);
        assertEquals("请输入旧密码", toast());
        type(ch, R.id.et_old_psw, "abc12345");
        type(ch, R.id.et_new_psw, "xyz98765");
        click(ch, R.id.forget_password_btn);
        assertEquals("请输入新密码", toast());
        type(ch, R.id.et_confirm_new_psw, "xyz98766");
        click(ch, R.id.forget_password_btn);
        assertEquals("两次输入密码不一致", toast());
        // Digits only, so the format check refuses it even though both entries match.
        type(ch, R.id.et_new_psw, "98765432");
        type(ch, R.id.et_confirm_new_psw, "98765432");
        click(ch, R.id.forget_password_btn);
        assertEquals("密码格式不符", toast());
        // The eye button changes the new-password field's input type; the assertion pins the value
        // the screen sets.
        click(ch, R.id.img_look_new_psw);
        assertEquals(144, ((TextView) ch.findViewById(R.id.et_new_psw)).getInputType());
        type(ch, R.id.et_old_psw, "wrong123");
        type(ch, R.id.et_new_psw, "xyz98765");
        type(ch, R.id.et_confirm_new_psw, "xyz98765");
        click(ch, R.id.forget_password_btn);
        waitFor(() -> "旧密码错误".equals(toast()));
        assertFalse(ch.isFinishing());
        assertTrue(dao().isUerLogin());
    }

    /**
     * The profile is reached from the mine tab of the main screen, with setIsPrivacy called first
     * as in every test that starts there.
     */
    @Test
    public void profileLoadsAndEditsFieldsAndRegion() {
        login(PHONE);
        dao().setIsPrivacy();
        NewMainActivity main = open(NewMainActivity.class);
        click(main, R.id.l_mine);
        click(main, R.id.rl_mine_login);
        // The controller is kept so the profile can be paused and resumed after each editor
        // closes.
        ActivityController<UserInformationActivity> ctl = followCtl(main, UserInformationActivity.class);
        UserInformationActivity info = ctl.get();
        waitFor(() -> PHONE.equals(text(info, R.id.get_phone)));
        assertEquals("用户5678", text(info, R.id.get_name));
        assertEquals("未绑定", text(info, R.id.tv_bingWX));

        // each row opens the one-field editor for its own field; the profile shows the new value on return
        Object[][] rows = {{R.id.up_name, R.id.get_name, "修改昵称", "小明"}, {R.id.up_cguojia, R.id.get_guojia, "修改国籍", "中国"},
                {R.id.up_address, R.id.get_address, "修改地址", "上海市徐汇区"}, {R.id.up_eml, R.id.get_eml, "修改邮箱", "xm@example.cn"},
                {R.id.up_myphone, R.id.get_myhone, "修改手机号", "13700002222"}};
        // Each row holds the row to click, the view showing the value, the editor title and the
        // new value; the old value is read first to check the editor opens prefilled with it.
        for (Object[] row : rows) {
            String old = text(info, (Integer) row[1]);
            click(info, (Integer) row[0]);
            UserUpDataActivity up = follow(info, UserUpDataActivity.class);
            assertEquals(row[2], text(up, R.id.tvTitle));
            assertEquals(old, text(up, R.id.up_data_et));
            type(up, R.id.up_data_et, (String) row[3]);
            click(up, R.id.btnRightText);
            waitFor(up::isFinishing);
            assertEquals("修改成功", toast());
            // The profile is resumed after the editor finishes, and the new value is then polled,
            // since it shows only after the refresh.
            ctl.pause().resume();
            waitFor(() -> row[3].equals(text(info, (Integer) row[1])));
        }

        click(info, R.id.up_country);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker province = views(picker.getWindow().getDecorView(), NumberPicker.class, 0);
        // setValueInternal is called with notify true so value-change listeners run as on a user
        // scroll, which plain setValue does not do; the second picker only needs its value set.
        ReflectionHelpers.callInstanceMethod(province, "setValueInternal", ClassParameter.from(int.class, 1), ClassParameter.from(boolean.class, true));
        views(picker.getWindow().getDecorView(), NumberPicker.class, 1).setValue(1);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        // Index 1 in both pickers yields 广东省 深圳市 on screen; the server copy is polled because the
        // save follows the confirm click.
        assertEquals("广东省 深圳市", text(info, R.id.get_country).trim());
        waitFor(() -> "广东省".equals(serverProfile().get("province").getAsString()) && "深圳市".equals(serverProfile().get("city").getAsString()));
    }

    /**
     * Ten countries load with 澳大利亚 first; picking a row saves the nationality and closes the list,
     * and the server value is read without polling only after the screen has finished.
     */
    @Test
    public void nationalityPickedFromTheCountryList() {
        login(PHONE);
        SelectUserCountryActivity sel = open(SelectUserCountryActivity.class);
        assertEquals(10, rows(sel, R.id.listView));
        assertEquals("澳大利亚", ((TextView) row(sel, R.id.listView, 0).findViewById(R.id.name)).getText().toString());
        row(sel, R.id.listView, 0).performClick();
        waitFor(sel::isFinishing);
        assertEquals("更新成功", toast());
        assertEquals("澳大利亚", serverProfile().get("country").getAsString());
    }

    /**
     * The email editor refuses empty input on the spot, while a malformed address is refused by
     * the server and so is polled; the up_phone row only shows the 陆续开放中 toast.
     */
    @Test
    public void profileFieldEditorChecksInputAndShowsRefusals() {
        // logged out the profile load is refused; the name row still opens its editor, empty
        UserInformationActivity out = open(UserInformationActivity.class);
        click(out, R.id.up_name);
        assertEquals("", text(follow(out, UserUpDataActivity.class), R.id.up_data_et));
        login(PHONE);
        UserInformationActivity info = open(UserInformationActivity.class);
        waitFor(() -> PHONE.equals(text(info, R.id.get_phone)));
        click(info, R.id.up_eml);
        UserUpDataActivity up = follow(info, UserUpDataActivity.class);
        assertEquals("修改邮箱", text(up, R.id.tvTitle));
        click(up, R.id.btnRightText);
        assertEquals("请输入邮箱", toast());
        type(up, R.id.up_data_et, "not-an-email");
        click(up, R.id.btnRightText);
        waitFor(() -> "邮箱格式错误".equals(toast()));
        assertFalse(up.isFinishing());
        click(info, R.id.up_phone);
        assertEquals("陆续开放中。。。", toast());
    }

    @Test
    public void profileAvatarWeChatAndCache() throws Exception {
        login(PHONE);
        // A PNG in the public pictures directory gives the media picker one item to list and
        // return.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = new File(pictures, "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        // 2048 bytes make the cache size read 2.00KB (2048 / 1024 = 2, two decimals); after
        // clearing it reads 0K.
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);

        UserInformationActivity info = open(UserInformationActivity.class);
        waitFor(() -> PHONE.equals(text(info, R.id.get_phone)));
        // avatar: chooser dialog -> album -> picker -> upload -> saved as the avatar
        click(info, R.id.user_upimg);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_album).performClick();
        // The album choice starts the picker for a result; the same intent opens the picker here,
        // its first item is ticked and its first Button confirms, and the picker's result is
        // handed back to the profile.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        PickerActivity picker = open(PickerActivity.class, pick);
        ListView list = views(picker.getWindow().getDecorView(), ListView.class, 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        views(picker.getWindow().getDecorView(), android.widget.Button.class, 0).performClick();
        shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> serverProfile().get("avatar").getAsString().endsWith(".png"));
        waitFor(() -> "修改成功".equals(toast()));
        // a photo cancelled in the camera comes back without data and changes nothing
        click(info, R.id.uese_head_portrait);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photograph).performClick();
        // A cancelled camera result with null data must leave the profile open and unchanged.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(info.isFinishing());

        // WeChat: not installed here, so the screen says so; WeChat's own callback then binds it
        click(info, R.id.ll_bindWX);
        assertEquals("您的设备未安装微信客户端", toast());
        // The bind is polled because it completes only after the callback screen has processed the
        // code.
        wechatAuth("authcode-1");
        waitFor(() -> "已绑定".equals(text(info, R.id.tv_bingWX)));
        assertFalse(serverProfile().get("unionId").getAsString().isEmpty());
        // Clicking the row again while bound unbinds, and the label returns to 未绑定.
        click(info, R.id.ll_bindWX);
        waitFor(() -> "未绑定".equals(text(info, R.id.tv_bingWX)));
        assertEquals("解绑成功", toast());

        assertEquals("2.00KB", text(info, R.id.get_cache));
        click(info, R.id.del_cache);
        assertEquals("清除成功", toast());
        assertFalse(cached.exists());
        assertEquals("0K", text(info, R.id.get_cache));
    }

    /**
     * Settings is opened from the mine tab, its rows open about, feedback and the two agreements
     * (idtype 1 and 2), and logout is confirmed through a dialog.
     */
    @Test
    public void settingsOpenFromMineAndLogOut() {
        login(PHONE);
        dao().setIsPrivacy();
        NewMainActivity main = open(NewMainActivity.class);
        click(main, R.id.l_mine);
        click(main, R.id.mine_setting);
        // The token is kept before logout so the server can be asked afterwards whether it still
        // accepts it.
        String token = dao().getUserToken();
        UserSettingActivity set = followLatest(main, UserSettingActivity.class);
        waitFor(() -> "添加密码".equals(text(set, R.id.tv_setting_psw)));
        click(set, R.id.rl_setting_about);
        follow(set, AboutActivity.class);
        click(set, R.id.rl_setting_help);
        follow(set, FeedbackActivity.class);
        click(set, R.id.rl_setting_user_agreement);
        assertEquals("1", follow(set, AgreementActivity.class).getIntent().getStringExtra("idtype"));
        click(set, R.id.rl_setting_privacy_agreement);
        assertEquals("2", follow(set, AgreementActivity.class).getIntent().getStringExtra("idtype"));

        click(set, R.id.tv_longin_out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出当前APP吗", ((TextView) dialog.findViewById(R.id.tv_mine_dialog_content)).getText().toString());
        // Cancelling the dialog keeps the session.
        dialog.findViewById(R.id.tv_mine_dialog_cancel).performClick();
        assertTrue(dao().isUerLogin());
        click(set, R.id.tv_longin_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_mine_dialog_confirm).performClick();
        waitFor(set::isFinishing);
        assertFalse(dao().isUerLogin());
        // The 401 is the code field inside the JSON body, read through get with the old token.
        assertEquals(401, get("/api/res/customer/getCustomer", token).get("code").getAsInt());
        // A settings screen opened after logout finishes at once.
        assertTrue(open(UserSettingActivity.class).isFinishing());
    }

    /**
     * 1024 bytes make the cache read 1.00KB. start keeps the controller so the screen can be
     * resumed after the notification setting changes.
     */
    @Test
    public void settingsCacheAndSwitches() throws Exception {
        login(PHONE);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        java.nio.file.Files.write(cached.toPath(), new byte[1024]);
        ActivityController<UserSettingActivity> ctl = start(UserSettingActivity.class);
        UserSettingActivity set = ctl.get();
        assertEquals("1.00KB", text(set, R.id.tv_cache));
        click(set, R.id.rl_setting_cache);
        assertEquals("清除成功", toast());
        assertFalse(cached.exists());

        // The stored flag is read first and the switch is flipped twice, so the test asserts
        // against whatever value was stored before and leaves it as it found it.
        boolean diy = (Boolean) SharedUtil.getInstance().get("user_diy", false);
        click(set, R.id.imgCloseDIY);
        assertEquals(!diy, set.findViewById(R.id.imgCloseDIY).isSelected());
        assertEquals(!diy, SharedUtil.getInstance().get("user_diy", false));
        click(set, R.id.imgCloseDIY);
        assertEquals(diy, SharedUtil.getInstance().get("user_diy", false));

        assertTrue(set.findViewById(R.id.imgCloseMessage).isSelected());
        click(set, R.id.imgCloseMessage);
        // Turning notifications off sends the user to the system app-details settings; the switch
        // changes only when the screen resumes and reads the disabled state.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(set).getNextStartedActivity().getAction());
        shadowOf(set.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ctl.pause().resume();
        assertFalse(set.findViewById(R.id.imgCloseMessage).isSelected());
    }

    /**
     * Opening cancellation finishes settings at once. Submitting without the tick only toasts;
     * once the box is ticked, submitting ends the session and the server refuses the old token.
     */
    @Test
    public void cancelAccountNeedsTheAgreementTick() {
        login(PHONE);
        String token = dao().getUserToken();
        UserSettingActivity set = open(UserSettingActivity.class);
        click(set, R.id.rl_setting_cancel_account);
        assertTrue(set.isFinishing());
        CancellationActivity c = follow(set, CancellationActivity.class);
        click(c, R.id.tv_cancellation);
        assertEquals("请先阅读并同意《注销协议》", toast());
        click(c, R.id.tv_cancellation_agreement);
        AgreementActivity a = follow(c, AgreementActivity.class);
        // The agreement opened from the cancellation screen shows the 注销协议 title once its content
        // loads.
        waitFor(() -> "注销协议".equals(text(a, R.id.tvTitle)));
        click(c, R.id.img_cancellation_sel);
        click(c, R.id.tv_cancellation);
        waitFor(c::isFinishing);
        assertFalse(dao().isUerLogin());
        assertEquals(401, get("/api/res/customer/getCustomer", token).get("code").getAsInt());
    }

    /**
     * About shows the about_rq string resource; feedback checks name, contact, email and content
     * in that order, each refused with its own toast before anything is sent.
     */
    @Test
    public void aboutAndFeedback() {
        login(PHONE);
        AboutActivity about = open(AboutActivity.class);
        assertEquals(about.getString(R.string.about_rq), text(about, R.id.about_tv));

        FeedbackActivity fb = open(FeedbackActivity.class);
        click(fb, R.id.feed_back_tijiao);
        assertEquals("姓名不可为空", toast());
        type(fb, R.id.feed_back_et_name, "小明");
        click(fb, R.id.feed_back_tijiao);
        assertEquals("联系方式不可为空", toast());
        type(fb, R.id.feed_back_et_lianxi, PHONE);
        click(fb, R.id.feed_back_tijiao);
        assertEquals("邮箱不可为空", toast());
        type(fb, R.id.feed_back_et_eml, "a@b.cn");
        click(fb, R.id.feed_back_tijiao);
        assertEquals("反馈内容不可为空", toast());
        type(fb, R.id.feed_back_et_neirong, "搜索太慢");
        // btn_yijian is clicked before the final submit; only then is the form sent and the
        // success toast expected.
        click(fb, R.id.btn_yijian);
        click(fb, R.id.feed_back_tijiao);
        waitFor(fb::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
    }

    /**
     * Each idtype maps to its title, and the page body is loaded as HTML through
     * loadDataWithBaseURL, so the last data passed must be non-empty.
     */
    @Test
    public void agreementsAndWebPage() {
        String[][] want = {{"1", "用户协议"}, {"2", "隐私政策"}, {"7", "注销协议"}, {"8", "预定须知"}};
        for (String[] w : want) {
            Intent in = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("idtype", w[0]);
            AgreementActivity a = open(AgreementActivity.class, in);
            waitFor(() -> w[1].equals(text(a, R.id.tvTitle)));
            String html = shadowOf((WebView) a.findViewById(R.id.agreement_web)).getLastLoadDataWithBaseURL().data;
            assertFalse(html.isEmpty());
        }
        AboutActivity from = open(AboutActivity.class);
        // JumpWebActivity passes a title and URL; the web screen shows the title and loads the URL
        // with loadUrl.
        JumpUtils.JumpWebActivity(from, "专业详情", "https://www.example.edu/major/1");
        WebActivity web = follow(from, WebActivity.class);
        assertEquals("专业详情", text(web, R.id.tvTitle));
        assertEquals("https://www.example.edu/major/1", shadowOf((WebView) web.findViewById(R.id.zhuanye_web)).getLastLoadedUrl());
    }

    /**
     * The list starts empty for a new account; add and edit go through ModifyContactsActivity, and
     * the list is resumed after each save before its rows are polled.
     */
    @Test
    public void contactsAddEditDeleteAndPick() {
        login(PHONE);
        dao().setIsPrivacy();
        NewMainActivity main = open(NewMainActivity.class);
        click(main, R.id.l_mine);
        click(main, R.id.rbt_top_contacts);
        ActivityController<ContactsListActivity> ctl = followCtl(main, ContactsListActivity.class);
        ContactsListActivity list = ctl.get();
        assertEquals(0, contacts(list));

        click(list, R.id.tv_add_contacts);
        ModifyContactsActivity add = follow(list, ModifyContactsActivity.class);
        assertEquals("添加预定人", text(add, R.id.tv_title_contacts));
        fillContact(add, "张三", "13700001111", "110101199001011234");
        click(add, R.id.tv_preservation_contacts);
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        ctl.pause().resume();
        waitFor(() -> contacts(list) == 1);
        assertEquals("张三", rowText(list, 0, R.id.tv_item_contacts_name));

        // The edit icon opens the same form titled for editing, prefilled from the saved contact;
        // the name is polled because the fields fill in after the form opens.
        rowView(list, 0, R.id.item_img_modify_contacts).performClick();
        ModifyContactsActivity edit = follow(list, ModifyContactsActivity.class);
        assertEquals("修改预定人信息", text(edit, R.id.tv_title_contacts));
        waitFor(() -> "张三".equals(text(edit, R.id.tv_addcontacts_name)));
        assertEquals("110101199001011234", text(edit, R.id.tv_addcontacts_idnumber));
        type(edit, R.id.tv_addcontacts_name, "张三丰");
        click(edit, R.id.tv_preservation_contacts);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        ctl.pause().resume();
        waitFor(() -> "张三丰".equals(rowText(list, 0, R.id.tv_item_contacts_name)));

        // picking a row for an order hands it back and closes the list
        ContactsListActivity pick = open(ContactsListActivity.class);
        waitFor(() -> contacts(pick) == 1);
        row(pick, R.id.rv_contacts, 0).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(101, shadowOf(pick).getResultCode());
        assertEquals("张三丰", ((ContactsListBean.DataBean) shadowOf(pick).getResultIntent().getSerializableExtra("address")).getLinkman());

        // Deleting from the first list removes the row from the adapter at once, without a resume;
        // the server's list is then polled until it is empty.
        rowView(list, 0, R.id.item_img_delete_contacts).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(0, contacts(list));
        ctl.pause().resume();
        waitFor(() -> get("/api/res/linkMan/getlinkManByUserId", dao().getUserToken()).getAsJsonArray("data").size() == 0);
    }

    /**
     * The form checks name, phone presence and ID length itself; a ten-digit ID is refused, while
     * the malformed phone 12345 passes locally and is refused only by the server, so that toast is
     * polled.
     */
    @Test
    public void contactFormChecksAndServerRefusal() {
        login(PHONE);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ModifyContactsActivity.class).putExtra("type", "2").putExtra("id", "");
        ModifyContactsActivity add = open(ModifyContactsActivity.class, in);
        click(add, R.id.tv_preservation_contacts);
        assertEquals("姓名不可为空", toast());
        type(add, R.id.tv_addcontacts_name, "李四");
        click(add, R.id.tv_preservation_contacts);
        assertEquals("手机号不可为空", toast());
        type(add, R.id.tv_addcontacts_phone, "12345");
        type(add, R.id.tv_addcontacts_idnumber, "1101011990");
        click(add, R.id.tv_preservation_contacts);
        assertEquals("身份证号不规范", toast());
        type(add, R.id.tv_addcontacts_idnumber, "110101199001011234");
        click(add, R.id.tv_preservation_contacts);
        waitFor(() -> "手机号格式不正确".equals(toast()));
        assertFalse(add.isFinishing());
    }

    // ---- helpers ----

    /** A password for the account, set the way the app sets one (SMS code login, then the forgot-password reset). */
    private static void loginWithPassword(String password) {
        login(PHONE);
        ForgetePasswordActivity one = open(ForgetePasswordActivity.class);
        type(one, R.id.forget_phone, PHONE);
        click(one, R.id.get_code_tv);
        // Waits for the code to exist on the stub server rather than for the toast, then continues
        // exactly as the reset test does.
        waitFor(() -> StubServer.lastSmsCode(PHONE) != null);
        type(one, R.id.msg_code_et, StubServer.lastSmsCode(PHONE));
        click(one, R.id.get_code_btn);
        ForgetePasswordTwoActivity two = follow(one, ForgetePasswordTwoActivity.class);
        type(two, R.id.forget_one_password, password);
        type(two, R.id.forget_two_password, password);
        click(two, R.id.forget_password_btn);
        waitFor(two::isFinishing);
    }

    /**
     * Builds the screen with an explicit intent and runs setup through resume, then idles before
     * returning; the controller is returned so the caller can pause and resume it.
     */
    private static <A extends Activity> ActivityController<A> start(Class<A> cls) {
        ActivityController<A> c = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup();
        idle();
        return c;
    }

    /** The last screen the given one started, skipping earlier ones (the main screen starts others as it opens). */
    private static <A extends Activity> A followLatest(Activity from, Class<A> cls) {
        return followCtl(from, cls).get();
    }

    /**
     * Drains every intent the screen has started and keeps only the last, failing if none was
     * started or if the last targets another class. Drained intents are gone, so a later follow on
     * the same screen sees only screens started after this call.
     */
    private static <A extends Activity> ActivityController<A> followCtl(Activity from, Class<A> cls) {
        Intent last = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) last = i;
        assertNotNull("no screen started", last);
        assertEquals(cls.getName(), last.getComponent().getClassName());
        ActivityController<A> c = Robolectric.buildActivity(cls, last).setup();
        idle();
        return c;
    }

    /**
     * Counts the adapter's data items, not laid-out rows, so it works without measuring the
     * RecyclerView.
     */
    private static int contacts(Activity a) {
        return ((com.synoria.hcx.adapter.ContactsListAdapter) ((RecyclerView) a.findViewById(R.id.rv_contacts)).getAdapter()).getData().size();
    }

    /** Sends WeChat's answer to an accepted sign-in request to the app's callback screen, as WeChat does. */
    private static void wechatAuth(String code) {
        // Run before the callback screen opens, so screens already finished in this test do not
        // react alongside the ones still open.
        destroyFinished();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The content, SDK version and package passed here are the same values the checksum extra
        // is built from, so they must change together.
        String content = "weixin://sendresp?appid=" + RQKey.WECHAT_APP_ID;
        Intent in = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000d00).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000d00, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
        // Opening WXEntryActivity with these extras stands in for WeChat's own callback delivery.
        open(WXEntryActivity.class, in);
    }

    /** Android destroys screens that have finished; Robolectric keeps them, still listening to EventBus, until told. */
    private static void destroyFinished() {
        // Activities are gathered from all five stages first and destroyed afterwards, so no stage
        // is read while destruction moves activities between stages.
        java.util.List<Activity> all = new java.util.ArrayList<>();
        for (Stage st : new Stage[]{Stage.CREATED, Stage.STARTED, Stage.RESUMED, Stage.PAUSED, Stage.STOPPED})
            all.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(st));
        for (Activity a : all) if (a.isFinishing()) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
    }

    /**
     * The email is fixed because the tests only vary name, phone and ID number.
     */
    private static void fillContact(Activity a, String name, String phone, String id) {
        type(a, R.id.tv_addcontacts_name, name);
        type(a, R.id.tv_addcontacts_phone, phone);
        type(a, R.id.tv_addcontacts_email, "z@s.cn");
        type(a, R.id.tv_addcontacts_idnumber, id);
    }

    /**
     * Measuring and laying the RecyclerView out at 1080 by 1920 creates view holders for the
     * visible rows; without layout findViewHolderForAdapterPosition returns null and itemView
     * would throw.
     */
    private static View row(Activity a, int recycler, int pos) {
        RecyclerView rv = a.findViewById(recycler);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static View rowView(Activity a, int pos, int id) {
        return row(a, R.id.rv_contacts, pos).findViewById(id);
    }

    private static String rowText(Activity a, int pos, int id) {
        return ((TextView) rowView(a, pos, id)).getText().toString();
    }

    /** The n-th view of the class under root, depth first. */
    private static <T extends View> T views(View root, Class<T> cls, int n) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(root, all);
        for (View v : all) if (cls.isInstance(v) && n-- == 0) return cls.cast(v);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static View withText(View root, String text) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(root, all);
        // The first TextView, in depth-first order, whose text equals the string is returned;
        // contentEquals compares the CharSequence without building a String.
        for (View v : all) if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        throw new AssertionError("no view with " + text);
    }

    /**
     * Pre-order: a parent is added before its children, which gives views and withText their
     * depth-first order.
     */
    private static void collect(View v, java.util.List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** What the server holds for the signed-in user, asked with the session's token. */
    private static JsonObject serverProfile() {
        // Returns only the data object of the reply; the other fields are read through get
        // directly.
        return get("/api/res/customer/getCustomer", dao().getUserToken()).getAsJsonObject("data");
    }

    private static JsonObject get(String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(StubServer.origin() + path).openConnection();
            // The session token goes in a header named token, the same way the profile and logout
            // checks send it.
            c.setRequestProperty("token", token);
            try (java.io.InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked so callers, including the conditions passed to
            // waitFor, need not handle it.
            throw new RuntimeException(e);
        }
    }
}
