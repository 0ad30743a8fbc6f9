/*
 * Parses a reply carrying only code and msg with Gson; any other keys in the JSON are ignored.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class UserRegisterBean {
    private int code;
    private String msg;

    public static UserRegisterBean objectFromData(String str) {
        return new Gson().fromJson(str, UserRegisterBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
