/*
 * Robolectric tests that start screens nothing else in the app launches, each by an intent
 * carrying the extras its code reads. The tests check what these screens load from the stub server
 * and how they react to taps, typing and returned results. Each test opens an activity through the
 * base-class helpers, polls the main looper until loaded rows or texts appear, then drives the
 * screen and follows the activities it starts. The private helpers at the end do the shared view
 * work: finding views in popup and dialog windows, laying lists out so rows exist before a tap,
 * reading web view markup and drawable ids, passing a child's result back to its caller, and
 * turning the app's asynchronous HTTP callback into a returned string. Steps inside a test run in
 * order because later screens are opened only after login or StubServer.moreRows has changed what
 * they will see.
 */
package com.synoria.hcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bin.david.form.core.SmartTable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.adapter.FmPagerAdapter;
import com.synoria.hcx.bean.PlaceOrderBean;
import com.synoria.hcx.bean.PlaceOrderJsonBean;
import com.synoria.hcx.http.HttpsHelp;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.kt.KTDemoActivity;
import com.synoria.hcx.main.MainActivity;
import com.synoria.hcx.main.NewMainActivity;
import com.synoria.hcx.main.SelectIdentityActivity;
import com.synoria.hcx.main.SelectShowDataActivity;
import com.synoria.hcx.ui.agreement.AgreementActivity;
import com.synoria.hcx.ui.demo.NewSearchActivity;
import com.synoria.hcx.ui.home.major.ApplyMajorFragment;
import com.synoria.hcx.ui.home.school.ApplySchoolFragment;
import com.synoria.hcx.ui.login.PassWordLoginActivity;
import com.synoria.hcx.ui.major.MajorDetailActivity;
import com.synoria.hcx.ui.new_school_detail.NewSchoolDetailActivity;
import com.synoria.hcx.ui.one_two_six.screen.ScreenMoreActivity;
import com.synoria.hcx.ui.order.ConfirmOrderActivity;
import com.synoria.hcx.ui.order.OrderDetailActivity;
import com.synoria.hcx.ui.order.PlaceOrderActivity;
import com.synoria.hcx.ui.order.RefundDetailActivity;
import com.synoria.hcx.ui.other.SettingActivity;
import com.synoria.hcx.ui.pay.OrderPayActivity;
import com.synoria.hcx.ui.prior_course.PriorCourseDetailActivity;
import com.synoria.hcx.ui.prior_course.PriorCourseListDetailActivity;
import com.synoria.hcx.ui.question.QuestionActivity;
import com.synoria.hcx.ui.question.RQHelpActivity;
import com.synoria.hcx.ui.ranking.RankingFragment;
import com.synoria.hcx.ui.school.CampusOverviewActivity;
import com.synoria.hcx.ui.school.SchoolDataDetailActivity;
import com.synoria.hcx.ui.school.SchoolDetailActivity;
import com.synoria.hcx.ui.school.SchoolListFragment;
import com.synoria.hcx.ui.search.NewSearchConditionActivity;
import com.synoria.hcx.ui.search.NewSelectCountryActivity;
import com.synoria.hcx.ui.search.NewSelectSubjectActivity;
import com.synoria.hcx.ui.search.ScreeningConditionsActivity;
import com.synoria.hcx.ui.shopping_cart.ShoppingCartActivity;
import com.synoria.hcx.ui.tab.BiaoGeActivity;
import com.synoria.hcx.ui.visa.VisaDetailActivity;
import com.synoria.hcx.ui.visa.VisaListActivity;
import com.synoria.hcx.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import hcxstub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Screens that nothing in the app starts (the old school and search screens, the school and major editions, the old
 * visa screens, QuestionActivity, the Kotlin page, the old SettingActivity), each started by intent with the extras its code reads, against the stub server. SelectUserCountryActivity and
 * CustomerServiceActivity are run by AccountSettingsTest and MineTest.
 */
public class HostScreensTest extends AppTestBase {

