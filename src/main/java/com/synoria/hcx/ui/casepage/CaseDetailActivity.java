/*
 * Shows one case article. The id from the launching intent drives a presenter request, and the
 * returned details are rendered twice: as HTML in a WebView and as spanned text in a TextView,
 * next to the article's labels, date, like count and a list of recommended cases. After each page
 * load, the WebView gets a script that sends image taps through a JavaScript bridge to a
 * main-thread Handler, which opens a photo dialog. Collect, like and share taps go to the
 * presenter, and the View callbacks below refresh the collect icon, reload the case or close the
 * progress indicator. The stored collect flag and case id decide what the next collect tap sends.
 */
package com.synoria.hcx.ui.casepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.CaseDetailAdapter;
import com.synoria.hcx.adapter.CaseDetailRecommendAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.CaseDetailBean;
import com.synoria.hcx.bean.CaseDetailTuiJianBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.NameBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.CaseDetailContract;
import com.synoria.hcx.http.presenter.CaseDetailPresenter;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.TimeUtil;
import com.synoria.hcx.utils.UMShareUtils;
import com.synoria.hcx.utils.html.DetailTagHandler;
import com.synoria.hcx.utils.html.MImageGetter;
import com.synoria.hcx.utils.html.PhotoShowDialog;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class CaseDetailActivity extends BaseActivity<CaseDetailContract.View, CaseDetailPresenter> implements CaseDetailContract.View {


    @BindView(R.id.case_detail_tab_rv)
    RecyclerView caseDetailTabRv;
    private CaseDetailAdapter lableListAdapter;
    /**
     * Refilled from the label list on every case load, so labels from an earlier load never pile
     * up.
     */
    private List<NameBean> nameBeans = new ArrayList<>();

    @BindView(R.id.case_detail_web)
    WebView caseDetailWeb;
    @BindView(R.id.case_detail_time_tv)
    TextView caseDetailTimeTv;
    @BindView(R.id.case_detail_like_tv)
    TextView caseDetailLikeTv;
    @BindView(R.id.case_tuijian_rv)
    RecyclerView caseTuijianRv;
    private CaseDetailRecommendAdapter caseDetailRecommendAdapter;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.shoucang_img)
    ImageView shoucangImg;
    /**
     * Parsed from the intent extra and used for fetching, liking, collect-state queries and
     * sharing.
     */
    private int id;
    /**
     * Last flag reported by getCollectFlash: 1 means collected, and any other value means not
     * collected.
     */
    private int isCollection = 0;
    @BindView(R.id.hrard_fl)
    FrameLayout hrardFl;
    private LocalDao localDao;

    @BindView(R.id.web_tv)
    TextView web_tv;
    /**
     * Id taken from the returned case, used only in collect requests; it stays 0 until getCaseList
     * runs.
     */
    private int caseid;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_share)
    Button btnShare;
    private UMShareUtils umShareUtils;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_case_detail, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        Tencent.setIsPermissionGranted(true);
        hrardFl.setPadding(0, getStatusBarHeight(), 0, 0);
        localDao = new LocalDao(this);
        // The extra must be a decimal string; a missing or non-numeric value throws
        // NumberFormatException here, before any request starts.
        id = Integer.valueOf(getIntent().getStringExtra("id"));
        mPresenter.getCaseData(id);
        setTranslucentStatus(true);

        caseDetailWeb.reload();

        caseDetailWeb.setWebChromeClient(new WebChromeClient());
        WebSettings settings = caseDetailWeb.getSettings();

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true); //缩放功能
        settings.setSupportZoom(true);
        // Text is drawn at 300 percent of normal size, three times the default of 100.
        settings.setTextZoom(300);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //js交互
        caseDetailWeb.addJavascriptInterface(new JsCallJavaObj() {
            @JavascriptInterface
            @Override
            public void showBigImg(String imgUrl) {
                // Cleared first so the dialog holds just the tapped image, at index 0.
                img_url.clear();
                img_url.add(imgUrl);
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }, "jsCallJavaObj");
        caseDetailWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The image handlers are attached only once the document has finished loading,
                // because until then its img elements may not all exist.
                setWebImageClick();
                closeProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress();
            }
        });

        lableListAdapter = new CaseDetailAdapter();
        caseDetailTabRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        caseDetailTabRv.setAdapter(lableListAdapter);

        caseTuijianRv.setNestedScrollingEnabled(false);
        caseDetailRecommendAdapter = new CaseDetailRecommendAdapter();
        caseTuijianRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        caseTuijianRv.setAdapter(caseDetailRecommendAdapter);
        // Opening a recommended case starts a fresh detail screen for its id and finishes this
        // one, so hopping between cases does not stack screens.
        caseDetailRecommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        JumpUtils.JumpCaseDetail(CaseDetailActivity.this,caseDetailRecommendAdapter.getData().get(position).getId() + "");
                        finish();
                        break;
                }
            }
        });

    }

    @Override
    protected void getNewsData() {
        // Collect state and recommendations are fetched here, separate from the case request made
        // in initView; BaseActivity decides when this runs.
        mPresenter.getCollectFlash(id);
        mPresenter.getTuiJianData();
    }


    @Override
    public void getCaseList(CaseDetailBean list) {
        mPresenter.getAddLog();
        caseid=list.getId();
        tv_title.setText(list.getArticleTitle());
        umShareUtils = new UMShareUtils(this, list.getArticleTitle(), "描述信息", id + "");
        String data = list.getDetails();
        // Adds a width attribute to every img tag so images fit the column; for example, <img
        // src=a> becomes <img  width="100%" src=a>.
        data = data.replace("<img", "<img " + " width=\"100%\"");
        String details = list.getDetails();
        Html.ImageGetter imgGetter = new MImageGetter(web_tv, CaseDetailActivity.this);
        Html.TagHandler tagHandler=new DetailTagHandler(CaseDetailActivity.this);
        Spanned first = Html.fromHtml(details, Html.FROM_HTML_MODE_LEGACY,imgGetter,tagHandler);
        Html.ImageGetter imgGetter1 = new MImageGetter(web_tv, CaseDetailActivity.this);
        // The TextView gets the width-adjusted HTML with its own image getter and tag handler, and
        // LinkMovementMethod makes links in it respond to taps.
        Spanned source = Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY, imgGetter1, new DetailTagHandler(this));
        web_tv.setText(source);
        web_tv.setMovementMethod(LinkMovementMethod.getInstance());

        // With a null base URL, relative URLs in the details have nothing to resolve against.
        // Loading fires onPageStarted and onPageFinished, which show and close the progress
        // indicator.
        caseDetailWeb.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        caseDetailTimeTv.setText(TimeUtil.getStringToDate(list.getCreateTime()));
        caseDetailLikeTv.setText(list.getGoodNum() + "");

        nameBeans.clear();
        // Each label name is wrapped in a NameBean; the case's label list must not be null.
        for (int i = 0; i < list.getLabelList().size(); i++) {
            nameBeans.add(new NameBean(list.getLabelList().get(i).getLabelName()));
        }
        lableListAdapter.setNewData(nameBeans);
    }

    private List<String> img_url = new ArrayList<>();


    private void setWebImageClick() {
        // Runs inside the current page and sets an onclick on every img that passes its src to the
        // bridge; only images present when it runs get the handler.
        String url = "javascript:(function(){var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.jsCallJavaObj.showBigImg(this.src);}}})()";

        caseDetailWeb.loadUrl(url);

    }

    /**
     * Bound to the main looper, so the dialog is built on the UI thread; only what == 1 does
     * anything.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new PhotoShowDialog(CaseDetailActivity.this, img_url, 0, 0).show();
                    break;
            }

            super.handleMessage(msg);
        }
    };

    //定义Js需要调用的方法
    private interface JsCallJavaObj {
        void showBigImg(String str);
    }


    @Override
    public void getTuiJianList(List<CaseDetailTuiJianBean> list) {
        caseDetailRecommendAdapter.setNewData(list);
    }

    @Override
    public void getShouCang() {
        closeProgress();
        mPresenter.getCollectFlash(id);
    }

    @Override
    public void closeDialog() {
        closeProgress();
    }

    @Override
    public void getCollectFlash(int isCollection) {
        this.isCollection = isCollection;
        if (isCollection == 1) {
            shoucangImg.setImageResource(R.mipmap.icon_major_collect_selsect);
        } else {
            shoucangImg.setImageResource(R.mipmap.icon_major_collect_unselsect);
        }
    }

    @Override
    public void getFlashLike(MsgCode msgCode) {
        closeProgress();
        if (msgCode.getCode() == 200) {
            mPresenter.getCaseData(id);
            Drawable drawable_like_sel = getActivity().getResources().getDrawable(R.mipmap.icon_home_anlituijian_like_sel);
            caseDetailLikeTv.setCompoundDrawablesWithIntrinsicBounds(drawable_like_sel, null, null, null);

        }
    }

    @Override
    public void onFail(NetBaseStatus failEntity) {
        closeProgress();
    }

    @OnClick({R.id.img_finish, R.id.shoucang_img, R.id.case_detail_like_tv, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.shoucang_img:
                // Collecting needs a logged-in user; otherwise the login screen opens and no
                // request is sent.
                if (localDao.isUerLogin()) {
                    showProgress();
                    // Flag 1 sends 0 to remove the collection, and any other flag sends 1 to add
                    // it.
                    if (isCollection == 1) {
                        mPresenter.getShouCang(0, "" + caseid, 3);
                    } else {
                        mPresenter.getShouCang(1, "" + caseid, 3);
                    }

                } else {
                    JumpUtils.JumpOneClickLoginActivity(this);
                }

                break;
            case R.id.case_detail_like_tv:
                showProgress();
                mPresenter.getFlashLike(id + "");
                break;
            case R.id.btn_share:
                // Null until getCaseList builds it, so a share tap before the case loads does
                // nothing.
                if (umShareUtils != null) {
                    umShareUtils.shareContent();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the share flow receives the outcome of activities it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
