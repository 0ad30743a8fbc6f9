/*
 * Carries a message and a status code, built either directly or from JSON.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class MsgCode {
    private String msg;
    private int code;

    /**
     * Gson bypasses this constructor when parsing, so parsed instances get their fields only from
     * the JSON.
     */
    public MsgCode(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public static MsgCode objectFromData(String str) {
        return new Gson().fromJson(str, MsgCode.class);
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
