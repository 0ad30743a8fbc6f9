/*
 * Immutable pair of a title and a body, each set once in the constructor and read by getters.
 */
package com.synoria.hcx.bean;

public class VisaDetailLiuChengBean {
    private String title;
    private String body;

    public VisaDetailLiuChengBean(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
