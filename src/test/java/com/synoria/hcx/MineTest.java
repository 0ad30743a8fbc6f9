/*
 * Robolectric tests that drive the main screen's mine and message tabs, and the screens they open,
 * against the stub server. setUp builds one NewMainActivity, waits for its first dictionary loads
 * and logs in, and every test then works through that shared `main` instance. Each test taps views
 * and follows the activity each tap starts. StubServer.reset() is used mid-test to end the server
 * session. resume() must run after a change on another screen before the tab is read again,
 * because the tab reloads its data when it comes back to the front.
 */
package com.synoria.hcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.synoria.hcx.adapter.FmPagerAdapter;
import com.synoria.hcx.main.NewMainActivity;
import com.synoria.hcx.ui.casepage.CaseDetailActivity;
import com.synoria.hcx.ui.collection.MineCollectionActivity;
import com.synoria.hcx.ui.customer_service.CustomerServiceActivity;
import com.synoria.hcx.ui.history.MineHistoryActivity;
import com.synoria.hcx.ui.message.SystemDetailActivity;
import com.synoria.hcx.ui.message.SystemMessageActivity;
import com.synoria.hcx.ui.new_school_detail.NewSchoolDetailActivity;
import com.synoria.hcx.ui.order.ApplyRefundActivity;
import com.synoria.hcx.ui.order.OrderActivity;
import com.synoria.hcx.ui.order.PaidOrderFragment;
import com.synoria.hcx.ui.school_or_major.AllMajorListActivity;
import com.synoria.hcx.ui.visa.new_order.NewPlacrOrderActivity;
import com.synoria.hcx.ui.visa.new_visa.NewVisaDetailActivity;
import com.synoria.hcx.utils.BadgeViewUtils;
import com.synoria.hcx.utils.BannerJumpUtils;
import com.synoria.hcx.utils.MyApplication;
import com.synoria.hcx.utils.TimeUtil;

import hcxstub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine tab, system notices, message tab and customer service, collections, browsing history. */
public class MineTest extends AppTestBase {
    /**
     * The mine tab's user name, checked in the first test, ends with the last four digits of this
     * login number.
     */
    private static final String PHONE = "13800138000";
    /**
     * Kept so resume() can take this same activity instance through its lifecycle again, instead
     * of building a fresh main screen.
     */
    private ActivityController<NewMainActivity> mc;
    private NewMainActivity main;

    @Before
    public void setUp() {
        // Stored before the activity is built, so its first start already reads the stored flag.
        dao().setIsPrivacy();
        mc = Robolectric.buildActivity(NewMainActivity.class).setup();
        main = mc.get();
        // the main screen caches the order and currency dictionaries that the detail screens read
        waitFor(() -> dao().getOrderType() != null && dao().getCurrencySymbolData() != null);
        // The login comes after the wait, so every test starts logged in on a main screen that has
        // finished its first loads.
        login(PHONE);
    }

