/*
 * Parses a list reply with Gson into code, msg and rows of id and name, and adds a sel flag to
 * each row so the same list can track which entries are chosen.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class VisaListSearchCountryBean {
    private int code;
    private String msg;
    private List<RowsBean> rows;

    public static VisaListSearchCountryBean objectFromData(String str) {
        return new Gson().fromJson(str, VisaListSearchCountryBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int id;
        private String name;
        /**
         * False after parsing unless the JSON sends sel; setSel changes it on the parsed row.
         */
        private boolean sel;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
