/*
 * Holds eight strings fixed at construction. There are no setters, so a changed form means
 * building a new instance.
 */
package com.synoria.hcx.bean;

/** Form values of one order; HttpsHelp.PlaceOrder builds the request from them. */
public class PlaceOrderJsonBean {
    private String visId;
    private String linkId;
    private String userName;
    private String userPhone;
    private String userEmail;
    /**
     * ETD keeps its upper-case name, and its getter is getETD, not getEtd.
     */
    private String ETD;
    private String documentsDeadline;
    private String userCode;

    /**
     * All eight parameters are Strings, so swapping two of them still compiles and only shows up
     * as wrong values in the built request; callers must keep the declared order.
     */
    public PlaceOrderJsonBean(String visId, String linkId, String userName, String userPhone, String userEmail, String ETD, String documentsDeadline, String userCode) {
        this.visId = visId;
        this.linkId = linkId;
        this.userName = userName;
        this.userPhone = userPhone;
        this.userEmail = userEmail;
        this.ETD = ETD;
        this.documentsDeadline = documentsDeadline;
        this.userCode = userCode;
    }

    public String getVisId() {
        return visId;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getETD() {
        return ETD;
    }

    public String getDocumentsDeadline() {
        return documentsDeadline;
    }

    public String getUserCode() {
        return userCode;
    }
}
