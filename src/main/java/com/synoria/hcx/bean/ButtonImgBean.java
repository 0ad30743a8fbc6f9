/*
 * Immutable holder of an id, a name and an imgID, all fixed by the constructor, with no setters.
 */
package com.synoria.hcx.bean;

public class ButtonImgBean {
    private int id;
    private String name;
    private int imgID;

    public ButtonImgBean(int id, String name, int imgID) {
        this.id = id;
        this.name = name;
        this.imgID = imgID;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImgID() {
        return imgID;
    }
}
