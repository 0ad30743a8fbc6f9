/*
 * Static helpers that start the app's screens. Each one builds an Intent aimed at one activity
 * class, copies its arguments into extras under fixed string keys, and calls startActivity on the
 * Context it is given. The class holds no state, so calls can come in any order. Each extra key
 * must match the key the target screen reads back, so renaming a key here means changing that
 * screen too. The two skip overloads take any activity class and a Bundle, while the rest each
 * name a single target; a few set task flags, one opens a map through a URI instead of a class,
 * and two launch the chat screen built by MQIntentBuilder.
 */
package com.synoria.hcx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.synoria.hcx.bean.QuestionScoreListBean;
import com.synoria.hcx.bean.TestDataBean;
import com.synoria.hcx.main.NewMainActivity;
import com.synoria.hcx.newdiy.NewDIyActivity;
import com.synoria.hcx.ui.agreement.AgreementActivity;
import com.synoria.hcx.ui.casepage.CaseDetailActivity;
import com.synoria.hcx.ui.casepage.CaseListActivity;
import com.synoria.hcx.ui.change_password.ChangePasswordActivity;
import com.synoria.hcx.ui.collection.MineCollectionActivity;
import com.synoria.hcx.ui.contacts.ContactsListActivity;
import com.synoria.hcx.ui.contacts.ModifyContactsActivity;
import com.synoria.hcx.ui.demo.NewSearchActivity;
import com.synoria.hcx.ui.evaluating.EvaluatingActivity;
import com.synoria.hcx.ui.evaluating.TestResultsActivity;
import com.synoria.hcx.ui.evaluating.TestResultsListActivity;
import com.synoria.hcx.ui.file_preview.FilePreviewActivity;
import com.synoria.hcx.ui.forget.ForgetePasswordActivity;
import com.synoria.hcx.ui.forget.ForgetePasswordTwoActivity;
import com.synoria.hcx.ui.history.MineHistoryActivity;
import com.synoria.hcx.ui.information.UserInformationActivity;
import com.synoria.hcx.ui.information.UserUpDataActivity;
import com.synoria.hcx.ui.login.OneClickLoginActivity;
import com.synoria.hcx.ui.login.PassWordLoginActivity;
import com.synoria.hcx.ui.login.VerificationCodeLoginActivity;
import com.synoria.hcx.ui.message.SystemMessageActivity;
import com.synoria.hcx.ui.new_school_detail.NewSchoolDetailActivity;
import com.synoria.hcx.ui.order.ConfirmOrderActivity;
import com.synoria.hcx.ui.order.OrderActivity;
import com.synoria.hcx.ui.order.OrderDetailActivity;
import com.synoria.hcx.ui.order.new_order.NewOrderDetailActivity;
import com.synoria.hcx.ui.order.new_order.OrderInformationActivity;
import com.synoria.hcx.ui.other.AboutActivity;
import com.synoria.hcx.ui.other.FeedbackActivity;
import com.synoria.hcx.ui.other.RegisterActivity;
import com.synoria.hcx.ui.other.SchoolListActivity;
import com.synoria.hcx.ui.other.SettingActivity;
import com.synoria.hcx.ui.other.WebActivity;
import com.synoria.hcx.ui.pay.OrderPayActivity;
import com.synoria.hcx.ui.question.RQHelpActivity;
import com.synoria.hcx.ui.school_or_major.NewSchoolOrMajorListActivity;
import com.synoria.hcx.ui.setting.UserSettingActivity;
import com.synoria.hcx.ui.subject.SubjectActivity;
import com.synoria.hcx.ui.visa.new_pay.NewPayActivity;
import com.synoria.hcx.ui.visa.VisaDetailActivity;
import com.synoria.hcx.ui.visa.new_visa.NewVisaDetailActivity;
import com.synoria.hcx.ui.visa.new_visa.NewVisaListActivity;

import java.util.List;

