/*
 * Immutable title and fraction pair fixed by the constructor; fraction is a string, so any
 * formatting happens before construction.
 */
package com.synoria.hcx.bean;

public class GPAResultItemBean {
    private String title;
    private String fraction;

    public GPAResultItemBean(String title, String fraction) {
        this.title = title;
        this.fraction = fraction;
    }

    public String getTitle() {
        return title;
    }

    public String getFraction() {
        return fraction;
    }
}
