/*
 * Holds one item with an id, a sort order, titles, phone and PC content, a picture and a PDF link,
 * plus an iszhankai flag. It has no parser or constructor, so instances must be built by
 * reflection, as Gson does, which leaves iszhankai false unless the data sets it.
 */
package com.synoria.hcx.bean;

public class OneDIyItemBean {
    private int id;
    /**
     * sortType is an int whose values are not interpreted here, and absent data gives 0.
     */
    private int sortType;
    private String secondaryTitle;
    private String processTitle;
    private String contentPhone;
    private String contentPc;
    private String picturePhone;
    private String pdfUrl;
    private boolean iszhankai;

    public int getId() {
        return id;
    }

    public int getSortType() {
        return sortType;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public String getProcessTitle() {
        return processTitle;
    }

    public String getContentPhone() {
        return contentPhone;
    }

    public String getContentPc() {
        return contentPc;
    }

    public String getPicturePhone() {
        return picturePhone;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public boolean isIszhankai() {
        return iszhankai;
    }

    public void setIszhankai(boolean iszhankai) {
        this.iszhankai = iszhankai;
    }
}
