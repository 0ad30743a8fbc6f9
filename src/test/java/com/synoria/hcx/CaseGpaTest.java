/*
 * Drives the app's case-study, visa-test, expert-request, GPA and application-guide screens end to
 * end under Robolectric, acting as a user through the base class's open, follow, click, type and
 * waitFor helpers. Each test reaches a screen either by following the intent the previous screen
 * started or by opening it directly with the extras it reads, then waits on the main looper until
 * the stub server's replies have changed the views. Private helpers read rows from the
 * quick-adapter lists, find a row by the text it shows, and lay a list out tall so that it binds
 * its rows and asks for the next page. Two helpers reach into the stub server's static state by
 * reflection, one to add cases and one to read stored requests. The base class's per-test reset
 * restores that state.
 */
package com.synoria.hcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synoria.hcx.bean.CaseListBean;
import com.synoria.hcx.bean.GPAResultItemBean;
import com.synoria.hcx.bean.MatchingResultsBean;
import com.synoria.hcx.bean.OneDIyItemBean;
import com.synoria.hcx.main.NewMainActivity;
import com.synoria.hcx.newdiy.NewDIyActivity;
import com.synoria.hcx.newdiy.NewDiyDetailActivity;
import com.synoria.hcx.newdiy.PDFActivity;
import com.synoria.hcx.ui.casepage.CaseDetailActivity;
import com.synoria.hcx.ui.casepage.CaseListActivity;
import com.synoria.hcx.ui.evaluating.EvaluatingActivity;
import com.synoria.hcx.ui.evaluating.TestResultsActivity;
import com.synoria.hcx.ui.evaluating.TestResultsListActivity;
import com.synoria.hcx.ui.gpa.GPAActivity;
import com.synoria.hcx.ui.gpa.GPAGradeActivity;
import com.synoria.hcx.ui.gpa.GPAResultActivity;
import com.synoria.hcx.ui.gpa.GPAStandardActivity;
import com.synoria.hcx.ui.gpa.MatchingResultsActivity;
import com.synoria.hcx.ui.login.OneClickLoginActivity;
import com.synoria.hcx.ui.question.RQHelpActivity;
import com.synoria.hcx.ui.question.RQHelpDetailActivity;
import com.synoria.hcx.utils.html.PhotoShowDialog;

import hcxstub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Case studies, the visa test, ask an expert, GPA, the application guide. */
public class CaseGpaTest extends AppTestBase {
    /**
     * One number serves every test that logs in; the server forgets its users before each test, so
     * each login here starts from a fresh account.
     */
    private static final String PHONE = "13800138041";

    // ---- case studies ----

    @Test
    public void caseStudiesAreFilteredAndACaseIsLikedAndCollected() {
        // Logging in first matters: liking and collecting below need a session, and the like count
        // would otherwise stay put.
        login(PHONE);
        NewMainActivity main = open(NewMainActivity.class);
        click(main, R.id.home_case_more_tv);
        CaseListActivity list = follow(main, CaseListActivity.class);
        // The seed has six cases, so the whole list fits on one page and the wait ends on its full
        // count.
        waitFor(() -> titles(list).size() == 6);
        assertEquals("加拿大学签拒签后再次递签成功", titles(list).get(0));

        click(list, R.id.case_screen_country_tv);
        // The country and type filters share one popup list id, so the latest popup window is the
        // one just opened by the tap above.
        pick(popupList(R.id.case_screen_popo_rv), "加拿大", 0);
        waitFor(() -> titles(list).size() == 2);
        assertEquals(Arrays.asList("加拿大学签拒签后再次递签成功", "枫谷大学土木工程本科录取分享"), titles(list));
        click(list, R.id.case_screen_type_tv);
        // The type filter applies on top of the country filter: the result keeps one Canadian case
        // and adds a British one, so this asserts the list the server returns for both choices
        // together.
        pick(popupList(R.id.case_screen_popo_rv), "签证案例", 0);
        waitFor(() -> titles(list).contains("英国一年制硕士签证顺利获批"));
        assertEquals(Arrays.asList("加拿大学签拒签后再次递签成功", "英国一年制硕士签证顺利获批"), titles(list));

        // The id picks the row's container view rather than the title text, because the container
        // is what carries the click listener.
        pick(list.findViewById(R.id.caselist_rv), "英国一年制硕士签证顺利获批", R.id.ll_item);
        CaseDetailActivity detail = follow(list, CaseDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_title).equals("英国一年制硕士签证顺利获批"));
        assertEquals("21", text(detail, R.id.case_detail_like_tv));
        assertTrue(text(detail, R.id.web_tv).contains("三周获批学生签证"));
        // The tab list holds the case's labels; the same count after the like below shows the
        // detail reload did not append them a second time.
        assertEquals(2, data(detail, R.id.case_detail_tab_rv).size());

