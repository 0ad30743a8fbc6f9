/*
 * Robolectric tests that drive the app's screens as a user would, against StubServer. They cover
 * the main shell's consent dialog, dictionary caching, update prompt, tab switching and
 * double-back exit, followed by one-tap, password, SMS and WeChat logins, registration and phone
 * binding. Each test moves through screens with the inherited helpers open, follow, click, type,
 * waitFor and toast, and checks outcomes in the stored dao values. The private helpers at the end
 * find dialogs and link spans, set a SIM number, wait for a fresh captcha bitmap, trap
 * System.exit, and replay WeChat's sign-in reply through the SDK's own sender.
 */
package com.synoria.hcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.synoria.hcx.main.NewMainActivity;
import com.synoria.hcx.ui.agreement.AgreementActivity;
import com.synoria.hcx.ui.binding.BindingActivity;
import com.synoria.hcx.ui.home.HomeFragment;
import com.synoria.hcx.ui.login.OneClickLoginActivity;
import com.synoria.hcx.ui.login.PassWordLoginActivity;
import com.synoria.hcx.ui.login.VerificationCodeLoginActivity;
import com.synoria.hcx.ui.message.MessageFragment;
import com.synoria.hcx.ui.mine.MineFragment;
import com.synoria.hcx.ui.other.RegisterActivity;
import com.synoria.hcx.ui.visa.VisaFragment;
import com.synoria.hcx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import hcxstub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

/** Main shell and the account jobs: one-tap, password, SMS-code and WeChat logins, register, phone binding. */
public class AccountLoginTest extends AppTestBase {

    // ---- main shell ----

    @Test
    public void mainShellAsksConsentCachesDictionariesAndSwitchesTabs() {
        NewMainActivity main = open(NewMainActivity.class);
        // The consent dialog shows on first open; it is found by its dialog_body view.
        Dialog consent = consentDialog();
        Spanned body = (Spanned) ((TextView) consent.findViewById(R.id.dialog_body)).getText();
        link(body, "用户服务协议").onClick(null);
        // The first link opens the agreement screen with idtype 1, the second with idtype 2. Each
        // tap is checked through the next activity the shell starts.
        assertEquals("1", follow(main, AgreementActivity.class).getIntent().getStringExtra("idtype"));
        link(body, "隐私权政策").onClick(null);
        assertEquals("2", follow(main, AgreementActivity.class).getIntent().getStringExtra("idtype"));
        consent.findViewById(R.id.dialog_agree).performClick();
        assertFalse(consent.isShowing());
        // Agreeing closes the dialog and stores the consent flag.
        assertTrue(dao().getIsPrivacy());

        // The dictionaries arrive after consent, in the background; the wait ends once both the
        // order types and the currency symbols are cached.
        waitFor(() -> dao().getOrderType() != null && dao().getCurrencySymbolData() != null);
        assertTrue(dao().getOrderType().contains("dictLabel"));
        assertNull("same version: no update offered", updateDialog());

        Fragment home = tab(main, "home");
        assertTrue(home instanceof HomeFragment);
        // Tabs are fragments found by tag. Switching hides the previous tab instead of replacing
        // it, which the assertSame checks below prove: returning to a tab finds the same instance.
        click(main, R.id.l_ranking);
        Fragment visa = tab(main, "ranking");
        assertTrue(visa instanceof VisaFragment);
        assertTrue(visa.isVisible() && home.isHidden());
        click(main, R.id.l_message);
        assertTrue(tab(main, "message") instanceof MessageFragment);
        assertTrue(visa.isHidden());
        click(main, R.id.l_mine);
        assertTrue(tab(main, "mine") instanceof MineFragment);
        click(main, R.id.l_ranking);
        assertSame(visa, tab(main, "ranking"));
        assertTrue(visa.isVisible() && tab(main, "mine").isHidden() && tab(main, "message").isHidden());
        click(main, R.id.l_home);
        assertSame(home, tab(main, "home"));
        assertTrue(home.isVisible() && visa.isHidden());
        // Four tabs in total, each created exactly once, however often it was visited.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());

        // turned while on the mine tab, the shell holds one home page and shows it
        ActivityController<NewMainActivity> ctl = Robolectric.buildActivity(NewMainActivity.class).setup();
        click(ctl.get(), R.id.l_mine);
        // recreate rebuilds the activity as a rotation would; the restored fragments must not gain
        // a second HomeFragment.
        NewMainActivity turned = ctl.recreate().get();
        idle();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        assertTrue(tab(turned, "home").isVisible() && tab(turned, "mine").isHidden());
    }

