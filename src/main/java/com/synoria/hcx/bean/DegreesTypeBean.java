/*
 * Parses a list of degree levels, each with a levelName and a sel flag that callers toggle with
 * setSel.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class DegreesTypeBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public static DegreesTypeBean objectFromData(String str) {
        return new Gson().fromJson(str, DegreesTypeBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String levelName;
        /**
         * Not transient, so Gson fills it when the JSON has a sel key and otherwise leaves it
         * false.
         */
        private boolean sel;

        public String getLevelName() {
            return levelName;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
