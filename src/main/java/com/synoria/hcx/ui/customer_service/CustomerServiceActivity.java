/*
 * Hosts a web-based customer-service chat in a WebView inside a full-screen activity with a
 * translucent status bar. initView lays out the header and back button, asks for audio recording
 * permission, then calls getPermission. getPermission either configures and loads the chat page at
 * once or first requests camera and storage permission, and onRequestPermissionsResult loads it
 * once every requested permission is granted. The page URL carries the user ID read from LocalDao.
 * The chrome client created at load time receives the activity results forwarded from
 * onActivityResult, and both the back key and the header button step back through WebView history
 * before closing the screen.
 */
package com.synoria.hcx.ui.customer_service;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.KeyBoardWorkaround;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.PaxWebChromeClient;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {
    private WebView webCustomerService;
    /***
     * 返回按钮
     */
    private ImageView imgFinish;
    private FrameLayout flHeard;
    private LocalDao localDao;
    private PaxWebChromeClient chromeClient;
    /**
     * Request code sent with the audio request; onRequestPermissionsResult only acts on code 103,
     * so the audio result goes straight to the base class.
     */
    private static final int GET_RECODE_AUDIO = 1;
    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_customer_service, null);
    }

    @Override
    protected void initView() {
        /**状态栏透明，背景沉浸式*/
        hideTiele();
        setTranslucentStatus(true);
        localDao = new LocalDao(this);
        flHeard = findViewById(R.id.fl_heard);
        // Top padding equal to the status bar height keeps the header content below the
        // translucent status bar enabled just above.
        flHeard.setPadding(0, getStatusBarHeight(), 0, 0);
        imgFinish = findViewById(R.id.img_finish);
        imgFinish.setOnClickListener(this);
        webCustomerService = findViewById(R.id.web_customer_service);
        new KeyBoardWorkaround().solve(this); //键盘弹出时调整布局
        // The audio request does not wait for an answer: getPermission runs straight after and may
        // load the page or send its own request with code 103.
        verifyAudioPermissions(this);
        getPermission();
    }

    // 检查权限
    public static void verifyAudioPermissions(Activity activity) {
        // Check if we have audio recording permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        // Prompts only when not yet granted; the outcome does not decide whether the chat page
        // loads.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_AUDIO,
                    GET_RECODE_AUDIO
            );
        }
    }

    /**
     * 将返回结果交给WebChromeClient处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the chrome client set up in gotoWebActivity before the base
        // class sees it.
        chromeClient.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取相机和存储权限
     */
    private void getPermission() {
        // Below API 23 permissions are granted at install time, so the page loads without asking.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                gotoWebActivity();
            } else {
                // 103 is the request code matched in onRequestPermissionsResult, which loads the
                // page on success.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
            }
        } else {
            gotoWebActivity();
        }
    }

    /**
     * 打开WebView
     */
    private void gotoWebActivity() {
        // Web content debugging follows the app's debuggable flag, so release builds keep it off.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);//仅可调试版本允许调试网页
        //允许file URL中的脚本访问其他file URL
        webCustomerService.getSettings().setAllowFileAccessFromFileURLs(true);
        // WebViewClient主要是帮助webView处理各种通知，请求事件的。
        webCustomerService.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webCustomerService.getSettings(); // 设置WebView属性
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //使用宽视口
        webSettings.setUseWideViewPort(true);
        //内容缩放至屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        //不缓存
        webSettings.setAppCacheEnabled(false);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //启用内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setJavaScriptEnabled(true); // 设置WebView属性 能够执行Javascript脚本
        webSettings.setAllowFileAccess(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);//设置为false为可自动播放音频和多媒体
        // The visitor ID in the query comes from LocalDao, which ties the chat page to the stored
        // user.
        String chatUrl = "https://customerservice.example/chatIndex?kefu_id=study_kefu2&ent_id=11&visitor_id=" + localDao.getUserID();
        webCustomerService.loadUrl(chatUrl);

        //WebChromeClient:是辅助webView处理Javascript的对话框，网站图标，网站标题，加载等
        chromeClient = new PaxWebChromeClient(this, null, null, chatUrl);

        webCustomerService.setWebChromeClient(chromeClient);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 103) {
            // An empty result array, as when the request is cancelled, leaves the page unloaded
            // and shows no tip.
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();
                // Walks permissions and grantResults as parallel arrays, collecting each
                // permission whose result is not granted.
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                // The page loads only when nothing was denied; a single denial shows the tip and
                // leaves the WebView empty.
                if (deniedPermissions.isEmpty()) {
                    gotoWebActivity();
                } else {
                    Tip.showTip(this, "请前往权限管理开启相机和相册相关权限");
                }
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 设置webView回退返回上一页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the activity stays open while the WebView has
        // history; otherwise default handling closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webCustomerService.canGoBack()) {
            //返回键退回
            webCustomerService.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_finish:
                // Same rule as the back key: step back through web history first, and finish only
                // on the first page.
                if (webCustomerService.canGoBack()) {
                    webCustomerService.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

}