    @Test
    public void mainShellRulesUpdateDisagreeTopIconAndExit() {
        // With the stub reporting version 2 the shell offers an update, and its positive button
        // opens the store page for the app's own package.
        StubServer.serverVersion(2);
        NewMainActivity first = open(NewMainActivity.class);
        waitFor(() -> updateDialog() != null);
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.synoria.hcx", shadowOf(first).getNextStartedActivity().getDataString());
        // Disagreeing finishes the shell and leaves the stored flag false, so the next open asks
        // again.
        consentDialog().findViewById(R.id.dialog_disagree).performClick();
        assertTrue(first.isFinishing());
        assertFalse(dao().getIsPrivacy());

        NewMainActivity main = open(NewMainActivity.class);
        assertNotNull("consent asked again", consentDialog());
        consentDialog().findViewById(R.id.dialog_agree).performClick();

        NestedScrollView scroll = main.findViewById(R.id.home_nsr);
        // Scrolling the home page far down changes the home tab's label. The label reverts on
        // another tab and returns with home. A tap on home while already on home scrolls back to
        // the top and restores the label.
        scroll.scrollTo(0, 1200);
        idle();
        assertEquals("顶部", text(main, R.id.tv_home));
        click(main, R.id.l_mine);
        assertEquals("首页", text(main, R.id.tv_home));
        click(main, R.id.l_home);
        assertEquals("顶部", text(main, R.id.tv_home));
        click(main, R.id.l_home);
        assertEquals(0, scroll.getScrollY());
        assertEquals("首页", text(main, R.id.tv_home));

        // The first back press only shows a toast.
        back(main);
        assertEquals("再按一次退出应用", toast());
        sleep(2100);
        // The real 2.1 s sleep voids the first press, so this press counts as a new first press:
        // -1 means exit was not called. A second press within two seconds calls exit with status 0
        // and finishes the shell.
        assertEquals(-1, exitStatus(() -> back(main)));
        assertFalse(main.isFinishing());
        assertEquals(0, exitStatus(() -> back(main)));
        assertTrue(main.isFinishing());
    }

    // ---- one-tap login entry ----

    @Test
    public void oneTapLoginFromTheMineTab() {
        // A number with the +86 prefix is shown without it, masked down to its first three and
        // last four digits, and stored as the bare eleven digits.
        sim("+8613800138000");
        NewMainActivity main = open(NewMainActivity.class);
        consentDialog().findViewById(R.id.dialog_agree).performClick();
        click(main, R.id.l_mine);
        click(main, R.id.rl_mine_login);
        OneClickLoginActivity a = follow(main, OneClickLoginActivity.class);
        assertEquals("138****8000", text(a, R.id.one_click_phone_tv));
        click(a, R.id.one_click_login_btn);
        waitFor(a::isFinishing);
        assertEquals("登录成功", toast());
        assertTrue(dao().isUerLogin());
        assertEquals("13800138000", dao().getUserPhone());
    }

    @Test
    public void oneTapWithoutAUsableNumberOffersTheOtherLogins() {
        // With no SIM number set, the screen says so and refuses one-tap before any request is
        // made.
        OneClickLoginActivity a = open(OneClickLoginActivity.class);
        assertEquals("未检测到本机号码", text(a, R.id.one_click_phone_tv));
        click(a, R.id.one_click_login_btn);
        assertEquals("未检测到本机号码，请使用其他方式登录", toast());

        // This number reaches the server but the one-tap request fails. Afterwards the screen
        // stays open, with no progress dialog and nobody logged in.
        sim("12345678901");
        OneClickLoginActivity b = open(OneClickLoginActivity.class);
        click(b, R.id.one_click_login_btn);
        waitFor(() -> "一键登录失败，请使用其他方式登录".equals(toast()));
        assertFalse(b.isFinishing() || spinning(b) || dao().isUerLogin());
        // The SMS-code and password links each finish the screen and open the matching login.
        click(b, R.id.one_click_code_tv);
        assertTrue(b.isFinishing());
        follow(b, VerificationCodeLoginActivity.class);
        OneClickLoginActivity c = open(OneClickLoginActivity.class);
        click(c, R.id.one_click_psw_tv);
        follow(c, PassWordLoginActivity.class);
    }

