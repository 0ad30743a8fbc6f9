/*
 * Keeps only unionid from the reply; Gson skips all other keys, and a missing one reads null.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

/** Reply of WeChat sns/userinfo. */
public class WechatUserInfo {
    private String unionid;

    public static WechatUserInfo objectFromData(String str) {
        return new Gson().fromJson(str, WechatUserInfo.class);
    }

    public String getUnionid() {
        return unionid;
    }
}
