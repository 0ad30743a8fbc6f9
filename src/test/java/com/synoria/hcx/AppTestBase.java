package com.synoria.hcx;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lzy.okgo.OkGo;
import com.synoria.hcx.ui.login.VerificationCodeLoginActivity;
import com.synoria.hcx.utils.LocalDao;

import hcxstub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

/** Runs the app under Robolectric against the stub server, which the app reaches through its hcx.server setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        if (StubServer.port() < 0) StubServer.start(0);
        System.setProperty("hcx.server", StubServer.origin());
    }

    /** Each test is a fresh start: the server forgets its users, and no screen of an earlier test still listens. */
    @Before
    public void resetServer() {
        StubServer.reset();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** True while a request of the app is queued or running; its reply is posted to the main looper before it ends. */
    static boolean busy() {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        return d.runningCallsCount() + d.queuedCallsCount() > 0;
    }

    /** A pull on the list: the refresh layout tells its listener, as the gesture does; ends once its reply is handled. */
    public static void pull(View v) {
        try {
            SwipeRefreshLayout srl = (SwipeRefreshLayout) v;
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            srl.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** Runs the main looper until the app has no request in flight and has handled every reply, as a user waits. */
    public static void idle() {
        waitFor(() -> true);
    }

    /** Runs the main looper until the app is idle and the condition holds, as answers from the server arrive on it. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            boolean answered = !busy();
            shadowOf(Looper.getMainLooper()).idle();
            if (answered && !busy() && condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Replies to what a test did arrive before the next test starts, not on its screens. */
    @After
    public void handleLastReplies() {
        idle();
    }

    public static <A extends Activity> A open(Class<A> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <A extends Activity> A open(Class<A> cls, Intent intent) {
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** An intent for a screen with string extras given as key, value pairs. */
    public static Intent intent(Class<?> cls, String... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k + 1 < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }

    /** Opens the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return open(expected, intent);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    public static LocalDao dao() {
        return new LocalDao(RuntimeEnvironment.getApplication());
    }

    /** Logs in through the SMS-code screen as a user does, with the code the stub server made. */
    public static void login(String phone) {
        VerificationCodeLoginActivity a = open(VerificationCodeLoginActivity.class);
        type(a, R.id.code_login_phone, phone);
        click(a, R.id.get_code_tv);
        waitFor(() -> StubServer.lastSmsCode(phone) != null);
        type(a, R.id.msg_code_et, StubServer.lastSmsCode(phone));
        click(a, R.id.user_xieyi_img);
        click(a, R.id.code_login_btn);
        waitFor(a::isFinishing);
    }
}
