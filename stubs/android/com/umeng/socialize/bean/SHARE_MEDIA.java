// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: the platforms the app names, with their apps.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only these four platforms exist here, whereas Umeng's enum lists many more.
     */
    SINA("微博", "com.sina.weibo"), QQ("QQ", "com.tencent.mobileqq"), QZONE("QQ空间", "com.tencent.mobileqq"),
    WEIXIN("微信", "com.tencent.mm");

    public final String appName;
    public final String packageName;

    SHARE_MEDIA(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }
}
