/*
 * Holds an int img and three strings, number, enNumber and paiming, all set once in the
 * constructor. There are no setters, so a changed value means building a new instance.
 */
package com.synoria.hcx.bean;

public class SchoolDetailDataBean {
    private int img;
    private String number;
    private String enNumber;
    private String paiming;

    public SchoolDetailDataBean(int img, String number, String enNumber, String paiming) {
        this.img = img;
        this.number = number;
        this.enNumber = enNumber;
        this.paiming = paiming;
    }

    public int getImg() {
        return img;
    }

    public String getNumber() {
        return number;
    }

    public String getEnNumber() {
        return enNumber;
    }

    public String getPaiming() {
        return paiming;
    }
}
