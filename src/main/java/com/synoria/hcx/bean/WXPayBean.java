/*
 * Parses a payment reply with Gson: code and msg give the status, and data carries an orderNum
 * plus the appid, package, mch_id, prepayid, noncestr, timestamp and sign values, each read by
 * key.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class WXPayBean {
    private int code;
    private String msg;
    private DataBean data;

    public static WXPayBean objectFromData(String str) {
        return new Gson().fromJson(str, WXPayBean.class);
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
        private String appid;
        /**
         * package is a Java keyword and cannot name a field, so the field is packageX and this
         * annotation maps it to the JSON key package.
         */
        @SerializedName("package")
        private String packageX;
        private String mch_id;
        private String prepayid;
        private String sign;
        private String noncestr;
        /**
         * A long, so a timestamp beyond the int range still parses.
         */
        private long timestamp;

        public String getOrderNum() {
            return orderNum;
        }

        public String getAppid() {
            return appid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
