/*
 * Parses the reply to an order request into code, msg and one object with the order's number, sum
 * and time.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class PlaceOrderBean {
    private int code;
    private String msg;
    private DataBean data;

    public static PlaceOrderBean objectFromData(String str) {
        return new Gson().fromJson(str, PlaceOrderBean.class);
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

    /**
     * All three values are kept as text, so orderSum needs parsing before any arithmetic; a
     * missing data object makes getData return null.
     */
    public static class DataBean {
        private String orderNumber;
        private String orderSum;
        private String orderTime;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderSum() {
            return orderSum;
        }

        public String getOrderTime() {
            return orderTime;
        }
    }
}
