/*
 * Row state for a selectable country list: the name and the starting sel come from the
 * constructor, and sel, top and bottom can change later through setters.
 */
package com.synoria.hcx.bean;

public class CountryLabLeftBean {
    private String name;
    private boolean sel;
    /**
     * top and bottom start false until they are set.
     */
    private boolean top;
    private boolean bottom;

    public CountryLabLeftBean(String name, boolean sel) {
        this.name = name;
        this.sel = sel;
    }

    public String getName() {
        return name;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isBottom() {
        return bottom;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }
}
