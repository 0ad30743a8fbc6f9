/*
 * Gson target for an image-code response carrying a status code, a message, an img string and a
 * uuid, each left null or 0 when its key is absent.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class ImgCodeBean {
    private int code;
    private String msg;
    private String img;
    private String uuid;

    public static ImgCodeBean objectFromData(String str) {
        return new Gson().fromJson(str, ImgCodeBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getImg() {
        return img;
    }

    public String getUuid() {
        return uuid;
    }
}
