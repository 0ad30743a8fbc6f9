/*
 * Wraps the Umeng share SDK. The constructor builds one web-page share item from the given title
 * and description, with the app logo as its thumbnail and a fixed URL. shareContent then opens the
 * share panel for four platforms. Results come back through umShareListener, which shows a toast
 * on success or cancel and does nothing on start or error.
 */
package com.synoria.hcx.utils;

import android.app.Activity;

import com.synoria.hcx.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UMShareUtils {

    /**
     * 上下文
     */
    private Activity activity;
    /**
     * 标题
     */
    private String title;
    private String id;
    private String description;
    /**
     * 分享操作
     */
    private final ShareAction shareAction;
    /**
     * 缩略图
     */
    private final UMImage image;
    /**
     * 链接类
     * 以Webpage的方式进行分享
     */
    private final UMWeb umWeb;

    /**
     * 构造函数
     * @param activity
     * @param title
     */
    public UMShareUtils(Activity activity, String title, String description,String id){
        this.activity = activity;
        this.title = title;
        this.id = id;
        this.description = description;
        // ShareAction, the thumbnail and umWeb are built once per instance, and umWeb takes title
        // and description here at construction.
        shareAction = new ShareAction(activity);
        image = new UMImage(activity, R.mipmap.rq_logo);
        umWeb = new UMWeb("https://developer.umeng.com/docs/128606/cate/128606");
        umWeb.setTitle(title);
        umWeb.setThumb(image);
        umWeb.setDescription(description);
    }

    /**
     * 监听器
     */
    public UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // Both toasts use the activity held by this instance.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Tip.showTip(activity, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Tip.showTip(activity, "取消分享");
        }
    };

    /**
     * The panel offers Sina Weibo, QQ, Qzone and WeChat in that order, and the chosen platform
     * reports back through umShareListener.
     */
    public void shareContent(){
        shareAction.withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .open();
    }
}
