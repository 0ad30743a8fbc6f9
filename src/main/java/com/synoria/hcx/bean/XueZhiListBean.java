/*
 * Mutable id and levelName pair with an empty constructor; id starts at 0 and levelName at null
 * until the setters run.
 */
package com.synoria.hcx.bean;

public class XueZhiListBean {
    private int id;
    private String levelName;

    public XueZhiListBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
