/*
 * Holds a college id and name, both read-only and 0 or null until parsed in.
 */
package com.synoria.hcx.bean;

public class SchoolCollegeNameListBean {
    private int id;
    private String collegeName;

    public int getId() {
        return id;
    }

    public String getCollegeName() {
        return collegeName;
    }
}
