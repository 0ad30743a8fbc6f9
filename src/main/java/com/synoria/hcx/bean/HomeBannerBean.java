/*
 * Holds one telUrl string that can only be read; there is no parse method here.
 */
package com.synoria.hcx.bean;

public class HomeBannerBean {
    private String telUrl;

    public String getTelUrl() {
        return telUrl;
    }
}
