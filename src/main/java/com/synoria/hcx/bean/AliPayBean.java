/*
 * Parsed form of a payment-order response: Gson fills code and msg, and data carries the orderNum
 * and form strings for the caller to read.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class AliPayBean {
    private int code;
    private String msg;
    private DataBean data;

    /**
     * A missing data key leaves getData() null.
     */
    public static AliPayBean objectFromData(String str) {
        return new Gson().fromJson(str, AliPayBean.class);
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
        private String orderNum;
        private String form;

        public String getOrderNum() {
            return orderNum;
        }

        public String getForm() {
            return form;
        }
    }
}
