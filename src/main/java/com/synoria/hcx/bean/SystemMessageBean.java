/*
 * Parses a message list reply with Gson: objectFromData fills code, msg and the rows, each with an
 * id, noticeName and updateTime, by matching JSON keys to field names.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class SystemMessageBean {
    private int code;
    private String msg;
    private List<RowsBean> rows;

    public static SystemMessageBean objectFromData(String str) {
        return new Gson().fromJson(str, SystemMessageBean.class);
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
        private String noticeName;
        /**
         * Stored as the text sent, not parsed into a date, so its format is whatever the server
         * supplies.
         */
        private String updateTime;

        public int getId() {
            return id;
        }

        public String getNoticeName() {
            return noticeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
