/*
 * Base activity for presenter-driven screens. It shows a shared shell layout with a title bar, a
 * content frame and a no-network panel, and builds the presenter from the subclass's second
 * generic argument. onCreate attaches the presenter, sets up the title bar and inserts the
 * subclass's content. It then binds ButterKnife, calls initView and runs checkNetWork, which
 * either shows the no-network panel or calls getNewsData. A connectivity receiver registered in
 * onStart feeds onNetChange, which posts to a handler that shows a tip when the network drops. It
 * also offers helpers for the status bar, a progress dialog, the keyboard, the clipboard and click
 * throttling.
 */
package com.synoria.hcx.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.Circle;
import com.synoria.hcx.R;
import com.synoria.hcx.utils.NetBroadcastReceiver;
import com.synoria.hcx.utils.NetworkUtile;
import com.synoria.hcx.utils.Tip;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<V extends IBaseView, T extends BasePresenter<V>> extends AppCompatActivity implements IBaseView, NetBroadcastReceiver.NetStatusMonitor {

    /**
     * Created by reflection in onCreate and detached in onDestroy.
     */
    public T mPresenter;
    protected View layActionBar;
    protected ViewGroup contentLayout;
    protected ImageView imgBack;
    protected ImageView btnRight;
    protected TextView tvTitle, btnRightText;
    protected RelativeLayout rlNoNet;
    protected NetBroadcastReceiver netBroadcastReceiver;
    protected TextView btnNoNetTry;
    protected String TGA = "BBBBBB";
    /**
     * Set by showProgress, and closeProgress and checkNetWork check it before dismissing.
     */
    private AlertDialog dialog;
    private LottieAnimationView lav_loading;
    /**
     * Name of the Lottie asset used by showProgress, so setLoadingType must be called before
     * showProgress to take effect.
     */
    private String loadingType = "loading_four.json";

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Index 1 picks T from BaseActivity<V, T>. The concrete activity must therefore extend
        // BaseActivity directly, naming a presenter class that has an accessible no-arg
        // constructor.
        mPresenter = getInstance(this, 1);
        // The activity passes itself as the view, the Context and the Activity.
        mPresenter.attach((V) this, this, this);


        // Must run before the content is inserted, because it looks up contentLayout.
        initActionBar();
        View contentView = setContentLayoutView();
        // The content is added once. If setContentLayoutView returns null or the frame already has
        // children, binding, initView and the network check are all skipped. The -1, -1 values
        // mean MATCH_PARENT for both width and height.
        if (contentView != null && contentLayout.getChildCount() == 0) {
            contentLayout.addView(contentView, new ViewGroup.LayoutParams(-1, -1));
            // Binding follows insertion so ButterKnife can find the content's views.
            ButterKnife.bind(this);
            initView();
            checkNetWork();
        }
    }

    public void setColor(int color) {
        // Takes a color resource id, not a color value.
        layActionBar.setBackgroundColor(getResources().getColor(color));
    }

    protected void rightTvClick(View.OnClickListener onClickListener) {
        btnRightText.setOnClickListener(onClickListener);
    }

    public void checkNetWork() {
        // A connection type of -1 is treated as offline. Any open progress dialog is closed and
        // the no-network panel shows with a retry button.
        if (NetworkUtile.getConnectedType(getContext()) == -1) {
            if (dialog != null && dialog.isShowing()) {
                closeProgress();
            }
            rlNoNet.setVisibility(View.VISIBLE);
            btnNoNetTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry hides the panel and loads data only once a connection is back.
                    // Otherwise it only closes the progress dialog and leaves the panel showing.
                    if (NetworkUtile.getConnectedType(getContext()) != -1) {
                        rlNoNet.setVisibility(View.GONE);
                        getNewsData();
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            closeProgress();
                        }
                    }
                }
            });
        } else {
            rlNoNet.setVisibility(View.GONE);
            if (dialog != null && dialog.isShowing()) {
                closeProgress();
            }
            // On the online path data loads right away, so getNewsData runs once per onCreate when
            // the network is up.
            getNewsData();
        }
    }


    protected void hideTiele() {
        if (layActionBar.getVisibility() != View.GONE) {
            layActionBar.setVisibility(View.GONE);
        }
    }

    protected void setBtnRight(String text) {
        // Null or empty text keeps the current label.
        if (!TextUtils.isEmpty(text))
            btnRightText.setText(text);
    }

    protected void setBtnRightColor(int intAttr) {
        btnRightText.setTextColor(getResources().getColor(intAttr));
    }

    protected void hideRightTitle() {
        if (btnRightText.getVisibility() != View.GONE) {
            btnRightText.setVisibility(View.GONE);
        }
    }

    protected void showRightTiele() {
        btnRightText.setVisibility(View.VISIBLE);
    }

    protected void showTiele() {
        if (layActionBar.getVisibility() != View.VISIBLE) {
            layActionBar.setVisibility(View.VISIBLE);
        }
    }

    protected void setTvTitle(String str) {
        if (!TextUtils.isEmpty(str))
            tvTitle.setText(str + "");
    }

    /**
     * Returns the screen's content. Returning null skips initView and getNewsData in onCreate.
     */
    protected abstract View setContentLayoutView();


    protected abstract void initView();


    /**
     * Called by checkNetWork when online and by the retry button once the network is back.
     */
    protected abstract void getNewsData();

    public void showProgress() {
        // Each call builds a new dialog and overwrites the stored reference, so each showProgress
        // should be paired with a closeProgress.
        dialog = new AlertDialog.Builder(getContext(), 3).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.progress_dialog);
        // A dim of zero leaves the screen behind the loader undimmed.
        window.setDimAmount(0f);
        SpinKitView progressBar = window.findViewById(R.id.progressBar);
        lav_loading = window.findViewById(R.id.lav_loading);
        lav_loading.loop(true);
        lav_loading.setAnimation(loadingType);
        lav_loading.playAnimation();
        new Circle();
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void closeProgress() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    private void initActionBar() {

        imgBack = findViewById(R.id.imgBack);
        btnRight = findViewById(R.id.btnRight);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getTitle());
        btnRightText = findViewById(R.id.btnRightText);
        layActionBar = findViewById(R.id.layActionBar);
        // Top padding equal to the status bar height keeps the title bar below a translucent
        // status bar.
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        contentLayout = findViewById(R.id.base_frameLayout);
        rlNoNet = findViewById(R.id.rl_no_net);
        btnNoNetTry = findViewById(R.id.btn_no_net_try);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this);
        if (mPresenter != null) {
            // Clears the presenter's weak reference to this activity.
            mPresenter.detach();
        }
        // Unregisters the receiver that onStart registered.
        if (netBroadcastReceiver != null)
            unregisterReceiver(netBroadcastReceiver);
    }


    /**
     * Reads the generic superclass of o's class and creates its type argument at index i through
     * the no-arg constructor. It returns null when creation fails or when the superclass is not
     * parameterized, which is the ClassCastException case. Its T shadows the class's T.
     */
    public <T> T getInstance(Object o, int i) {
        try {
            return ((Class<T>) ((ParameterizedType) (o.getClass()
                    .getGenericSuperclass())).getActualTypeArguments()[i])
                    .newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 设置透明状态栏
     *
     * @param isDarkTheme 是否深色主题，true为深色，false为浅色
     */
    protected void setTranslucentStatus(boolean isDarkTheme) {
        // From 5.0 on, content is laid out behind the status bar and the bar is made transparent.
        // On 4.4 the translucent flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 当版本>=5.0时，使用如下方法
            Window window = getWindow();
            // 清除原有FLAG
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 系统UI允许Window扩展至屏幕之外
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark status icons. false ORs in
            // SYSTEM_UI_FLAG_VISIBLE, which is 0 and leaves the option unchanged.
            if (isDarkTheme) {
                // View  为浅色，状体栏字体为深色
                option = option | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // View  为深色，状体栏字体为浅色
                option = option | View.SYSTEM_UI_FLAG_VISIBLE;
            }
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 当版本>=4.4 <  5.0时，使用透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }


    /**
     * 改变状态栏字体颜色
     *
     * @param isDarkTheme 是否深色主题，true为深色，false为浅色
     */
    public void changeStatusBarTextColor(boolean isDarkTheme) {
        // Runs only above API 23. Each branch sets the whole visibility value, so any flags set
        // earlier, such as those from setTranslucentStatus, are replaced.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (isDarkTheme) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }






    public int getStatusBarHeight() {

        int height = 0;
        // Looks up the framework's status_bar_height dimen. When it is not found the height stays
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen","android");
        if(resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        Log.d("CompatToolbar", "状态栏高度：" + px2dp(height) + "dp");
        return height;
    }

    public float px2dp(float px) {
        // For example, 72 px at density 3.0 gives 24.0 dp.
        return px / getResources().getDisplayMetrics().density;    // density为密度因子
    }

    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public void backgroundAlpha(float a) {
        WindowManager.LayoutParams params1 = getActivity().getWindow().getAttributes();
        params1.alpha = a;
        getActivity().getWindow().setAttributes(params1);
    }

    private long lastClickTime = 0;

    protected boolean isCanClick() {
        // Accepts at most one click per 500 ms. A click 300 ms after the last accepted one returns
        // false and does not reset the timer.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        inputManager.showSoftInput(editText, 1);
    }

    protected void hideInput() {
        //强制隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the decor view exists, and in that case nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns false instead of throwing when the clipboard call fails.
     */
    protected boolean copy(String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerBroadcastReceiver();
    }

    private void registerBroadcastReceiver() {
        // The null check keeps repeated onStart calls from registering twice, and the receiver
        // stays registered until onDestroy.
        if (netBroadcastReceiver == null) {
            netBroadcastReceiver = new NetBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netBroadcastReceiver, filter);
            //注意此处传入的是当前的上下文
            netBroadcastReceiver.setStatusMonitor(this);
        }
    }

    @Override
    public void onNetChange(boolean isConnected) {
        // Uses what 99 for connected and 100 for lost, and handleMessage acts only on 100.
        Message message = new Message();
        if (isConnected) {
            message.what = 99;
            handler.sendMessage(message);
        } else {
            message.what = 100;
            handler.sendMessage(message);
        }
    }

    /**
     * A Handler made with the no-arg constructor uses the looper of the creating thread, here the
     * one that constructs the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                Tip.showTip(getContext(), "网络不可用");
            }
        }
    };

    public static void setBackgroundAlpha(float bgAlpha, Context context) {
        // context must be an Activity, or the cast throws ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
