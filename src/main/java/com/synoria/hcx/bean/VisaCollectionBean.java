/*
 * Parses a reply whose data is a single int via Gson; code is an Integer, so a missing key gives
 * null rather than 0.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class VisaCollectionBean {
    private Integer code;
    private String msg;
    private int data;

    public static VisaCollectionBean objectFromData(String str) {
        return new Gson().fromJson(str, VisaCollectionBean.class);
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