    /**
     * Logged in, each mine-tab entry opens its own screen. After the server forgets the session,
     * every entry but customer service leads to the login screen.
     */
    @Test
    public void mineTabShowsTheUserAndOpensEveryEntry() {
        click(main, R.id.l_mine);
        // The greeting begins with "Hi" only once the user's data has arrived, so this wait gates
        // the asserts that follow.
        waitFor(() -> text(main, R.id.mine_add_time).startsWith("Hi"));
        assertEquals("用户8000", text(main, R.id.mine_user_name));
        assertEquals("Hi,今天是你加入荣侨的第0天了", text(main, R.id.mine_add_time));
        assertEquals(View.GONE, main.findViewById(R.id.mine_weidenglu).getVisibility());
        waitFor(() -> main.findViewById(R.id.view_unread_message).getVisibility() == View.VISIBLE);
        // Matched to ENTRIES index by index. The order entries carry their page number, so the
        // paid-orders entry (fourth order entry) opens page 2 and the cancelled entry opens page
        // 3.
        String[] want = {"UserInformationActivity", "SystemMessageActivity", "UserSettingActivity", "MineHistoryActivity",
                "MineCollectionActivity", "CustomerServiceActivity", "OrderActivity0", "OrderActivity1", "OrderActivity3",
                "OrderActivity2", "OrderActivity4", "RQHelpActivity", "ContactsListActivity", "TestResultsListActivity"};
        for (int i = 0; i < ENTRIES.length; i++) assertEquals(want[i], openedBy(ENTRIES[i]));

        // the server no longer knows the session: the tab says so and logs the user out
        StubServer.reset();
        // Coming back to the front makes the tab ask the server again. That request finds the
        // session gone and logs the user out locally.
        resume();
        waitFor(() -> !dao().isUerLogin());
        assertEquals("登录状态已失效，请重新登录", toast());
        assertEquals("登录后可享受更多权限", text(main, R.id.mine_add_time));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_weidenglu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_user_name).getVisibility());
        // Customer service opens without a login, so only that entry keeps its screen after
        // logout.
        for (int id : ENTRIES) {
            assertEquals(id == R.id.mine_cutomer_service_ll ? "CustomerServiceActivity" : "OneClickLoginActivity", openedBy(id));
        }
    }

    /**
     * Places a visa order through the real screens, then moves it through paid and refund on the
     * server, checking that each order badge follows it.
     */
    @Test
    public void orderBadgesFollowTheOrdersOnTheServer() {
        click(main, R.id.l_mine);
        NewVisaDetailActivity visa = openDetail(NewVisaDetailActivity.class, "50", R.id.tv_visa_detail_title);
        click(visa, R.id.tv_buy_visa);
        NewPlacrOrderActivity place = follow(visa, NewPlacrOrderActivity.class);
        waitFor(() -> !text(place, R.id.tv_visa_title).isEmpty());
        click(place, R.id.tv_buy_visa);
        waitFor(() -> shadowOf(place).peekNextStartedActivity() != null);
        // The order number is taken from the intent the order screen starts next, and it is the
        // key markPaid uses on the stub server.
        String order = shadowOf(place).getNextStartedActivity().getStringExtra("orderNumber");
        resume();
        waitFor(() -> badge(R.id.img_wait_pay).equals("1"));
        assertEquals("", badge(R.id.img_have_in_hand));

        // markPaid is asserted true, so the test fails here if the server did not know the order
        // number.
        assertTrue(StubServer.markPaid(order));
        resume();
        waitFor(() -> badge(R.id.img_have_in_hand).equals("1"));
        assertEquals("", badge(R.id.img_wait_pay));

        // a refund moves the order from "in hand" to "refund": the in-hand badge must go
        click(main, R.id.mine_paid_order);
        OrderActivity orders = follow(main, OrderActivity.class);
        // The paid-orders list lives in a fragment, so it is found among the activity's fragments
        // rather than by id on the activity.
        RecyclerView rv = fragmentOf(orders, PaidOrderFragment.class).getView().findViewById(R.id.order_rv);
        waitFor(() -> data(rv) == 1);
        child(rv, 0, R.id.item_order_refund_tv).performClick();
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        ApplyRefundActivity refund = follow(orders, ApplyRefundActivity.class);
        click(refund, R.id.choose_refund_tv);
        // The refund reasons appear in a dialog, which is reached through the latest dialog shown.
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_refund);
        waitFor(() -> data(reasons) > 0);
        child(reasons, 0, R.id.item_select_img).performClick();
        type(refund, R.id.refund_miaoshu_et, "行程取消");
        click(refund, R.id.refund_liji_tv);
        // The refund screen finishing is the only sign that the submission went through, so the
        // badges are read only after it.
        waitFor(refund::isFinishing);
        resume();
        waitFor(() -> badge(R.id.img_refund).equals("1"));
        assertEquals("", badge(R.id.img_have_in_hand));
    }

    /**
     * Opening the notices list and one notice clears the unread dot on the mine tab. With an
     * expired session, the list shows the expired toast and no rows.
     */
    @Test
    public void noticesListAndDetailClearTheUnreadDot() {
        click(main, R.id.l_mine);
        waitFor(() -> main.findViewById(R.id.view_unread_message).getVisibility() == View.VISIBLE);
        click(main, R.id.mine_message_ll);
        SystemMessageActivity list = follow(main, SystemMessageActivity.class);
        // Three notices come from the stub server.
        waitFor(() -> rows(list, R.id.message_rv) == 3);
        RecyclerView rv = list.findViewById(R.id.message_rv);
        assertEquals("隐私政策更新", text(child(rv, 0, R.id.item_title_neirong)));
        assertEquals("2024-08-20 15:00:00", text(child(rv, 0, R.id.item_time_tv)));
        assertEquals("系统升级通知", text(child(rv, 2, R.id.item_title_neirong)));
        row(rv, 1).performClick();
        SystemDetailActivity detail = follow(list, SystemDetailActivity.class);
        waitFor(() -> !text(detail, R.id.message_title).isEmpty());
        assertEquals("签证服务上新", text(detail, R.id.message_title));
        assertEquals("2024-07-10 10:00:00", text(detail, R.id.message_detail_time));
        WebView web = detail.findViewById(R.id.message_detail_web);
        // The body is handed to the WebView as data, not as a URL, so the check reads the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("新增加拿大学生签证全程服务"));

        // the list was seen, so the dot goes when the tab shows again
        resume();
        waitFor(() -> main.findViewById(R.id.view_unread_message).getVisibility() == View.GONE);

        // The session is dropped before a fresh list screen opens, so that screen's first request
        // is the one that fails.
        StubServer.reset();
        SystemMessageActivity expired = open(SystemMessageActivity.class);
        waitFor(() -> "登录状态已失效，请重新登录".equals(toast()));
        assertEquals(0, data(expired.findViewById(R.id.message_rv)));
    }

    /**
     * Chat messages are put into the chat SDK's store directly. The message tab shows the newest
     * of them, and opening the chat needs camera and storage permissions.
     */
    @Test
    public void messageTabShowsTheLatestChatMessageAndOpensTheChat() {
        long now = System.currentTimeMillis();
        MQManager.getInstance(main).addMessage(new MQMessage("您好，请问签证材料要准备什么？", now - 60000));
        MQManager.getInstance(main).addMessage(new MQMessage("护照和在读证明即可", now - 1000));
        click(main, R.id.l_message);
        // The message one second old is newer than the one a minute old, so it is the one the tab
        // shows.
        assertEquals("护照和在读证明即可", text(main, R.id.message_ms_tv));
        assertEquals(TimeUtil.stampToStr(now - 1000, ""), text(main, R.id.message_time_tv));

        click(main, R.id.message_ll);
        CustomerServiceActivity chat = follow(main, CustomerServiceActivity.class);
        // The chat screen asks for its permissions as it opens, using request code 103.
        assertEquals(103, shadowOf(chat).getLastRequestedPermission().requestCode);
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // With one of the two permissions denied, the screen shows the settings toast and never
        // loads its page.
        chat.onRequestPermissionsResult(103, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("请前往权限管理开启相机和相册相关权限", toast());
        assertEquals(null, shadowOf((WebView) chat.findViewById(R.id.web_customer_service)).getLastLoadedUrl());

        // with the permissions granted the chat page opens for this visitor; the banner's chat jump opens the same screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        // Permissions are now granted in the application shadow, so this second chat screen passes
        // its check and loads the page.
        new BannerJumpUtils(main).JumpActivity(14, 0);
        CustomerServiceActivity chat2 = follow(main, CustomerServiceActivity.class);
        String url = shadowOf((WebView) chat2.findViewById(R.id.web_customer_service)).getLastLoadedUrl();
        // The page URL ends with the logged-in user's id as the visitor id.
        assertTrue(url, url.endsWith("visitor_id=" + dao().getUserID()));
        // the camera and microphone go to the chat page's own origin alone
        WebChromeClient chrome = shadowOf((WebView) chat2.findViewById(R.id.web_customer_service)).getWebChromeClient();
        assertEquals("granted", ask(chrome, "https://customerservice.example/"));
        assertEquals("denied", ask(chrome, "https://elsewhere.example/"));
        click(chat2, R.id.img_finish);
        assertTrue(chat2.isFinishing());

        // until the chat is ready the tab only says so
        MyApplication.isChuShiHua = false;
        // Earlier starts are cleared, so the null check below sees only what this tap started.
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.message_ll);
        assertEquals("数据初始化中,请退出重新打开示例APP", toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // The flag is static and shared by every test in the run, so it is set back here.
        MyApplication.isChuShiHua = true;
    }

    /**
     * Collects a school, an article, a visa product and a major from their own screens. Each then
     * shows on its tab of the collections screen and can be deleted there, except for an item
     * already un-collected elsewhere.
     */
    @Test
    public void collectionsHoldWhatTheUserCollectedAndDeleteIt() {
        NewSchoolDetailActivity school = openDetail(NewSchoolDetailActivity.class, "1", R.id.school_name);
        toggle(school, R.id.img_school_iscollection, "收藏成功");
        CaseDetailActivity article = openDetail(CaseDetailActivity.class, "2", R.id.case_detail_like_tv);
        toggle(article, R.id.shoucang_img, "收藏成功");
        NewVisaDetailActivity visa = openDetail(NewVisaDetailActivity.class, "50", R.id.tv_visa_detail_title);
        toggle(visa, R.id.ll_collection, "收藏成功");
        AllMajorListActivity majors = open(AllMajorListActivity.class);
        RecyclerView mrv = majors.findViewById(R.id.rv_school_major);
        waitFor(() -> data(mrv) > 0);
        // The test does not fix which major the list puts first, so the expected name is read from
        // the row itself.
        String major = text(child(mrv, 0, R.id.tv_item_mojaor_name));
        // Reset so the wait below can only be met by the toast this tap produces.
        ShadowToast.reset();
        child(mrv, 0, R.id.img_collect).performClick();
        waitFor(() -> "收藏成功".equals(toast()));

        click(main, R.id.l_mine);
        click(main, R.id.mine_shoucang_ll);
        MineCollectionActivity col = follow(main, MineCollectionActivity.class);
        // Each entry pairs expected text with a view id kept as a string, parsed back below. The
        // entries follow the order of the collection tabs.
        String[][] shown = {{"北岸理工大学", "" + R.id.tv_school_name}, {major, "" + R.id.tv_item_mojaor_name},
                {"英国一年制硕士签证顺利获批", "" + R.id.item_case_title}, {"新加坡工作准证咨询", "" + R.id.tv_item_visa_title}};
        for (int i = 0; i < 4; i++) {
            RecyclerView rv = tab(col, R.id.mine_collection_tab, R.id.mine_collection_cpv, i);
            waitFor(() -> data(rv) == 1);
            assertEquals(shown[i][0], text(child(rv, 0, Integer.parseInt(shown[i][1]))));
            // Tapping the school row opens its detail with id "1", the id the school was collected
            // under.
            if (i == 0) {
                child(rv, 0, R.id.rl_left).performClick();
                assertEquals("1", shadowOf(col).getNextStartedActivity().getStringExtra("id"));
            }
            // the visa product was un-collected on its detail screen meanwhile: the server refuses and the row stays
            if (i == 3) toggle(visa, R.id.ll_collection, "取消收藏成功");
            // Reset so that waiting for any toast waits for the answer to this delete.
            ShadowToast.reset();
            child(rv, 0, R.id.tv_item_detele).performClick();
            waitFor(() -> toast() != null);
            assertEquals(i == 3 ? "您还未收藏" : "取消收藏成功", toast());
            assertEquals(i == 3 ? 1 : 0, data(rv));
        }
    }

    /**
     * Schools and articles viewed on detail screens show in history, the last viewed first. An
     * article viewed while the list is open appears after a pull to refresh.
     */
    @Test
    public void historyListsViewedSchoolsAndArticlesNewestFirst() {
        openDetail(NewSchoolDetailActivity.class, "1", R.id.school_name);
        openDetail(NewSchoolDetailActivity.class, "3", R.id.school_name);
        openDetail(CaseDetailActivity.class, "2", R.id.case_detail_like_tv);
        click(main, R.id.l_mine);
        click(main, R.id.mine_liulan_ll);
        MineHistoryActivity history = follow(main, MineHistoryActivity.class);
        RecyclerView schools = tab(history, R.id.mine_history_tab, R.id.mine_history_cpv, 0);
        waitFor(() -> data(schools) == 2);
        assertEquals("泰晤谷学院", text(child(schools, 0, R.id.tv_school_name)));
        assertEquals("北岸理工大学", text(child(schools, 1, R.id.tv_school_name)));
        // History rows have no delete button, unlike the same row type in collections.
        assertEquals(View.GONE, child(schools, 0, R.id.tv_item_detele).getVisibility());
        // a first page shorter than 10 rows is the last one
        assertEquals(LoadMoreStatus.End, ((BaseQuickAdapter<?, ?>) schools.getAdapter()).getLoadMoreModule().getLoadMoreStatus());

        RecyclerView articles = tab(history, R.id.mine_history_tab, R.id.mine_history_cpv, 1);
        waitFor(() -> data(articles) == 1);
        assertEquals("英国一年制硕士签证顺利获批", text(child(articles, 0, R.id.item_case_title)));

        // viewed while the list is open: a pull to refresh brings it to the top
        openDetail(CaseDetailActivity.class, "4", R.id.case_detail_like_tv);
        // The pull is given the list's parent, the view that takes the refresh gesture.
        pull((View) articles.getParent());
        waitFor(() -> data(articles) == 2);
        assertEquals("澳洲商科硕士申请时间线", text(child(articles, 0, R.id.item_case_title)));
        // Row 1 is now the older article, and its id "2" is passed on to the detail screen.
        child(articles, 1, R.id.ll_item).performClick();
        assertEquals("2", shadowOf(history).getNextStartedActivity().getStringExtra("id"));
    }

    // ---- helpers ----
    private static final int[] ENTRIES = {R.id.rl_mine_login, R.id.mine_message_ll, R.id.mine_setting, R.id.mine_liulan_ll,
            R.id.mine_shoucang_ll, R.id.mine_cutomer_service_ll, R.id.mine_all_order, R.id.mine_to_be_paid_order,
            R.id.mine_cancel_otder, R.id.mine_paid_order, R.id.mine_refund_otder, R.id.ll_rq_help, R.id.rbt_top_contacts, R.id.rbt_pc_record};

    /** The screen a tap on the mine tab opens (orders with their page). */
    private String openedBy(int id) {
        // The ids tried in order, matched index by index to the expected screens in the first
        // test, are in ENTRIES. getNextStartedActivity takes the intent it returns, so each call
        // reads only the start from its own tap.
        click(main, id);
        // The short class name may keep a package part such as ".ui.order.OrderActivity". Cutting
        // after the last dot leaves "OrderActivity", and a page extra of 2 turns it into
        // "OrderActivity2". A missing page extra gives -1.
        Intent i = shadowOf(main).getNextStartedActivity();
        String cls = i.getComponent().getShortClassName();
        cls = cls.substring(cls.lastIndexOf('.') + 1);
        return cls.equals("OrderActivity") ? cls + i.getIntExtra("page", -1) : cls;
    }

    /** The main screen comes back to the front, as after closing the screen on top of it. */
    private void resume() {
        // Old toasts are dropped so that later toast() reads only what the resumed screen shows.
        // The steps run in the order Android uses when a stopped activity returns, and idle() lets
        // the posted reloads run.
        ShadowToast.reset();
        mc.pause().stop().restart().start().resume();
        idle();
    }

    /**
     * A badge is drawn as the view's foreground drawable. Any other foreground, or none, reads as
     * "", which is what an order count of zero is asserted to be.
     */
    private String badge(int id) {
        Object d = main.findViewById(id).getForeground();
        return d instanceof BadgeViewUtils.Badge ? ((BadgeViewUtils.Badge) d).getText() : "";
    }

    /**
     * Opens the detail screen with an "id" extra and returns once the given text view is filled,
     * which is taken as the point at which the detail has loaded.
     */
    private static <A extends Activity> A openDetail(Class<A> cls, String id, int loaded) {
        A a = open(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id));
        waitFor(() -> !text(a, loaded).isEmpty());
        return a;
    }

    /**
     * Clears toasts first, so a tip left over from an earlier tap with the same text cannot end
     * the wait early.
     */
    private static void toggle(Activity a, int id, String tip) {
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> tip.equals(toast()));
    }

    /**
     * Returns the first fragment of the class. When none matches, it fails the test with the class
     * name rather than returning null.
     */
    private static <F> F fragmentOf(androidx.fragment.app.FragmentActivity a, Class<F> cls) {
        for (Object f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps tab i and gives the list on its page. */
    private static RecyclerView tab(Activity a, int tabs, int pager, int i) {
        ((TabLayout) a.findViewById(tabs)).getTabAt(i).select();
        // Selecting the tab has to idle first so the pager creates the page fragment. That
        // fragment's view is then searched for its list.
        idle();
        View page = ((FmPagerAdapter) ((ViewPager) a.findViewById(pager)).getAdapter()).getItem(i).getView();
        return find(page);
    }

    /**
     * Searches depth first in child order and returns the first RecyclerView it meets, or null
     * when the tree holds none.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Counts the rows the adapter holds, whether or not they are laid out on screen.
     */
    private static int data(View rv) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) rv).getAdapter()).getData().size();
    }

    /**
     * View.NO_ID tells child() to return the whole row view.
     */
    private static View row(RecyclerView rv, int pos) {
        return child(rv, pos, View.NO_ID);
    }

    /** The view with the given id in row pos, laying the list out first when it has not been. */
    private static View child(RecyclerView rv, int pos, int id) {
        // When the row is not bound yet, the list is measured and laid out at a fixed 1080 by 6000
        // size, so that enough rows get bound. The result is null if the row is still not bound
        // after that.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        if (h == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 6000);
            h = rv.findViewHolderForAdapterPosition(pos);
        }
        return h == null ? null : id == View.NO_ID ? h.itemView : h.itemView.findViewById(id);
    }

    private static String text(View v) {
        return ((android.widget.TextView) v).getText().toString();
    }

    /** A page of the given origin asks the chat for the camera; says how it was answered. */
    private static String ask(WebChromeClient chrome, String origin) {
        // Holds the outcome in a one-element array because the anonymous request can only change a
        // captured array slot. It stays "unanswered" if the client neither grants nor denies
        // during the call.
        String[] answer = {"unanswered"};
        chrome.onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(origin);
            }

            @Override
            public String[] getResources() {
                return new String[]{RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                answer[0] = "granted";
            }

            @Override
            public void deny() {
                answer[0] = "denied";
            }
        });
        return answer[0];
    }
}