    // ---- password login with image captcha ----

    @Test
    public void passwordLoginChecksCaptchaAndPassword() {
        // An account is first made through the register screen, so the password check runs against
        // what the stub stored.
        PassWordLoginActivity p = register("13700137000", "abc123");
        Spanned tip = (Spanned) ((TextView) p.findViewById(R.id.tv_longin_tip)).getText();
        link(tip, "《用户协议》").onClick(null);
        assertEquals("1", follow(p, AgreementActivity.class).getIntent().getStringExtra("idtype"));
        link(tip, "《隐私政策》").onClick(null);
        assertEquals("2", follow(p, AgreementActivity.class).getIntent().getStringExtra("idtype"));
        // The first captcha bitmap is kept so that later waits can tell a refreshed one apart.
        Bitmap first = captcha(p, null);

        // The checks run in a fixed order (phone, password, captcha, agreement), and each toast
        // names the first empty or unmet one before any request is sent.
        click(p, R.id.password_login_btn);
        assertEquals("手机号不可为空", toast());
        type(p, R.id.login_phone, "13700137000");
        click(p, R.id.password_login_btn);
        assertEquals("密码不可为空", toast());
        type(p, R.id.login_password, "abc999");
        click(p, R.id.password_login_btn);
        assertEquals("图片验证码不可为空", toast());
        type(p, R.id.register_imgcode, StubServer.lastCaptcha());
        click(p, R.id.password_login_btn);
        assertEquals("您需要接受用户用户协议和隐私协议", toast());
        click(p, R.id.user_xieyi_img);
        click(p, R.id.password_login_btn);
        // A wrong password clears the captcha field and loads a new captcha image.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertEquals("", text(p, R.id.register_imgcode));
        Bitmap second = captcha(p, first);

        type(p, R.id.login_password, "abc123");
        // A wrong captcha is refused as well, refreshes the image again and logs nobody in.
        type(p, R.id.register_imgcode, wrong(StubServer.lastCaptcha()));
        click(p, R.id.password_login_btn);
        waitFor(() -> "图片验证码错误".equals(toast()));
        captcha(p, second);
        assertFalse(dao().isUerLogin());

        // lastCaptcha is the text of the image currently shown, so the correct answer is typed
        // here.
        type(p, R.id.register_imgcode, StubServer.lastCaptcha());
        click(p, R.id.password_login_btn);
        waitFor(p::isFinishing);
        assertEquals("登录成功", toast());
        assertTrue(dao().isUerLogin());
        assertEquals("13700137000", dao().getUserPhone());
        // Password login stores the phone as both the phone and the user name.
        assertEquals("13700137000", dao().getUserName());
    }

    // ---- SMS-code login ----