        // A like raises 21 to 22 after the reply; a second like is answered with a toast and
        // leaves the count as it is.
        click(detail, R.id.case_detail_like_tv);
        waitFor(() -> text(detail, R.id.case_detail_like_tv).equals("22"));
        assertEquals("labels are not repeated by the reload", 2, data(detail, R.id.case_detail_tab_rv).size());
        click(detail, R.id.case_detail_like_tv);
        waitFor(() -> "您已经点过赞了".equals(toast()));

        click(detail, R.id.shoucang_img);
        waitFor(() -> "收藏成功".equals(toast()));
        // The icon check compares the drawable's source resource, which Robolectric records, so it
        // tells the collected and uncollected states apart without inspecting pixels.
        waitFor(() -> icon(detail, R.id.shoucang_img) == R.mipmap.icon_major_collect_selsect);
        click(detail, R.id.shoucang_img);
        waitFor(() -> icon(detail, R.id.shoucang_img) == R.mipmap.icon_major_collect_unselsect);
    }

    /**
     * With 11 added cases plus the seed's 6 there are 17: a page holds 10, so the first load shows
     * 10, and the load-more after laying out the list adds 7 and ends.
     */
    @Test
    public void caseListPagesRefreshesAndPagesAFilteredList() throws Exception {
        moreCases(11);
        CaseListActivity list = open(CaseListActivity.class);
        waitFor(() -> titles(list).size() == 10);
        RecyclerView rv = list.findViewById(R.id.caselist_rv);
        scrollToEnd(rv);
        waitFor(() -> titles(list).size() == 17);
        assertEquals(LoadMoreStatus.End, loadMore(rv));

        pull(list.findViewById(R.id.case_list_srl));
        // The refresh is over once the layout stops spinning; only then does the list hold the
        // reloaded first page alone.
        waitFor(() -> !((SwipeRefreshLayout) list.findViewById(R.id.case_list_srl)).isRefreshing());
        assertEquals("a refresh shows the first page again, once", 10, titles(list).size());

        click(list, R.id.case_screen_country_tv);
        pick(popupList(R.id.case_screen_popo_rv), "新西兰", 0);
        // The 11 New Zealand cases are ordered newest first, so the newest added, number 11, heads
        // the list. Its page of 10 leaves case 1 for the second page.
        waitFor(() -> titles(list).size() == 10 && titles(list).get(0).equals("新西兰案例11"));
        scrollToEnd(rv);
        waitFor(() -> titles(list).size() == 11);
        assertEquals("新西兰案例1", titles(list).get(10));
        assertEquals(LoadMoreStatus.End, loadMore(rv));

        // a refresh drops the country filter for the next page too, not only for the first
        pull(list.findViewById(R.id.case_list_srl));
        // After this refresh the next load-more must bring the unfiltered second page, which gives
        // 10 + 7 = 17 rows.
        waitFor(() -> !((SwipeRefreshLayout) list.findViewById(R.id.case_list_srl)).isRefreshing());
        scrollToEnd(rv);
        waitFor(() -> titles(list).size() == 17);
    }

    /**
     * This test never logs in, so actions that need a session are refused or sent to the login
     * screen.
     */
    @Test
    public void caseDetailNeedsLoginSharesRecommendsAndEnlargesImages() throws Exception {
        // The detail screen reads the case id from the "id" extra; case 1's title shows the reply
        // arrived.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseDetailActivity.class).putExtra("id", "1");
        CaseDetailActivity detail = open(CaseDetailActivity.class, intent);
        waitFor(() -> text(detail, R.id.tv_title).equals("双非背景逆袭北岸理工计算机硕士"));
        click(detail, R.id.shoucang_img);
        // Collecting without a session starts the one-click login screen; follow fails if any
        // other screen was started.
        follow(detail, OneClickLoginActivity.class);
        click(detail, R.id.case_detail_like_tv);
        waitFor(() -> "登录状态已失效，请重新登录".equals(toast()));
        // The like reply reports an expired session, so the count keeps the server's 36.
        assertEquals("36", text(detail, R.id.case_detail_like_tv));

        // no share app installed: the share stand-in reports the error, nothing is sent
        click(detail, R.id.btn_share);
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse("分享成功".equals(toast()));
        // Installing a package under that name in Robolectric's package manager is what lets the
        // share step find a target; before it, no intent is started.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        click(detail, R.id.btn_share);
        // The started intent is addressed to the installed package and carries the case title as
        // its subject.
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("双非背景逆袭北岸理工计算机硕士", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("分享成功", toast());

        // a tap on an image in the page calls the bridge, which shows the big image
        Object bridge = shadowOf((WebView) detail.findViewById(R.id.case_detail_web)).getJavascriptInterface("jsCallJavaObj");
        Method show = bridge.getClass().getMethod("showBigImg", String.class);
        // setAccessible lets the reflective call through even if the bridge's class is not public.
        show.setAccessible(true);
        show.invoke(bridge, "https://www.study-portal.example/rqfile/flash/1.png");
        idle();
        // The image dialog is only checked to be the latest dialog and showing; the image load
        // itself is not waited on.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoShowDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // recommendations are the most liked "案例推荐" cases; a tap opens one in place of this one
        waitFor(() -> data(detail, R.id.case_tuijian_rv).size() == 2);
        pick(detail.findViewById(R.id.case_tuijian_rv), "狮城科技大学数据方向录取经验", R.id.ll_item);
        // Opening a recommendation finishes this screen and starts a new detail screen with the
        // other case, rather than reloading this one.
        assertTrue(detail.isFinishing());
        CaseDetailActivity next = follow(detail, CaseDetailActivity.class);
        waitFor(() -> text(next, R.id.tv_title).equals("狮城科技大学数据方向录取经验"));
    }

    // ---- visa evaluation test ----

    @Test
    public void visaTestIsScoredByTheServerAndKeptInTheHistory() {
        login(PHONE);
        NewMainActivity main = open(NewMainActivity.class);
        // The bottom tab is tapped first so that the test's entry image is on screen before it is
        // clicked.
        click(main, R.id.l_ranking);
        click(main, R.id.img_pingce_rukou);
        EvaluatingActivity test = follow(main, EvaluatingActivity.class);
        // Six answers reach the end of the test; after the last one the finish dialog shows
        // instead of a seventh question.
        answer(test, "18-35岁", "硕士", "7-7.5分", "1年", "有", "是");
        Dialog done = endDialog();
        assertEquals("测试已完成，是否提交查看评测结果", text(done, R.id.tv_dialog_title));
        // In the finish dialog the button with this id submits the answers and opens the result;
        // in the fail dialog the same id restarts the test.
        done.findViewById(R.id.tv_restart_dialog).performClick();
        TestResultsActivity result = follow(test, TestResultsActivity.class);
        waitFor(() -> text(result, R.id.tv_score_pnp).equals("省提名：600分"));
        // The total is the sum of the two subtotals, 384 + 650 = 1034, and the second subtotal
        // here is 600 for the nomination plus 50 for the job offer.
        assertEquals("1034", text(result, R.id.tv_pc_score));
        assertEquals("384", text(result, R.id.tv_score_aSubtotalScore));
        assertEquals("年龄：110分", text(result, R.id.tv_score_age));
        assertEquals("教育程度：126分", text(result, R.id.tv_score_educational));
        assertEquals("650", text(result, R.id.tv_score_dSubtotalScore));
        assertEquals("工作机会：50分", text(result, R.id.tv_score_jobChange));

        // The history list is reached from the profile tab, and the one record there carries the
        // test's name and the total just shown.
        click(main, R.id.l_mine);
        click(main, R.id.rbt_pc_record);
        TestResultsListActivity history = follow(main, TestResultsListActivity.class);
        waitFor(() -> data(history, R.id.rv_text_results).size() == 1);
        assertTrue(rowTexts(history.findViewById(R.id.rv_text_results), 0).containsAll(Arrays.asList("加拿大签证", "1034")));
    }

    @Test
    public void visaTestGoesBackFailsRestartsAndListsEveryRecord() {
        login(PHONE);
        // The test id comes from the "lxQuestionId" extra, so opening the screen directly starts
        // the same question set as the home entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluatingActivity.class).putExtra("lxQuestionId", "1");
        EvaluatingActivity test = open(EvaluatingActivity.class, intent);
        answer(test, "36-40岁", "博士");
        // Questions are numbered in their text, so after two answers the third is shown.
        assertTrue(text(test, R.id.tv_subject).startsWith("3、"));
        click(test, R.id.tv_up);
        assertEquals("2、您的最高学历是？", text(test, R.id.tv_subject));
        // Going back shows the previous question with its earlier answer kept as the current
        // choice.
        assertEquals("博士", text(test, R.id.tv_ll_choice_title));
        answer(test, "本科", "未参加考试");
        // Changing the degree and then giving this language answer ends the test early with the
        // fail dialog; that answer stops the run before the remaining questions.
        Dialog failed = endDialog();
        assertEquals("根据您的回答，您目前不能通过 我们的测试？", text(failed, R.id.tv_dialog_title));
        failed.findViewById(R.id.tv_restart_dialog).performClick();
        // Restart clears the run and returns to the first question.
        waitFor(() -> text(test, R.id.tv_subject).equals("1、您的年龄是？"));
        answer(test, "36-40岁", "本科", "6-6.5分", "无", "没有", "否");
        endDialog().findViewById(R.id.tv_restart_dialog).performClick();
        TestResultsActivity result = follow(test, TestResultsActivity.class);
        waitFor(() -> text(result, R.id.tv_score_age).equals("年龄：95分"));
        assertEquals("275", text(result, R.id.tv_pc_score));
        // The second subtotal is 0 here, so the whole 275 comes from the first part, of which age
        // gives 95.
        assertEquals("0", text(result, R.id.tv_score_dSubtotalScore));

        // Opening the same intent again starts a new run; each submitted run adds one record to
        // the history.
        EvaluatingActivity again = open(EvaluatingActivity.class, intent);
        answer(again, "41-45岁", "硕士", "8分及以上", "2年及以上", "没有", "否");
        endDialog().findViewById(R.id.tv_restart_dialog).performClick();
        TestResultsActivity second = follow(again, TestResultsActivity.class);
        waitFor(() -> text(second, R.id.tv_pc_score).equals("357"));

        EvaluatingActivity quit = open(EvaluatingActivity.class, intent);
        answer(quit, "18-35岁", "本科", "未参加考试");
        // The finish button of the fail dialog closes the screen without saving, so this run adds
        // no record.
        endDialog().findViewById(R.id.tv_finish_dialog).performClick();
        assertTrue(quit.isFinishing());

        TestResultsListActivity history = open(TestResultsListActivity.class);
        // Two records, not three: the quit run is absent. Newest comes first, so 357 is row 0 and
        // 275 is row 1.
        waitFor(() -> data(history, R.id.rv_text_results).size() == 2);
        RecyclerView rv = history.findViewById(R.id.rv_text_results);
        assertTrue(rowTexts(rv, 0).contains("357"));
        assertTrue(rowTexts(rv, 1).contains("275"));
        // The view-detail icon opens the stored result of that row without a new request, so its
        // texts can be asserted at once.
        tap(rv, 1, R.id.img_pc_look_detail);
        TestResultsActivity old = follow(history, TestResultsActivity.class);
        assertEquals("275", text(old, R.id.tv_pc_score));
        assertEquals("年龄：95分", text(old, R.id.tv_score_age));
        tap(rv, 0, R.id.img_pc_again);
        EvaluatingActivity retry = follow(history, EvaluatingActivity.class);
        waitFor(() -> text(retry, R.id.tv_subject).equals("1、您的年龄是？"));
    }

    // ---- ask an expert ----

    @Test
    public void expertRequestIsSentStoredAndShownThenAskedAgain() throws Exception {
        login(PHONE);
        NewMainActivity main = open(NewMainActivity.class);
        click(main, R.id.l_mine);
        click(main, R.id.ll_rq_help);
        RQHelpActivity form = follow(main, RQHelpActivity.class);
        fillHelpForm(form, "加拿大", "硕士", "签证咨询", "李四", "13912345678");
        type(form, R.id.et_email, "lisi@example.com");
        type(form, R.id.et_shijian, "想了解学签材料");
        click(form, R.id.help_up_btn);
        // The send button opens a confirm dialog; its confirm button sends the request, and the
        // form finishes once the reply arrives.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_restart_dialog).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功，专家会尽快与您联系", toast());
        List<JsonObject> stored = serverHelp();
        assertEquals(1, stored.size());
        assertEquals("加拿大", stored.get(0).get("country").getAsString());
        // The server stores the question type as a code, which for this choice is "2"; the later
        // test expects "1" for the other type it chooses.
        assertEquals("2", stored.get(0).get("type").getAsString());
        assertEquals("13912345678", stored.get(0).get("phoneNumber").getAsString());

        // After sending, the app opens a detail screen that echoes every field the user filled in.
        RQHelpDetailActivity detail = follow(form, RQHelpDetailActivity.class);
        assertEquals("加拿大", text(detail, R.id.tv_country_choice));
        assertEquals("硕士", text(detail, R.id.tv_xuewei_choice));
        assertEquals("签证咨询", text(detail, R.id.tv_question_type));
        assertEquals("李四", text(detail, R.id.et_name));
        assertEquals("lisi@example.com", text(detail, R.id.et_email));
        assertEquals("想了解学签材料", text(detail, R.id.et_shijian));
        click(detail, R.id.tv_again);
        follow(detail, RQHelpActivity.class);
        // Asking again opens a blank form and leaves the locally kept request empty.
        assertEquals("", dao().getUserHelp());
    }

    @Test
    public void expertFormChecksEachFieldInTurnAndCancelSendsNothing() throws Exception {
        login(PHONE);
        RQHelpActivity form = open(RQHelpActivity.class);
        // Each send reports only the first field that fails, in this order, so the loop sends,
        // checks the message and then fixes that one field. The step after the email error clears
        // the email, because an empty email passes while a malformed one does not.
        String[] expected = {"请选择国家", "请选择学位", "请选择问题类型", "请输入姓名", "请输入联系电话", "手机号格式错误", "邮箱格式错误"};
        Runnable[] next = {
                () -> choose(form, R.id.tv_country_choice, "选择国家", "英国"),
                () -> choose(form, R.id.tv_xuewei_choice, "选择学位", "本科"),
                () -> choose(form, R.id.tv_question_type, "选择问题类型", "选校咨询"),
                () -> type(form, R.id.et_name, "王五"),
                () -> type(form, R.id.et_phonenumber, "1391234567"),
                () -> { type(form, R.id.et_phonenumber, "13912345678"); type(form, R.id.et_email, "wangwu@"); },
                () -> type(form, R.id.et_email, "")};
        for (int i = 0; i < expected.length; i++) {
            click(form, R.id.help_up_btn);
            assertEquals(expected[i], toast());
            next[i].run();
        }
        click(form, R.id.help_up_btn);
        // Cancelling the confirm dialog keeps the form open and sends nothing, which the empty
        // server list confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish_dialog).performClick();
        idle();
        assertFalse(form.isFinishing());
        assertTrue(serverHelp().isEmpty());
        click(form, R.id.help_up_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_restart_dialog).performClick();
        waitFor(form::isFinishing);
        assertEquals("1", serverHelp().get(0).get("type").getAsString());
        RQHelpDetailActivity detail = follow(form, RQHelpDetailActivity.class);
        assertEquals("英国", text(detail, R.id.tv_country_choice));
        // With no email and no description entered, the detail screen hides those two sections
        // instead of showing them empty.
        assertEquals(View.GONE, detail.findViewById(R.id.email_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_miaoshu).getVisibility());
    }

    // ---- GPA ----

    @Test
    public void gpaFromTheHomeShortcutGivesTheServersScoresAndMatchingSchools() {
        login(PHONE);
        NewMainActivity main = open(NewMainActivity.class);
        // Passing 0 as the child id taps the whole row, here the fourth shortcut on the home
        // screen.
        tap(main.findViewById(R.id.rv_home_transformers), 3, 0);
        GPAActivity chooser = follow(main, GPAActivity.class);
        click(chooser, R.id.ll_gpa_standard);
        GPAStandardActivity calc = follow(chooser, GPAStandardActivity.class);
        RecyclerView rows = calc.findViewById(R.id.rv_dengji);
        // Only the first two of the default rows get values; the empty rows are left out of the
        // calculation.
        rowType(rows, 0, R.id.et_credit, "3");
        rowType(rows, 0, R.id.et_achievement, "95");
        rowType(rows, 1, R.id.et_credit, "1.5");
        rowType(rows, 1, R.id.et_achievement, "72");
        click(calc, R.id.tv_submit);
        waitFor(calc::isFinishing);
        GPAResultActivity result = follow(calc, GPAResultActivity.class);
        assertEquals("标准计算器", text(result, R.id.tv_heard_title));
        // The percentage score matches the credit-weighted mean of the two marks: (3 × 95 + 1.5 ×
        // 72) / 4.5 = 393 / 4.5 = 87.3.
        assertEquals(Arrays.asList("标准算法得分 3.3", "改进标准算法得分 3.7", "北大4.0算法得分 3.4", "WES4.0算法得分 3.3", "百分比计算得分 87.3"), scores(result));

        click(result, R.id.tv_look_school);
        MatchingResultsActivity schools = follow(result, MatchingResultsActivity.class);
        waitFor(() -> !schoolNames(schools).isEmpty());
        // 87.3% is 3.49 on the 4.0 scale: the undergraduate floors up to it match, the higher ones do not
        assertTrue(schoolNames(schools).containsAll(Arrays.asList("银湖大学", "枫谷大学", "蕨湾大学")));
        assertFalse(schoolNames(schools).contains("泰晤谷学院"));
        // This toggle switches the matching list to the other school set; the list reloads, so the
        // wait looks for a name that only that set contains.
        click(schools, R.id.ll_sb);
        waitFor(() -> schoolNames(schools).contains("泰晤谷学院"));
        assertTrue(schoolNames(schools).containsAll(Arrays.asList("北岸理工大学", "狮城科技大学")));
        assertFalse(schoolNames(schools).contains("银湖大学"));

        // The result screen stays open under the school list, so its retry button can still be
        // tapped and leads back to the same calculator.
        click(result, R.id.tv_again);
        follow(result, GPAStandardActivity.class);
    }

    @Test
    public void gpaCalculatorChecksRowsAndTwoInputsGiveTwoResults() {
        login(PHONE);
        GPAStandardActivity calc = open(GPAStandardActivity.class);
        RecyclerView rows = calc.findViewById(R.id.rv_dengji);
        click(calc, R.id.ll_sb);
        // With every row empty the calculator refuses to send and says so; the screen does not
        // finish.
        click(calc, R.id.tv_submit);
        assertEquals("请填写成绩！", toast());
        click(calc, R.id.tv_add);
        // Five rows are the default; adding a sixth shows the delete bar, and deleting back to
        // five hides it again.
        assertEquals(6, data(calc, R.id.rv_dengji).size());
        assertEquals(View.VISIBLE, calc.findViewById(R.id.rl_del).getVisibility());
        click(calc, R.id.tv_del);
        assertEquals(5, data(calc, R.id.rv_dengji).size());
        assertEquals(View.GONE, calc.findViewById(R.id.rl_del).getVisibility());
        rowType(rows, 0, R.id.et_credit, "120");
        rowType(rows, 0, R.id.et_achievement, "80");
        click(calc, R.id.tv_submit);
        // A credit above 100 is rejected before any request, and so is a mark above 100 in the
        // next step, even one as close as 100.5.
        assertEquals("学分不可超过100分", toast());
        rowType(rows, 0, R.id.et_credit, "2");
        rowType(rows, 0, R.id.et_achievement, "100.5");
        click(calc, R.id.tv_submit);
        assertEquals("成绩不可超过100分", toast());
        assertFalse(calc.isFinishing());
        rowType(rows, 0, R.id.et_achievement, "88");
        // Rows 0 and 2 each have credit 2, so the percentage is (2 × 88 + 2 × 76) / 4 = 82.0; the
        // empty row 1 between them does not count.
        rowType(rows, 2, R.id.et_credit, "2");
        rowType(rows, 2, R.id.et_achievement, "76");
        click(calc, R.id.tv_submit);
        waitFor(calc::isFinishing);
        GPAResultActivity graduate = follow(calc, GPAResultActivity.class);
        assertEquals("百分比计算得分 82.0", scores(graduate).get(4));
        assertEquals("标准算法得分 2.5", scores(graduate).get(0));

        GPAStandardActivity other = open(GPAStandardActivity.class);
        RecyclerView bk = other.findViewById(R.id.rv_dengji);
        // Only a mark is given, with no credit; the calculator still accepts the row, and every
        // result reflects that single mark of 61.
        rowType(bk, 0, R.id.et_achievement, "61");
        click(other, R.id.tv_submit);
        waitFor(other::isFinishing);
        GPAResultActivity low = follow(other, GPAResultActivity.class);
        assertEquals(Arrays.asList("标准算法得分 1.0", "改进标准算法得分 2.0", "北大4.0算法得分 1.0", "WES4.0算法得分 2.0", "百分比计算得分 61.0"), scores(low));
        click(low, R.id.tv_look_school);
        MatchingResultsActivity none = follow(low, MatchingResultsActivity.class);
        // The wait ends when the loading dialog has closed, which is how an empty school list is
        // told apart from one still loading.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(schoolNames(none).isEmpty());
    }

    @Test
    public void gradeCalculatorSendsGradesAndShowsTheGradeScores() {
        login(PHONE);
        GPAActivity chooser = open(GPAActivity.class);
        click(chooser, R.id.ll_gpa_grade);
        GPAGradeActivity calc = follow(chooser, GPAGradeActivity.class);
        click(calc, R.id.tv_submit);
        assertEquals("请填写成绩！", toast());
        RecyclerView rows = calc.findViewById(R.id.rv_dengji);
        // A credit of "." alone is rejected as invalid once a grade is set, so the credit check
        // comes after the empty-row check.
        rowType(rows, 0, R.id.et_credit, ".");
        grade(rows, 0, "A+");
        click(calc, R.id.tv_submit);
        assertEquals("请填写正确的学分", toast());
        rowType(rows, 0, R.id.et_credit, "3");
        rowType(rows, 1, R.id.et_credit, "1");
        grade(rows, 1, "B");
        // The grade picker writes the chosen grade into the row's mark field, so the first row
        // still shows its grade after the second row is set.
        assertEquals("A+", ((EditText) row(rows, 0).findViewById(R.id.et_achievement)).getText().toString());
        click(calc, R.id.tv_submit);
        waitFor(calc::isFinishing);
        GPAResultActivity result = follow(calc, GPAResultActivity.class);
        assertEquals("等级计算器", text(result, R.id.tv_heard_title));
        // The grade calculator returns two scores, not the five of the mark calculator, and its
        // result screen is titled for grades.
        assertEquals(Arrays.asList("等级算法得分 3.8", "百分比计算得分 93.5"), scores(result));
        click(result, R.id.tv_again);
        follow(result, GPAGradeActivity.class);
    }

    // ---- application guide ----

    @Test
    public void applicationGuideByCountryAndDegreeWithDetailAndPdf() throws Exception {
        // The guide is opened without logging in, so it is readable by a guest.
        NewMainActivity main = open(NewMainActivity.class);
        click(main, R.id.img_home_diy);
        NewDIyActivity guide = follow(main, NewDIyActivity.class);
        TabLayout tabs = guide.findViewById(R.id.diy_country_tab);
        // Both the country tabs and the first country's steps come from the server, so the wait
        // covers both.
        waitFor(() -> tabs.getTabCount() == 3 && steps(guide).size() == 2);
        assertEquals(Arrays.asList("选校定位", "准备材料"), steps(guide));
        pick(guide.findViewById(R.id.diy_xuewei_rv), "本科", 0);
        // The first country has no steps for this degree, and the third country has one; the wait
        // on an empty list shows the reload happened.
        waitFor(() -> steps(guide).isEmpty());
        tabs.getTabAt(2).view.performClick();
        waitFor(() -> steps(guide).equals(Arrays.asList("本科申请")));
        pick(guide.findViewById(R.id.diy_xuewei_rv), "硕士", 0);
        waitFor(() -> steps(guide).isEmpty());
        tabs.getTabAt(0).view.performClick();
        // Back on the first country with the other degree chosen, its two steps show again.
        waitFor(() -> steps(guide).size() == 2);

        RecyclerView rv = guide.findViewById(R.id.diy_rv);
        // The detail link is a view inside the row, so the row is found by its step title and then
        // that child is tapped.
        pick(rv, "选校定位", R.id.item_lookdetail_tv);
        NewDiyDetailActivity detail = follow(guide, NewDiyDetailActivity.class);
        waitFor(() -> text(detail, R.id.heard_title).equals("选校定位详解"));
        assertEquals(2, data(detail, R.id.rv_diy_detail).size());

        // The PDF list is nested inside the second step's row, and shows skips nested lists, so
        // the search starts from that inner list.
        pick(row(rv, 1).findViewById(R.id.item_pdf_rv), "点击查看PDF文件", 0);
        PDFActivity pdf = follow(guide, PDFActivity.class);
        File file = new File(pdf.getExternalCacheDir(), "guide-1.pdf");
        // The PDF screen downloads the file into the external cache under this name; the test
        // waits for the file and then checks its header and its name inside the body.
        waitFor(file::exists);
        String body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(body.startsWith("%PDF") && body.contains("guide-1.pdf"));
    }

    // ---- helpers ----

    private static List<?> data(Activity a, int id) {
        // Every list these tests read uses a quick adapter, whose data list holds the bound items;
        // a list with another adapter would fail the cast.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData();
    }

    private static List<String> titles(CaseListActivity a) {
        List<String> l = new ArrayList<>();
        // The items are cast to the bean the case list binds, so the titles come from the data
        // rather than from laid-out rows.
        for (Object o : data(a, R.id.caselist_rv)) l.add(((CaseListBean.RowsBean) o).getArticleTitle());
        return l;
    }

    private static List<String> steps(NewDIyActivity a) {
        List<String> l = new ArrayList<>();
        for (Object o : data(a, R.id.diy_rv)) l.add(((OneDIyItemBean) o).getProcessTitle());
        return l;
    }

    private static List<String> scores(GPAResultActivity a) {
        List<String> l = new ArrayList<>();
        // Each entry joins the score's title and value with a space, giving strings such as the
        // ones asserted for the result screen.
        for (Object o : data(a, R.id.rv_fraction)) l.add(((GPAResultItemBean) o).getTitle() + " " + ((GPAResultItemBean) o).getFraction());
        return l;
    }

    private static List<String> schoolNames(MatchingResultsActivity a) {
        List<String> l = new ArrayList<>();
        for (Object o : data(a, R.id.rv_school)) l.add(((MatchingResultsBean.RowsBean) o).getSchoolName());
        return l;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        // Robolectric records the resource a drawable came from, so this returns the icon's
        // resource id for comparison with R.mipmap values.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static RecyclerView popupList(int id) {
        // Popups are not children of the activity, so the latest one the application showed is
        // taken and the list is looked up inside it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", pop);
        return pop.getContentView().findViewById(id);
    }

    /** Lays the list out tall, as if scrolled through to its end. */
    private static void scrollToEnd(RecyclerView rv) {
        // A 40000-pixel-tall exact layout makes the list bind every row at once; binding the last
        // row is what makes the adapter request its next page, and the idle lets that reply
        // arrive.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        idle();
    }

    private static View row(RecyclerView rv, int pos) {
        scrollToEnd(rv);
        // The list is laid out first because a view holder only exists for a position that has
        // been bound.
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, vh);
        return vh.itemView;
    }

    /** Taps the row at the adapter position, or the view with the given id in it. */
    private static void tap(RecyclerView rv, int pos, int childId) {
        View v = row(rv, pos);
        (childId == 0 ? v : v.findViewById(childId)).performClick();
        idle();
    }

    /** Taps the row showing the text, or the view with the given id in that row. */
    private static void pick(RecyclerView rv, String label, int childId) {
        scrollToEnd(rv);
        // Only attached children are searched, which after the tall layout is every bound row; the
        // first row whose text matches wins.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (shows(v, label)) {
                (childId == 0 ? v : v.findViewById(childId)).performClick();
                idle();
                return;
            }
        }
        // Failing here names the label, so a missing row reads differently from a row that was
        // found but did nothing.
        throw new AssertionError("no row shows " + label);
    }

    private static boolean shows(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return true;
        // Nested lists are not searched, so a row's inner list cannot make the outer row match;
        // callers reach inner lists by their id.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }

    private static List<String> rowTexts(RecyclerView rv, int pos) {
        List<String> l = new ArrayList<>();
        collect(row(rv, pos), l);
        return l;
    }

    private static void collect(View v, List<String> into) {
        // Unlike shows, this also walks nested lists, and edit fields count because they are text
        // views.
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    private static void rowType(RecyclerView rv, int pos, int id, String value) {
        ((EditText) row(rv, pos).findViewById(id)).setText(value);
    }

    private static void grade(RecyclerView rv, int pos, String grade) {
        // Tapping the mark field opens a list dialog of grades instead of a keyboard.
        tap(rv, pos, R.id.et_achievement);
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The item is clicked by its position in the dialog's list, so the label must match an
        // entry exactly.
        picker.clickOnItem(Arrays.asList(picker.getItems()).indexOf(grade));
        idle();
    }

    private static LoadMoreStatus loadMore(RecyclerView rv) {
        // The status shows whether load-more still expects pages or has reached the end.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getLoadMoreModule().getLoadMoreStatus();
    }

    /** Answers the questions in turn by tapping the option with each label (drop-down for more than two options). */
    private static void answer(EvaluatingActivity a, String... labels) {
        // The first question arrives from the server, so the loop waits until its text is filled
        // in.
        waitFor(() -> !text(a, R.id.tv_subject).isEmpty());
        for (String label : labels) {
            String before = text(a, R.id.tv_subject);
            // Questions with more than two options show a drop-down box; the others show two
            // option rows directly.
            if (a.findViewById(R.id.ll_more_option).getVisibility() == View.VISIBLE) {
                click(a, R.id.ll_choice_box);
                pick(popupList(R.id.rv_more_option), label, 0);
            } else {
                pick(a.findViewById(R.id.rv_two_option), label, 0);
            }
            // Each answer either moves to the next question or, for the last answer or a failing
            // one, shows the end dialog, so the wait accepts either.
            waitFor(() -> !text(a, R.id.tv_subject).equals(before) || endDialog() != null);
        }
    }

    /** The fail or finish dialog of the test, while it shows. */
    private static Dialog endDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog with this title view counts, so an earlier confirm or loading
        // dialog returns null.
        return d != null && d.isShowing() && d.findViewById(R.id.tv_dialog_title) != null ? d : null;
    }

    private static void fillHelpForm(RQHelpActivity form, String country, String degree, String kind, String name, String phone) {
        // The three choices each load their list from the server, so they go through choose; the
        // two text fields are typed directly.
        choose(form, R.id.tv_country_choice, "选择国家", country);
        choose(form, R.id.tv_xuewei_choice, "选择学位", degree);
        choose(form, R.id.tv_question_type, "选择问题类型", kind);
        type(form, R.id.et_name, name);
        type(form, R.id.et_phonenumber, phone);
    }

    /** Taps the field, waits for its list from the server to pop up and picks the entry. */
    private static void choose(RQHelpActivity form, int field, String title, String label) {
        // The popup shown before the tap is remembered, so an older popup still on record is not
        // mistaken for the new one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(form, field);
        waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The title check makes sure the popup belongs to this field, since every choice popup
            // uses the same layout.
            return p != null && p != before && title.equals(((TextView) p.getContentView().findViewById(R.id.tv_pop_title)).getText().toString());
        });
        // The condition popup's list is searched like any other list, by the text of its rows.
        pick(popupList(R.id.mhrv_condition), label, 0);
    }

    /** The stub server's data, read and extended for one test (reset puts the seed back before the next). */
    private static JsonObject seed() throws Exception {
        // The seed is a private static field, so reflection is the only way in; changes made to it
        // stay until the next test's reset.
        Field f = StubServer.class.getDeclaredField("seed");
        f.setAccessible(true);
        return (JsonObject) f.get(null);
    }

    /** Adds n made-up New Zealand cases, older than the seed's. */
    private static void moreCases(int n) throws Exception {
        // New cases are appended to the seed's case array, so the server serves them together with
        // the seed cases.
        JsonArray a = seed().getAsJsonArray("flashes");
        for (int i = 1; i <= n; i++)
            a.add(JsonParser.parseString("{id:" + (100 + i) + ",articleTitle:'新西兰案例" + i + "',countryName:'新西兰',flashType:'录取案例',createTime:'2023-01-"
                    + (10 + i) + " 10:00:00',goodNum:1,describes:'',labels:[],details:'<p>" + i + "</p>'}"));
    }

    /** The help requests the stub server stored. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> serverHelp() throws Exception {
        // The stub keeps help requests in a static map of lists; the lists are merged because the
        // test does not depend on the map's keys.
        Field f = Class.forName("hcxstub.Misc").getDeclaredField("help");
        f.setAccessible(true);
        List<JsonObject> all = new ArrayList<>();
        for (List<JsonObject> l : ((Map<String, List<JsonObject>>) f.get(null)).values()) all.addAll(l);
        return all;
    }
}
