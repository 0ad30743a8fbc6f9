/*
 * Parses a reply that carries only code and msg through Gson; code reads 0 when absent.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class GetRegisterCodeBean {
    private int code;
    private String msg;

    public static GetRegisterCodeBean objectFromData(String str) {
        return new Gson().fromJson(str, GetRegisterCodeBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
