/*
 * Parses a contact list: Gson fills code and msg and turns each data entry into a DataBean with
 * id, linkman, phoneNum, email, linkAdd, idNumber and userId.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ContactsListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public static ContactsListBean objectFromData(String str) {
        return new Gson().fromJson(str, ContactsListBean.class);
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
     * Serializable, so a single contact can be put into an Intent or Bundle; its fields are all
     * String or int, which default serialization handles.
     */
    public static class DataBean implements Serializable {
        /**
         * id is an int and reads 0 when absent, while userId is kept as a string.
         */
        private int id;
        private String linkman;
        private String phoneNum;
        private String email;
        private String linkAdd;
        private String idNumber;
        private String userId;

        public int getId() {
            return id;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getEmail() {
            return email;
        }

        public String getLinkAdd() {
            return linkAdd;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getUserId() {
            return userId;
        }
    }
}
