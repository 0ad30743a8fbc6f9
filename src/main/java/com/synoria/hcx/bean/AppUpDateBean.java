/*
 * Parses an update-check response: Gson fills code, msg and a data object whose single servercode
 * is read as an int.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class AppUpDateBean {
    private int code;
    private String msg;
    private DataBean data;

    public static AppUpDateBean objectFromData(String str) {
        return new Gson().fromJson(str, AppUpDateBean.class);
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
         * Reads 0 when the key is absent.
         */
        private int servercode;

        public int getServercode() {
            return servercode;
        }
    }
}
