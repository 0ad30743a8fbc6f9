/*
 * Pairs a country id and name, both fixed at construction, with a click flag that starts at the
 * constructor value and changes through setIsclick.
 */
package com.synoria.hcx.bean;

public class NewCountryListBean {
    private boolean isclick;
    private int id;
    private String name;

    public NewCountryListBean(boolean isclick, int id, String name) {
        this.isclick = isclick;
        this.id = id;
        this.name = name;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
