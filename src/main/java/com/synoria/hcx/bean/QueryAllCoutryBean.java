/*
 * Holds a country's id, name and logo. The public no-argument constructor and the setters allow
 * building one in code, though logo can only come from parsing.
 */
package com.synoria.hcx.bean;

public class QueryAllCoutryBean {
    private int id;
    private String countryName;
    private String logo;

    public QueryAllCoutryBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getLogo() {
        return logo;
    }
}
