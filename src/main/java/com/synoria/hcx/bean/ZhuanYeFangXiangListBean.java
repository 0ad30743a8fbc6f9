/*
 * Read-only id and majorDirection pair; with no setters or constructor, only reflection can fill
 * it.
 */
package com.synoria.hcx.bean;

public class ZhuanYeFangXiangListBean {
    private int id;
    private String majorDirection;

    public int getId() {
        return id;
    }

    public String getMajorDirection() {
        return majorDirection;
    }
}
