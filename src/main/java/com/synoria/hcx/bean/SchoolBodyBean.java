/*
 * Pairs two strings, leftName and rightRank, set together by the constructor and each replaceable
 * through its setter; rightRank is text, so no numeric ordering is implied or checked.
 */
package com.synoria.hcx.bean;

public class SchoolBodyBean {

    private String  leftName;
    private String rightRank;

    public SchoolBodyBean(String leftName, String rightRank) {
        this.leftName = leftName;
        this.rightRank = rightRank;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getRightRank() {
        return rightRank;
    }

    public void setRightRank(String rightRank) {
        this.rightRank = rightRank;
    }
}
