/*
 * Holds a PDF link and its name as given to the constructor; neither can change afterwards.
 */
package com.synoria.hcx.bean;

public class PDFListBean {
    private String pdf_url;
    private String name;

    public PDFListBean(String pdf_url, String name) {
        this.pdf_url = pdf_url;
        this.name = name;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public String getName() {
        return name;
    }
}
