/*
 * Holds a user_magazine_id and a msg, parsed by Gson from a JSON string whose keys match these
 * field names. A missing key leaves 0 or null.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class EBookOrderBean {

    private int user_magazine_id;
    private String msg;

    public static EBookOrderBean objectFromData(String str) {
        return new Gson().fromJson(str, EBookOrderBean.class);
    }

    public int getUser_magazine_id() {
        return user_magazine_id;
    }

    public void setUser_magazine_id(int user_magazine_id) {
        this.user_magazine_id = user_magazine_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
