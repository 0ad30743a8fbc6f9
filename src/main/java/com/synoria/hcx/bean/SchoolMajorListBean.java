/*
 * Holds a name, an int type and a long id fixed at construction, plus a sel flag that starts false
 * and changes only through setSel.
 */
package com.synoria.hcx.bean;

public class SchoolMajorListBean {
    private String name;
    private int type;
    private long id;
    private boolean sel;

    public SchoolMajorListBean(String name, int type, long id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
