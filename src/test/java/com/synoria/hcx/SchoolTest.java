/*
 * Robolectric tests for the home tab, the school and major libraries with their filters, subject
 * rankings, global search, search history and school detail, all run against the stub server. Most
 * checks read the rows held by a list's adapter, not the drawn views, and several compare them
 * with the server's own answer fetched by server(). Picker screens reach the list that started
 * them only through giveBack, which requires the request intent to be peeked before follow opens
 * the picker. The layout helpers (frames, idle, finishAnimations) let the UI thread run, so that
 * lists bind rows and load-more work finishes before a check.
 */
package com.synoria.hcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synoria.hcx.bean.AppLxSchoolApplyReqBySchoolBean;
import com.synoria.hcx.bean.HomeGetFlashListBean;
import com.synoria.hcx.bean.HomeVeryGoodSchoolListBean;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.NewCountryListBean;
import com.synoria.hcx.bean.NewSchoolDetailmajorBean;
import com.synoria.hcx.bean.NewSchoolListDataBean;
import com.synoria.hcx.bean.NewVisaListDataBean;
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.bean.SearchFlashListBean;
import com.synoria.hcx.bean.SearchMajorListBean;
import com.synoria.hcx.bean.SearchSchoolListBean;
import com.synoria.hcx.bean.SearchVisaListBean;
import com.synoria.hcx.bean.SubjectCountryRankingBean;
import com.synoria.hcx.main.NewMainActivity;
import com.synoria.hcx.ui.new_school_database.InterestSelectionActivity;
import com.synoria.hcx.ui.new_school_detail.NewSchoolDetailActivity;
import com.synoria.hcx.ui.school_list.NewSchoolListActivity;
import com.synoria.hcx.ui.school_list.SelectCountryActivity;
import com.synoria.hcx.ui.school_or_major.AllMajorListActivity;
import com.synoria.hcx.ui.school_or_major.NewSchoolOrMajorListActivity;
import com.synoria.hcx.ui.screen.ScreenConditionActivity;
import com.synoria.hcx.ui.search.SearchActivity;
import com.synoria.hcx.ui.search.SearchListActivity;
import com.synoria.hcx.ui.subject.SubjectActivity;
import com.synoria.hcx.ui.subject.SubjectRankingActivity;

import hcxstub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Supplier;

/** Home tab, school and major libraries, filters, rankings, search and school detail. */
public class SchoolTest extends AppTestBase {

    /** The rows a list holds (the rows the screen took from the server). */
    @SuppressWarnings("unchecked")
    private static <T> List<T> data(RecyclerView rv) {
        // An adapter not set yet reads as an empty list, so waits can poll a screen before it has
        // built its list. The row type is whatever the caller names, and the cast is unchecked.
        return rv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    private static <T> List<T> data(Activity a, int rvId) {
        return data((RecyclerView) a.findViewById(rvId));
    }

    private static <T> List<String> map(List<T> l, Function<T, String> f) {
        List<String> out = new ArrayList<>();
        for (T t : l) out.add(f.apply(t));
        return out;
    }

    /** waitFor that tells what the screen held when it timed out. */
    private static void await(BooleanSupplier cond, Supplier<Object> state) {
        // Rethrows on timeout with the last toast and the caller's state, so a failed wait tells
        // what the screen held instead of only that it timed out.
        try {
            waitFor(cond);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; toast=" + toast() + " state=" + state.get());
        }
    }

    /** Taps row pos of a list as a user does (the row must be laid out). */
    private static void tapRow(RecyclerView rv, int pos) {
        // Lets frames pass first so that newly added rows are bound. The assert fails with the
        // position when the row still has no holder.
        frames();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos + " not shown", h);
        h.itemView.performClick();
        idle();
    }

    private static void scrollToBottom(NestedScrollView v) {
        // Idles first so measurements are current. With 3000 px of content in a 1000 px viewport
        // the target is y = 2000, the lowest scroll. The idle afterwards lets any load-more the
        // scroll triggers run.
        idle();
        v.scrollTo(0, v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight());
        idle();
    }

