/*
 * Holds a title, a dictValue and the isselecr flag, all given to the constructor. Only isselecr
 * can change later, through setIsselecr, so the text and value of an item are fixed once built.
 */
package com.synoria.hcx.bean;

public class QuestionItemBean {
    private String title;
    private boolean isselecr;
    private String dictValue;

    public QuestionItemBean(String title, boolean isselecr, String dictValue) {
        this.title = title;
        this.isselecr = isselecr;
        this.dictValue = dictValue;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsselecr() {
        return isselecr;
    }

    public void setIsselecr(boolean isselecr) {
        this.isselecr = isselecr;
    }

    public String getDictValue() {
        return dictValue;
    }
}
