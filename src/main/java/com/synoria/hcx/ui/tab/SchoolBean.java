/*
 * Carries a city label and seven integer counts, all set once by the constructor. The class has no
 * accessors and never changes a field afterwards.
 */
package com.synoria.hcx.ui.tab;

/**
 * One row of the BiaoGeActivity table. SmartTable's columns read these fields by name, so the
 * field names must stay equal to the column keys.
 */
public class SchoolBean {
    private String city;
    private int name;
    private int count;
    private int restaurant;
    private int ka;
    private int wholesale;
    private int industry;
    private int other;

    /**
     * Arguments follow declaration order, so swapping two int arguments compiles silently and puts
     * values under the wrong columns.
     */
    public SchoolBean(String city, int name, int count, int restaurant, int ka, int wholesale, int industry, int other) {
        this.city = city;
        this.name = name;
        this.count = count;
        this.restaurant = restaurant;
        this.ka = ka;
        this.wholesale = wholesale;
        this.industry = industry;
        this.other = other;
    }
}
