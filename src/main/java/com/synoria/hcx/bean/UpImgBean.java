/*
 * Parses a reply with Gson whose data object carries a single url; data is null when the key is
 * absent, so check it before calling getUrl.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class UpImgBean {
    private int code;
    private String msg;
    private DataBean data;

    public static UpImgBean objectFromData(String str) {
        return new Gson().fromJson(str, UpImgBean.class);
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
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
