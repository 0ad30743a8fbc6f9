/*
 * Robolectric tests that drive the visa screens end to end against StubServer: browsing and
 * filtering the catalogue, reading a product, placing an order, paying through a simulated WeChat
 * callback, and handling the resulting order in the order lists, order detail, materials upload
 * and refund screens. Most tests start with placeOrder, which fills the order form and returns the
 * pay screen. leave then backs out of that screen and hands back the order number, and
 * StubServer.markPaid moves that order to the paid state on the server side. offline stops the
 * stub server around a block of steps to simulate no network. The static lastPopup is shared
 * between waitPopup calls and is reset before each test.
 */
package com.synoria.hcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.android.material.tabs.TabLayout;
import com.synoria.hcx.adapter.AllOrderAdapter;
import com.synoria.hcx.bean.AllOrderListBean;
import com.synoria.hcx.main.NewMainActivity;
import com.synoria.hcx.ui.contacts.ContactsListActivity;
import com.synoria.hcx.ui.contacts.ModifyContactsActivity;
import com.synoria.hcx.ui.file_preview.FilePreviewActivity;
import com.synoria.hcx.ui.order.AllOrderFragment;
import com.synoria.hcx.ui.order.ApplyRefundActivity;
import com.synoria.hcx.ui.order.CancelOrderFragment;
import com.synoria.hcx.ui.order.CompletedOrderFragment;
import com.synoria.hcx.ui.order.OrderActivity;
import com.synoria.hcx.ui.order.OrderCaiLiaoFragment;
import com.synoria.hcx.ui.order.OrderDetailFragment;
import com.synoria.hcx.ui.order.PaidOrderFragment;
import com.synoria.hcx.ui.order.RefundOrderFragment;
import com.synoria.hcx.ui.order.WaitPayOrderFragment;
import com.synoria.hcx.ui.order.new_order.NewOrderDetailActivity;
import com.synoria.hcx.ui.order.new_order.OrderInformationActivity;
import com.synoria.hcx.ui.order.new_order.RefundReviewActivity;
import com.synoria.hcx.ui.visa.new_order.NewPlacrOrderActivity;
import com.synoria.hcx.ui.visa.new_pay.NewPayActivity;
import com.synoria.hcx.ui.visa.new_visa.NewVisaDetailActivity;
import com.synoria.hcx.ui.visa.new_visa.NewVisaListActivity;
import com.synoria.hcx.ui.visa.new_visa.VisaMaterialsRequiredListActivity;
import com.synoria.hcx.utils.TimeUtil;
import com.synoria.hcx.utils.html.PhotoShowDialog;
import com.synoria.hcx.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import hcxstub.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Visa catalogue, ordering, payment, my orders, order materials and refunds. */
public class VisaOrderTest extends AppTestBase {

    /**
     * Clears lastPopup before logging in, so the first waitPopup of a test accepts any non-null
     * popup rather than comparing against one left over from an earlier test.
     */
    @Before
    public void logIn() {
        lastPopup = null;
        login("13800138000");
    }

