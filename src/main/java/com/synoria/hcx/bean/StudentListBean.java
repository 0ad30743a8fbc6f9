/*
 * Immutable display row: the constructor sets all four values once and there are no setters, so a
 * changed row means a new object.
 */
package com.synoria.hcx.bean;

public class StudentListBean {
    private int img;
    private String name;
    private String school;
    private String jianjie;

    public StudentListBean(int img, String name, String school, String jianjie) {
        this.img = img;
        this.name = name;
        this.school = school;
        this.jianjie = jianjie;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getSchool() {
        return school;
    }

    public String getJianjie() {
        return jianjie;
    }
}
