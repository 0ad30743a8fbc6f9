/*
 * Hosts the app's bottom-tab screen, where the home and list tabs switch between major-based and
 * school-based fragments depending on whether the stored DataType equals 202. initView binds the
 * five tab views, reads two stored integers, recovers any fragments the FragmentManager restored
 * by tag and shows the home fragment. Each tab click goes through onClick, which opens one
 * FragmentTransaction, hides every fragment held in the fragment fields, then adds the chosen
 * fragment on first use or shows the existing one, and recolours the labels. getNewsData sends
 * presenter requests whose callbacks store JSON through LocalDao or raise an update prompt. A
 * privacy dialog appears until consent is recorded.
 */
package com.synoria.hcx.main;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.AppUpDateBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewHomeContract;
import com.synoria.hcx.http.presenter.NewHomePresenter;
import com.synoria.hcx.ui.home.major.ApplyMajorFragment;
import com.synoria.hcx.ui.home.school.ApplySchoolFragment;
import com.synoria.hcx.ui.major.MajorListFragment;
import com.synoria.hcx.ui.mine.MineFragment;
import com.synoria.hcx.ui.order.ShoppingCarFragment;
import com.synoria.hcx.ui.school.SchoolListFragment;
import com.synoria.hcx.ui.visa.VisaFragment;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.LogUtils;
import com.synoria.hcx.utils.SharedUtil;

/**
 * Serves as the View of NewHomeContract, receiving presenter callbacks, and as the single click
 * listener for the five tab containers.
 */
public class MainActivity extends BaseActivity<NewHomeContract.View, NewHomePresenter> implements NewHomeContract.View, View.OnClickListener {

    private String TAG = "MainActivity";
    /**
     * Set in initView to the most recently created activity; this class never resets it.
     */
    public static MainActivity instance = null;
    private FrameLayout frameLayout;
    private ConstraintLayout ll;
    private LinearLayout lApply;
    private ImageView ivHome;
    private TextView tvHome;
    private LinearLayout lRanking;
    private ImageView ivRanking;
    private TextView tvRanking;
    private LinearLayout lMessage;
    private ImageView ivMessage;
    private TextView tvMessage;
    private LinearLayout lOrder;
    private ImageView ivOrder;
    private TextView tvOrder;
    private LinearLayout lMine;
    private ImageView ivMine;
    private TextView tvMine;

    /**
     * Obtained once in initView and reused for every transaction in this class.
     */
    private FragmentManager fragmentManager;
    /**
     * The seven fragment fields are the shared tab state: each stays null until it is found by tag
     * in initView or created on the first click of its tab, and hideAllFragment hides only the
     * non-null ones.
     */
    private Fragment apply_school;
    private Fragment apply_major;
    private Fragment major_list;
    private Fragment school_list;
    private Fragment shopping_car;
    private Fragment visa;
    private Fragment mine;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long mExitTime = 0;
    /**
     * Read once in initView from the "DataType" key with default 0; the value 202 selects
     * ApplyMajorFragment and MajorListFragment, and any other value selects ApplySchoolFragment
     * and SchoolListFragment.
     */
    private int isDataType;
    /**
     * Read from the "UserDegreeType" key with default 0 and only logged in this class.
     */
    private int isUserDegreeType;
    /**
     * Created in initView and used by the privacy check, the consent button and the order-type and
     * currency callbacks.
     */
    private LocalDao localDao;

    @Override
    protected View setContentLayoutView() {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // any container here.
        return getLayoutInflater().inflate(R.layout.activity_main, null);
    }

