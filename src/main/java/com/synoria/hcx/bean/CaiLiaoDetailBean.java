/*
 * Parses a response whose data object carries one orderId; Gson fills it by key, leaving 0 when
 * the key is absent and data null when the object is missing.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class CaiLiaoDetailBean {
    private int code;
    private String msg;
    private DataBean data;

    public static CaiLiaoDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, CaiLiaoDetailBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int orderId;

        public int getOrderId() {
            return orderId;
        }
    }
}
