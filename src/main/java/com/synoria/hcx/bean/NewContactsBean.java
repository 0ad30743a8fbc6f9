/*
 * Holds one contact's name, number, email, address, ID card, linkman id and id, all fixed by the
 * constructor. A selection flag is the only mutable state.
 */
package com.synoria.hcx.bean;

/** A contact chip on the order screens. */
public class NewContactsBean {
    private String name;
    private String num;
    private String eml;
    private String address;
    private String idCard;
    private String linkmanId;
    private String id;
    private boolean sel;

    /**
     * Arguments bind by position and all seven are Strings, so swapping two of them compiles
     * without error. sel always starts false.
     */
    public NewContactsBean(String name, String num, String eml, String address, String idCard, String linkmanId, String id) {
        this.name = name;
        this.num = num;
        this.eml = eml;
        this.address = address;
        this.idCard = idCard;
        this.linkmanId = linkmanId;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getEml() {
        return eml;
    }

    public String getAddress() {
        return address;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getLinkmanId() {
        return linkmanId;
    }

    public String getId() {
        return id;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