    @Override
    protected void initView() {
        // Assigned first so that code reading MainActivity.instance sees this activity from the
        // start of setup.
        instance = this;
        setTranslucentStatus(true);
        hideTiele();

        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        ll = (ConstraintLayout) findViewById(R.id.ll);
        lApply = (LinearLayout) findViewById(R.id.l_apply);
        ivHome = (ImageView) findViewById(R.id.iv_home);
        tvHome = (TextView) findViewById(R.id.tv_home);
        lRanking = (LinearLayout) findViewById(R.id.l_ranking);
        ivRanking = (ImageView) findViewById(R.id.iv_ranking);
        tvRanking = (TextView) findViewById(R.id.tv_ranking);
        lMessage = (LinearLayout) findViewById(R.id.l_message);
        ivMessage = (ImageView) findViewById(R.id.iv_message);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        lOrder = (LinearLayout) findViewById(R.id.l_order);
        ivOrder = (ImageView) findViewById(R.id.iv_order);
        tvOrder = (TextView) findViewById(R.id.tv_order);
        lMine = (LinearLayout) findViewById(R.id.l_mine);
        ivMine = (ImageView) findViewById(R.id.iv_mine);
        tvMine = (TextView) findViewById(R.id.tv_mine);
        lApply.setOnClickListener(this);
        lRanking.setOnClickListener(this);
        lMessage.setOnClickListener(this);
        lOrder.setOnClickListener(this);
        lMine.setOnClickListener(this);
        // SharedUtil.get returns an Object that is cast to int; a missing key yields the default
        // 0, which takes the school-based path.
        isUserDegreeType = (int) SharedUtil.getInstance().get("UserDegreeType", 0);
        isDataType = (int) SharedUtil.getInstance().get("DataType", 0);
        LogUtils.debug(TAG, "isDataType==" + isDataType);
        LogUtils.debug(TAG, "isUserDegreeType==" + isUserDegreeType);
        // Guarded so that the field keeps any manager it already has and is not replaced.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // The tag pairing depends on the stored type: with 202, apply_major is looked up under
        // "home" and apply_school under "apply_school"; otherwise apply_school takes "home". A
        // home fragment that showPage added under "home" is therefore found again in the field
        // that matches the current type.
        apply_major = fragmentManager.findFragmentByTag(isDataType == 202 ? "home" : "apply_major");
        apply_school = fragmentManager.findFragmentByTag(isDataType == 202 ? "apply_school" : "home");
        // These tags match the ones onClick uses when it adds the list, shopping and mine
        // fragments.
        major_list = fragmentManager.findFragmentByTag("major_list");
        school_list = fragmentManager.findFragmentByTag("school_list");
        // The visa fragment is stored under the tag "message" because it belongs to the l_message
        // tab.
        visa = fragmentManager.findFragmentByTag("message");
        shopping_car = fragmentManager.findFragmentByTag("shopping_car");
        mine = fragmentManager.findFragmentByTag("mine");
        // 显示 home 页面
        tvRanking.setText(isDataType == 202 ? "专业库" : "院校库");
        // On a fresh start apply_major and apply_school are still null here, so showPage takes its
        // add branch; fragments restored by the manager are hidden and the home one is shown.
        showPage(isDataType == 202 ? apply_major : apply_school);
        // Created after the home page is shown and before the privacy check, which needs it.
        localDao = new LocalDao(this);
        // The dialog appears whenever LocalDao reports no recorded consent; the agree button is
        // the only path in this class that records it.
        if (!localDao.getIsPrivacy()) {
            showonlyDialog();
        }
    }

    /**
     * Shows the home tab. A null argument means no home fragment exists yet, so one is created for
     * the current type, stored in the matching field so that later hideAllFragment and onClick
     * calls see it, and added under the tag "home". A non-null argument is shown after all the
     * others are hidden.
     */
    public void showPage(Fragment fragment) {
        if (fragment == null) {
            // The concrete class follows isDataType: 202 gives ApplyMajorFragment, and anything
            // else gives ApplySchoolFragment.
            BaseFragment homeFragment = isDataType == 202 ? ApplyMajorFragment.getInstance() : ApplySchoolFragment.getInstance();
            if (isDataType == 202) {
                apply_major = homeFragment;
            } else {
                apply_school = homeFragment;
            }
            // commit schedules the transaction rather than running it immediately, which is the
            // standard FragmentTransaction behaviour.
            fragmentManager.beginTransaction()
                    .add(R.id.frameLayout, homeFragment, "home")
                    .commit();
            // This branch selects the lApply container and colours the labels, while onClick
            // selects the ivHome icon instead.
            lApply.setSelected(true);
            tvHome.setTextColor(getResources().getColor(R.color.color_4eb7dd));
            tvRanking.setTextColor(getResources().getColor(R.color.color_999999));
            tvMessage.setTextColor(getResources().getColor(R.color.color_999999));
            tvOrder.setTextColor(getResources().getColor(R.color.color_999999));
            tvMine.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            // In the restored case the home fragment is shown, but the tab colours and selection
            // states are left unchanged.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideAllFragment(transaction);
            transaction.show(fragment).commit();
        }
    }

    @Override
    protected void getNewsData() {
        // Sends three presenter requests in turn, for app version, order types and currency
        // symbol; this method does not wait for any of them.
        mPresenter.getAppVersion();
        mPresenter.getOrderType();
        mPresenter.setCurrencySymbol();
    }

    @Override
    public void onFail(NetBaseStatus responeThrowable) {

    }

