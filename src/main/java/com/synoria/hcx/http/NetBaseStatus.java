/*
 * Holds one message string, fixed in the constructor and read back unchanged by its only getter.
 */
package com.synoria.hcx.http;

/**
 * Failure handed to IBaseView.onFail and RequestManagerImpl.onFail: the text to show the user.
 */
public class NetBaseStatus {
    private String msg;

    public NetBaseStatus(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
