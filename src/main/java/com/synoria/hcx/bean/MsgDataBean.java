/*
 * Parses a response whose data is a single int, alongside a status code and a message. A missing
 * or null data value gives 0.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class MsgDataBean {
    private int code;
    private String msg;
    private int data;

    public static MsgDataBean objectFromData(String str) {
        return new Gson().fromJson(str, MsgDataBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
