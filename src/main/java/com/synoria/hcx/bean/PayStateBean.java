/*
 * Parses a response whose data is a single int; objectFromData uses Gson, and a missing data key
 * yields 0.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class PayStateBean {
    private int code;
    private String msg;
    private int data;

    public static PayStateBean objectFromData(String str) {
        return new Gson().fromJson(str, PayStateBean.class);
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
