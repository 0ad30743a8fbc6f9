/*
 * Immutable holder for one title string, set in the constructor.
 */
package com.synoria.hcx.bean;

public class TitleBean {
    private String title;

    public TitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