    /** The old school detail with its major-list filters, its introduction tabs and the follow star. */
    @Test
    public void oldSchoolDetailShowsTheSchoolItsFiltersAndIntroduction() {
        // Opened by intent with id "1". The name check waits because the detail arrives from the
        // stub server asynchronously, and the assertions after it rely on that detail being bound.
        SchoolDetailActivity a = open(SchoolDetailActivity.class, intent(SchoolDetailActivity.class, "id", "1"));
        waitFor(() -> text(a, R.id.school_detail_name).equals("北岸理工大学"));
        assertEquals("世界综合排名:12", text(a, R.id.school_detail_left_ranking_tv));
        assertEquals("国家综合排名:5", text(a, R.id.school_detail_right_ranking_tv));
        assertEquals(3, rows(a, R.id.school_detail_tab_rv));
        // No one is logged in yet, so tapping the star only raises the log-in prompt toast and
        // follows nothing.
        click(a, R.id.school_shoucang);
        assertEquals("请先登录", toast());

        // the specialty tab lists the school's majors; a row's popup gives its degree
        waitFor(() -> items(a, R.id.specialty_rv) == 3);
        // A major row opens a popup window rather than a dialog, so its degree text is found
        // through win, which searches every window the activity's window manager holds.
        tapRow(a.findViewById(R.id.specialty_rv), 0);
        assertEquals("学位: 本科", ((TextView) win(a, R.id.pop_xuewei)).getText().toString());
        // The major popup is dismissed before the college filter opens its own popup.
        win(a, R.id.finish_view).performClick();

        // the specialty tab: the college filter holds the school's colleges, and picking one names it
        click(a, R.id.btn_xueyuan_name);
        RecyclerView filters = (RecyclerView) win(a, R.id.case_screen_popo_rv);
        // The college list fills from the server, so its count is polled rather than asserted at
        // once.
        waitFor(() -> filters.getAdapter().getItemCount() == 3);
        tapRow(filters, 1);
        assertEquals("工程学院", text(a, R.id.pop_tv_xueyuan_name));

        // the introduction tab loads the school's sections; tapping one shows it
        ((TabLayout) a.findViewById(R.id.case_detail_tab)).getTabAt(1).select();
        RecyclerView sections = a.findViewById(R.id.tab_rv);
        waitFor(() -> sections.getAdapter().getItemCount() == 7);
        WebView web = a.findViewById(R.id.introdution_web);
        // html reads the markup last passed to loadDataWithBaseURL. This check therefore sees the
        // default section, and the check after the tap sees the tapped one.
        assertTrue(html(web).contains("北岸理工大学"));
        tapRow(sections, 1);
        assertTrue(html(web).contains("创建于1861年"));

        // logged in, the star follows the school and unfollows it again
        login("13800000029");
        // The login applies to a new instance b, so the star is checked there, starting from the
        // unfollowed icon.
        SchoolDetailActivity b = open(SchoolDetailActivity.class, intent(SchoolDetailActivity.class, "id", "1"));
        // imageRes compares drawable resource ids, so the wait ends only once the icon was created
        // from exactly that mipmap.
        waitFor(() -> imageRes(b, R.id.school_shoucang) == R.mipmap.icon_yuanxiaoxiangqingye_collection_major_nor);
        // Each tap waits for the icon to flip, so follow and then unfollow each complete a round
        // trip before the next tap.
        click(b, R.id.school_shoucang);
        waitFor(() -> imageRes(b, R.id.school_shoucang) == R.mipmap.xingxing_sel);
        click(b, R.id.school_shoucang);
        waitFor(() -> imageRes(b, R.id.school_shoucang) == R.mipmap.icon_yuanxiaoxiangqingye_collection_major_nor);
    }

    /** The school data screen (school 507): majors with search and college filter, overview tab, campus overview. */
    @Test
    public void schoolDataDetailShowsSchool507AndOpensItsCampusOverview() {
        // startApp runs first so that the dictionaries it caches, including the currency symbols,
        // exist before tuition is shown with a currency prefix.
        startApp();
        // Opened with no extras; the test expects the screen to show school 507 with three tabs
        // and two majors.
        SchoolDataDetailActivity a = open(SchoolDataDetailActivity.class);
        TabLayout tabs = a.findViewById(R.id.school_detail_tab);
        waitFor(() -> tabs.getTabCount() == 3);
        waitFor(() -> rows(a, R.id.rv_school_major) == 2);
        // The search runs on the Enter key, so enter is used rather than type. The list narrows
        // from two majors to one.
        enter(a, R.id.et_school_major_serch, "物理");
        waitFor(() -> rows(a, R.id.rv_school_major) == 1);
        click(a, R.id.rrl_select_college);
        // The college picker is a separate window that may not exist until the click is handled,
        // so the wait polls win until it finds the list.
        waitFor(() -> win(a, R.id.rv_collect) != null);
        RecyclerView colleges = (RecyclerView) win(a, R.id.rv_collect);
        assertEquals(2, colleges.getAdapter().getItemCount());
        tapRow(colleges, 1);
        assertEquals("理学院", text(a, R.id.tv_select_college));
        // the popup cleared the search box, so the list holds the college's majors
        waitFor(() -> rows(a, R.id.rv_school_major) == 2);

        // The overview tab is selected and the looper idled so the tab's content, including the
        // campus image, is in place before the click.
        tabs.getTabAt(1).select();
        idle();
        click(a, R.id.img_school_data);
        CampusOverviewActivity c = follow(a, CampusOverviewActivity.class);
        // The tuition is checked only by its prefix and suffix, which leaves the amount itself
        // free.
        waitFor(() -> text(c, R.id.tv_bk_international_tuition).startsWith("C$"));
        assertTrue(text(c, R.id.tv_bk_international_tuition).endsWith("/年"));
        WebView intro = c.findViewById(R.id.tv_school_detail_brief_introduction);
        assertTrue(html(intro).contains("晨星大学"));
    }

