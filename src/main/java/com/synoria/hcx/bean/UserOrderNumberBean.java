/*
 * Parses a reply of three counts with Gson: code and msg give the status and data holds
 * pendingPaymentCount, haveInHandCount and refundCount.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class UserOrderNumberBean {
    private int code;
    private String msg;
    private DataBean data;

    public static UserOrderNumberBean objectFromData(String str) {
        return new Gson().fromJson(str, UserOrderNumberBean.class);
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
        /**
         * Each count defaults to 0 when its key is missing, so a missing count and a real zero
         * look the same.
         */
        private int pendingPaymentCount;
        private int haveInHandCount;
        private int refundCount;

        public int getPendingPaymentCount() {
            return pendingPaymentCount;
        }

        public int getHaveInHandCount() {
            return haveInHandCount;
        }

        public int getRefundCount() {
            return refundCount;
        }
    }
}