    @Override
    public void onClick(View v) {
        // One transaction per click: everything is hidden first, so only the tapped tab's fragment
        // ends up visible once the single commit at the end runs.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        switch (v.getId()) {
            // Home tab: with 202 a new fragment is added under "apply_major", otherwise under
            // "apply_school"; an existing fragment is simply shown again, keeping its state.
            case R.id.l_apply:
                //  设为使用中状态
                if (isDataType == 202) {

                    if (apply_major == null) {
                        apply_major = ApplyMajorFragment.getInstance();
                        transaction.add(R.id.frameLayout, apply_major, "apply_major");
                    } else {
                        transaction.show(apply_major);
                    }
                } else {

                    if (apply_school == null) {
                        apply_school = ApplySchoolFragment.getInstance();
                        transaction.add(R.id.frameLayout, apply_school, "apply_school");
                    } else {
                        transaction.show(apply_school);
                    }
                }

                // Only the tapped tab's icon is selected, and its label gets the highlight colour
                // while the other four labels are greyed; each case below follows the same
                // pattern.
                ivHome.setSelected(true);
                ivRanking.setSelected(false);
                ivMessage.setSelected(false);
                ivOrder.setSelected(false);
                ivMine.setSelected(false);
                tvHome.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                tvRanking.setTextColor(getResources().getColor(R.color.color_999999));
                tvMessage.setTextColor(getResources().getColor(R.color.color_999999));
                tvOrder.setTextColor(getResources().getColor(R.color.color_999999));
                tvMine.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            // The list tab chooses between the major list and the school list using the same 202
            // test as the home tab.
            case R.id.l_ranking:
                if (isDataType == 202) {

                    if (major_list == null) {
                        major_list = MajorListFragment.getInstance();
                        transaction.add(R.id.frameLayout, major_list, "major_list");
                    } else {
                        transaction.show(major_list);
                    }
                } else {

                    if (school_list == null) {
                        school_list = SchoolListFragment.getInstance();
                        transaction.add(R.id.frameLayout, school_list, "school_list");
                    } else {
                        transaction.show(school_list);
                    }
                }

                ivHome.setSelected(false);
                ivRanking.setSelected(true);
                ivMessage.setSelected(false);
                ivOrder.setSelected(false);
                ivMine.setSelected(false);
                tvHome.setTextColor(getResources().getColor(R.color.color_999999));
                tvRanking.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                tvMessage.setTextColor(getResources().getColor(R.color.color_999999));
                tvOrder.setTextColor(getResources().getColor(R.color.color_999999));
                tvMine.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            // The l_message tab hosts VisaFragment, created once and kept under the tag "message".
            case R.id.l_message:
                //签证页
                if (visa == null) {
                    visa = VisaFragment.getInstance();
                    transaction.add(R.id.frameLayout, visa, "message");
                } else {
                    transaction.show(visa);
                }
                ivHome.setSelected(false);
                ivMessage.setSelected(true);
                ivOrder.setSelected(false);
                ivRanking.setSelected(false);
                ivMine.setSelected(false);
                tvHome.setTextColor(getResources().getColor(R.color.color_999999));
                tvRanking.setTextColor(getResources().getColor(R.color.color_999999));
                tvMessage.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                tvOrder.setTextColor(getResources().getColor(R.color.color_999999));
                tvMine.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            // The order tab hosts ShoppingCarFragment, created on first click and afterwards only
            // shown.
            case R.id.l_order:
                //购物页
                if (shopping_car == null) {
                    shopping_car = ShoppingCarFragment.getInstance();
                    transaction.add(R.id.frameLayout, shopping_car, "shopping_car");
                } else {
                    transaction.show(shopping_car);
                }
                ivHome.setSelected(false);
                ivMessage.setSelected(false);
                ivRanking.setSelected(false);
                ivMine.setSelected(false);
                ivOrder.setSelected(true);
                tvHome.setTextColor(getResources().getColor(R.color.color_999999));
                tvRanking.setTextColor(getResources().getColor(R.color.color_999999));
                tvMessage.setTextColor(getResources().getColor(R.color.color_999999));
                tvOrder.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                tvMine.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            // The mine tab hosts MineFragment, created on first click and afterwards only shown.
            case R.id.l_mine:
                if (mine == null) {
                    mine = MineFragment.getInstance();
                    transaction.add(R.id.frameLayout, mine, "mine");
                } else {
                    transaction.show(mine);
                }
                ivHome.setSelected(false);
                ivMessage.setSelected(false);
                ivRanking.setSelected(false);
                ivMine.setSelected(true);
                ivOrder.setSelected(false);
                tvHome.setTextColor(getResources().getColor(R.color.color_999999));
                tvRanking.setTextColor(getResources().getColor(R.color.color_999999));
                tvMessage.setTextColor(getResources().getColor(R.color.color_999999));
                tvOrder.setTextColor(getResources().getColor(R.color.color_999999));
                tvMine.setTextColor(getResources().getColor(R.color.color_4eb7dd));
                break;
        }
        // Only the five containers registered in initView reach this method, so one of the cases
        // has always run before the commit.
        transaction.commit();
    }

    /**
     * Adds a new home fragment under "home" when given null, without storing it in a field, or
     * shows the given fragment, and then highlights the home tab. The caller owns the transaction
     * and must commit it.
     */
    public void isShowHome(Fragment fragment, FragmentTransaction transaction) {
        if (fragment == null) {
            transaction.add(R.id.frameLayout, isDataType == 202 ? ApplyMajorFragment.getInstance() : ApplySchoolFragment.getInstance(), "home");
        } else {
            transaction.show(fragment);
        }
        ivHome.setSelected(true);
        ivRanking.setSelected(false);
        ivMessage.setSelected(false);
        ivOrder.setSelected(false);
        ivMine.setSelected(false);
        tvHome.setTextColor(getResources().getColor(R.color.color_4eb7dd));
        tvRanking.setTextColor(getResources().getColor(R.color.color_999999));
        tvMessage.setTextColor(getResources().getColor(R.color.color_999999));
        tvOrder.setTextColor(getResources().getColor(R.color.color_999999));
        tvMine.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * Works like isShowHome for the list tab, adding a new major or school list under the tag
     * "ranking" when given null; the caller commits the transaction.
     */
    public void isShowList(Fragment fragment, FragmentTransaction transaction) {
        if (fragment == null) {
            transaction.add(R.id.frameLayout, isDataType == 202 ? MajorListFragment.getInstance() : SchoolListFragment.getInstance(), "ranking");
        } else {
            transaction.show(fragment);
        }
        ivHome.setSelected(false);
        ivRanking.setSelected(true);
        ivMessage.setSelected(false);
        ivOrder.setSelected(false);
        ivMine.setSelected(false);
        tvHome.setTextColor(getResources().getColor(R.color.color_999999));
        tvRanking.setTextColor(getResources().getColor(R.color.color_4eb7dd));
        tvMessage.setTextColor(getResources().getColor(R.color.color_999999));
        tvOrder.setTextColor(getResources().getColor(R.color.color_999999));
        tvMine.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * Adds a hide operation for each non-null fragment field; a fragment that is attached but not
     * held in a field is not hidden.
     */
    public void hideAllFragment(FragmentTransaction transaction) {

        if (apply_major != null)
            transaction.hide(apply_major);
        if (apply_school != null)
            transaction.hide(apply_school);
        if (major_list != null)
            transaction.hide(major_list);
        if (school_list != null)
            transaction.hide(school_list);
        if (shopping_car != null)
            transaction.hide(shopping_car);
        if (visa != null)
            transaction.hide(visa);
        if (mine != null)
            transaction.hide(mine);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring repeat count 0 means that holding the key down counts as one press, not as the
        // second press that exits.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            this.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 2秒按两次退出程序
     */
    public void exit() {
        // For example, a first press at 10000 ms with mExitTime 0 gives a gap of 10000 > 2000, so
        // the toast shows and mExitTime becomes 10000; a press at 11500 gives 1500, so the
        // activity finishes and System.exit(0) ends the process. A gap of exactly 2000 also exits.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用",
                    Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();

        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void getAgreement(AppUpDateBean agreement) {

        // The update prompt appears only when the server version code is strictly greater than the
        // installed versionCode; an equal code shows nothing.
        Log.d(TAG, agreement.getData().getServercode() + "");
        if (agreement.getData().getServercode() > getVersionCode(this)) {

            //如果版本号大于本地版本号进行提示
            createTip();
        }
    }

    @Override
    public void getOrderType(OrderTypeBean orderTypeBean) {
        // The whole bean is serialised with Gson and handed to LocalDao as a JSON string.
        String json = new Gson().toJson(orderTypeBean);
        localDao.setOrderType(json);

    }

    @Override
    public void getCurrency_Symbol(OrderTypeBean orderTypeBean) {
        // Same pattern as the order types: the full bean goes to LocalDao as JSON under the
        // currency-symbol setter.
        String json = new Gson().toJson(orderTypeBean);
        localDao.setCurrencySymbolData(json);
    }

    /**
     * 自定义 隐私协议的弹窗
     **/
    private void showonlyDialog() {
        // Builds the privacy dialog from R.layout.agreement_dialog using a custom style.
        final Dialog dialog = new Dialog(this, R.style.edit_AlertDialog_style);
        dialog.setContentView(R.layout.agreement_dialog);
        // Order matters: setCanceledOnTouchOutside(true) also makes the Dialog cancelable, and the
        // following setCancelable(false) turns that off again, so back presses and outside touches
        // do not close it and the user must use one of its two buttons.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false); // 设置点击屏幕Dialog不消失
        TextView disagree = (TextView) dialog.findViewById(R.id.dialog_disagree);
        TextView agree = (TextView) dialog.findViewById(R.id.dialog_agree);
        disagree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Disagreeing finishes the activity without recording consent.
                FinishActivity();

            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Consent is recorded before the dialog is dismissed.
                localDao.setIsPrivacy();
                dialog.dismiss();
            }
        });
        TextView test = (TextView) dialog.findViewById(R.id.dialog_body);
        // Lets the body scroll; this is later replaced by LinkMovementMethod, which extends
        // ScrollingMovementMethod, so scrolling still works.
        test.setMovementMethod(new ScrollingMovementMethod());
        //实例化SpannableStringBuilder
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Copies the body text from the layout into the builder so that spans can be placed on
        // fixed character ranges of it.
        ssb.append(test.getText());
        //创建ClickableSpan对象
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Each link passes its own identifier to JumpUtils.JumpAgreement: "1" here and "2"
                // for the second span.
                JumpUtils.JumpAgreement(MainActivity.this, "1");
            }

            // Draws the range in the paint's link colour without an underline.
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.JumpAgreement(MainActivity.this, "2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        /**
         *  setSpan里的参数依次表示规定开始的位置，规定结束的位置，即从start开始到end，哪里的字符变色。
         */
        ssb.setSpan(clickableSpan, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Together with the call above, this marks characters 8 to 13 (six characters) and 16 to
        // 20 (five characters) as links. The body text must be at least 21 characters long, or
        // setSpan throws IndexOutOfBoundsException. The exclusive flags keep text inserted at
        // either edge outside the span.
        ssb.setSpan(clickableSpan1, 16, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        test.setText(ssb);

        // 创建前景色为蓝色的ForegroundColorSpan对象
        ForegroundColorSpan graySpan2 = new ForegroundColorSpan(Color.parseColor("#0074E7"));
        // 设置字体的颜色
        ssb.setSpan(graySpan2, 16, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both colour spans cover the same two ranges as the clickable spans and use the same
        // colour value.
        ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#0074E7"));
        // 设置字体的颜色
        ssb.setSpan(graySpan, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //  这步操作也是必须的
        test.setMovementMethod(LinkMovementMethod.getInstance());
        // Passes the builder to the view a second time, now carrying both clickable spans and both
        // colour spans.
        test.setText(ssb);
        Display dis = getWindowManager().getDefaultDisplay();
        // Sets the width to 80% of the display width, so a 1080-pixel-wide display gives a dialog
        // 864 pixels wide.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) ((dis.getWidth()) * 0.8);    //宽度设置为屏幕0.8
        dialog.getWindow().setAttributes(p);
        // Centres the dialog window on the screen before it is shown.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }


    /*************************************
     * 获取当前app的版本号
     * @param context
     * @return
     *************************************/
    public static int getVersionCode(Context context) {

        // Returns the versionCode of this app's own package, as used by the comparison in
        // getAgreement.
        PackageInfo pi = getPackageInfo(context);

        return pi.versionCode;
    }

    /**
     * Looks up this app's own package with the GET_CONFIGURATIONS flag; if any exception occurs,
     * it prints the stack trace and returns null.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /*****************
     * 应用商店升级提示
     *****************/
    private void createTip() {
        // Shows a non-cancelable update prompt: the positive button opens this app's store page,
        // and the negative button only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("检查更新")
                .setMessage("发现新的版本，建议立即去应用市场进行更新！")
                .setPositiveButton("去更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToMarket(MainActivity.this, "com.synoria.hcx");
                        Log.d(TAG, getPackageName());
                    }
                })
                .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false).show();
    }

    /********************
     * 跳转到应用商店
     * @param context
     * @param packageName
     *******************/
    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only finishes this activity; the privacy dialog's disagree button calls it.
     */
    public void FinishActivity() {
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass and adds no handling of its own.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
