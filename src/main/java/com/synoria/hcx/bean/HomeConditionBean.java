/*
 * A filter option built in code with an imgUrl, name, id, selection state and dataType; only
 * select can change afterwards, through setSelect.
 */
package com.synoria.hcx.bean;

public class HomeConditionBean {
    private String imgUrl;
    private String name;
    private int id;
    private boolean select;
    /**
     * dataType is stored as given, and nothing in this class checks its range.
     */
    private int dataType;

    public HomeConditionBean(String imgUrl, String name, int id, boolean select, int dataType) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.id = id;
        this.select = select;
        this.dataType = dataType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getDataType() {
        return dataType;
    }
}