    /** Taps item innerPos of the list innerId inside row pos of an outer list. */
    private static void tapIn(RecyclerView outer, int pos, int innerId, int innerPos) {
        // The inner list is found in the outer row's view, so the outer row must already be bound.
        idle();
        RecyclerView.ViewHolder h = outer.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos + " not shown", h);
        tapRow(h.itemView.findViewById(innerId), innerPos);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Types the text, then fires the keyboard's search action, which is what the search screens
     * react to.
     */
    private static void search(Activity a, int id, String text) {
        type(a, id, text);
        ((EditText) a.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Hands the result the child screen set back to the screen that started it. */
    private static void giveBack(Activity parent, Intent request, Activity child) {
        // Fails unless the child has already finished. It then delivers the child's result code
        // and intent to the parent for the given request, as Android does when the child closes.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Lets a few display frames pass, so lists lay out their new rows. */
    private static void frames() {
        // A tenth of a second of main-looper time runs posted frame and layout work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets two seconds of the UI clock pass, so the refresh layout's animations end. */
    private static void finishAnimations() {
        // Two seconds of main-looper time runs the refresh layout's animations through to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static List<String> schools(Activity a) {
        return map(data(a, R.id.ranking_left_rv), (NewSchoolListDataBean.RowsBean r) -> r.getSchoolName());
    }

    private static <T> void assertSorted(List<T> rows, Function<T, String> key) {
        // Keys are compared as numbers, so "2" before "10" passes, though the same pair would fail
        // as strings. Equal neighbours pass, and the message shows the pair that broke the order.
        for (int i = 1; i < rows.size(); i++)
            assertTrue(key.apply(rows.get(i - 1)) + " > " + key.apply(rows.get(i)), Double.parseDouble(key.apply(rows.get(i - 1))) <= Double.parseDouble(key.apply(rows.get(i))));
    }

    /** Drags a range bar's thumb from one x to another as a finger does. */
    private static void drag(View v, float fromX, float toX) {
        // Down, move and up are sent at the same height through the middle of the view, 50 ms
        // apart. x is in the view's own coordinates.
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }

    /** Scrolls a list to its last row, which makes a paging list ask for the next page. */
    private static void scrollToEnd(RecyclerView rv) {
        // Jumps to the last adapter position, then lets frames pass so the list lays out and its
        // paging starts.
        idle();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        frames();
    }

    private static <T> List<T> rowsOf(Activity a) {
        return data(a, R.id.rv_school_major);
    }

    /**
     * The same list shows majors or schools depending on its mode, so each row is named by its own
     * bean type. Any other row type would fail the cast.
     */
    private static List<String> names(Activity a) {
        List<String> out = new ArrayList<>();
        for (Object o : rowsOf(a)) out.add(o instanceof NewZhuanYeBean.RowsBean ? ((NewZhuanYeBean.RowsBean) o).getMajorName() : ((MineCollectionSchoolBean.RowsBean) o).getSchoolName());
        return out;
    }

    /** The main screen, once it has stored the currency labels the lists read. */
    private static NewMainActivity startApp() {
        // The wait matters because the lists format prices with the currency labels this screen
        // stores.
        NewMainActivity main = open(NewMainActivity.class);
        waitFor(() -> dao().getCurrencySymbolData() != null);
        return main;
    }

    private static List<String> majors(Activity a) {
        return map(SchoolTest.<NewZhuanYeBean.RowsBean>rowsOf(a), r -> r.getMajorName());
    }

    /** Taps a view of a list row, as the star of a major. */
    private static void tapChild(RecyclerView rv, int pos, int id) {
        // Unlike tapRow there is no check for a missing row, so the row must be bound after
        // frames().
        frames();
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id).performClick();
        idle();
    }

    /**
     * Only a key-down Enter is sent, which is enough for the search listener this test relies on.
     */
    private static void pressEnter(Activity a, int id) {
        EditText e = a.findViewById(id);
        e.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** The given field of each row the stub server answers to a query, to compare with what a screen shows. */
    private static List<String> server(String pathAndQuery, String field) {
        // Fetches the path from the stub server directly and returns the given field of each
        // element of its "rows" array, as a string. IO errors are rethrown unchecked so the call
        // can sit inside the lambdas of await.
        try (java.io.InputStream in = new java.net.URL(StubServer.origin() + pathAndQuery).openStream()) {
            com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            List<String> out = new ArrayList<>();
            for (com.google.gson.JsonElement e : o.getAsJsonArray("rows")) out.add(e.getAsJsonObject().get(field).getAsString());
            return out;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static List<String> details(Activity a) {
        return map(SchoolTest.<NewSchoolDetailmajorBean.RowsBean>data(a, R.id.rv_school_major), r -> r.getMajorName());
    }

    private static String started(Activity a) {
        // Takes the next started intent, so a second call does not report the same start. The
        // result is null when nothing was started.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Nine extra articles make the first page full at ten, a scroll loads five more, and a second
     * scroll reaches the end. The home shortcuts open search, the interest setup, school detail
     * and visa detail.
     */
    @Test
    public void homeTabShowsCasesHotSchoolsAndVisasAndPagesTheCases() {
        StubServer.moreRows("flashes", 9);
        NewMainActivity main = open(NewMainActivity.class);
        waitFor(() -> data(main, R.id.home_getflash_rv).size() == 10 && data(main, R.id.rv_home_school).size() == 2
                && !data(main, R.id.rv_home_visa).isEmpty());
        List<String> titles = map(data(main, R.id.home_getflash_rv), (HomeGetFlashListBean.RowsBean r) -> r.getArticleTitle());
        assertEquals(server("/api/res/flash/getResFlash?pageNum=1&pageSize=10", "articleTitle"), titles);
        assertEquals(List.of("理工名校", "英伦之选"), map(data(main, R.id.rv_home_school), (HomeVeryGoodSchoolListBean.RowsBean r) -> r.getBannerName()));
        assertEquals(server("/api/res/procuct/getProductList?sort=2&attr5=app", "productName"),
                map(data(main, R.id.rv_home_visa), (NewVisaListDataBean.RowsBean r) -> r.getProductName()));

        scrollToBottom(main.findViewById(R.id.home_nsr));
        waitFor(() -> data(main, R.id.home_getflash_rv).size() == 15);
        titles = map(data(main, R.id.home_getflash_rv), (HomeGetFlashListBean.RowsBean r) -> r.getArticleTitle());
        // Fifteen distinct titles mean the second page was appended without repeating rows of the
        // first.
        assertEquals(15, new java.util.HashSet<>(titles).size());
        scrollToBottom(main.findViewById(R.id.home_nsr));
        waitFor(() -> "已经到底了".equals(main.<TextView>findViewById(R.id.footer_tip_tv).getText().toString()));

        click(main, R.id.tv_search);
        assertEquals(SearchActivity.class.getName(), started(main));
        // With no interest setup stored yet, the first shortcut opens the setup screen.
        tapRow(main.findViewById(R.id.rv_home_transformers), 0);
        assertEquals(InterestSelectionActivity.class.getName(), started(main));
        // The school tiles are a list inside each banner row, and item 1 of the first banner opens
        // school id "7".
        tapIn(main.findViewById(R.id.rv_home_school), 0, R.id.item_rv_home_school, 1);
        Intent school = shadowOf(main).getNextStartedActivity();
        assertEquals(NewSchoolDetailActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("7", school.getStringExtra("id"));
        tapRow(main.findViewById(R.id.rv_home_visa), 0);
        assertEquals("" + SchoolTest.<NewVisaListDataBean.RowsBean>data(main, R.id.rv_home_visa).get(0).getId(), shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * Choices made in the interest setup are stored as JSON arrays and a sort value, then shape
     * the school list it opens. A second tap on the same shortcut goes straight to the list once
     * setup has been stored.
     */
    @Test
    public void interestSetupIsKeptAndShapesTheSchoolLibrary() {
        NewMainActivity main = open(NewMainActivity.class);
        tapRow(main.findViewById(R.id.rv_home_transformers), 0);
        InterestSelectionActivity is = follow(main, InterestSelectionActivity.class);
        RecyclerView right = is.findViewById(R.id.rv_country_right);
        waitFor(() -> right.getAdapter().getItemCount() == 2);
        tapRow(is.findViewById(R.id.rv_label_left), 1);
        tapIn(right, 0, R.id.rv_country, 0);
        tapRow(is.findViewById(R.id.rv_ranking_type), 1);
        tapRow(is.findViewById(R.id.rv_tws_ranking_data), 0);
        tapRow(is.findViewById(R.id.rv_tws_ranking_data), 1);
        click(is, R.id.tv_confirm);
        // Only the country picked in the right-hand list is stored.
        assertEquals("[\"英国\"]", dao().getInterestedCountriesData());
        assertEquals("[\"学生人数(T)\",\"师生比(T)\"]", dao().getInterestedData());
        assertEquals(1, dao().getSortData());

        NewSchoolListActivity list = follow(is, NewSchoolListActivity.class);
        waitFor(() -> !schools(list).isEmpty());
        assertEquals(List.of("泰晤谷学院", "橡木桥大学"), schools(list));
        assertEquals("泰晤士排名", text(list, R.id.tv_ranking_sort));
        // The columns shown follow the two ranking fields picked, so a picked column is visible
        // and an unpicked one is gone.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_stuNum_t).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tv_score_q).getVisibility());

        tapRow(main.findViewById(R.id.rv_home_transformers), 0);
        assertEquals(NewSchoolListActivity.class.getName(), started(main));
    }

    @Test
    public void schoolLibrarySortsFiltersByCountryAndSearches() {
        // Stored before opening, so that this screen does not send the user to the interest setup.
        dao().saveFisterInterestedData("isFister");
        NewSchoolListActivity list = open(NewSchoolListActivity.class);
        await(() -> schools(list).size() > 5, () -> schools(list));
        assertEquals("QS排名", text(list, R.id.tv_ranking_sort));
        assertSorted(SchoolTest.<NewSchoolListDataBean.RowsBean>data(list, R.id.ranking_left_rv), r -> r.getWorldTop());
        int all = schools(list).size();

        click(list, R.id.rrl_ranking_sort);
        popup().getContentView().findViewById(R.id.tv_us_ranking).performClick();
        // Waits for both the label and the new second row, because the label can change before the
        // re-sorted rows arrive.
        waitFor(() -> text(list, R.id.tv_ranking_sort).equals("U.S.News排名") && schools(list).get(1).equals("狮城科技大学"));
        assertSorted(SchoolTest.<NewSchoolListDataBean.RowsBean>data(list, R.id.ranking_left_rv), r -> r.getUsnewsTop());
        // A sort change keeps every school and only reorders them.
        assertEquals(all, schools(list).size());
        assertEquals(2, dao().getSortData());

        click(list, R.id.rrl_ranking_country);
        // Peeked and not taken, so follow can still open the picker and giveBack can answer this
        // same request.
        Intent request = shadowOf(list).peekNextStartedActivity();
        SelectCountryActivity sc = follow(list, SelectCountryActivity.class);
        RecyclerView right = sc.findViewById(R.id.rv_country_right);
        waitFor(() -> right.getAdapter().getItemCount() == 2);
        tapIn(right, 0, R.id.rv_country, 0);
        tapRow(sc.findViewById(R.id.rv_label_left), 3);
        tapIn(right, 1, R.id.rv_country, 0);
        assertEquals("已选国家(2)", text(sc, R.id.tv_country_num));
        click(sc, R.id.tv_confirm_country);
        assertEquals("[\"美国\",\"新西兰\"]", dao().getInterestedCountriesData());
        giveBack(list, request, sc);
        // Waits only for the list to shrink, then checks the exact schools of the two countries.
        waitFor(() -> schools(list).size() < all);
        assertEquals(List.of("北岸理工大学", "银湖大学", "蕨湾大学"), schools(list));

        search(list, R.id.et_school_name, "银湖");
        waitFor(() -> schools(list).size() == 1);
        assertEquals("银湖大学", schools(list).get(0));
        search(list, R.id.et_school_name, "狮城");
        // A word no school matches shows the empty page instead of an empty list.
        waitFor(() -> list.findViewById(R.id.rl_nullpage).getVisibility() == View.VISIBLE);
    }

    /**
     * Forty extra schools and two stored countries give 24 rows, which load as a page of 20 and a
     * page of 4. A further load-more only shows the end toast. A refresh keeps the search word,
     * and picking a ranking column changes the stored columns and the visible ones.
     */
    @Test
    public void schoolLibraryPagesToTheEndAndRefreshKeepsTheFilter() {
        StubServer.moreRows("schools", 40);
        dao().saveFisterInterestedData("isFister");
        dao().saveInterestedCountriesData("[\"美国\",\"英国\"]");
        NewSchoolListActivity list = open(NewSchoolListActivity.class);
        waitFor(() -> schools(list).size() == 20);
        SmartRefreshLayout srl = list.findViewById(R.id.srl_school_list);
        srl.autoLoadMore();
        // Lets the load-more animation finish before the rows are counted.
        finishAnimations();
        waitFor(() -> schools(list).size() == 24);
        finishAnimations();
        // Twenty-four distinct names mean the second page did not repeat rows of the first.
        assertEquals(24, new java.util.HashSet<>(schools(list)).size());
        for (NewSchoolListDataBean.RowsBean r : SchoolTest.<NewSchoolListDataBean.RowsBean>data(list, R.id.ranking_left_rv))
            assertTrue(r.getCountryName(), List.of("美国", "英国").contains(r.getCountryName()));
        srl.autoLoadMore();
        finishAnimations();
        await(() -> "滑到底了".equals(toast()), () -> schools(list).size() + " " + list.findViewById(R.id.rl_nullpage).getVisibility());
        // Reaching the end must not replace the loaded rows with the empty page.
        assertEquals(View.GONE, list.findViewById(R.id.rl_nullpage).getVisibility());
        assertEquals(24, schools(list).size());

        search(list, R.id.et_school_name, "理工");
        waitFor(() -> schools(list).size() == 6);
        srl.autoRefresh();
        finishAnimations();
        waitFor(() -> !srl.isRefreshing());
        assertEquals(6, schools(list).size());
        // The extra rows are numbered copies of base schools, so all six matches share the matched
        // school's name as prefix.
        for (String n : schools(list)) assertTrue(n, n.startsWith("北岸理工大学"));

        click(list, R.id.rrl_ranking_interest_data);
        // The column choice appears in a dialog, reached as the latest one shown.
        android.app.Dialog columns = ShadowDialog.getLatestDialog();
        tapRow(columns.findViewById(R.id.rv_ranking_data), 0);
        columns.findViewById(R.id.tv_confirm_interest).performClick();
        idle();
        assertEquals("[\"总体得分(Q)\"]", dao().getInterestedData());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_score_q).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tv_academic_q).getVisibility());
    }

    /**
     * The filtered list's two sorts, the filter sheet for schools and for majors, the removable
     * condition chips, the major popup and collecting a major.
     */
    @Test
    public void filteredListTakesTheFilterSheetAndCollectsAMajor() {
        NewMainActivity main = startApp();
        click(main, R.id.tv_home_school_more);
        NewSchoolOrMajorListActivity l = follow(main, NewSchoolOrMajorListActivity.class);
        await(() -> names(l).size() > 5, () -> names(l));
        int all = names(l).size();
        // The count label states how many rows the filter left.
        assertEquals("已筛选" + all + "所学校", text(l, R.id.tv_school_number));
        assertSorted(SchoolTest.<MineCollectionSchoolBean.RowsBean>rowsOf(l), r -> r.getWorldTop());
        click(l, R.id.tv_language_requirements);
        // Either school may be first after the language sort, so the wait accepts both.
        waitFor(() -> names(l).get(0).equals("橡木桥大学") || names(l).get(0).equals("蕨湾大学"));
        assertSorted(SchoolTest.<MineCollectionSchoolBean.RowsBean>rowsOf(l), r -> "" + r.getLanguageScore());

        // the five countries shown, ticked one by one (not 全部), leave out the sixth country's school
        click(l, R.id.rl_search);
        // Peeked so giveBack can answer the same request that the sheet received.
        Intent ask = shadowOf(l).peekNextStartedActivity();
        ScreenConditionActivity five = follow(l, ScreenConditionActivity.class);
        // The sheet is used only once its three option lists have loaded.
        await(() -> data(five, R.id.rv_condition_country).size() == 6 && data(five, R.id.rv_condition_language).size() == 6 && data(five, R.id.rv_condition_xuewei).size() == 4, () -> data(five, R.id.rv_condition_country).size());
        for (int row = 1; row <= 5; row++) tapRow(five.findViewById(R.id.rv_condition_country), row);
        click(five, R.id.img_search_complete);
        giveBack(l, ask, five);
        await(() -> names(l).size() == all - 1 && !names(l).contains("蕨湾大学"), () -> names(l));

        click(l, R.id.rl_search);
        Intent request = shadowOf(l).peekNextStartedActivity();
        ScreenConditionActivity sc = follow(l, ScreenConditionActivity.class);
        await(() -> data(sc, R.id.rv_condition_country).size() == 6 && data(sc, R.id.rv_condition_language).size() == 6 && data(sc, R.id.rv_condition_xuewei).size() == 4, () -> data(sc, R.id.rv_condition_language).size());
        // A second filter ticks two countries and drags the range bar's left thumb from its start
        // to the middle.
        tapRow(sc.findViewById(R.id.rv_condition_country), 2);
        tapRow(sc.findViewById(R.id.rv_condition_country), 3);
        View ys = sc.findViewById(R.id.rsb_ys);
        drag(ys, ys.getPaddingLeft() + 1, ys.getWidth() / 2f);
        click(sc, R.id.img_search_complete);
        giveBack(l, request, sc);
        await(() -> names(l).size() == 2, () -> names(l));
        assertEquals(List.of("泰晤谷学院", "枫谷大学"), names(l));
        assertEquals("已筛选2所学校", text(l, R.id.tv_school_number));
        assertEquals(View.VISIBLE, l.findViewById(R.id.rl_country__history).getVisibility());
        // Closing the country chip drops only that condition. The remaining condition still holds,
        // so every row keeps averageScore of at least 80.
        click(l, R.id.img_country_history);
        waitFor(() -> names(l).size() > 2);
        for (MineCollectionSchoolBean.RowsBean r : SchoolTest.<MineCollectionSchoolBean.RowsBean>rowsOf(l))
            assertTrue(r.getSchoolName(), r.getAverageScore() >= 80);

        click(l, R.id.rl_search);
        request = shadowOf(l).peekNextStartedActivity();
        ScreenConditionActivity majors = follow(l, ScreenConditionActivity.class);
        click(majors, R.id.tv_search_type);
        // Switching the sheet to majors through its popup makes the list come back in major mode,
        // with a different title.
        popup().getContentView().findViewById(R.id.pop_zhuanye_tv).performClick();
        await(() -> data(majors, R.id.rv_condition_xuewei).size() == 4 && data(majors, R.id.rv_condition_country).size() == 6 && data(majors, R.id.rv_condition_language).size() == 6, () -> data(majors, R.id.rv_condition_xuewei).size());
        tapRow(majors.findViewById(R.id.rv_condition_xuewei), 2);
        type(majors, R.id.et_search, "计算机");
        click(majors, R.id.img_search_complete);
        giveBack(l, request, majors);
        await(() -> "专业列表".equals(text(l, R.id.tv_school_list_name)) && names(l).size() == 1, () -> names(l));
        // The bean is kept so the collect flag can be checked on this same object after the taps
        // below.
        NewZhuanYeBean.RowsBean cs = SchoolTest.<NewZhuanYeBean.RowsBean>rowsOf(l).get(0);
        assertEquals("狮城科技大学", cs.getSchoolName());
        assertEquals("已筛选1个专业", text(l, R.id.tv_school_number));

        RecyclerView rv = l.findViewById(R.id.rv_school_major);
        tapRow(rv, 0);
        View pop = popup().getContentView();
        assertEquals("计算机科学\nComputer Science", ((TextView) pop.findViewById(R.id.tv_pop_major_name)).getText().toString());
        assertEquals("国际生学费: S$38000", ((TextView) pop.findViewById(R.id.tv_pop_gjs_xuefei_name)).getText().toString());
        popup().dismiss();

        // Without a login the star only opens the login screen.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_collect).performClick();
        idle();
        assertEquals("com.synoria.hcx.ui.login.OneClickLoginActivity", started(l));
        login("13800000021");
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_collect).performClick();
        waitFor(() -> "收藏成功".equals(toast()));
        // The star updates the row bean in place, setting the flag to 1 on collect and back to 0
        // on un-collect.
        assertEquals(1, cs.getCollect());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_collect).performClick();
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertEquals(0, cs.getCollect());

        assertEquals(View.VISIBLE, l.findViewById(R.id.rl_academic_degree_history).getVisibility());
        // Closing the degree chip removes it at once, and the list reloads without that condition.
        click(l, R.id.img_academic_degree_history);
        assertEquals(View.GONE, l.findViewById(R.id.rl_academic_degree_history).getVisibility());
        await(() -> names(l).size() == 2, () -> names(l));
    }

    /**
     * Six extra schools exceed one page. Paging loads every row exactly once, and each new sort or
     * filter restarts at the first page.
     */
    @Test
    public void filteredListPagesAndEverySortOrFilterStartsAgainAtPageOne() {
        StubServer.moreRows("schools", 6);
        startApp();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewSchoolOrMajorListActivity.class);
        i.putExtra("searchType", "0");
        // The search JSON carries all filter ranges, so the screen starts with this filter and no
        // sheet is needed.
        i.putExtra("search_json", "{\"majorName\":\"\",\"countryNames\":\"\",\"lxmajorIds\":\"\",\"languagesMin\":50,\"languagesMax\":100,"
                + "\"averageMin\":60,\"averageMax\":100,\"examMin\":40,\"examMax\":100,\"languageS\":\"\"}");
        NewSchoolOrMajorListActivity l = open(NewSchoolOrMajorListActivity.class, i);
        await(() -> names(l).size() == 10, () -> names(l));
        // Every non-digit is stripped from the count label, so "已筛选16所学校" gives 16, the total the
        // paging must reach.
        int total = Integer.parseInt(text(l, R.id.tv_school_number).replaceAll("\\D", ""));
        scrollToEnd(l.findViewById(R.id.rv_school_major));
        await(() -> names(l).size() == total, () -> names(l).size());
        assertEquals(total, new java.util.HashSet<>(names(l)).size());
        // A second scroll at the end must not load more rows.
        scrollToEnd(l.findViewById(R.id.rv_school_major));
        finishAnimations();
        assertEquals(total, names(l).size());

        click(l, R.id.tv_a_z);
        // The sort starts a new first page of ten rows rather than re-sorting the full list.
        await(() -> names(l).size() == 10, () -> names(l).size());
        List<MineCollectionSchoolBean.RowsBean> az = rowsOf(l);
        for (int k = 1; k < az.size(); k++) assertTrue(az.get(k - 1).getSchoolEnName().compareTo(az.get(k).getSchoolEnName()) <= 0);

        scrollToEnd(l.findViewById(R.id.rv_school_major));
        await(() -> names(l).size() == total, () -> names(l).size());
        click(l, R.id.rl_search);
        Intent request = shadowOf(l).peekNextStartedActivity();
        ScreenConditionActivity sc = follow(l, ScreenConditionActivity.class);
        type(sc, R.id.et_search, "银湖");
        // The sheet's right-hand search icon applies the typed word at once.
        click(sc, R.id.img_searc_right);
        giveBack(l, request, sc);
        await(() -> names(l).size() == 2, () -> names(l));
        assertEquals(List.of("银湖大学", "银湖大学 #2"), names(l));
        // The refresh keeps the filter, so the same two rows come back.
        pull(l.findViewById(R.id.srl_school_data_list));
        assertEquals(List.of("银湖大学", "银湖大学 #2"), names(l));
    }

    /**
     * Degree popup, difficulty sort, country picker and search each narrow or reorder the major
     * library, and a star collects a major for a logged-in user.
     */
    @Test
    public void majorLibraryFiltersByDegreeCountryAndSearchSortsAndCollects() {
        NewMainActivity main = startApp();
        login("13800000025");
        tapRow(main.findViewById(R.id.rv_home_transformers), 1);
        AllMajorListActivity m = follow(main, AllMajorListActivity.class);
        await(() -> majors(m).size() == 10, () -> majors(m));
        scrollToEnd(m.findViewById(R.id.rv_school_major));
        await(() -> majors(m).size() > 10, () -> majors(m).size());
        int all = majors(m).size();

        click(m, R.id.rl_language);
        RecyclerView degrees = popup().getContentView().findViewById(R.id.rv_academic_degree);
        // The degree popup's rows hold the four options, with "全部" first.
        assertEquals(List.of("全部", "本科", "硕士", "博士"), map(SchoolTest.<NewCountryListBean>data(degrees), b -> b.getName()));
        tapRow(degrees, 2);
        popup().getContentView().findViewById(R.id.tv_determine).performClick();
        await(() -> majors(m).size() < all, () -> majors(m));
        // Every remaining row has level id 2, the degree picked in popup row 2.
        for (NewZhuanYeBean.RowsBean r : SchoolTest.<NewZhuanYeBean.RowsBean>rowsOf(m)) assertEquals(2, r.getLevelId());

        click(m, R.id.rl_difficulty);
        tapRow(popup().getContentView().findViewById(R.id.rv_application_difficulty), 1);
        await(() -> majors(m).get(0).equals("机械工程") && majors(m).get(2).equals("计算机科学"), () -> majors(m));
        // After the sort, the screen matches exactly the first page the server gives for that
        // degree and sort.
        assertEquals(server("/api/res/level/getMajorlevelsList?lxmajorIds=2&sort=3&pageNum=1&pageSize=10", "majorName"), majors(m));

        click(m, R.id.rl_country_name);
        Intent request = shadowOf(m).peekNextStartedActivity();
        SelectCountryActivity sc = follow(m, SelectCountryActivity.class);
        RecyclerView right = sc.findViewById(R.id.rv_country_right);
        waitFor(() -> right.getAdapter().getItemCount() == 2);
        tapRow(sc.findViewById(R.id.rv_label_left), 1);
        tapIn(right, 0, R.id.rv_country, 0);
        click(sc, R.id.tv_confirm_country);
        giveBack(m, request, sc);
        await(() -> majors(m).size() == 2, () -> majors(m));
        // Only majors of the picked country stay.
        assertEquals(List.of("会计与金融", "数据科学"), majors(m));

        // A search of only spaces counts as empty and shows the toast instead of searching.
        search(m, R.id.et_school_major_serch, " ");
        assertEquals("搜索内容不可为空", toast());
        search(m, R.id.et_school_major_serch, "数据");
        await(() -> majors(m).size() == 1, () -> majors(m));
        tapChild(m.findViewById(R.id.rv_school_major), 0, R.id.img_collect);
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals(1, SchoolTest.<NewZhuanYeBean.RowsBean>rowsOf(m).get(0).getCollect());
    }

    /**
     * Leaving the country picker with back, after it showed the earlier choice, must keep that
     * country. A later sort still returns the same three majors.
     */
    @Test
    public void majorLibraryKeepsItsCountryWhenThePickerIsLeftWithoutConfirming() {
        startApp();
        AllMajorListActivity m = open(AllMajorListActivity.class);
        await(() -> majors(m).size() == 10, () -> majors(m));
        click(m, R.id.rl_country_name);
        Intent request = shadowOf(m).peekNextStartedActivity();
        SelectCountryActivity sc = follow(m, SelectCountryActivity.class);
        RecyclerView right = sc.findViewById(R.id.rv_country_right);
        waitFor(() -> right.getAdapter().getItemCount() == 2);
        tapRow(sc.findViewById(R.id.rv_label_left), 1);
        tapIn(right, 0, R.id.rv_country, 0);
        click(sc, R.id.tv_confirm_country);
        giveBack(m, request, sc);
        await(() -> majors(m).size() == 3, () -> majors(m));

        click(m, R.id.rl_country_name);
        request = shadowOf(m).peekNextStartedActivity();
        SelectCountryActivity again = follow(m, SelectCountryActivity.class);
        // The picker is read only once it shows the one country already chosen.
        waitFor(() -> again.findViewById(R.id.tv_country_num) != null && text(again, R.id.tv_country_num).equals("已选国家(1)"));
        again.onBackPressed();
        // giveBack still runs, so the parent receives whatever result the back press left.
        giveBack(m, request, again);
        click(m, R.id.rl_difficulty);
        tapRow(popup().getContentView().findViewById(R.id.rv_application_difficulty), 2);
        await(() -> majors(m).get(0).equals("数据科学"), () -> majors(m));
        assertEquals(3, majors(m).size());
    }

    /**
     * Field tabs show their subjects, and a subject opens its school ranking, which can be
     * searched. The field header opens the ranking for the whole field.
     */
    @Test
    public void subjectRankingListsTheSchoolsOfASubjectAndSearchesThem() {
        NewMainActivity main = startApp();
        tapRow(main.findViewById(R.id.rv_home_transformers), 2);
        SubjectActivity sub = follow(main, SubjectActivity.class);
        TabLayout tabs = sub.findViewById(R.id.tab_field);
        await(() -> tabs.getTabCount() == 3, () -> tabs.getTabCount());
        assertEquals("工程与技术", text(sub, R.id.tv_field_name));
        assertEquals(2, data(sub, R.id.rv_field).size());
        tabs.getTabAt(2).select();
        idle();
        assertEquals("艺术与人文", text(sub, R.id.tv_field_name));
        assertEquals(1, data(sub, R.id.rv_field).size());
        tapRow(sub.findViewById(R.id.rv_field), 0);
        SubjectRankingActivity rank = follow(sub, SubjectRankingActivity.class);
        await(() -> data(rank, R.id.rv_subject_country_ranking).size() == 3, () -> data(rank, R.id.rv_subject_country_ranking).size());
        assertEquals("艺术与设计", text(rank, R.id.tv_head_title));
        assertEquals("已筛选3所学校", text(rank, R.id.tv_school_number));
        assertEquals(List.of("泰晤谷学院", "银湖大学", "蕨湾大学"), map(SchoolTest.<SubjectCountryRankingBean.RowsBean>data(rank, R.id.rv_subject_country_ranking), r -> r.getSchoolName()));
        type(rank, R.id.et_search, "蕨湾");
        ((EditText) rank.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // This search fires the send action, not the search action that search() uses.
        await(() -> data(rank, R.id.rv_subject_country_ranking).size() == 1, () -> data(rank, R.id.rv_subject_country_ranking).size());
        // The matched row keeps its place in the full ranking rather than being renumbered 1.
        assertEquals("3", SchoolTest.<SubjectCountryRankingBean.RowsBean>data(rank, R.id.rv_subject_country_ranking).get(0).getRanking());
        tapRow(rank.findViewById(R.id.rv_subject_country_ranking), 0);
        Intent detail = shadowOf(rank).getNextStartedActivity();
        assertEquals(NewSchoolDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", detail.getStringExtra("id"));

        tabs.getTabAt(1).select();
        idle();
        click(sub, R.id.rl_field_head);
        SubjectRankingActivity parent = follow(sub, SubjectRankingActivity.class);
        await(() -> data(parent, R.id.rv_subject_country_ranking).size() == 4, () -> data(parent, R.id.rv_subject_country_ranking).size());
        assertEquals(List.of("泰晤谷学院", "银湖大学", "北岸理工大学", "南十字都会大学"),
                map(SchoolTest.<SubjectCountryRankingBean.RowsBean>data(parent, R.id.rv_subject_country_ranking), r -> r.getSchoolName()));
    }

    /**
     * A word searched on the search screen opens the results screen. Its tabs hold the matching
     * schools, majors, visas and articles, and the majors tab can search a new word.
     */
    @Test
    public void globalSearchShowsSchoolsMajorsVisasAndArticlesForTheWord() {
        NewMainActivity main = startApp();
        click(main, R.id.tv_search);
        SearchActivity s = follow(main, SearchActivity.class);
        search(s, R.id.et_search, "  ");
        assertEquals("搜索内容不可为空", toast());
        search(s, R.id.et_search, "英国");
        SearchListActivity list = follow(s, SearchListActivity.class);
        // The hot-school list is loaded with the results and shown under them.
        await(() -> data(list, R.id.rv_search_school).size() == 2 && !data(list, R.id.rv_hot_school).isEmpty(), () -> data(list, R.id.rv_search_school).size());
        assertEquals(List.of("泰晤谷学院", "橡木桥大学"), map(SchoolTest.<SearchSchoolListBean.RowsBean>data(list, R.id.rv_search_school), r -> r.getSchoolName()));
        assertEquals("搜索结果2条", text(list, R.id.tv_school_num));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_hot).getVisibility());

        TabLayout tabs = list.findViewById(R.id.tab_search);
        tabs.getTabAt(3).select();
        idle();
        await(() -> data(list, R.id.rv_search_flash).size() == 1, () -> data(list, R.id.rv_search_flash).size());
        assertEquals("英国一年制硕士签证顺利获批", SchoolTest.<SearchFlashListBean.RowsBean>data(list, R.id.rv_search_flash).get(0).getArticleTitle());
        tabs.getTabAt(2).select();
        idle();
        await(() -> !data(list, R.id.rv_search_visa).isEmpty(), () -> data(list, R.id.rv_search_visa).size());
        assertEquals("英国学生签证办理", SchoolTest.<SearchVisaListBean.RowsBean>data(list, R.id.rv_search_visa).get(0).getProductName());
        tabs.getTabAt(1).select();
        idle();
        // The majors tab searches through its own field, separate from the search screen's.
        search(list, R.id.rtSearch, "计算机");
        await(() -> data(list, R.id.rv_search_major).size() == 2, () -> data(list, R.id.rv_search_major).size());
        assertEquals(List.of("北岸理工大学", "狮城科技大学"), map(SchoolTest.<SearchMajorListBean.RowsBean>data(list, R.id.rv_search_major), r -> r.getSchoolName()));
        assertEquals("搜索结果2条", text(list, R.id.tv_major_num));
        search(list, R.id.rtSearch, "不存在的专业");
        await(() -> data(list, R.id.rv_search_major).isEmpty(), () -> data(list, R.id.rv_search_major).size());
    }

    /**
     * Twelve searches, one of them repeated, give the kept history. The history survives a new
     * screen, a hot word starts a search, and clearing empties both the list and the stored
     * record.
     */
    @Test
    public void searchHistoryIsNewestFirstWithoutRepeatsCappedAtTenAndCleared() {
        SearchActivity s = open(SearchActivity.class);
        // With no history yet, the history section is hidden.
        assertEquals(View.GONE, s.findViewById(R.id.rl_search).getVisibility());
        for (int k = 1; k <= 11; k++) search(s, R.id.et_search, "词" + k);
        search(s, R.id.et_search, "词5");
        List<String> h = data(s, R.id.rv_history);
        // The repeated word moves to the front with no second entry, and the oldest words have
        // dropped off.
        assertEquals(List.of("词5", "词11", "词10", "词9", "词8", "词7", "词6", "词4", "词3"), h);
        SearchActivity again = open(SearchActivity.class);
        // A new search screen reads the same history, so the list is stored and not only held on
        // screen.
        assertEquals(h, data(again, R.id.rv_history));
        tapRow(again.findViewById(R.id.rv_hot_history), 2);
        assertEquals("加拿大", shadowOf(again).getNextStartedActivity().getExtras().getString("searchName"));
        click(again, R.id.img_history_clear);
        assertTrue(data(again, R.id.rv_history).isEmpty());
        assertEquals(null, dao().getVideoRecord());
    }

    /**
     * The school header and overview fill from the server, and the address opens a map only when
     * the map package is installed. The favourite needs a login and is kept by the server. The
     * requirement tab shows graduate GPA with two decimals.
     */
    @Test
    public void schoolDetailShowsHeaderOverviewAndRequirementsAndKeepsTheFavourite() {
        startApp();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewSchoolDetailActivity.class);
        i.putExtra("id", "1");
        NewSchoolDetailActivity d = open(NewSchoolDetailActivity.class, i);
        await(() -> "北岸理工大学".equals(text(d, R.id.school_name)), () -> text(d, R.id.school_name));
        assertEquals("Northshore Institute of Technology", text(d, R.id.school_enName));
        assertEquals("北岸市湖滨大道100号", text(d, R.id.school_address));
        assertEquals(3, data(d, R.id.school_lab_rv).size());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_education).getVisibility());
        await(() -> "美国".equals(text(d, R.id.tv_school_country)), () -> text(d, R.id.tv_school_country));
        assertEquals("英语", text(d, R.id.tv_school_yuyan));
        assertEquals("7.5%", text(d, R.id.tv_school_luqu));
        assertEquals("$52000 - $58000/年", text(d, R.id.tv_bk_international_tuition));
        await(() -> data(d, R.id.rv_school_ranking).size() == 5, () -> data(d, R.id.rv_school_ranking).size());
        assertEquals(3, data(d, R.id.rv_advantage).size());

        click(d, R.id.school_address);
        assertEquals("仅支持百度地图查看院校位置", toast());
        // Installing a package with the map app's name makes the address tap start a map intent
        // instead of showing the toast.
        android.content.pm.PackageInfo map = new android.content.pm.PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        shadowOf(d.getPackageManager()).installPackage(map);
        click(d, R.id.school_address);
        assertTrue(shadowOf(d).getNextStartedActivity().getData().toString().contains("location=42.36,-71.09"));

        click(d, R.id.img_school_iscollection);
        assertEquals("请先登录", toast());
        login("13800000028");
        click(d, R.id.img_school_iscollection);
        waitFor(() -> "收藏成功".equals(toast()));
        // A fresh detail screen shows the selected icon, so the favourite came back from the
        // server and not from the first screen's state.
        NewSchoolDetailActivity again = open(NewSchoolDetailActivity.class, i);
        waitFor(() -> shadowOf(((android.widget.ImageView) again.findViewById(R.id.img_school_iscollection)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_school_sel);

        TabLayout tabs = d.findViewById(R.id.school_detail_tab);
        tabs.getTabAt(1).select();
        idle();
        await(() -> data(d, R.id.school_chengji_rv).size() == 7 && data(d, R.id.rv_apply_time).size() == 2, () -> data(d, R.id.school_chengji_rv).size());
        RecyclerView scores = d.findViewById(R.id.school_chengji_rv);
        // The GPA row is found by its field name, so the check does not depend on the order of the
        // score rows.
        int graduateGpa = map(data(scores), (AppLxSchoolApplyReqBySchoolBean.DataBean.ScoreListBean s) -> s.getFieldName()).indexOf("gpa4_graduate");
        frames();
        assertEquals("3.60", ((TextView) scores.findViewHolderForAdapterPosition(graduateGpa).itemView.findViewById(R.id.tv_item_school_data_title)).getText().toString());
    }

    /**
     * On the school's majors tab the list pages, sorts, filters by degree and college, searches
     * and collects. A new search resets the degree label.
     */
    @Test
    public void schoolDetailMajorsFilterSortSearchPageAndCollect() {
        StubServer.moreRows("majors", 45);
        startApp();
        login("13800000029");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewSchoolDetailActivity.class);
        i.putExtra("id", "1");
        NewSchoolDetailActivity d = open(NewSchoolDetailActivity.class, i);
        TabLayout tabs = d.findViewById(R.id.school_detail_tab);
        await(() -> tabs.getTabCount() == 3, () -> tabs.getTabCount());
        tabs.getTabAt(2).select();
        idle();
        await(() -> data(d, R.id.rv_school_major).size() == 10, () -> data(d, R.id.rv_school_major).size());
        // The count label gives the school's total of twelve while the first page holds ten.
        assertEquals("共12个专业", text(d, R.id.tv_major_num));
        frames();
        // The majors list sits inside the detail's scroll view, so scrolling that view is what
        // loads the next page.
        scrollToBottom(d.findViewById(R.id.nsl_school_detail));
        await(() -> data(d, R.id.rv_school_major).size() == 12, () -> data(d, R.id.rv_school_major).size());

        click(d, R.id.ll_az_sort);
        await(() -> data(d, R.id.rv_school_major).size() == 10, () -> data(d, R.id.rv_school_major).size());
        // A new sort starts again at ten rows, in the order the server gives for that query.
        assertEquals(server("/api/res/school/getResMajors?schoolIdm=1&sort=0&pageNum=1&pageSize=10", "majorName"), details(d));
        click(d, R.id.ll_tuition_sort);
        await(() -> details(d).equals(server("/api/res/school/getResMajors?schoolIdm=1&sort=2&pageNum=1&pageSize=10", "majorName")), () -> details(d));

        click(d, R.id.rl_degree);
        // The filter popup opens asynchronously, so the wait holds until it exists and is showing.
        waitFor(() -> popup() != null && popup().isShowing());
        RecyclerView pop = popup().getContentView().findViewById(R.id.mhrv_major_condition);
        await(() -> pop.getAdapter().getItemCount() == 3, () -> pop.getAdapter().getItemCount());
        tapRow(pop, 2);
        await(() -> data(d, R.id.rv_school_major).size() == 8, () -> details(d));
        assertEquals("硕士", text(d, R.id.tv_degree_name));
        click(d, R.id.rl_college_name);
        waitFor(() -> popup() != null && popup().isShowing());
        RecyclerView colleges = popup().getContentView().findViewById(R.id.mhrv_major_condition);
        await(() -> colleges.getAdapter().getItemCount() == 3, () -> colleges.getAdapter().getItemCount());
        tapRow(colleges, 2);
        await(() -> data(d, R.id.rv_school_major).size() == 4, () -> details(d));
        // The college filter applies together with the degree filter, and only majors of that
        // college remain.
        for (String n : details(d)) assertTrue(n, n.startsWith("金融工程"));

        type(d, R.id.et_school_major_serch, "机械");
        pressEnter(d, R.id.et_school_major_serch);
        await(() -> data(d, R.id.rv_school_major).size() == 4 && details(d).get(0).startsWith("机械"), () -> details(d));
        // Searching resets the degree label to its default "学位".
        assertEquals("学位", text(d, R.id.tv_degree_name));
        click(d, R.id.ll_az_sort);
        // A sort after the search keeps the search word.
        await(() -> data(d, R.id.rv_school_major).size() == 4 && details(d).stream().allMatch(n -> n.startsWith("机械")), () -> details(d));

        RecyclerView rv = d.findViewById(R.id.rv_school_major);
        tapChild(rv, 0, R.id.img_item_school_detail_major_stars);
        waitFor(() -> "收藏成功".equals(toast()));
        // The collect flag is an Integer, so it is compared with boxed values.
        assertEquals(Integer.valueOf(1), SchoolTest.<NewSchoolDetailmajorBean.RowsBean>data(d, R.id.rv_school_major).get(0).getCollect());
        tapChild(rv, 0, R.id.img_item_school_detail_major_stars);
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertEquals(Integer.valueOf(0), SchoolTest.<NewSchoolDetailmajorBean.RowsBean>data(d, R.id.rv_school_major).get(0).getCollect());
        tapRow(rv, 1);
        // Tapping the row opens the major popup for that row's major.
        assertTrue(((TextView) popup().getContentView().findViewById(R.id.tv_pop_major_name)).getText().toString().startsWith("机械工程"));
    }
}