public class JumpUtils {
    /**
     * Starts cls with the bundle's entries as extras; a null bundle just means no extras. When
     * isFinish is true, the context is cast to Activity and finished after the start call, so
     * callers must then pass an Activity, because any other Context fails the cast.
     */
    public static void skip(Context context, Class<?> cls, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * Works like the four-argument skip, but isNew adds FLAG_ACTIVITY_NEW_TASK and
     * FLAG_ACTIVITY_CLEAR_TOP. If an instance of the target is already in the task, the activities
     * above it are cleared instead of a second copy being stacked on top.
     */
    public static void skip(Context context, Class<?> cls, boolean isFinish, Bundle bundle, boolean isNew) {
        Intent intent = new Intent(context, cls);
        if (isNew) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * Opens NewMainActivity with no extras and no flags, and the caller is left running.
     */
    public static void JumpPage(Context mContext) {
        Intent intent = new Intent(mContext, NewMainActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The id travels under the key name and the type under body, so the list screen must read
     * those keys, not id or type.
     */
    public static void JumpSchoolActivity(Context mContext, String id, String type) {
        Intent intent = new Intent(mContext, SchoolListActivity.class);
        intent.putExtra("name", id);
        intent.putExtra("body", type);
        mContext.startActivity(intent);
    }

    public static void JumpRegiste(Context mContext) {
        Intent intent = new Intent(mContext, RegisterActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * title and url are sent as plain string extras with no check here, so a null url reaches
     * WebActivity as a missing value.
     */
    public static void JumpWebActivity(Context mContext, String title, String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    public static void JumpPassWordActivity(Context mContext) {
        Intent intent = new Intent(mContext, PassWordLoginActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Opens the same VerificationCodeLoginActivity as JumpLogin with no extras, so the two methods
     * behave the same way.
     */
    public static void JumpVCodeActivity(Context mContext) {
        Intent intent = new Intent(mContext, VerificationCodeLoginActivity.class);
        mContext.startActivity(intent);
    }

    public static void JumpSettingActivity(Context mContext) {
        Intent intent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(intent);
    }

    public static void JumpForgetPassWordActivity(Context mContext) {
        Intent intent = new Intent(mContext, ForgetePasswordActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * phone and msgcode are handed to the second reset step under keys that match their parameter
     * names.
     */
    public static void JumpForgetPsdTwoActivity(Context mContext,
                                                String phone, String msgcode) {
        Intent intent = new Intent(mContext, ForgetePasswordTwoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("msgcode", msgcode);
        mContext.startActivity(intent);
    }

    public static void JumpCaseList(Context mContext) {
        Intent intent = new Intent(mContext, CaseListActivity.class);
        mContext.startActivity(intent);
    }

    public static void JumpSchoolDetail(Context mContext, String id) {
        Intent intent = new Intent(mContext, NewSchoolDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    public static void JumpCaseDetail(Context mContext, String id) {
        Intent intent = new Intent(mContext, CaseDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * Unlike JumpCaseDetail, this adds FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP. The
     * call can then succeed from a Context that is not an Activity, and if a case detail screen is
     * already in the task, the system returns to it by clearing everything above it.
     */
    public static void JumpCaseDetails(Context mContext, String id) {
        Intent intent = new Intent(mContext, CaseDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    public static void JumpLogin(Context mContext) {
        Intent intent = new Intent(mContext, VerificationCodeLoginActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * This opens UserInformationActivity, not SettingActivity; JumpSettingActivity is the method
     * that reaches SettingActivity.
     */
    public static void JumpSetting(Context mContext) {
        Intent intent = new Intent(mContext, UserInformationActivity.class);
        mContext.startActivity(intent);
    }

    public static void JumpFeedback(Context mContext) {
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        mContext.startActivity(intent);
    }

    public static void JumpMineCollection(Context mContext) {
        Intent intent = new Intent(mContext, MineCollectionActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The title argument is stored under type and content under data.
     */
    public static void JumpUserUpData(Context context, String title, String content) {
        Intent intent = new Intent(context, UserUpDataActivity.class);
        intent.putExtra("type", title);
        intent.putExtra("data", content);
        context.startActivity(intent);
    }

    public static void JumpMineHistory(Context context) {
        Intent intent = new Intent(context, MineHistoryActivity.class);
        context.startActivity(intent);
    }

    public static void JumpAgreement(Context context, String type) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("idtype", type);
        context.startActivity(intent);
    }

    public static void JumpAbout(Context mContext) {
        Intent intent = new Intent(mContext, AboutActivity.class);
        mContext.startActivity(intent);
    }

    public static void JumpSystemMessage(Context mContext) {
        Intent intent = new Intent(mContext, SystemMessageActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * type is sent as an int extra named page, so the receiving screen must read it with
     * getIntExtra; reading it as a string would give null.
     */
    public static void JumpOrderActivity(Context mContext, int type) {
        Intent intent = new Intent(mContext, OrderActivity.class);
        intent.putExtra("page", type);
        mContext.startActivity(intent);
    }

    /**
     * Sends the same int page extra as JumpOrderActivity, aimed at OrderDetailActivity.
     */
    public static void JumpOrderDetailActivity(Context mContext, int type) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("page", type);
        mContext.startActivity(intent);
    }

    public static void JumpNewSearchActivity(Context context, String str, int type) {
        Intent intent = new Intent(context, NewSearchActivity.class);
        intent.putExtra("body", str);
        // The numeric type is converted to text before it is sent, so NewSearchActivity gets
        // searchType as a String; for example, type 2 arrives as "2".
        intent.putExtra("searchType", String.valueOf(type));
        context.startActivity(intent);
    }

    public static void JumpAddContactsActivity(Context context) {
        // Opens ContactsListActivity with no extras; editing goes through
        // JumpModifyContactsActivity instead.
        context.startActivity(new Intent(context, ContactsListActivity.class));

    }

    public static void JumpModifyContactsActivity(Context context, String type, String id) {
        // type and id go under keys that match the parameter names, and ModifyContactsActivity
        // reads both from the same Intent.
        Intent intent = new Intent(context, ModifyContactsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void JumpPayActivity(Context context, String orderNum, String orderPrice, String payTime) {
        // orderPrice is sent under price and payTime under time, while orderNum keeps its own
        // name.
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("price", orderPrice);
        intent.putExtra("time", payTime);
        context.startActivity(intent);
    }

    public static void JumpConfirmOrderActivity(Context context, String orderId) {
        // orderId is sent under orderNum, the same key JumpPayActivity uses for the order number.
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("orderNum", orderId);
        context.startActivity(intent);
    }

    public static void JumpNewSchoolListActivity(Context context, String searchType, String json) {
        // json is passed as one string under search_json, so the list screen must parse it itself;
        // searchType goes under its own name.
        Intent intent = new Intent(context, NewSchoolOrMajorListActivity.class);
        intent.putExtra("searchType", searchType);
        intent.putExtra("search_json", json);
        context.startActivity(intent);
    }

    public static void JumpDiyActivity(Context context) {
        Intent intent = new Intent(context, NewDIyActivity.class);
        context.startActivity(intent);
    }

    public static void JumpSubjectActivity(Context context) {
        Intent intent = new Intent(context, SubjectActivity.class);
        context.startActivity(intent);
    }

    /*
     * 跳转至百度地图
     * */
    public static void JumpBaiDuMap(Context context, double latitude, double longitude, String title) {
        Intent intent = new Intent();
        // No target class is set, so the system resolves this implicit Intent by its URI scheme.
        // Latitude and longitude are joined in their default double text form, so 39.9 and 116.4
        // give location=39.9,116.4. If no installed app handles the scheme, startActivity throws
        // ActivityNotFoundException.
        intent.setData(Uri.parse("baidumap://map/marker?location=" + latitude + "," + longitude + "&title=" + title + "&src=andr.baidu.openAPIdemo"));
        context.startActivity(intent);
    }

    /*
     * 跳转评测页面
     * */
    public static void JumpEvaluatingActivity(Context context, String id) {
        Intent intent = new Intent(context, EvaluatingActivity.class);
        intent.putExtra("lxQuestionId", id);
        context.startActivity(intent);
    }

    /*
     * 评测结果
     * */
    public static void JumpEvaluatinResultgActivity(Context context, List<TestDataBean> list, String type, QuestionScoreListBean.RowsBean data) {
        Intent intent = new Intent(context, TestResultsActivity.class);
        // A new Gson turns list and data into JSON strings. The result screen must parse jsonData
        // back into a list of TestDataBean and rowsBean into a RowsBean with the same field names.
        Gson gson = new Gson();
        intent.putExtra("type", type);
        intent.putExtra("jsonData", gson.toJson(list));
        intent.putExtra("rowsBean", gson.toJson(data));
        context.startActivity(intent);
    }

    /*详情*/
    public static void JumpNewVisaDetailActivity(Context context, String id) {
        // NewVisaDetailActivity and the VisaDetailActivity reached by JumpVisaDetail both take the
        // visa id under the key id.
        Intent intent = new Intent(context, NewVisaDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /*付款*/
    public static void JumpNewPayActivity(Context context, String title, String num, String money, String time) {
        // num goes under orderNumber and time under orderTime, which differ from the orderNum and
        // time keys used by JumpPayActivity.
        Intent intent = new Intent(context, NewPayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("orderNumber", num);
        intent.putExtra("price", money);
        intent.putExtra("orderTime", time);
        context.startActivity(intent);
    }

    public static void JumpOrderInformationActivity(Context context, String orderNum, int page) {
        // page is an int extra, like the one JumpOrderActivity sends.
        Intent intent = new Intent(context, OrderInformationActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    public static void JumpNewOrderDetailActivity(Context context, String type, String id) {
        Intent intent = new Intent(context, NewOrderDetailActivity.class);
        // The keys are spelled ordeType and ordeId, and NewOrderDetailActivity must read exactly
        // these spellings.
        intent.putExtra("ordeType", type);
        intent.putExtra("ordeId", id);
        context.startActivity(intent);
    }

    public static void JumpVisaDetail(Context context, String id) {
        Intent intent = new Intent(context, VisaDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void JumpNewVisaListActivity(Context context) {
        Intent intent = new Intent(context, NewVisaListActivity.class);
        context.startActivity(intent);
    }

    public static void JumpKeFu(Context context) {
        // The chat screen from MQIntentBuilder opens only when MyApplication.isChuShiHua is true;
        // otherwise the user sees a tip and nothing is started.
        if (MyApplication.isChuShiHua) {
            //使用美洽SDK接入客服
            context.startActivity(new MQIntentBuilder(context).build());
        } else {
            Tip.showTip(context, "数据初始化中,请退出重新打开示例APP");
        }

    }

    public static void JumpOtherLoginActivity(Context context) {
        Intent intent = new Intent(context, VerificationCodeLoginActivity.class);
        // addFlags keeps any flags already on the Intent and adds FLAG_ACTIVITY_NEW_TASK, which
        // lets this call start the screen from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void JumpOneClickLoginActivity(Context context) {
        Intent intent = new Intent(context, OneClickLoginActivity.class);
        context.startActivity(intent);
    }

    /*文件预览*/
    public static void JumpFilePreviewActivity(Context context, String filePath) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        // The path string is passed as it is under file_path; nothing here checks that the file
        // exists.
        intent.putExtra("file_path", filePath);
        context.startActivity(intent);
    }


    public static void JumpCustomerServiceActivity(Context context) {
        // Builds the same chat Intent as JumpKeFu, but without the MyApplication.isChuShiHua
        // check.
        context.startActivity(new MQIntentBuilder(context).build());
    }

    public static void JumpPcRecordActivity(Context context) {
        Intent intent = new Intent(context, TestResultsListActivity.class);
        context.startActivity(intent);
    }

    /*
     * 用户设置
     * */
    public static void JumpUserSettingActivity(Context context) {
        Intent intent = new Intent(context, UserSettingActivity.class);
        context.startActivity(intent);
    }

    /*
     * 修改密码
     * */
    public static void JumpChangePasswordActivity(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    /*
     * 工具使用帮助
     * */
    public static void JumpRQHelpActivity(Context context) {
        Intent intent = new Intent(context, RQHelpActivity.class);
        context.startActivity(intent);

    }
}