    @Test
    public void visaTabShowsHotListAndFiltersByCountryAndType() {
        // The visa catalogue is the "ranking" tab of the main screen; the tab's fragment is looked
        // up by that tag, so renaming the tag makes getView fail here.
        NewMainActivity main = open(NewMainActivity.class);
        click(main, R.id.l_ranking);
        View tab = main.getSupportFragmentManager().findFragmentByTag("ranking").getView();
        // Waiting for the full list of five rows first ensures the server data has arrived before
        // the hot list and filters are checked.
        waitFor(() -> count(tab, R.id.rv_visa) == 5);
        assertEquals(3, count(tab, R.id.rv_hose_visa));
        assertEquals("美国旅游签证代办", rowText(tab, R.id.rv_hose_visa, 0, R.id.tv_item_host_visa));

        click(tab, R.id.rl_search_country);
        View pop = waitPopup();
        assertEquals("选择国家", text(pop, R.id.tv_pop_title));
        // Choosing one country and confirming reloads the list; the stub data holds exactly one
        // row for this choice.
        clickRow(pop, R.id.mhrv_condition, "加拿大");
        click(pop, R.id.tv_pop_confirm);
        waitFor(() -> count(tab, R.id.rv_visa) == 1);
        assertEquals("加拿大学生签证全程服务", rowText(tab, R.id.rv_visa, 0, R.id.tv_item_visa_title));

        // The type filter is applied after the country one, yet the two expected rows include a
        // title that is not the chosen country's, so choosing a type drops the earlier country
        // choice rather than narrowing further.
        click(tab, R.id.rl_search_type);
        View types = waitPopup();
        clickRow(types, R.id.mhrv_condition, "旅游签证");
        click(types, R.id.tv_pop_confirm);
        waitFor(() -> count(tab, R.id.rv_visa) == 2);
        assertEquals("美国旅游签证代办", rowText(tab, R.id.rv_visa, 0, R.id.tv_item_visa_title));

        // Tapping a row opens the detail screen, whose title is filled only after its own request
        // returns, hence the wait for non-empty text.
        row(tab, R.id.rv_visa, 0).performClick();
        NewVisaDetailActivity detail = follow(main, NewVisaDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_visa_detail_title).length() > 0);
        assertEquals("美国旅游签证代办", text(detail, R.id.tv_visa_detail_title));
    }

    @Test
    public void visaListFilterNeedsAChoiceAndSendsEveryChosenId() {
        NewVisaListActivity l = open(NewVisaListActivity.class);
        View root = l.getWindow().getDecorView();
        waitFor(() -> count(root, R.id.rv_visa) == 5);
        click(l, R.id.rl_search_country);
        // Confirming with nothing picked must show a toast and leave the popup open; lastPopup is
        // the popup waitPopup just returned.
        View pop = waitPopup();
        click(pop, R.id.tv_pop_confirm);
        assertEquals("请选择筛选条件", toast());
        assertTrue(lastPopup.isShowing());
        // Two countries are picked before confirming; the two-row result shows every chosen id
        // reaches the request, not just the last one.
        clickRow(pop, R.id.mhrv_condition, "美国");
        clickRow(pop, R.id.mhrv_condition, "英国");
        click(pop, R.id.tv_pop_confirm);
        waitFor(() -> count(root, R.id.rv_visa) == 2);
        assertEquals("美国旅游签证代办", rowText(root, R.id.rv_visa, 1, R.id.tv_item_visa_title));
        // The country arrow's selected state marks which filter is active.
        assertTrue(l.findViewById(R.id.img_visa_country).isSelected());

        click(l, R.id.rl_search_type);
        View types = waitPopup();
        assertEquals("签证类型", text(types, R.id.tv_pop_title));
        // A type is picked and then cleared with reset, so only the type chosen after the reset
        // may reach the request.
        clickRow(types, R.id.mhrv_condition, "工作签证");
        click(types, R.id.tv_pop_reset);
        clickRow(types, R.id.mhrv_condition, "学生签证");
        click(types, R.id.tv_pop_confirm);
        // Waits on the first title rather than the count, because the count is two both before and
        // after this reload.
        waitFor(() -> "加拿大学生签证全程服务".equals(rowText(root, R.id.rv_visa, 0, R.id.tv_item_visa_title)));
        assertEquals(2, count(root, R.id.rv_visa));
        // After a type filter is applied the country marker is cleared and the type marker set,
        // matching the single-filter behaviour seen in the catalogue test.
        assertFalse(l.findViewById(R.id.img_visa_country).isSelected());
        assertTrue(l.findViewById(R.id.img_visa_type).isSelected());
    }

    @Test
    public void visaDetailCollectsShowsMaterialsAndProcessAndLeadsToTestAndOrder() throws Exception {
        // With the server stopped the detail cannot load, so tapping the test button must only
        // show the loading toast; idle runs inside the block so any pending work still meets the
        // stopped server.
        offline(() -> {
            NewVisaDetailActivity unloaded = open(NewVisaDetailActivity.class, intent(NewVisaDetailActivity.class, "id", "46"));
            unloaded.findViewById(R.id.tv_pingce).performClick();
            assertEquals("数据加载中，请稍后重试", toast());
            idle();
        });
        NewVisaDetailActivity d = open(NewVisaDetailActivity.class, intent(NewVisaDetailActivity.class, "id", "46"));
        View root = d.getWindow().getDecorView();
        // Three required-material rows mean the detail response has been applied to the screen.
        waitFor(() -> count(root, R.id.rv_materials_required) == 3);
        assertEquals("加拿大学生签证全程服务", text(d, R.id.tv_visa_detail_title));
        assertEquals("已售：320", text(d, R.id.tv_visa_detail_sold));
        assertEquals("6800", text(d, R.id.tv_item_visa_price));
        assertEquals("专人跟进", rowText(root, R.id.rv_visa_detail_label, 1, R.id.item_lable_tv));
        assertEquals("护照首页", rowText(root, R.id.rv_materials_required, 0, R.id.tv_item_title));

        View star = d.findViewById(R.id.img_visa_collrction);
        assertFalse(star.isSelected());
        // Each toggle waits instead of asserting at once, so the check holds whether the star
        // flips on the click or after the server answers.
        click(d, R.id.ll_collection);
        waitFor(star::isSelected);
        click(d, R.id.ll_collection);
        waitFor(() -> !star.isSelected());

        // Expanding the process section changes its label and lets its container grow to its
        // content height.
        click(d, R.id.tv_visa_liucheng_open);
        assertEquals("收起完整流程", text(d, R.id.tv_visa_liucheng_open));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, d.findViewById(R.id.rl_liucheng).getLayoutParams().height);

        click(d, R.id.tv_more_sxcl);
        // The materials screen groups items; row 1 carries both the group title and its first
        // material.
        VisaMaterialsRequiredListActivity mats = follow(d, VisaMaterialsRequiredListActivity.class);
        View list = mats.getWindow().getDecorView();
        assertEquals(3, count(list, R.id.rv_sxcl));
        assertEquals("资金材料", rowText(list, R.id.rv_sxcl, 1, R.id.tv_title));
        assertEquals("存款证明", rowText(list, R.id.rv_sxcl, 1, R.id.tv_mat_title));

        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_pingce).getVisibility());
        click(d, R.id.tv_pingce);
        // The evaluation button starts another screen carrying the product's question id as a
        // string extra.
        assertEquals("1", shadowOf(d).getNextStartedActivity().getStringExtra("lxQuestionId"));
        click(d, R.id.tv_buy_visa);
        NewPlacrOrderActivity order = follow(d, NewPlacrOrderActivity.class);
        waitFor(() -> text(order, R.id.tv_visa_title).length() > 0);
        assertEquals("加拿大学生签证全程服务", text(order, R.id.tv_visa_title));
    }

    @Test
    public void orderFormShowsNoticeChecksDateAndContactThenPlacesTheOrder() throws Exception {
        // Opening the form offline and tapping the date row only has to finish without an
        // exception; nothing about the screen is checked.
        offline(() -> click(open(NewPlacrOrderActivity.class, intent(NewPlacrOrderActivity.class, "id", "46")), R.id.ll_chuxing_time));
        NewPlacrOrderActivity f = open(NewPlacrOrderActivity.class, intent(NewPlacrOrderActivity.class, "id", "46"));
        WebView notice = f.findViewById(R.id.web_xuzhi);
        // The booking notice is loaded into the WebView with loadDataWithBaseURL; the wait also
        // requires the title, so both requests have finished.
        waitFor(() -> shadowOf(notice).getLastLoadDataWithBaseURL() != null && text(f, R.id.tv_visa_title).length() > 0);
        assertTrue(shadowOf(notice).getLastLoadDataWithBaseURL().data.contains("预定须知"));
        // Product 46 hides the ll_xinxi block, so only the date and contact checks apply below.
        assertEquals(View.GONE, f.findViewById(R.id.ll_xinxi).getVisibility());

        // Submitting with no date must stop at the date toast before any contact check.
        click(f, R.id.tv_buy_visa);
        assertEquals("预计出行日期不可为空", toast());
        click(f, R.id.ll_chuxing_time);
        android.widget.DatePicker wheel = datePicker();
        // The picker's earliest day and its starting day are both 30 days from today, so no
        // earlier trip date can be chosen.
        assertEquals(day(30), ymd(wheel.getMinDate()));
        assertEquals(day(30), ymd(wheel));
        pick(wheel, day(40));
        assertEquals(day(40), text(f, R.id.tv_choice_time));
        // The deadline is derived from the trip date: picking day 40 gives a deadline of day 10,
        // 30 days earlier.
        assertEquals(day(10), text(f, R.id.tv_end_time));

        click(f, R.id.tv_buy_visa);
        assertEquals("联系人姓名不可为空", toast());
        addContactFor(f, "王小明", "13912345678", "110101199001011234");
        assertEquals("王小明", text(f, R.id.tv_username));
        assertEquals("13912345678", text(f, R.id.tv_phone));

        click(f, R.id.tv_buy_visa);
        waitFor(f::isFinishing);
        NewPayActivity pay = follow(f, NewPayActivity.class);
        // The pay screen shows the server's order number after a fixed prefix; this stub issues
        // 18-digit numbers.
        assertTrue(text(pay, R.id.tv_order_number).matches("订单编号：\\d{18}"));
        assertEquals("6800", text(pay, R.id.tv_visa_price));
    }

    @Test
    public void payScreenNeedsAPayAppAndShowsPaidOnlyWhenTheServerSaysSo() {
        NewPayActivity pay = placeOrder("50");
        String number = text(pay, R.id.tv_order_number).substring("订单编号：".length());
        // A fresh order has just under 30 minutes left, so the countdown reads minute 29 with one
        // or two second digits.
        assertTrue(text(pay, R.id.tv_cancel_time), text(pay, R.id.tv_cancel_time).matches("29:\\d{1,2}"));
        // Without choosing a method the screen checks for Alipay, which Robolectric reports as not
        // installed.
        click(pay, R.id.tv_buy_visa);
        assertEquals("您未安装支付宝", toast());
        click(pay, R.id.img_wx_pay);
        assertTrue(pay.findViewById(R.id.img_wx_pay).isSelected());
        click(pay, R.id.tv_buy_visa);
        assertEquals("您未安装微信", toast());

        // Registering the WeChat package name in the shadow package manager is enough for the
        // screen's install check to pass.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(pay.getPackageManager()).installPackage(wechat);
        click(pay, R.id.tv_buy_visa);
        idle();
        // A success code from WeChat is not trusted on its own: the server still has the order
        // unpaid, so the screen reports failure and stays open.
        wechatSays(0);
        waitFor(() -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());

        // Once the server marks the order paid, the same success code closes the pay screen and
        // opens the order information screen with the same number.
        assertTrue(StubServer.markPaid(number));
        wechatSays(0);
        waitFor(pay::isFinishing);
        assertEquals("支付成功", toast());
        OrderInformationActivity info = follow(pay, OrderInformationActivity.class);
        assertEquals(number, info.getIntent().getStringExtra("orderNum"));
    }

    @Test
    public void myOrdersListThePlacedOrderThenCancelAndDeleteIt() {
        // leave returns the number of the unpaid order and closes its pay screen, so the list
        // below holds just this order.
        String number = leave(placeOrder("50"));
        NewMainActivity main = open(NewMainActivity.class);
        click(main, R.id.l_mine);
        click(main, R.id.mine_all_order);
        OrderActivity orders = follow(main, OrderActivity.class);
        View all = tab(orders, AllOrderFragment.class);
        waitFor(() -> count(all, R.id.order_rv) == 1);
        assertEquals("订单编号: " + number, rowText(all, R.id.order_rv, 0, R.id.item_order_number_tv));
        assertEquals("新加坡工作准证咨询", rowText(all, R.id.order_rv, 0, R.id.item_order_name_tv));
        assertEquals("待付款", rowText(all, R.id.order_rv, 0, R.id.item_order_type_tv));
        // An unpaid order shows the amount-due label; paid orders show the amount-paid label
        // instead.
        assertEquals("应付金额", rowText(all, R.id.order_rv, 0, R.id.item_shifujine_tv));
        assertEquals("¥3000", rowText(all, R.id.order_rv, 0, R.id.item_order_tv_price));
        assertEquals(View.GONE, row(all, R.id.order_rv, 0).findViewById(R.id.item_order_del_tv).getVisibility());

        // Paying from the list restarts the pay screen with the order number as the orderNumber
        // extra.
        row(all, R.id.order_rv, 0).findViewById(R.id.item_order_pay_tv).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(NewPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(number, pay.getStringExtra("orderNumber"));

        // Cancelling needs the confirmation dialog; afterwards the row stays in the all-orders
        // list with cancelled status, delete shown and pay hidden.
        row(all, R.id.order_rv, 0).findViewById(R.id.item_order_cancel_tv).performClick();
        answerDialog("取消订单", "确定取消");
        waitFor(() -> "已取消".equals(rowText(all, R.id.order_rv, 0, R.id.item_order_type_tv)));
        assertEquals("订单已取消", toast());
        assertEquals(View.VISIBLE, row(all, R.id.order_rv, 0).findViewById(R.id.item_order_del_tv).getVisibility());
        assertEquals(View.GONE, row(all, R.id.order_rv, 0).findViewById(R.id.item_order_pay_tv).getVisibility());

        // Deleting, unlike cancelling, removes the row from the list.
        row(all, R.id.order_rv, 0).findViewById(R.id.item_order_del_tv).performClick();
        answerDialog("删除订单", "确定删除");
        waitFor(() -> count(all, R.id.order_rv) == 0);
        assertEquals("删除成功", toast());
    }

    @Test
    public void orderDetailShowsAPendingOrderAsPendingAndACancelledOneAsCancelled() {
        String number = leave(placeOrder("48"));
        // The main screen is opened first here as in the other order-list tests, then the order
        // list on its own.
        open(NewMainActivity.class);
        OrderActivity orders = open(OrderActivity.class);
        View all = tab(orders, AllOrderFragment.class);
        waitFor(() -> count(all, R.id.order_rv) == 1);
        row(all, R.id.order_rv, 0).performClick();
        NewOrderDetailActivity d = follow(orders, NewOrderDetailActivity.class);
        waitFor(() -> text(d, R.id.tv_order_number).equals(number));
        assertEquals("待付款", text(d, R.id.tv_heard_title));
        assertEquals(View.VISIBLE, d.findViewById(R.id.item_order_pay_tv).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.item_order_cancel_tv).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.item_order_del_tv).getVisibility());
        assertEquals("美国旅游签证代办", text(d, R.id.tv_visa_title));
        // placeOrder picks a trip 60 days out; for product 48 the deadline lands on day 15, 45
        // days earlier, an offset that differs from the 30 days of product 46.
        assertEquals(day(60), text(d, R.id.tv_yuji_time));
        assertEquals(day(15), text(d, R.id.tv_jiezhi_time));
        assertEquals("王小明", text(d, R.id.tv_username));
        click(d, R.id.item_order_pay_tv);
        assertEquals(number, follow(d, NewPayActivity.class).getIntent().getStringExtra("orderNumber"));

        // The list is still live after the first detail screen, so the same row can open a second
        // detail screen for cancelling.
        row(all, R.id.order_rv, 0).performClick();
        NewOrderDetailActivity again = follow(orders, NewOrderDetailActivity.class);
        waitFor(() -> text(again, R.id.tv_order_number).equals(number));
        click(again, R.id.item_order_cancel_tv);
        answerDialog("取消订单", "确定取消");
        // Cancelling from the detail screen closes that screen instead of refreshing it.
        waitFor(again::isFinishing);

        ((TabLayout) orders.findViewById(R.id.order_tab)).getTabAt(5).select();
        // Tab 5 is the cancelled tab; idle lets its fragment be created before tab looks it up.
        idle();
        View cancelled = tab(orders, CancelOrderFragment.class);
        waitFor(() -> count(cancelled, R.id.order_rv) == 1);
        row(cancelled, R.id.order_rv, 0).performClick();
        NewOrderDetailActivity gone = follow(orders, NewOrderDetailActivity.class);
        waitFor(() -> text(gone, R.id.tv_order_number).equals(number));
        assertEquals("已取消", text(gone, R.id.tv_heard_title));
        assertEquals(View.VISIBLE, gone.findViewById(R.id.item_order_del_tv).getVisibility());
        assertEquals(View.GONE, gone.findViewById(R.id.item_order_pay_tv).getVisibility());
        // Buying again from a cancelled order reopens the product detail for the same product id,
        // passed as a string.
        click(gone, R.id.item_order_zaici_pay_tv);
        assertEquals("48", follow(gone, NewVisaDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void paidOrderShowsItsStepsAndTakesPreviewsDeletesAndReplacesMaterials() throws Exception {
        String number = leave(placeOrder("49"));
        // The order is marked paid before opening the information screen so the paid layout, with
        // refund and materials, is shown.
        assertTrue(StubServer.markPaid(number));
        OrderInformationActivity info = open(OrderInformationActivity.class, intent(OrderInformationActivity.class, "orderNum", number));
        View detail = tab(info, OrderDetailFragment.class);
        waitFor(() -> count(detail, R.id.order_process_rv) == 2);
        assertEquals(number, text(detail, R.id.tv_order_number));
        assertEquals("澳大利亚旅游签证", text(detail, R.id.tv_visa_title));
        assertEquals("提交资料", rowText(detail, R.id.order_process_rv, 0, R.id.item_process_tv));
        assertEquals("王小明", text(detail, R.id.tv_contacts_name));
        // Product 49 has no travel information block in its detail.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_xingchengxinxi).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.item_order_refund_tv).getVisibility());

        ((TabLayout) info.findViewById(R.id.tab_order_detail)).getTabAt(1).select();
        // Tab 1 of the information screen holds the materials fragment; the wait ensures its list
        // has loaded.
        View mats = tab(info, OrderCaiLiaoFragment.class);
        waitFor(() -> count(mats, R.id.cailiao_rv) == 1);
        assertEquals("护照", rowText(mats, R.id.cailiao_rv, 0, R.id.item_cailiao_name));
        assertEquals(View.GONE, row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_uploaded).getVisibility());
        // The sample view opens a PhotoShowDialog, which is dismissed before the upload steps.
        row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_look_img).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoShowDialog);
        ShadowDialog.getLatestDialog().dismiss();

        row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_add_img).performClick();
        // A .txt file is rejected by its extension with a toast, and nothing is uploaded.
        choose(info, "notes.txt");
        assertEquals("只可上传doc、docx、pdf、xls、xlsx、png、jgp格式文件", toast());
        row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_add_img).performClick();
        choose(info, "passport.pdf");
        // An accepted PDF flips the row to the uploaded state and hides the add button.
        waitFor(() -> row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_uploaded).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_add_img).getVisibility());
        row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_lookmy_img).performClick();
        FilePreviewActivity preview = follow(info, FilePreviewActivity.class);
        // PDFs open in the bundled pdf.js viewer page, with the uploaded file's URL
        // percent-encoded into its file parameter.
        String shown = shadowOf((WebView) preview.findViewById(R.id.web_file_preview)).getLastLoadedUrl();
        assertTrue(shown, shown.startsWith("file:///android_asset/pdfjs/web/viewer.html?file=https%3A%2F%2Fwww.files.example%2Fupload%2F"));
        assertTrue(shown, shown.endsWith(".pdf"));
        WebSettings viewer = ((WebView) preview.findViewById(R.id.web_file_preview)).getSettings();
        assertFalse(viewer.getAllowFileAccessFromFileURLs() || viewer.getAllowUniversalAccessFromFileURLs());

        // Deleting the upload returns the row to its not-uploaded state.
        row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_del_img).performClick();
        waitFor(() -> row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_add_img).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_uploaded).getVisibility());

        row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_add_img).performClick();
        idle();
        // An image upload is previewed in a PhotoShowDialog, not in the file preview screen used
        // for the PDF.
        choose(info, "passport.png");
        waitFor(() -> row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_uploaded).getVisibility() == View.VISIBLE);
        row(mats, R.id.cailiao_rv, 0).findViewById(R.id.tv_lookmy_img).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoShowDialog);
    }

    @Test
    public void refundOfAPaidOrderIsCheckedRequestedShownAndCancelled() {
        String number = leave(placeOrder("50"));
        assertTrue(StubServer.markPaid(number));
        open(NewMainActivity.class);
        Intent paidTab = intent(OrderActivity.class);
        // The page extra picks the starting tab; 2 is the in-progress tab holding paid orders.
        paidTab.putExtra("page", 2);
        OrderActivity orders = open(OrderActivity.class, paidTab);
        View paid = tab(orders, PaidOrderFragment.class);
        waitFor(() -> count(paid, R.id.order_rv) == 1);
        assertEquals("进行中", rowText(paid, R.id.order_rv, 0, R.id.item_order_type_tv));
        row(paid, R.id.order_rv, 0).performClick();
        OrderInformationActivity info = follow(orders, OrderInformationActivity.class);
        View detail = tab(info, OrderDetailFragment.class);
        waitFor(() -> detail.findViewById(R.id.item_order_refund_tv).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.item_order_refund_tv).performClick();
        // The refund button closes the information screen before the apply screen takes over.
        waitFor(info::isFinishing);

        ApplyRefundActivity apply = follow(info, ApplyRefundActivity.class);
        assertEquals("新加坡工作准证咨询", text(apply, R.id.item_order_name_tv));
        // The reason is checked first, then the description; each missing field stops the submit
        // with its own toast.
        click(apply, R.id.refund_liji_tv);
        assertEquals("退款原因不可为空", toast());
        click(apply, R.id.choose_refund_tv);
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> count(reasons, R.id.rv_refund) == 3);
        // The reason list is a dialog with three rows; tapping row 1's select image fills the
        // reason field and closes the choice.
        row(reasons, R.id.rv_refund, 1).findViewById(R.id.item_select_img).performClick();
        assertEquals("拍错了", text(apply, R.id.choose_refund_tv));
        click(apply, R.id.refund_liji_tv);
        assertEquals("退款描述不可为空", toast());
        type(apply, R.id.refund_miaoshu_et, "日期选错了");
        click(apply, R.id.refund_liji_tv);
        // A complete request closes the apply screen and opens the review screen.
        waitFor(apply::isFinishing);

        RefundReviewActivity review = follow(apply, RefundReviewActivity.class);
        // The review screen fills in after its request, so the reason text is awaited before its
        // other fields are checked.
        waitFor(() -> text(review, R.id.tv_tkyy).equals("拍错了"));
        assertEquals("退款审核中", text(review, R.id.tv_order_type));
        assertEquals("新加坡工作准证咨询", text(review, R.id.item_order_name_tv));
        assertEquals(View.VISIBLE, review.findViewById(R.id.rl_cancel_refund).getVisibility());
        ((TabLayout) orders.findViewById(R.id.order_tab)).getTabAt(4).select();
        // Tab 4 of the still-open order list is the refund tab; the refunding order appears there.
        View refunds = tab(orders, RefundOrderFragment.class);
        waitFor(() -> count(refunds, R.id.order_rv) == 1);
        assertEquals("退款审核中", rowText(refunds, R.id.order_rv, 0, R.id.item_order_type_tv));

        // Cancelling the refund closes the review screen, empties the refund tab and returns the
        // order to the in-progress tab.
        click(review, R.id.tv_cancel_refund);
        waitFor(review::isFinishing);
        waitFor(() -> count(refunds, R.id.order_rv) == 0);
        ((TabLayout) orders.findViewById(R.id.order_tab)).getTabAt(2).select();
        View paidAgain = tab(orders, PaidOrderFragment.class);
        waitFor(() -> count(paidAgain, R.id.order_rv) == 1);
    }

    @Test
    public void payScreenCountsDownToTimeoutAndAsksBeforeLeaving() {
        // The order time is set 1795 seconds in the past; with the 30-minute window this leaves 5
        // seconds, so the countdown reads 0:1 to 0:4 depending on elapsed time.
        String placed = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date(System.currentTimeMillis() - 1795_000L));
        NewPayActivity pay = open(NewPayActivity.class, intent(NewPayActivity.class, "title", "新加坡工作准证咨询", "orderNumber", "20990101000000", "price", "3000", "orderTime", placed));
        assertTrue(text(pay, R.id.tv_cancel_time), text(pay, R.id.tv_cancel_time).matches("0:[1-4]"));
        assertEquals("订单生成时间：" + placed, text(pay, R.id.tv_order_time));
        click(pay, R.id.img_wx_pay);
        // Code -2 gives the cancelled toast and -1 the failure toast; neither closes the screen.
        wechatSays(-2);
        assertEquals("支付取消", toast());
        wechatSays(-1);
        assertEquals("支付失败", toast());

        click(pay, R.id.img_finish);
        // The keep-paying button only dismisses the leave prompt.
        answerDialog("您的订单尚未完成支付，确定要离开？", "继续支付");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The first back press shows the leave prompt and the second one dismisses it, so back
        // alone never closes the pay screen.
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());

        // left is the placing time in milliseconds plus 30 minutes minus now, about 5000 ms here.
        long left = TimeUtil.getStringToDates(placed) + 1800_000L - System.currentTimeMillis();
        try {
            // Real time is slept because the deadline is based on the wall clock; idleFor then
            // advances the main looper's clock so pending countdown ticks run.
            Thread.sleep(left + 100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0:0", text(pay, R.id.tv_cancel_time));
        // After timeout the pay button shows the timeout toast instead of starting payment.
        click(pay, R.id.tv_buy_visa);
        assertEquals("订单已超时", toast());
    }

    @Test
    public void orderTabsListEachStatusWithItsActionsAndPageByTen() throws Exception {
        List<String> numbers = new ArrayList<>();
        // Eleven unpaid orders exceed one page of ten; only the first placed is then marked paid.
        for (int i = 0; i < 11; i++) numbers.add(leave(placeOrder("50")));
        assertTrue(StubServer.markPaid(numbers.get(0)));
        open(NewMainActivity.class);
        OrderActivity orders = open(OrderActivity.class);
        TabLayout tabs = orders.findViewById(R.id.order_tab);
        assertEquals("已取消", tabs.getTabAt(5).getText().toString());

        View all = tab(orders, AllOrderFragment.class);
        waitFor(() -> count(all, R.id.order_rv) == 10);
        BaseLoadMoreModule more = ((AllOrderAdapter) ((RecyclerView) all.findViewById(R.id.order_rv)).getAdapter()).getLoadMoreModule();
        // The first load-more runs with the server stopped, so the module must end in the Fail
        // state with the network error toast.
        offline(() -> {
            more.loadMoreToLoading();
            idle();
        });
        assertEquals(LoadMoreStatus.Fail, more.getLoadMoreStatus());
        assertEquals("网络出错", toast());
        // Retrying online brings the eleventh row and the End state, as no more pages remain.
        more.loadMoreToLoading();
        waitFor(() -> count(all, R.id.order_rv) == 11);
        assertEquals(LoadMoreStatus.End, more.getLoadMoreStatus());
        // The first order placed appears last, at position 10, so orders are listed newest first.
        assertEquals("订单编号: " + numbers.get(0), rowText(all, R.id.order_rv, 10, R.id.item_order_number_tv));
        assertEquals("进行中", rowText(all, R.id.order_rv, 10, R.id.item_order_type_tv));
        assertEquals("实付金额", rowText(all, R.id.order_rv, 10, R.id.item_shifujine_tv));
        row(all, R.id.order_rv, 10).findViewById(R.id.item_order_updata_tv).performClick();
        // The update button opens the information screen with page 1, the tab index that held the
        // materials fragment in the materials test.
        assertEquals(1, follow(orders, OrderInformationActivity.class).getIntent().getIntExtra("page", -1));

        tabs.getTabAt(1).select();
        View toPay = tab(orders, WaitPayOrderFragment.class);
        // Ten of the eleven orders are unpaid, so the to-pay tab shows a full page.
        waitFor(() -> count(toPay, R.id.order_rv) == 10);
        row(toPay, R.id.order_rv, 0).findViewById(R.id.item_order_cancel_tv).performClick();
        answerDialog("取消订单", "确定取消");
        waitFor(() -> count(toPay, R.id.order_rv) == 9);
        tabs.getTabAt(0).select();
        idle();
        List<String> shown = new ArrayList<>();
        // After the cancel, the all-orders tab is revisited and its adapter data must hold no
        // order number twice.
        for (Object r : ((BaseQuickAdapter<?, ?>) list(all, R.id.order_rv).getAdapter()).getData()) shown.add(((AllOrderListBean.RowsBean) r).getOrderNumber());
        assertEquals(new java.util.HashSet<>(shown).size(), shown.size());
        tabs.getTabAt(1).select();
        idle();

        tabs.getTabAt(2).select();
        View inProgress = tab(orders, PaidOrderFragment.class);
        waitFor(() -> count(inProgress, R.id.order_rv) == 1);
        assertEquals(View.VISIBLE, row(inProgress, R.id.order_rv, 0).findViewById(R.id.item_order_updata_tv).getVisibility());
        tabs.getTabAt(3).select();
        View done = tab(orders, CompletedOrderFragment.class);
        idle();
        assertEquals(0, count(done, R.id.order_rv));
        tabs.getTabAt(5).select();
        View cancelled = tab(orders, CancelOrderFragment.class);
        waitFor(() -> count(cancelled, R.id.order_rv) == 1);
        // The cancelled order is the newest one, numbers.get(10), which was row 0 of the to-pay
        // tab.
        assertEquals("订单编号: " + numbers.get(10), rowText(cancelled, R.id.order_rv, 0, R.id.item_order_number_tv));
        assertEquals("已取消", rowText(cancelled, R.id.order_rv, 0, R.id.item_order_type_tv));
        assertEquals(View.VISIBLE, row(cancelled, R.id.order_rv, 0).findViewById(R.id.item_order_del_tv).getVisibility());
        tabs.getTabAt(4).select();
        View refunds = tab(orders, RefundOrderFragment.class);
        idle();
        assertEquals(0, count(refunds, R.id.order_rv));
    }

    // ---- helpers ----

    /** Runs the steps with the server down, as with no network, then brings it back. */
    private static void offline(Runnable steps) throws java.io.IOException {
        // The port is kept so the server restarts where the app already sends its requests;
        // finally restarts it even when a step throws, so later tests still have a server.
        int port = StubServer.port();
        StubServer.stop();
        try {
            steps.run();
        } finally {
            StubServer.start(port);
        }
    }

    private static String leave(NewPayActivity pay) {
        // The number is cut after the screen's label prefix by length, so the prefix here must
        // match the displayed text exactly.
        String number = text(pay, R.id.tv_order_number).substring("订单编号：".length());
        click(pay, R.id.img_finish);
        // Confirming leave must close the pay screen; the order itself stays on the server unpaid.
        answerDialog("您的订单尚未完成支付，确定要离开？", "确认离开");
        assertTrue(pay.isFinishing());
        return number;
    }

    /** Taps the button of the dialog shown last, after checking its title. */
    private static void answerDialog(String title, String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing and contain the title anywhere in its view tree
        // before the button is tapped; idle then runs work the button posted.
        assertTrue(d.isShowing());
        View root = d.getWindow().getDecorView();
        assertTrue("no " + title, hasText(root, title));
        clickText(root, button);
        idle();
    }

    private static void clickText(View v, String label) {
        // Fails with the missing label in the message when no view in the tree shows that exact
        // text.
        View found = withText(v, label);
        assertNotNull("no " + label, found);
        found.performClick();
    }

    private static View withText(View v, String label) {
        // Depth-first search over the tree; contentEquals compares the text as a CharSequence, so
        // styled text matches too; the first match in child order wins, and null means none.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of the order tab shown by the given fragment. */
    private static View tab(FragmentActivity a, Class<? extends Fragment> cls) {
        // Only fragments directly in the activity's support manager are searched; ones whose view
        // is not created yet are skipped, and no match fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f) && f.getView() != null) return f.getView();
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** Answers the file picker the screen opened last with a file of the given name. */
    private static void choose(Activity a, String name) throws Exception {
        // Consumes the next for-result intent, which must be a GET_CONTENT picker, so each tap on
        // an add button needs its own choose call.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("no picker", asked);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        java.io.File f = new java.io.File(a.getCacheDir(), name);
        // The file is written to the cache dir; only its name, mainly the extension, matters to
        // the screen.
        java.nio.file.Files.write(f.toPath(), ("file " + name).getBytes());
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
        idle();
    }

    /** Places an order for the product through the order form, as a user does, and opens the pay screen. */
    private static NewPayActivity placeOrder(String productId) {
        NewPlacrOrderActivity f = open(NewPlacrOrderActivity.class, intent(NewPlacrOrderActivity.class, "id", productId));
        waitFor(() -> text(f, R.id.tv_visa_title).length() > 0);
        // Travel and personal blocks differ by product, so each is filled only when the form shows
        // it; the trip is always 60 days out.
        if (f.findViewById(R.id.ll_travel_information).getVisibility() == View.VISIBLE) {
            click(f, R.id.ll_chuxing_time);
            pick(datePicker(), day(60));
        }
        if (f.findViewById(R.id.ll_personal_information).getVisibility() == View.VISIBLE) {
            addContactFor(f, "王小明", "13912345678", "110101199001011234");
        }
        click(f, R.id.tv_buy_visa);
        waitFor(f::isFinishing);
        return follow(f, NewPayActivity.class);
    }

    /** WeChat hands its pay result to the app's callback screen. */
    private static void wechatSays(int errCode) {
        // A fresh callback activity is built for each call, and onResp is invoked directly with
        // only errCode set; the tests use 0, -1 and -2.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        idle();
    }

    /** Adds a contact through the screens the order form's "更换" opens, and picks it. */
    private static void addContactFor(Activity form, String name, String phone, String idNumber) {
        click(form, R.id.tv_chance_ren);
        // The form starts the contact list for a result; that same intent builds the list
        // activity, so the list sees the form's extras.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        ActivityController<ContactsListActivity> list = Robolectric.buildActivity(ContactsListActivity.class, asked.intent).setup();
        idle();
        click(list.get(), R.id.tv_add_contacts);
        ModifyContactsActivity edit = follow(list.get(), ModifyContactsActivity.class);
        type(edit, R.id.tv_addcontacts_name, name);
        // The ID number is set with setText directly, unlike the name and phone fields.
        type(edit, R.id.tv_addcontacts_phone, phone);
        ((TextView) edit.findViewById(R.id.tv_addcontacts_idnumber)).setText(idNumber);
        click(edit, R.id.tv_preservation_contacts);
        waitFor(edit::isFinishing);
        // Cycling the list through pause and resume lets a reload on resume show the new contact;
        // the wait then requires exactly one row.
        list.pause().resume();
        View root = list.get().getWindow().getDecorView();
        waitFor(() -> count(root, R.id.rv_contacts) == 1);
        row(root, R.id.rv_contacts, 0).performClick();
        assertTrue(list.get().isFinishing());
        // The list's result code and intent are handed back to the form against the original
        // request intent, completing the round trip a real start-for-result would make.
        shadowOf(form).receiveResult(asked.intent, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        idle();
    }

    private static String day(int fromToday) {
        // Returns today plus the offset as a date string; it is compared with the yyyy-MM-dd
        // strings the ymd helpers produce.
        return TimeUtil.addDays(TimeUtil.getcurrentYMD(), fromToday);
    }

    private static String ymd(long millis) {
        // Uses the ROOT locale with the default time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(millis));
    }

    private static String ymd(android.widget.DatePicker p) {
        // DatePicker months are zero-based, so January's 0 is printed as 01.
        return String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", p.getYear(), p.getMonth() + 1, p.getDayOfMonth());
    }

    private static android.widget.DatePicker datePicker() {
        // The latest AlertDialog must be showing; the first DatePicker in its tree is returned, or
        // null if it has none.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        return find(d.getWindow().getDecorView(), android.widget.DatePicker.class);
    }

    /** Turns the date wheel to the day and confirms. */
    private static void pick(android.widget.DatePicker p, String ymd) {
        // The date is split on dashes and the month lowered by one for the zero-based picker, then
        // the positive button confirms as a user would.
        String[] v = ymd.split("-");
        p.updateDate(Integer.parseInt(v[0]), Integer.parseInt(v[1]) - 1, Integer.parseInt(v[2]));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> cls) {
        // Depth-first, returning the first view of the class in child order, or null.
        if (cls.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Popup returned by the last waitPopup, kept so the next call waits for a newer one.
     */
    private static PopupWindow lastPopup;

    /** The filter popup the screen opened last, once the server's options are in it. */
    private static View waitPopup() {
        // Waits until the latest popup is non-null and differs from the one seen before, so the
        // popup is new before it is returned.
        PopupWindow before = lastPopup;
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        lastPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(lastPopup.isShowing());
        return lastPopup.getContentView();
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        assertNotNull(rv);
        // Measures at an exact width and an unspecified height, then lays out to the full measured
        // height, so the RecyclerView creates holders for rows with no real screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** Rows of data in the list (an empty-page view is not one). */
    private static int count(View root, int id) {
        // The list must exist in root; BaseQuickAdapter lists are counted by their data, others by
        // getItemCount, and a list with no adapter counts as zero.
        RecyclerView rv = root.findViewById(id);
        if (rv.getAdapter() instanceof BaseQuickAdapter) return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View row(View root, int id, int pos) {
        // When the row has no holder after layout, the list is scrolled to it and laid out again
        // before failing with the row position.
        RecyclerView.ViewHolder h = list(root, id).findViewHolderForAdapterPosition(pos);
        if (h == null) {
            RecyclerView rv = root.findViewById(id);
            rv.scrollToPosition(pos);
            h = list(root, id).findViewHolderForAdapterPosition(pos);
        }
        assertNotNull("no row " + pos, h);
        return h.itemView;
    }

    private static String text(View root, int id) {
        // The id must name a TextView in root, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        // idle follows each tap so work the click handler posts runs before the caller checks
        // results.
        root.findViewById(id).performClick();
        idle();
    }

    private static String rowText(View root, int id, int pos, int textId) {
        // Reads a TextView inside the given row after laying out the list.
        return ((TextView) row(root, id, pos).findViewById(textId)).getText().toString();
    }

    /** Taps the row whose text is the given one. */
    private static void clickRow(View root, int id, String label) {
        // Lays out the list, then taps the first row whose view tree shows the exact text; a row
        // without a holder after layout makes this fail, and no match throws.
        RecyclerView rv = list(root, id);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = rv.findViewHolderForAdapterPosition(i).itemView;
            if (hasText(v, label)) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static boolean hasText(View v, String label) {
        // True when any view in the tree shows exactly this text.
        return withText(v, label) != null;
    }
}