    /** The major detail (fold, cart counter after the fly-in), the more-filters page and the table page. */
    @Test
    public void majorDetailCountsTheCartAndTheTablePageShowsItsRows() {
        // Opened with no extras. The fold toggle swaps between its collapsed and expanded labels
        // on each tap.
        MajorDetailActivity m = open(MajorDetailActivity.class);
        click(m, R.id.tv_open_all);
        assertEquals("收起", text(m, R.id.tv_open_all));
        click(m, R.id.tv_open_all);
        assertEquals("展开全部", text(m, R.id.tv_open_all));
        RecyclerView schools = m.findViewById(R.id.rv_school);
        assertEquals(5, schools.getAdapter().getItemCount());
        // Adding two schools runs the fly-in. The counter is read only after the main looper has
        // advanced one second, so the code run at the animation's end has updated it.
        tapChild(schools, 0, R.id.item_img_add_car);
        tapChild(schools, 1, R.id.item_img_add_car);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", text(m, R.id.tv_car_num));
        // A second tap on row 0 takes that school back out of the cart, so the counter drops from
        // 2 to 1 with no fly-in wait.
        tapChild(schools, 0, R.id.item_img_add_car);
        assertEquals("1", text(m, R.id.tv_car_num));

        // The more-filters page is only checked to start and inflate its content.
        assertNotNull(open(ScreenMoreActivity.class).findViewById(android.R.id.content));

        // The table's data is read straight from the SmartTable: getT holds the row objects
        // (twelve) and getColumns holds the column definitions.
        SmartTable<?> table = open(BiaoGeActivity.class).findViewById(R.id.sss);
        assertEquals(12, table.getTableData().getT().size());
        assertEquals("部门/渠道", table.getTableData().getColumns().get(0).getColumnName());
    }