    @Test
    public void smsCodeLoginSendsCodeCountsDownAndLogsIn() {
        VerificationCodeLoginActivity a = open(VerificationCodeLoginActivity.class);
        Spanned tip = (Spanned) ((TextView) a.findViewById(R.id.tv_longin_tip)).getText();
        link(tip, "《用户协议》").onClick(null);
        assertEquals("1", follow(a, AgreementActivity.class).getIntent().getStringExtra("idtype"));
        link(tip, "《隐私政策》").onClick(null);
        assertEquals("2", follow(a, AgreementActivity.class).getIntent().getStringExtra("idtype"));
        click(a, R.id.get_code_tv);
        assertEquals("请输入手机号", toast());
        // Ten digits fail the local format check, so no code is ever sent and the stub holds none
        // for that number.
        type(a, R.id.code_login_phone, "1380013800");
        click(a, R.id.get_code_tv);
        assertEquals("手机号格式错误", toast());
        assertNull(StubServer.lastSmsCode("1380013800"));
        type(a, R.id.code_login_phone, "13800138001");
        click(a, R.id.get_code_tv);
        waitFor(() -> "验证码已发送".equals(toast()));
        // The countdown reads 60s right after sending and 40s after 20 seconds of looper time.
        // After 61 seconds in total, the button reads its retry text and is clickable again.
        TextView get = a.findViewById(R.id.get_code_tv);
        assertEquals("60s", get.getText().toString());
        assertFalse(get.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("40s", get.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("重新获取", get.getText().toString());
        assertTrue(get.isClickable());

        // The code field is checked before the agreement, and the agreement before any request, so
        // the wrong code is first stopped for the missing agreement.
        click(a, R.id.code_login_btn);
        assertEquals("请输入验证码", toast());
        String code = StubServer.lastSmsCode("13800138001");
        type(a, R.id.msg_code_et, wrong(code));
        click(a, R.id.code_login_btn);
        assertEquals("您未同意用户协议以及隐私政策", toast());
        click(a, R.id.user_xieyi_img);
        click(a, R.id.code_login_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        // After the server refuses the code, the progress dialog is gone and the screen stays
        // open.
        assertFalse(spinning(a));
        assertFalse(a.isFinishing() || dao().isUerLogin());

        type(a, R.id.msg_code_et, code);
        click(a, R.id.code_login_btn);
        waitFor(a::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("13800138001", dao().getUserPhone());
        // A successful SMS login stores the phone and a non-empty token.
        assertFalse(dao().getUserToken().isEmpty());
    }

    // ---- register ----

    @Test
    public void registerChecksEachFieldThenCreatesTheAccount() {
        VerificationCodeLoginActivity v = open(VerificationCodeLoginActivity.class);
        click(v, R.id.register_btn);
        RegisterActivity r = follow(v, RegisterActivity.class);
        Bitmap first = captcha(r, null);
        assertEquals(View.GONE, r.findViewById(R.id.forget_psd_one_error).getVisibility());
        click(r, R.id.user_agreement);
        assertEquals("1", follow(r, AgreementActivity.class).getIntent().getStringExtra("idtype"));
        click(r, R.id.user_policy);
        assertEquals("2", follow(r, AgreementActivity.class).getIntent().getStringExtra("idtype"));
        // Each row fills one field by its id name, taps register, and expects the toast of the
        // first failing check; rows build on the fields filled so far. The password rows show that
        // both entries must match before the format is judged, that six letters and five
        // characters both fail the format, and that abc123 passes, leaving only the agreement.
        String[][] steps = {
                {null, null, "请输入手机号"},
                {"register_phone", "2380013800", "手机号格式错误"},
                {"register_phone", "13600136000", "请输入验证码"},
                {"msg_code_et", "123456", "请图片输入验证码"},
                {"register_imgcode", "1234", "请输入密码"},
                {"register_one_password", "abc123", "请输入确认密码"},
                {"register_two_password", "abc124", "两次密码不一致"},
                {"register_one_password", "abcdef", "两次密码不一致"},
                {"register_two_password", "abcdef", "密码格式错误"},
                {"register_one_password", "abc12", "两次密码不一致"},
                {"register_two_password", "abc12", "密码格式错误"},
                {"register_one_password", "abc123", "两次密码不一致"},
                {"register_two_password", "abc123", "请先阅读并同意用户协议和隐私政策"},
        };
        for (String[] step : steps) {
            // getIdentifier turns the id name in the row into the resource id; a null name means
            // the row types nothing.
            if (step[0] != null) type(r, r.getResources().getIdentifier(step[0], "id", r.getPackageName()), step[1]);
            click(r, R.id.register_code_btn);
            assertEquals(step[0] + "=" + step[1], step[2], toast());
        }
        // A space in the password shows the inline error while typing, and a valid password hides
        // it again.
        type(r, R.id.register_one_password, "abc 12");
        assertEquals(View.VISIBLE, r.findViewById(R.id.forget_psd_one_error).getVisibility());
        type(r, R.id.register_one_password, "abc123");
        assertEquals(View.GONE, r.findViewById(R.id.forget_psd_one_error).getVisibility());

        click(r, R.id.user_xieyi_img);
        // A real SMS code is sent, but the field still holds 123456. The wrong captcha is refused
        // first, then the right captcha with the stale SMS code, and each refusal loads a new
        // captcha image.
        click(r, R.id.get_code_tv);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(r, R.id.register_imgcode, wrong(StubServer.lastCaptcha()));
        click(r, R.id.register_code_btn);
        waitFor(() -> "图片验证码错误".equals(toast()));
        Bitmap second = captcha(r, first);
        type(r, R.id.register_imgcode, StubServer.lastCaptcha());
        click(r, R.id.register_code_btn);
        waitFor(() -> "短信验证码错误".equals(toast()));
        captcha(r, second);

        // The captcha changed after each refusal, so both its latest text and the sent SMS code
        // are typed fresh.
        type(r, R.id.msg_code_et, StubServer.lastSmsCode("13600136000"));
        type(r, R.id.register_imgcode, StubServer.lastCaptcha());
        click(r, R.id.register_code_btn);
        waitFor(r::isFinishing);
        assertEquals("注册成功", toast());
        follow(r, PassWordLoginActivity.class);
        // Registering returns to password login without signing in.
        assertFalse("registering does not log in", dao().isUerLogin());
    }

    // ---- WeChat login and phone binding ----

    @Test
    public void wechatLoginBindsAPhoneThenSignsInDirectly() {
        // A controller is used so the screen can be torn down later, after it has handed over to
        // binding.
        ActivityController<PassWordLoginActivity> pc = Robolectric.buildActivity(PassWordLoginActivity.class).setup();
        PassWordLoginActivity p = pc.get();
        idle();
        click(p, R.id.wx_login_img);
        assertEquals("您需要接受用户用户协议和隐私协议", toast());
        click(p, R.id.user_xieyi_img);
        click(p, R.id.wx_login_img);
        // No WeChat app is installed in the test environment, so the tap only toasts. The sign-in
        // reply is then simulated with wechatReplies.
        assertEquals("您的设备未安装微信客户端", toast());
        assertFalse(spinning(p));

        // An unbound WeChat account finishes the login screen and opens binding with a non-empty
        // unionId extra.
        wechatReplies(StubServer.wxCode("alice"));
        waitFor(p::isFinishing);
        assertEquals("该微信未绑定手机号，请先绑定", toast());
        BindingActivity b = follow(p, BindingActivity.class);
        pc.pause().stop().destroy();
        assertFalse(b.getIntent().getStringExtra("unionId").isEmpty());
        click(b, R.id.get_code_btn);
        assertEquals("请输入手机号", toast());
        // The bind button checks the phone, then the code; the send-code button checks the phone
        // format. Each uses its own toast wording.
        type(b, R.id.forget_phone, "1390013900");
        click(b, R.id.get_code_btn);
        assertEquals("手机号码格式错误", toast());
        click(b, R.id.get_code_tv);
        assertEquals("手机号格式错误", toast());
        type(b, R.id.forget_phone, "13900139000");
        click(b, R.id.get_code_btn);
        assertEquals("请输入验证码", toast());
        click(b, R.id.get_code_tv);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(b, R.id.msg_code_et, wrong(StubServer.lastSmsCode("13900139000")));
        click(b, R.id.get_code_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        // A refused code dismisses the progress dialog and leaves binding open for another try.
        assertFalse(spinning(b));
        type(b, R.id.msg_code_et, StubServer.lastSmsCode("13900139000"));
        click(b, R.id.get_code_btn);
        waitFor(b::isFinishing);
        assertEquals("绑定成功", toast());
        // Binding stores the phone and finishes the screen.
        assertEquals("13900139000", dao().getUserPhone());

        ActivityController<VerificationCodeLoginActivity> vc = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup();
        VerificationCodeLoginActivity v = vc.get();
        idle();
        click(v, R.id.wx_login_img);
        assertEquals("您未同意用户协议以及隐私政策", toast());
        click(v, R.id.user_xieyi_img);
        click(v, R.id.wx_login_img);
        assertEquals("您的设备未安装微信客户端", toast());
        // The same code is kept so it can be replayed below.
        String code = StubServer.wxCode("alice");
        wechatReplies(code);
        waitFor(v::isFinishing);
        assertEquals("登录成功", toast());
        // Now that the account is bound, WeChat login signs straight in; the stored user name ends
        // in 9000, the bound number's last four digits.
        assertEquals("用户9000", dao().getUserName());
        vc.pause().stop().destroy();

        // Replaying the used code fails on the server: the error toast shows and the screen stays
        // open.
        VerificationCodeLoginActivity again = open(VerificationCodeLoginActivity.class);
        wechatReplies(code);
        waitFor(() -> "数据异常,请重试".equals(toast()));
        assertFalse(again.isFinishing());
    }

    // ---- helpers ----

    /** Another value of the same length, so the server refuses it. */
    private static String wrong(String right) {
        // Every occurrence of the first character is replaced, so the length stays the same and
        // the first character always differs: 4821 becomes 1821, and 1231 becomes 2232.
        return right.replace(right.charAt(0), right.charAt(0) == '1' ? '2' : '1');
    }

    /** Whether the screen's progress dialog is up. */
    private static boolean spinning(Activity a) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog's context may wrap its activity in several layers. The loop unwraps them
            // until it reaches the activity or a context that is not a wrapper.
            Context c = d.getContext();
            while (c != a && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            // Only a showing dialog of this activity that contains a progressBar counts as the
            // spinner.
            if (c == a && d.isShowing() && d.findViewById(R.id.progressBar) != null) return true;
        }
        return false;
    }

    /** Waits for a captcha image other than the one given, as the screen shows it. */
    private static Bitmap captcha(Activity a, Bitmap old) {
        ImageView img = a.findViewById(R.id.img_code);
        // Bitmaps are compared by identity, so any reload that yields a new Bitmap object counts
        // as a new captcha.
        waitFor(() -> img.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) img.getDrawable()).getBitmap() != old);
        return ((BitmapDrawable) img.getDrawable()).getBitmap();
    }

    /** Registers through the register screen as a user does; returns the password login it opens. */
    private static PassWordLoginActivity register(String phone, String password) {
        RegisterActivity r = open(RegisterActivity.class);
        captcha(r, null);
        type(r, R.id.register_phone, phone);
        click(r, R.id.get_code_tv);
        // The wait holds until the stub has recorded the SMS code, so the code can then be typed.
        waitFor(() -> StubServer.lastSmsCode(phone) != null);
        type(r, R.id.msg_code_et, StubServer.lastSmsCode(phone));
        type(r, R.id.register_imgcode, StubServer.lastCaptcha());
        type(r, R.id.register_one_password, password);
        type(r, R.id.register_two_password, password);
        click(r, R.id.user_xieyi_img);
        click(r, R.id.register_code_btn);
        waitFor(r::isFinishing);
        return follow(r, PassWordLoginActivity.class);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void sim(String number) {
        // Both phone permissions are granted so that the app may read the line number, which the
        // shadow TelephonyManager then reports.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    private static Fragment tab(FragmentActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Dialog consentDialog() {
        // The consent dialog is the showing dialog that holds dialog_body; null when none is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.dialog_body) != null) return d;
        return null;
    }

    private static AlertDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                TextView msg = d.findViewById(android.R.id.message);
                // The update prompt is the showing AlertDialog whose message holds the new-version
                // wording.
                if (msg != null && msg.getText().toString().contains("发现新的版本")) return (AlertDialog) d;
            }
        }
        return null;
    }

