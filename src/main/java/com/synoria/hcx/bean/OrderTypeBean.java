/*
 * Parses a response of code, msg and a list of dictionary entries. objectFromData hands the whole
 * string to a fresh Gson, which fills fields by their exact names, so a key missing from the JSON
 * leaves 0, null or false.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class OrderTypeBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public static OrderTypeBean objectFromData(String str) {
        return new Gson().fromJson(str, OrderTypeBean.class);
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

    /**
     * One dictionary entry. sel has no constructor value and stays false unless the JSON carries
     * it or setSel changes it.
     */
    public static class DataBean {
        private String dictLabel;
        private String dictValue;
        private int dictSort;
        private boolean sel;

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public int getDictSort() {
            return dictSort;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
