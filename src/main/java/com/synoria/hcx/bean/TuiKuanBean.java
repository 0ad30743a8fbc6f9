/*
 * Parses a list of dictLabel and dictValue pairs with Gson and adds a local isselect flag to each,
 * so one parsed list can also hold a selection state.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class TuiKuanBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public static TuiKuanBean objectFromData(String str) {
        return new Gson().fromJson(str, TuiKuanBean.class);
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
        private String dictLabel;
        private String dictValue;
        /**
         * False after parsing unless the JSON has an isselect key; setIsselect changes it on the
         * parsed object.
         */
        private boolean isselect;

        public String getDictLabel() {
            return dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }
    }
}
