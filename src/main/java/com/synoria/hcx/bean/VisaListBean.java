/*
 * Immutable row of three strings, titie, body and price, set once in the constructor and read
 * through getters.
 */
package com.synoria.hcx.bean;

public class VisaListBean {
    private String titie;
    private String body;
    private String price;

    public VisaListBean(String titie, String body, String price) {
        this.titie = titie;
        this.body = body;
        this.price = price;
    }

    public String getTitie() {
        return titie;
    }

    public String getBody() {
        return body;
    }

    public String getPrice() {
        return price;
    }
}
