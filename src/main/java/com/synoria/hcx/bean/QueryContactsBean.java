/*
 * Parses a contact-details response into code, msg and one contact object using Gson, which
 * matches JSON keys to field names exactly.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class QueryContactsBean {
    private int code;
    private String msg;
    private DataBean data;

    public static QueryContactsBean objectFromData(String str) {
        return new Gson().fromJson(str, QueryContactsBean.class);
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

    /**
     * Read-only: the five strings are set only by parsing, and any key the response omits comes
     * back as null, so callers filling a form should guard each getter.
     */
    public static class DataBean {
        private String linkman;
        private String phoneNum;
        private String email;
        private String idNumber;
        private String linkAdd;

        public String getLinkman() {
            return linkman;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getEmail() {
            return email;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getLinkAdd() {
            return linkAdd;
        }
    }
}
