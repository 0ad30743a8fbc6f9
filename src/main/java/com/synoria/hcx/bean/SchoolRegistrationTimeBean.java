/*
 * Holds the display values for one registration-deadline row. These are a Drawable background, two
 * int image values, a label, a time string, body text and an int marker. The constructor fills all
 * seven fields, and the setters replace them one by one. toString prints every field for logging.
 * Nothing checks or formats the time text, so callers pass strings ready for display.
 */
package com.synoria.hcx.bean;

import android.graphics.drawable.Drawable;

public class SchoolRegistrationTimeBean {
    /**
     * Fields are assigned without this because their capitalized names differ from the lowercase
     * parameters, for example Background against background.
     */
    public SchoolRegistrationTimeBean(Drawable background, int naozhongimg, int wenbenimg, String earliestTv, String earliestTime, String bodyTv, int img) {
        Background = background;
        Naozhongimg = naozhongimg;
        Wenbenimg = wenbenimg;
        EarliestTv = earliestTv;
        EarliestTime = earliestTime;
        BodyTv = bodyTv;
        Img = img;
    }

    /**
     * The Drawable object itself is held rather than an id, so one instance keeps a reference to
     * whatever the caller passed in.
     */
    private Drawable Background;//背景
    private int Naozhongimg;//闹钟图标
    private int Wenbenimg;//文本图标
    private String EarliestTv;//最早截止时间/最晚截止时间/其他
    private String EarliestTime;//时间
    private String BodyTv;//申请学期/开学情况
    private int Img;//标记

    public Drawable getBackground() {
        return Background;
    }

    public void setBackground(Drawable background) {
        Background = background;
    }

    public int getNaozhongimg() {
        return Naozhongimg;
    }

    public void setNaozhongimg(int naozhongimg) {
        Naozhongimg = naozhongimg;
    }

    public int getWenbenimg() {
        return Wenbenimg;
    }

    public void setWenbenimg(int wenbenimg) {
        Wenbenimg = wenbenimg;
    }

    public String getEarliestTv() {
        return EarliestTv;
    }

    public void setEarliestTv(String earliestTv) {
        EarliestTv = earliestTv;
    }

    public String getEarliestTime() {
        return EarliestTime;
    }

    public void setEarliestTime(String earliestTime) {
        EarliestTime = earliestTime;
    }

    public String getBodyTv() {
        return BodyTv;
    }

    public void setBodyTv(String bodyTv) {
        BodyTv = bodyTv;
    }

    public int getImg() {
        return Img;
    }

    public void setImg(int img) {
        Img = img;
    }

    /**
     * Prints each field, with the String fields wrapped in single quotes; null fields print as
     * null, and the Drawable prints through its own toString. For example, EarliestTv "A" appears
     * as EarliestTv='A'.
     */
    @Override
    public String toString() {
        return "SchoolRegistrationTimeBean{" +
                "Background=" + Background +
                ", Naozhongimg=" + Naozhongimg +
                ", Wenbenimg=" + Wenbenimg +
                ", EarliestTv='" + EarliestTv + '\'' +
                ", EarliestTime='" + EarliestTime + '\'' +
                ", BodyTv='" + BodyTv + '\'' +
                ", Img=" + Img +
                '}';
    }
}
