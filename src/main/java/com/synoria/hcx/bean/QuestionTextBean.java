/*
 * Holds twelve text values in three groups of four, one group for each prefix bk_, yjs_ and bs_,
 * and each group uses the same four suffixes. Unlike the response beans beside it, it has no Gson
 * parsing. It is filled through its constructor, read or changed through its getters and setters,
 * and toString prints every field on one line.
 */
package com.synoria.hcx.bean;

public class QuestionTextBean {

    private String bk_xueli;
    private String bk_yuyan;
    private String bk_yaoqiu;
    private String bk_rqbn;

    private String yjs_xueli;
    private String yjs_yuyan;
    private String yjs_yaoqiu;
    private String yjs_rqbn;

    private String bs_xueli;
    private String bs_yuyan;
    private String bs_yaoqiu;
    private String bs_rqbn;

    /**
     * Takes the twelve values in field order: all four bk_ values, then the yjs_ values, then the
     * bs_ values. Every parameter is a String, so passing two in the wrong order still compiles
     * and stores each value under the wrong field. Keep call sites in this order when adding a
     * field.
     */
    public QuestionTextBean(String bk_xueli, String bk_yuyan, String bk_yaoqiu, String bk_rqbn, String yjs_xueli, String yjs_yuyan, String yjs_yaoqiu, String yjs_rqbn, String bs_xueli, String bs_yuyan, String bs_yaoqiu, String bs_rqbn) {
        this.bk_xueli = bk_xueli;
        this.bk_yuyan = bk_yuyan;
        this.bk_yaoqiu = bk_yaoqiu;
        this.bk_rqbn = bk_rqbn;
        this.yjs_xueli = yjs_xueli;
        this.yjs_yuyan = yjs_yuyan;
        this.yjs_yaoqiu = yjs_yaoqiu;
        this.yjs_rqbn = yjs_rqbn;
        this.bs_xueli = bs_xueli;
        this.bs_yuyan = bs_yuyan;
        this.bs_yaoqiu = bs_yaoqiu;
        this.bs_rqbn = bs_rqbn;
    }

    /**
     * The getters and setters perform no checks, so null and empty strings are stored and returned
     * exactly as given.
     */
    public String getBk_xueli() {
        return bk_xueli;
    }

    public void setBk_xueli(String bk_xueli) {
        this.bk_xueli = bk_xueli;
    }

    public String getBk_yuyan() {
        return bk_yuyan;
    }

    public void setBk_yuyan(String bk_yuyan) {
        this.bk_yuyan = bk_yuyan;
    }

    public String getBk_yaoqiu() {
        return bk_yaoqiu;
    }

    public void setBk_yaoqiu(String bk_yaoqiu) {
        this.bk_yaoqiu = bk_yaoqiu;
    }

    public String getBk_rqbn() {
        return bk_rqbn;
    }

    public void setBk_rqbn(String bk_rqbn) {
        this.bk_rqbn = bk_rqbn;
    }

    public String getYjs_xueli() {
        return yjs_xueli;
    }

    public void setYjs_xueli(String yjs_xueli) {
        this.yjs_xueli = yjs_xueli;
    }

    public String getYjs_yuyan() {
        return yjs_yuyan;
    }

    public void setYjs_yuyan(String yjs_yuyan) {
        this.yjs_yuyan = yjs_yuyan;
    }

    public String getYjs_yaoqiu() {
        return yjs_yaoqiu;
    }

    public void setYjs_yaoqiu(String yjs_yaoqiu) {
        this.yjs_yaoqiu = yjs_yaoqiu;
    }

    public String getYjs_rqbn() {
        return yjs_rqbn;
    }

    public void setYjs_rqbn(String yjs_rqbn) {
        this.yjs_rqbn = yjs_rqbn;
    }

    public String getBs_xueli() {
        return bs_xueli;
    }

    public void setBs_xueli(String bs_xueli) {
        this.bs_xueli = bs_xueli;
    }

    public String getBs_yuyan() {
        return bs_yuyan;
    }

    public void setBs_yuyan(String bs_yuyan) {
        this.bs_yuyan = bs_yuyan;
    }

    public String getBs_yaoqiu() {
        return bs_yaoqiu;
    }

    public void setBs_yaoqiu(String bs_yaoqiu) {
        this.bs_yaoqiu = bs_yaoqiu;
    }

    public String getBs_rqbn() {
        return bs_rqbn;
    }

    public void setBs_rqbn(String bs_rqbn) {
        this.bs_rqbn = bs_rqbn;
    }

    /**
     * Joins each field in declaration order, each value wrapped in single quotes. A null field
     * prints as 'null', which looks the same as the text "null".
     */
    @Override
    public String toString() {
        return "QuestionTextBean{" +
                "bk_xueli='" + bk_xueli + '\'' +
                ", bk_yuyan='" + bk_yuyan + '\'' +
                ", bk_yaoqiu='" + bk_yaoqiu + '\'' +
                ", bk_rqbn='" + bk_rqbn + '\'' +
                ", yjs_xueli='" + yjs_xueli + '\'' +
                ", yjs_yuyan='" + yjs_yuyan + '\'' +
                ", yjs_yaoqiu='" + yjs_yaoqiu + '\'' +
                ", yjs_rqbn='" + yjs_rqbn + '\'' +
                ", bs_xueli='" + bs_xueli + '\'' +
                ", bs_yuyan='" + bs_yuyan + '\'' +
                ", bs_yaoqiu='" + bs_yaoqiu + '\'' +
                ", bs_rqbn='" + bs_rqbn + '\'' +
                '}';
    }
}
