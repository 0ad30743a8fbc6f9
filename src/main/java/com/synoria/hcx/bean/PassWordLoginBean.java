/*
 * Parses a password login response into code, msg, a token and a nested user, each filled by Gson
 * under its field's exact name.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class PassWordLoginBean {
    private int code;
    private String msg;
    private String token;
    private UserBean user;

    public static PassWordLoginBean objectFromData(String str) {
        return new Gson().fromJson(str, PassWordLoginBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Has only getters, so its three strings come from the JSON alone; user is null when the
     * response has no user object.
     */
    public static class UserBean {
        private String userId;
        private String mobilePhone;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getUserName() {
            return userName;
        }
    }
}