    /** The clickable span that covers exactly the given words of the text. */
    private static ClickableSpan link(Spanned text, String words) {
        // The test fails unless exactly one clickable span covers precisely these words, so a link
        // covering more or less text is caught.
        int at = text.toString().indexOf(words);
        assertTrue(words, at >= 0);
        ClickableSpan[] spans = text.getSpans(at, at + words.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(at, text.getSpanStart(spans[0]));
        assertEquals(at + words.length(), text.getSpanEnd(spans[0]));
        return spans[0];
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static void back(Activity a) {
        // Only a key-down is dispatched, and idle then runs whatever the press posted.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * Extends SecurityException so that checkExit can throw it out of System.exit and up to
     * exitStatus with the status.
     */
    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /** Runs the action with System.exit turned into an exception; the status it asked for, or -1. */
    @SuppressWarnings("removal")
    private static int exitStatus(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        // Every other permission check passes, so the new manager changes nothing except exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            action.run();
            // Reached only when the action returned without calling exit.
            return -1;
        } catch (ExitCalled e) {
            return e.status;
        } finally {
            // The previous manager is restored on every path, including unexpected exceptions.
            System.setSecurityManager(before);
        }
    }

    /** WeChat answering the app's sign-in request: its intent to the app's WXEntryActivity, built by the SDK's sender. */
    private static void wechatReplies(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        // The target is the SDK's default entry class under the app's package, which is
        // WXEntryActivity.
        args.targetClassName = app().getPackageName() + MMessageActV2.DEFAULT_ENTRY_CLASS_NAME;
        args.bundle = bundle;
        // This context reports WeChat's package name, so the sent intent carries WeChat as its
        // sender.
        Context wechat = new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        };
        // send starts the activity through the shadow application. The intent is taken back from
        // it and used to build WXEntryActivity, which posts event 1001 on success; idle then lets
        // the waiting login screen handle it.
        assertTrue(MMessageActV2.send(wechat, args));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        idle();
    }
}