    /** Identity choice opens the school edition; its tabs switch, its filters chip, and the data choice restarts it. */
    @Test
    public void identityOpensTheSchoolEditionAndTheDataChoiceRestartsItAsTheMajorEdition() {
        SelectIdentityActivity id = open(SelectIdentityActivity.class);
        // Choosing the undergraduate identity finishes the picker and starts MainActivity in its
        // school edition.
        click(id, R.id.rrl_undergraduate);
        assertTrue(id.isFinishing());
        MainActivity m = follow(id, MainActivity.class);
        // The privacy dialog sits in its own window, so its agree button is found through win.
        // Agreeing stores the privacy flag that the next line reads from the dao.
        win(m, R.id.dialog_agree).performClick();
        assertTrue(dao().getIsPrivacy());
        assertEquals("院校库", text(m, R.id.tv_ranking));
        FragmentManager fm = m.getSupportFragmentManager();
        // Fragments are looked up by the tags MainActivity gives them: home, school_list, mine,
        // and major_list in the major edition.
        Fragment home = fm.findFragmentByTag("home");
        assertTrue(home instanceof ApplySchoolFragment);
        View hv = home.getView();
        RecyclerView schools = hv.findViewById(R.id.home_school_rv);
        assertEquals(20, schools.getAdapter().getItemCount());
        // Rows of the outer list and of each row's nested label list exist only after layout, so
        // each is laid out before its view holder is read.
        layOut(schools);
        RecyclerView labels = schools.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_school_label);
        layOut(labels);
        assertEquals("测试标签", ((TextView) labels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_rtv_school_label_name)).getText().toString());
        ((TabLayout) hv.findViewById(R.id.data_tab)).getTabAt(1).select();
        tapRow(hv.findViewById(R.id.home_country_condition_rv), 2);
        RecyclerView chips = hv.findViewById(R.id.rv_tiaojian);
        assertEquals(1, chips.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, hv.findViewById(R.id.rl_all_tiaojian).getVisibility());
        hv.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, chips.getAdapter().getItemCount());
        // The home fragment has its own cart counter, read from the fragment's view after the
        // one-second fly-in.
        tapChild(hv.findViewById(R.id.home_school_rv), 0, R.id.item_img_add_car);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", ((TextView) hv.findViewById(R.id.tv_car_num)).getText().toString());

        // The bottom tabs show one fragment and hide the others. The checks after each switch
        // confirm which tagged fragments are hidden or visible.
        click(m, R.id.l_ranking);
        assertTrue(home.isHidden());
        assertTrue(fm.findFragmentByTag("school_list") instanceof SchoolListFragment);
        click(m, R.id.l_message);
        click(m, R.id.l_order);
        click(m, R.id.l_mine);
        assertTrue(fm.findFragmentByTag("school_list").isHidden());
        assertTrue(fm.findFragmentByTag("mine").isVisible());
        click(m, R.id.l_apply);
        assertTrue(home.isVisible());
        assertTrue(fm.findFragmentByTag("mine").isHidden());

        // Choosing the major data type restarts the main screen: the old MainActivity finishes and
        // a new one is started from the chooser, now holding ApplyMajorFragment.
        hv.findViewById(R.id.home_ll_data_type).performClick();
        SelectShowDataActivity s = follow(m, SelectShowDataActivity.class);
        click(s, R.id.rtv_select_major);
        click(s, R.id.tv_confirm);
        assertTrue(m.isFinishing());
        MainActivity m2 = follow(s, MainActivity.class);
        assertEquals("专业库", text(m2, R.id.tv_ranking));
        assertTrue(m2.getSupportFragmentManager().findFragmentByTag("home") instanceof ApplyMajorFragment);
        // in the major home and the major list each condition tab shows the grid its title names
        click(m2, R.id.l_ranking);
        for (String tag : new String[]{"home", "major_list"}) {
            View v = m2.getSupportFragmentManager().findFragmentByTag(tag).getView();
            TabLayout dataTabs = v.findViewById(R.id.data_tab);
            // grids and titles are parallel arrays: tab t must carry title t and make grid t
            // visible, in both fragments.
            int[] grids = {R.id.home_country_condition_rv, R.id.home_language_condition_rv, R.id.home_lingyu_condition_rv};
            String[] titles = {"国家", "语言", "领域"};
            for (int t = 0; t < 3; t++) {
                dataTabs.getTabAt(t).select();
                assertEquals(titles[t], dataTabs.getTabAt(t).getText().toString());
                assertEquals(View.VISIBLE, v.findViewById(grids[t]).getVisibility());
            }
        }
    }

    /** The screening page takes its countries and subjects from the two picker screens and returns every choice. */
    @Test
    public void screeningConditionsReturnTheChoiceMadeWithTheCountryAndSubjectPickers() {
        ScreeningConditionsActivity sc = open(ScreeningConditionsActivity.class);
        // The degree and language lists both come from the server, so the wait covers both counts,
        // three and eight.
        waitFor(() -> rows(sc, R.id.rv_degrees_type) == 3 && rows(sc, R.id.rv_language_type) == 8);
        // Row 1 of the degree list and row 2 of the class-type list are the choices the returned
        // bundle reports at the end.
        tapRow(sc.findViewById(R.id.rv_degrees_type), 1);
        tapRow(sc.findViewById(R.id.rv_class_type), 2);

        // The country picker is a separate activity started for a result. After confirming, back
        // hands its result to the screening page by hand, because the test drives every activity
        // itself.
        click(sc, R.id.img_change);
        NewSelectCountryActivity c = follow(sc, NewSelectCountryActivity.class);
        RecyclerView continents = c.findViewById(R.id.rv_country_right);
        waitFor(() -> continents.getAdapter().getItemCount() == 2);
        layOut(continents);
        // Countries sit inside each continent row. The second continent is laid out and its first
        // country tapped, so the header counts one chosen country.
        tapRow(continents.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_country), 0);
        assertEquals("已选国家(1)", text(c, R.id.tv_country_num));
        click(c, R.id.tv_confirm_country);
        back(sc, c);
        assertEquals(1, rows(sc, R.id.rv_country));

        click(sc, R.id.img_change_lingyu);
        NewSelectSubjectActivity j = follow(sc, NewSelectSubjectActivity.class);
        waitFor(() -> rows(j, R.id.rv_country_right) == 2);
        // Select all picks both subjects at once, so the header counts two and the screening page
        // later lists two.
        click(j, R.id.item_select_all);
        assertEquals("已选科目(2)", text(j, R.id.tv_country_num));
        click(j, R.id.tv_confirm_country);
        back(sc, j);
        assertEquals(2, rows(sc, R.id.rv_lingyu));

        // Submitting finishes the page with a bundle under resultData. Countries, subjects and
        // degrees come back as JSON array strings, and the class type as a plain string.
        click(sc, R.id.tv_submit);
        assertTrue(sc.isFinishing());
        Bundle b = shadowOf(sc).getResultIntent().getBundleExtra("resultData");
        assertEquals("[\"加拿大\"]", b.getString("resultCountryData"));
        assertEquals("[\"计算机科学\",\"机械工程\"]", b.getString("resultSubjectData"));
        assertEquals("[\"硕士\"]", b.getString("resultDegreesTypeData"));
        assertEquals("预科", b.getString("resultClassTypeData"));
    }

    /** The major edition's home opens the cart (assets/car.json) and the prior-course list and detail (demo data). */
    @Test
    public void majorEditionOpensTheCartAndThePriorCourseScreens() {
        SelectIdentityActivity id = open(SelectIdentityActivity.class);
        // The postgraduate identity starts the major edition, whose home has the cart button.
        click(id, R.id.rrl_postgraduate);
        MainActivity m = follow(id, MainActivity.class);
        View hv = m.getSupportFragmentManager().findFragmentByTag("home").getView();
        hv.findViewById(R.id.rl_car).performClick();
        ShoppingCartActivity cart = follow(m, ShoppingCartActivity.class);
        RecyclerView countries = cart.findViewById(R.id.rv_shopping_cart);
        // The cart groups its entries into three country rows; the select-all count shows nine
        // majors in all.
        assertEquals(3, countries.getAdapter().getItemCount());
        click(cart, R.id.img_sel_all);
        assertEquals("已选9个专业", text(cart, R.id.tv_sel_num));
        // Select all is a toggle, so a second tap brings the count back to zero.
        click(cart, R.id.img_sel_all);
        assertEquals("已选0个专业", text(cart, R.id.tv_sel_num));
        layOut(countries);
        // Schools sit in a nested list inside each country row. Tapping the check of the second
        // school in the first country brings the count from zero to two.
        tapChild(countries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_shopping_cart_rv_school), 1, R.id.img_school_sel);
        assertEquals("已选2个专业", text(cart, R.id.tv_sel_num));

        // The home list's first row opens the prior-course list, which shows the degree chosen on
        // the identity screen.
        tapRow(hv.findViewById(R.id.home_school_rv), 0);
        PriorCourseListDetailActivity list = follow(m, PriorCourseListDetailActivity.class);
        assertEquals("硕士", text(list, R.id.tv_degree_type_name));
        click(list, R.id.rrl_yuke);
        // The class-type choices appear in a popup window, so the list comes from win; row 2 is
        // the one the label then names.
        tapRow((RecyclerView) win(list, R.id.rv_yuke), 2);
        assertEquals("预科", text(list, R.id.tv_yuke_name));
        RecyclerView schools = list.findViewById(R.id.rv_school);
        assertEquals(4, schools.getAdapter().getItemCount());
        layOut(schools);
        // Each school row nests its majors; tapping the first major of the first school opens the
        // course detail.
        tapRow(schools.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_rv_major), 0);
        PriorCourseDetailActivity d = follow(list, PriorCourseDetailActivity.class);
        click(d, R.id.tv_open_major_introduction);
        assertEquals("收起全部", text(d, R.id.tv_open_major_introduction));
        // The cost view is a Dialog rather than a popup, so ShadowDialog.getLatestDialog returns
        // it, and its close button must dismiss it.
        click(d, R.id.img_tripartite_cost);
        Dialog cost = ShadowDialog.getLatestDialog();
        assertTrue(cost.isShowing());
        cost.findViewById(R.id.img_close_dialog).performClick();
        assertTrue(!cost.isShowing());
        // Tapping the school row itself, rather than one of its majors, leads to the school data
        // screen.
        tapRow(schools, 1);
        follow(list, SchoolDataDetailActivity.class);
    }

    /** The ranking page by country, its condition page (checks, then saved filters) and the old search list. */
    @Test
    public void rankingConditionsAndOldSearchFilterTheSchools() {
        // RankingFragment is not placed by any screen here, so host puts it into a bare
        // FragmentActivity.
        FragmentActivity h = host(new RankingFragment());
        TabLayout countries = h.findViewById(R.id.ranking_tab);
        // Seven country tabs and nine schools load for the first tab. Switching to the third tab
        // reloads the list with two.
        waitFor(() -> countries.getTabCount() == 7 && rows(h, R.id.ranking_left_rv) == 9);
        countries.getTabAt(2).select();
        waitFor(() -> rows(h, R.id.ranking_left_rv) == 2);
        tapRow(h.findViewById(R.id.ranking_left_rv), 0);
        // startedClass reads the next started intent, so the row tap is checked by the class it
        // targets, without running that screen.
        assertEquals(NewSchoolDetailActivity.class.getName(), startedClass(h));

        click(h, R.id.rl_country);
        NewSearchConditionActivity c = follow(h, NewSearchConditionActivity.class);
        waitFor(() -> rows(c, R.id.rv_condition_country) == 7 && rows(c, R.id.rv_condition_xuewei) == 3);
        // The TOEFL minimum starts at 0. An empty GPA maximum is refused on save with a toast, and
        // the page stays open.
        assertEquals("0", text(c, R.id.et_tf_min));
        type(c, R.id.et_pjf_max, "");
        click(c, R.id.tv_preservation);
        assertEquals("输入框内容不可为空", toast());
        type(c, R.id.et_pjf_max, "4.0");
        // 130 is refused as over 120 while typing, and saving then still reports the TOEFL maximum
        // of 120. After the IELTS entry the maximum field reads 120.
        type(c, R.id.et_tf_min, "130");
        assertEquals("输入内容不可超过120", toast());
        click(c, R.id.tv_preservation);
        assertEquals("托福最大值120", toast());
        type(c, R.id.et_ys_min, "6.5");
        assertEquals("120", text(c, R.id.et_tf_max));
        tapRow(c.findViewById(R.id.rv_condition_country), 2);
        click(c, R.id.tv_preservation);
        assertTrue(c.isFinishing());
        // A valid save stores the chosen country in the dao, finishes the page and starts the
        // search screen with searchType "1".
        assertEquals("英国", dao().getSavaCountry());

        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("searchType"));
        // The search screen is built from that exact intent, and its ActivityController is kept in
        // sc so it can later be paused and resumed.
        ActivityController<NewSearchActivity> sc = Robolectric.buildActivity(NewSearchActivity.class, next).setup();
        NewSearchActivity s = sc.get();
        waitFor(() -> rows(s, R.id.new_search) == 1);
        assertEquals("共搜索1所相关学校", text(s, R.id.school_num_tv));
        assertEquals("英国", text(s, R.id.tv_search_country));
        tapRow(s.findViewById(R.id.new_search), 0);
        assertEquals(NewSchoolDetailActivity.class.getName(), startedClass(s));
        click(s, R.id.rl_country);
        NewSearchConditionActivity c2 = follow(s, NewSearchConditionActivity.class);
        waitFor(() -> rows(c2, R.id.rv_condition_country) == 7 && rows(c2, R.id.rv_condition_xuewei) == 3);
        tapRow(c2.findViewById(R.id.rv_condition_xuewei), 1);
        type(c2, R.id.et_ys_min, "6.0");
        type(c2, R.id.et_pjf_min, "0.0");
        click(c2, R.id.tv_preservation);
        assertTrue(c2.isFinishing());
        // Pausing and resuming makes the search screen pick up the conditions saved by the second
        // condition page.
        sc.pause().resume();
        waitFor(() -> rows(s, R.id.new_search) == 2);
        assertEquals("共搜索2所相关学校", text(s, R.id.school_num_tv));
        assertEquals("研究生", text(s, R.id.tv_search_xuewei));

        // on the percentage scale a minimum typed on from 85 to "85." stays 85, and only schools averaging 85 or more are left
        click(s, R.id.rl_country);
        NewSearchConditionActivity c3 = follow(s, NewSearchConditionActivity.class);
        waitFor(() -> rows(c3, R.id.rv_condition_country) == 7 && rows(c3, R.id.rv_condition_xuewei) == 3);
        tapRow(c3.findViewById(R.id.rv_condition_country), 0);
        // img_zhuanhuan switches the GPA input scale. The minimum is typed twice so that the value
        // with a trailing dot is the one saved.
        click(c3, R.id.img_zhuanhuan);
        type(c3, R.id.et_pjf_min, "85");
        type(c3, R.id.et_pjf_min, "85.");
        click(c3, R.id.tv_preservation);
        assertTrue(c3.isFinishing());
        sc.pause().resume();
        waitFor(() -> rows(s, R.id.new_search) == 3);
        assertEquals("共搜索3所相关学校", text(s, R.id.school_num_tv));
    }

    /** An old search that finds exactly ten schools keeps them when scrolled to the end, where the next page is empty. */
    @Test
    public void oldSearchOfTenSchoolsKeepsThemAtTheEnd() {
        // With one more stub school the search finds exactly ten, a full first page, so loading
        // more asks for a second page that comes back empty.
        StubServer.moreRows("schools", 1);
        NewSearchActivity s = open(NewSearchActivity.class, intent(NewSearchActivity.class, "searchType", "1"));
        // items counts the adapter's data, not its child views, so a load-more footer does not
        // inflate the count.
        waitFor(() -> items(s, R.id.new_search) == 10);
        // Laying the list out reaches its end and triggers load-more. The empty page must raise
        // the no-more toast and leave the ten schools in place.
        layOut(s.findViewById(R.id.new_search));
        waitFor(() -> "暂无更多".equals(toast()));
        assertEquals(10, items(s, R.id.new_search));
    }

    /** The old visa list by type, a product's detail (steps, follow, login check) and the old order form's checks. */
    @Test
    public void oldVisaListDetailAndOrderFormChecks() {
        VisaListActivity l = open(VisaListActivity.class);
        TabLayout types = l.findViewById(R.id.visa_tab);
        // The list loads four type tabs and five products; the third tab narrows the list to two.
        waitFor(() -> types.getTabCount() == 4 && items(l, R.id.visa_rv) == 5);
        types.getTabAt(2).select();
        waitFor(() -> items(l, R.id.visa_rv) == 2);
        tapRow(l.findViewById(R.id.visa_rv), 0);
        VisaDetailActivity d = follow(l, VisaDetailActivity.class);
        waitFor(() -> text(d, R.id.visa_detail_title_tv).equals("美国旅游签证代办"));
        assertEquals("¥1500/服务费用", text(d, R.id.visa_detail_price_tv));
        assertEquals("已售：860", text(d, R.id.visa_sold));
        ((TabLayout) d.findViewById(R.id.vias_detail_tab)).getTabAt(1).select();
        idle();
        ViewPager pages = d.findViewById(R.id.visa_detail_cvp);
        // The materials page is a fragment inside the ViewPager. Its WebView is reached through
        // FmPagerAdapter.getItem after idling, so that the fragment already has a view.
        WebView materials = ((FmPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.visa_introduce_web);
        assertEquals("<p>所需材料见下方清单。</p>", html(materials));
        click(d, R.id.visa_detail_liucheng_rl);
        // The process row opens a Dialog whose list holds five steps.
        assertEquals(5, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.visa_dialog_rv)).getAdapter().getItemCount());
        click(d, R.id.place_order_tv);
        assertEquals("请先登录", toast());

        login("13800000040");
        // After login a new detail for product 48 is opened by id, so the follow icon and the
        // order button now act against the server.
        VisaDetailActivity d2 = open(VisaDetailActivity.class, intent(VisaDetailActivity.class, "id", "48"));
        waitFor(() -> text(d2, R.id.visa_detail_title_tv).length() > 0);
        click(d2, R.id.visa_img_collection);
        // Follow state shows as the icon's selected flag, which is set once the server answers,
        // hence the wait.
        waitFor(() -> d2.findViewById(R.id.visa_img_collection).isSelected());
        click(d2, R.id.place_order_tv);
        PlaceOrderActivity o = follow(d2, PlaceOrderActivity.class);
        waitFor(() -> text(o, R.id.visa_data_title_tv).equals("美国旅游签证代办"));
        // The order form checks fields in a fixed order and stops at the first failure: policy
        // agreement, contact name, phone presence, phone format, then email. Each step fixes one
        // field and saves again to reach the next toast.
        click(o, R.id.place_order_tv);
        assertEquals("您未同意政策", toast());
        click(o, R.id.visa_tongzhi_img);
        click(o, R.id.place_order_tv);
        assertEquals("联系人姓名不可为空", toast());
        type(o, R.id.tv_contacts_name, "王小明");
        click(o, R.id.place_order_tv);
        assertEquals("联系手机号不可为空", toast());
        type(o, R.id.tv_contacts_phone, "12345");
        click(o, R.id.place_order_tv);
        assertEquals("手机号格式不正确", toast());
        type(o, R.id.tv_contacts_phone, "13912345678");
        click(o, R.id.place_order_tv);
        assertEquals("联系人邮箱姓名不可为空", toast());
        click(o, R.id.visa_xuzhi_tv);
        // The notice link is checked only by the intent it starts, which targets
        // AgreementActivity.
        Intent agreement = shadowOf(o).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());

        // with 15 products the list opens with 10, and scrolling to its end brings the other 5
        StubServer.moreRows("products", 10);
        VisaListActivity all = open(VisaListActivity.class);
        waitFor(() -> items(all, R.id.visa_rv) == 10);
        // Laying the list out reaches its end, which loads the second page of five, giving
        // fifteen.
        layOut(all.findViewById(R.id.visa_rv));
        waitFor(() -> items(all, R.id.visa_rv) == 15);
    }

    /** An order (placed through the app's client, as the old form never sends one) confirmed, paid, shown, then its refund. */
    @Test
    public void oldOrderChainConfirmsPaysShowsAndCancelsTheRefund() {
        // startApp first caches the dictionaries the main screen loads, before any order screen
        // shows a price.
        startApp();
        login("13800000041");
        // The order is placed through HttpsHelp directly. send waits until its callback fires and
        // returns the raw JSON, from which PlaceOrderBean parses the order number.
        HttpsHelp http = new HttpsHelp(RuntimeEnvironment.getApplication());
        String placed = send(r -> http.PlaceOrder(1, Collections.singletonList(new PlaceOrderJsonBean("48", "", "王小明",
                "13912345678", "wxm@example.com", "2030-03-01", "2030-02-01", "")), r));
        String number = PlaceOrderBean.objectFromData(placed).getData().getOrderNumber();

        // The confirm screen is opened by that order number and shows the product, contact and
        // price saved with the order.
        ConfirmOrderActivity c = open(ConfirmOrderActivity.class, intent(ConfirmOrderActivity.class, "orderNum", number));
        waitFor(() -> text(c, R.id.tv_order_number).equals(number));
        assertEquals("美国旅游签证代办", text(c, R.id.item_order_name_tv));
        assertEquals("王小明", text(c, R.id.tv_contacts_name));
        assertEquals("¥1500/服务费用", text(c, R.id.visa_price_tv));
        click(c, R.id.place_order_tv);
        assertTrue(c.isFinishing());
        // Confirming finishes the confirm screen and opens the pay screen with the total.
        OrderPayActivity p = follow(c, OrderPayActivity.class);
        assertEquals("¥1500", text(p, R.id.tv_pay_pricr));
        click(p, R.id.place_order_tv);
        idle();
        // WeChat results are fed in through wechatSays. An errCode of -2 is a cancel and is
        // toasted at once.
        wechatSays(-2);
        assertEquals("支付取消", toast());
        // errCode 0 alone is not enough: before StubServer.markPaid the screen reports failure,
        // and after it reports success and moves on to the order detail.
        wechatSays(0);
        waitFor(() -> "支付失败".equals(toast()));
        assertTrue(StubServer.markPaid(number));
        wechatSays(0);
        waitFor(() -> "支付成功".equals(toast()));
        assertTrue(p.isFinishing());
        OrderDetailActivity d = follow(p, OrderDetailActivity.class);
        waitFor(() -> number.equals(text(d, R.id.tv_order_number)));
        // The status label's text colour must equal the color_0074E7 resource.
        assertEquals(((TextView) d.findViewById(R.id.jinxingzhong_tv)).getCurrentTextColor(), d.getResources().getColor(R.color.color_0074E7));

        // A refund is applied for through the same client. The refund detail then shows it under
        // review with the given reason, and cancelling the refund finishes the screen.
        send(r -> http.ApplyRefund(2, number, "1", "行程有变", r));
        RefundDetailActivity f = open(RefundDetailActivity.class, intent(RefundDetailActivity.class, "id", number));
        waitFor(() -> text(f, R.id.order_number_tv).equals(number));
        assertEquals("退款审核中", text(f, R.id.order_type_tv));
        assertEquals("行程有变", text(f, R.id.refundCause_tv));
        click(f, R.id.cancel_tuikuan_tv);
        waitFor(f::isFinishing);
    }

    /** The question page switches its texts by country and degree and sends to the expert help (login first). */
    @Test
    public void questionPageSwitchesItsTextsAndSendsToTheExpertHelp() {
        QuestionActivity q = open(QuestionActivity.class);
        // The requirement text is checked with the default selections, then after each country or
        // degree switch, since every switch replaces it.
        assertEquals("个别学校可以有条件录取;", text(q, R.id.yaoqiu_tv));
        click(q, R.id.uk_rl);
        click(q, R.id.yjs_tv);
        assertEquals("如果语言成绩差得不是太多，学校可以先申请语言课，再读正课;", text(q, R.id.yaoqiu_tv));
        click(q, R.id.canada_rl);
        assertEquals("如果语言成绩差得不是太多，个别学校可以先申请语言课，再读正课;", text(q, R.id.yaoqiu_tv));
        assertEquals(10, rows(q, R.id.question_rv));
        assertEquals(10, rows(q, R.id.student_rv));
        // With no login, the expert help link starts the password login screen instead.
        click(q, R.id.rq_help_tv);
        assertEquals(PassWordLoginActivity.class.getName(), startedClass(q));

        login("13800000043");
        QuestionActivity q2 = open(QuestionActivity.class);
        click(q2, R.id.call_kefu_img);
        // Once logged in, the service icon starts the expert help screen directly.
        assertEquals(RQHelpActivity.class.getName(), startedClass(q2));
    }

    /** The Kotlin page makes one ranking tab per country from the server. */
    @Test
    public void kotlinPageMakesARankingTabPerCountry() {
        KTDemoActivity k = open(KTDemoActivity.class);
        TabLayout tabs = k.findViewById(R.id.kt_visa_tab);
        // The test expects six countries from the server, one tab each, every tab with a custom
        // view built around its label.
        waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("美国排名", tabs.getTabAt(0).getText().toString());
        assertNotNull(tabs.getTabAt(0).getCustomView());
        // Selecting tab 2 moves the custom view: tab 2 now holds one showing its label, while tab
        // 0's custom view is null.
        tabs.getTabAt(2).select();
        assertEquals("加拿大排名", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.home_tab_tv)).getText().toString());
        assertEquals(null, tabs.getTabAt(0).getCustomView());
    }

    /** The old settings page logs out only a stored login, and then forgets it. */
    @Test
    public void oldSettingsPageLogsOut() {
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.out_login);
        // With no stored login the logout button only toasts that the user is not logged in.
        assertEquals("暂未登录", toast());
        login("13800000011");
        SettingActivity s2 = open(SettingActivity.class);
        click(s2, R.id.out_login);
        // With a login, logout waits for the server's answer, after which the dao holds neither
        // the login flag nor a token.
        waitFor(() -> "退出成功".equals(toast()));
        assertTrue(!dao().isUerLogin());
        assertEquals(null, dao().getUserToken());
    }

    /** The view with this id in the newest window (popup, dialog) that has one. */
    private static View win(Activity a, int id) {
        // Shadow.extract yields Robolectric's window manager shadow, whose getViews lists the root
        // view of each window added through it, popups and dialogs included, oldest first.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        // Walking from the end makes the newest window win when several hold the same id. Null
        // means no window has it, which callers either poll on or let fail.
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps row pos of a list, laying it out first as the screen would. */
    private static void tapRow(RecyclerView rv, int pos) {
        // A RecyclerView creates view holders only during layout, so an unlaid list returns null
        // for the position and is laid out once before the tap.
        if (rv.findViewHolderForAdapterPosition(pos) == null) layOut(rv);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // idle runs the main looper so that work posted by the click handler is done before the
        // caller asserts.
        idle();
    }

    /** The rows a list holds, without the load-more footer a paged list adds. */
    private static int items(Activity a, int id) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        // A null adapter counts as zero so waitFor can poll before the screen sets one. The cast
        // assumes a BaseQuickAdapter, whose getData holds only the data rows and not the footer.
        return ad == null ? 0 : ((BaseQuickAdapter<?, ?>) ad).getData().size();
    }

    /** Lays a list out on a phone-sized width so that its rows exist. */
    private static void layOut(RecyclerView rv) {
        // An exact 1080 width and at most 5000 height give enough room for a page of rows to be
        // bound, which also lets a paged list reach its end and load more.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    }

    /** The drawable resource an image view shows. */
    private static int imageRes(Activity a, int id) {
        // getCreatedFromResId gives the resource id the drawable was created from, so icons are
        // compared by id rather than by pixels.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The markup a web view was last given. */
    private static String html(WebView w) {
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    /** The main screen caches the currency and order-status dictionaries, as at every start of the app. */
    private static void startApp() {
        // The first start is marked done before NewMainActivity opens. The wait ends once the
        // currency symbol data is cached in the dao.
        dao().setIsFirst();
        open(NewMainActivity.class);
        waitFor(() -> dao().getCurrencySymbolData() != null);
    }

    /** Types into a field and presses Enter, as the keyboard does. */
    private static void enter(Activity a, int id, String text) {
        type(a, id, text);
        View v = a.findViewById(id);
        // Both the down and the up key events are sent, because an editor listener may act on
        // either one.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Taps the child view id of row pos of a list. */
    private static void tapChild(RecyclerView rv, int pos, int id) {
        // Same layout-on-demand as tapRow. The child id must exist in that row's item view, or
        // findViewById returns null and the click throws.
        if (rv.findViewHolderForAdapterPosition(pos) == null) layOut(rv);
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id).performClick();
        idle();
    }

    /** Hands what a picker screen set as its result back to the screen that started it, as Android does. */
    private static void back(Activity caller, Activity child) {
        // The child must already have finished. Its own intent stands for the request, and its
        // result code and result intent are delivered to the caller through the shadow.
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** A fragment no screen of the app holds, shown in a plain activity as a host would. */
    private static FragmentActivity host(Fragment f) {
        // setup takes the bare FragmentActivity through its lifecycle to resumed. commitNow adds
        // the fragment into the content frame synchronously, and idle then lets the fragment's
        // loads start.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return a;
    }

    /** The screen the given one started last. */
    private static String startedClass(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // activity sees a later start or none.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Sends a request through the app's own HTTP client and returns the server's answer. */
    private static String send(Consumer<RequestManagerImpl> call) {
        // A one-element array lets the anonymous callback store the answer, since an inner class
        // can capture only effectively final locals.
        String[] answer = new String[1];
        call.accept(new RequestManagerImpl() {
            @Override
            public void onSuccess(String string, int requestCode) {
                answer[0] = string;
            }

            @Override
            public void onFail(NetBaseStatus status, int requestCode) {
                // A failure is stored as the literal "fail" so the wait still ends; a caller that
                // parses JSON would then fail on that string.
                answer[0] = "fail";
            }
        });
        // The request completes asynchronously, so waitFor keeps polling until either callback has
        // stored a value.
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** WeChat hands its pay result to the app's callback screen. */
    private static void wechatSays(int errCode) {
        // A fresh WXPayEntryActivity is built for each result, and onResp is called on it directly
        // with a PayResp carrying only the given errCode.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        idle();
    }
}
