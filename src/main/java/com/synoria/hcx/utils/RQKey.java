/*
 * Holds the WeChat app id and secret as mutable public static fields.
 */
package com.synoria.hcx.utils;

/**
 * WeChat sign-in settings. Placeholders: the real values belong to the app's WeChat account.
 */
public class RQKey {
    public static String WECHAT_APP_ID = "wx-app-id";
    public static String APP_SECRET = "wx-app-secret";
}
