/*
 * Maps an agreement response onto plain fields: objectFromData lets Gson fill code, msg and a
 * nested data object holding agreementTitle and contents, matched by JSON key.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class AgreementBean {
    private int code;
    private String msg;
    private DataBean data;

    /**
     * Malformed JSON throws from Gson; absent keys leave code at 0 and the rest null.
     */
    public static AgreementBean objectFromData(String str) {
        return new Gson().fromJson(str, AgreementBean.class);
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
        private String agreementTitle;
        private String contents;

        public String getAgreementTitle() {
            return agreementTitle;
        }

        public String getContents() {
            return contents;
        }
    }
}
