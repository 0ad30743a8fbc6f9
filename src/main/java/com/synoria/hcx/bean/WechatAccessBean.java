/*
 * Keeps only access_token and openid from the reply; Gson ignores every other key, and the field
 * names carry underscores to match the keys.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

/** Reply of WeChat sns/oauth2/access_token. */
public class WechatAccessBean {
    private String access_token;
    private String openid;

    public static WechatAccessBean objectFromData(String str) {
        return new Gson().fromJson(str, WechatAccessBean.class);
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
