/*
 * Parses a single-item reply with Gson: code and msg give the status, and the data object holds
 * the noticeName, updateTime and noticeContent of one notice.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class SystemMessageDetailBean {
    private int code;
    private String msg;
    private DataBean data;

    public static SystemMessageDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, SystemMessageDetailBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the reply has no data key or sends it as JSON null, so check it before reading its
     * fields.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String noticeName;
        private String updateTime;
        private String noticeContent;

        public String getNoticeName() {
            return noticeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getNoticeContent() {
            return noticeContent;
        }
    }
}
