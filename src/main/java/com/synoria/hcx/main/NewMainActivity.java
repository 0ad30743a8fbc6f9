/*
 * Hosts the main screen as four tabs (home, ranking, message, mine) that share one FrameLayout.
 * Each tab fragment is added once under a fixed tag and afterwards only shown or hidden, so its
 * state survives switching. initView restores or creates the home tab, wires the tab bar and shows
 * a one-time agreement dialog, while getNewsData asks the presenter for the app version, order
 * types and currency symbol. The callbacks cache order types and currency symbols as JSON in
 * LocalDao and offer an update when the server version code is higher. The home tab label switches
 * between two forms, driven by EventBus events 1014 and 1015 together with the tag counter; a
 * repeated home tap can post event 1016, and back must be pressed twice within two seconds to
 * leave.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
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

import butterknife.BindView;

import com.google.gson.Gson;
import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.AppUpDateBean;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NewHomeContract;
import com.synoria.hcx.http.presenter.NewHomePresenter;
import com.synoria.hcx.ui.home.HomeFragment;
import com.synoria.hcx.ui.message.MessageFragment;
import com.synoria.hcx.ui.mine.MineFragment;
import com.synoria.hcx.ui.visa.VisaFragment;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMainActivity extends BaseActivity<NewHomeContract.View, NewHomePresenter>
        implements NewHomeContract.View, View.OnClickListener {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.l_home)
    LinearLayout lHome;
    @BindView(R.id.iv_ranking)
    ImageView ivRanking;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.l_ranking)
    LinearLayout lranking;

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message)
    TextView tvMessge;
    @BindView(R.id.l_message)
    LinearLayout lMessage;

    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.l_mine)
    LinearLayout lMine;
    @BindView(R.id.ll)
    ConstraintLayout ll;
    /**
     * Obtained in initView; onClick relies on initView having run first.
     */
    private FragmentManager fragmentManager;
    /**
     * Each stays null until its tab is first opened or is found by tag after re-creation;
     * hideAllFragment skips the nulls.
     */
    private Fragment home, message, ranking, mine;
    /**
     * Time in ms of the last back press that showed the exit toast; it is 0 until then, so the
     * first press always shows the toast.
     */
    private long mExitTime;  //上次按返回键的时间
    private String TAG = "NewMainActivityNewMainActivity";
    private LocalDao localDao;
    /**
     * Counts taps on the other three tabs since home was last tapped; only whether it is 0
     * matters, which means home is the current tab.
     */
    private int tag = 0;
    /**
     * Set by event 1014 and cleared by event 1015; while true, tapping home shows its top icon and
     * label, and tapping home while tag is 0 posts event 1016.
     */
    private boolean isTag = false;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_new_main,null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        // Registered here and unregistered in onDestroy, so onMessageEvent only fires while the
        // activity exists.
        EventBus.getDefault().register(this);
        // Tabs are created lazily. On first entry only home is added, and it is colored as the
        // selected tab. Fragments restored by the manager are found by their tags, hidden, and
        // home is shown.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // Looking up fragments by the same tags used in add() lets a re-created activity reuse the
        // fragments the manager restored instead of stacking new copies.
        home = fragmentManager.findFragmentByTag("home");
        ranking = fragmentManager.findFragmentByTag("ranking");
        message = fragmentManager.findFragmentByTag("message");
        mine = fragmentManager.findFragmentByTag("mine");
        if (home == null) {
            home = HomeFragment.getInstance();
            fragmentManager.beginTransaction().add(R.id.frameLayout, home, "home").commit();
            lHome.setSelected(true);
            tvHome.setTextColor(getResources().getColor(R.color.color_4eb7dd));
            tvRanking.setTextColor(getResources().getColor(R.color.color_999999));
            tvMessge.setTextColor(getResources().getColor(R.color.color_999999));
            tvMine.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideAllFragment(transaction);
            transaction.show(home).commit();
        }
        lHome.setOnClickListener(this);
        lranking.setOnClickListener(this);
        lMessage.setOnClickListener(this);
        lMine.setOnClickListener(this);

        localDao = new LocalDao(this);
        // The agreement dialog appears on each launch until its agree button stores the flag
        // through setIsPrivacy.
        if (!localDao.getIsPrivacy()) {
            showonlyDialog();
        }

    }

    @Override
    protected void getNewsData() {
        // The three requests are started one after another, and nothing here waits for or orders
        // their results.
        mPresenter.getAppVersion();
        mPresenter.getOrderType();
        mPresenter.setCurrencySymbol();
    }

    /**
     * 对所有fragment进行隐藏
     *
     * @param fragmentTransaction
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Only hides tabs that already exist; callers then show or add the chosen tab in the same
        // transaction, so it ends up the only visible one after commit.
        if (home != null) {
            fragmentTransaction.hide(home);
        }
        if (ranking != null) {
            fragmentTransaction.hide(ranking);
        }
        if (message != null) {
            fragmentTransaction.hide(message);
        }

        if (mine != null) {
            fragmentTransaction.hide(mine);
        }

    }

    @Override
    public void onClick(View v) {
        // One transaction per tap: every tab is hidden first, the tapped tab is added on first use
        // or shown otherwise, and the single commit at the end applies it all at once.
        int vid = v.getId();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (vid == R.id.l_home) {
            // Example: on home with tag 0, event 1014 has set isTag, so tapping home again posts
            // 1016. After visiting ranking (tag 1), a home tap posts nothing, but the label still
            // turns to its top form and tag resets to 0, so the next home tap posts it.
            if (tag == 0 && isTag) {
                EventBus.getDefault().post(new MessageEvent(1016, "down"));
            }
            if (isTag) {
                ivHome.setImageResource(R.mipmap.icon_home_top);
                tvHome.setText("顶部");
            } else {
                ivHome.setImageResource(R.drawable.home_select);
                tvHome.setText("首页");
            }
            if (home == null) {
                home = HomeFragment.getInstance();
                fragmentTransaction.add(R.id.frameLayout, home, "home");
            } else {
                fragmentTransaction.show(home);
            }
            ivHome.setSelected(true);
            ivRanking.setSelected(false);
            ivMessage.setSelected(false);
            ivMine.setSelected(false);
            tvHome.setTextColor(getResources().getColor(R.color.color_4eb7dd));
            tvRanking.setTextColor(getResources().getColor(R.color.color_999999));
            tvMessge.setTextColor(getResources().getColor(R.color.color_999999));
            tvMine.setTextColor(getResources().getColor(R.color.color_999999));
            // Reset only after the check above, so that check can tell whether home was already
            // the current tab.
            tag = 0;
        } else if (vid == R.id.l_ranking) {
            // Any tap on a non-home tab makes tag non-zero and restores the plain home icon and
            // label, whatever isTag holds.
            tag++;
            ivHome.setImageResource(R.drawable.home_select);
            tvHome.setText("首页");
            if (ranking == null) {
                ranking = VisaFragment.getInstance();
                fragmentTransaction.add(R.id.frameLayout, ranking, "ranking");
            } else {
                fragmentTransaction.show(ranking);
            }
            ivHome.setSelected(false);
            ivRanking.setSelected(true);
            ivMessage.setSelected(false);
            ivMine.setSelected(false);
            tvHome.setTextColor(getResources().getColor(R.color.color_999999));
            tvRanking.setTextColor(getResources().getColor(R.color.color_4eb7dd));
            tvMessge.setTextColor(getResources().getColor(R.color.color_999999));
            tvMine.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (vid == R.id.l_message) {
            tag++;
            ivHome.setImageResource(R.drawable.home_select);
            tvHome.setText("首页");
            if (message == null) {
                message = MessageFragment.getInstance();
                fragmentTransaction.add(R.id.frameLayout, message, "message");
            } else {
                fragmentTransaction.show(message);
            }
            ivHome.setSelected(false);
            ivMessage.setSelected(true);
            ivRanking.setSelected(false);
            ivMine.setSelected(false);
            tvHome.setTextColor(getResources().getColor(R.color.color_999999));
            tvRanking.setTextColor(getResources().getColor(R.color.color_999999));
            tvMessge.setTextColor(getResources().getColor(R.color.color_4eb7dd));
            tvMine.setTextColor(getResources().getColor(R.color.color_999999));

        } else if (vid == R.id.l_mine) {
            tag++;
            ivHome.setImageResource(R.drawable.home_select);
            tvHome.setText("首页");
            if (mine == null) {
                mine = MineFragment.getInstance();
                fragmentTransaction.add(R.id.frameLayout, mine, "mine");
            } else {
                fragmentTransaction.show(mine);
            }
            ivHome.setSelected(false);
            ivRanking.setSelected(false);
            ivMessage.setSelected(false);
            ivMine.setSelected(true);
            tvHome.setTextColor(getResources().getColor(R.color.color_999999));
            tvRanking.setTextColor(getResources().getColor(R.color.color_999999));
            tvMessge.setTextColor(getResources().getColor(R.color.color_999999));
            tvMine.setTextColor(getResources().getColor(R.color.color_4eb7dd));

        }

        fragmentTransaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 keeps a held-down back key from counting as a second press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 按两次退出
     */
    public void exit() {
        // Example: a press at t shows the toast and stores t; a press at t+1500 ms is within 2000
        // ms and quits, while one at t+2500 ms shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            // System.exit after finish ends the whole process, not just this activity.
            System.exit(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Builds the agreement dialog, which cannot be cancelled with back. Disagree finishes the
     * activity without storing anything, so the dialog returns on the next launch; agree stores
     * the flag and dismisses it.
     */
    private void showonlyDialog() {
        Dialog dialog = new Dialog(this, R.style.edit_AlertDialog_style);
        dialog.setContentView(R.layout.agreement_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        TextView tvNegative = (TextView) dialog.findViewById(R.id.dialog_disagree);
        TextView btnOnly = (TextView) dialog.findViewById(R.id.dialog_agree);
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnOnly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localDao.setIsPrivacy();
                dialog.dismiss();
            }
        });
        TextView dialog_body = (TextView) dialog.findViewById(R.id.dialog_body);
        dialog_body.setMovementMethod(new ScrollingMovementMethod());
        SpannableStringBuilder sp = new SpannableStringBuilder();

        // Starts from the body text set in the layout, so the span ranges below depend on that
        // text.
        sp.append(dialog_body.getText());
//        给这串字符串指定部分设置监听
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.JumpAgreement(NewMainActivity.this, "1");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //设置是否显示下划线
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.JumpAgreement(NewMainActivity.this, "2");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //设置是否显示下划线
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        // Character ranges 8–14 and 16–21 (end exclusive) must lie inside the body text; tapping
        // them opens the agreement page with type "1" or "2".
        sp.setSpan(span1, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(span2, 16, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog_body.setText(sp);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#0074E7")), 16, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#0074E7")), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod, which also scrolls, replaces the earlier scrolling method so that
        // the clickable spans receive taps.
        dialog_body.setMovementMethod(LinkMovementMethod.getInstance());  //设置为链接型textview

        // This second setText applies the colour spans that were added to sp after the first call.
        dialog_body.setText(sp);

        //  获取屏幕尺寸
        Display screenDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow()
                .getAttributes();
        // Example: on a display 1080 pixels wide, the dialog becomes 864 pixels wide.
        lp.width = (int) (screenDisplay.getWidth() * 0.8); // 宽度为屏幕宽度的  80%
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    public void onFail(NetBaseStatus baseStatus) {

    }

    @Override
    public void getAgreement(AppUpDateBean bean) {
        Log.d(TAG, bean.getData().getServercode() + "");
        // Prompts only when the server code is strictly greater; for example, server 12 against
        // installed 11 shows the dialog, and 11 against 11 does not.
        if (bean.getData().getServercode() > getVersionCode(NewMainActivity.this)) {
            createTip();
        }
    }

    @Override
    public void getOrderType(OrderTypeBean bean) {
        // Stored as the JSON of the whole bean, so whatever reads it from LocalDao gets the full
        // bean as one string.
        Gson gson = new Gson();
        String stringBean = gson.toJson(bean);
        localDao.setOrderType(stringBean);
    }

    @Override
    public void getCurrency_Symbol(OrderTypeBean bean) {
        Gson gson = new Gson();
        String stringBean = gson.toJson(bean);
        localDao.setCurrencySymbolData(stringBean);
    }

    /**
     * Reads the installed versionCode of this package through getPackageInfo.
     */
    public static int getVersionCode(Context mContext) {
        int versionCode = 0;
        versionCode = getPackageInfo(mContext).versionCode;
        return versionCode;
    }

    /**
     * @param c 上下文
     * @return 获取的包信息
     */
    private static PackageInfo getPackageInfo(Context c) {
        // Returns null if the lookup throws; the exception is only printed.
        PackageInfo pi = null;
        try {
            PackageManager pm = c.getPackageManager();
            pi = pm.getPackageInfo(c.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 创建提示更新对话框
     */
    private void createTip() {

        // Cannot be cancelled, so only the two buttons close it; the negative button does nothing
        // beyond closing.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("检查更新")
                .setMessage("发现新的版本，建议立即去应用市场进行更新！")
                /**
                 * 设置对话框的确定按钮，按了这个按钮，则跳转到应用市场进行更新
                 */
                .setPositiveButton("去更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens the store page for this fixed package id, not for the id that
                        // getPackageName returns.
                        goToMarket(NewMainActivity.this, "com.synoria.hcx");
                        Log.d(TAG, getPackageName());
                    }
                })
                .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).setCancelable(false)
                .show();


    }

    /**
     * 应用市场跳转
     * @param context
     * @param packageName
     */
    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据首页滚动状态切换首页按钮的图标和文字
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // ThreadMode.MAIN delivers events on the main thread, so views can be changed here
        // directly; event types other than 1014 and 1015 are ignored.
        if (event.getEventType() == 1014){
            isTag = true;
            // Only while home is the current tab (tag 0) does 1014 switch to the top icon and
            // label; on other tabs the plain ones stay until home is tapped.
            if (tag == 0){
                ivHome.setImageResource(R.mipmap.icon_home_top);
                tvHome.setText("顶部");

            }else{
                ivHome.setImageResource(R.drawable.home_select);
                tvHome.setText("首页");
            }

        }else if (event.getEventType() == 1015){
            ivHome.setImageResource(R.drawable.home_select);
            tvHome.setText("首页");
            isTag = false;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

}
