/*
 * Holds one step card for the DIY list: a heading, a title, one or two text passages with image
 * lists, an expand flag, and integer country and degree codes. DIyAdapter reads it through its
 * public fields and getters to draw each row. iszhankai decides whether a row is drawn expanded or
 * collapsed, and imgonelist feeds the nested image grid.
 */
package com.synoria.hcx.bean;

import java.util.List;

public class DIYBean {


    /**
     * Expanded state, which is false unless the constructor or setter changes it. DIyAdapter
     * switches the row layout on this flag at every bind.
     */
    public boolean iszhankai = false;
    //    标题
    public String BiaoTi;
    /**
     * A null or empty title makes DIyAdapter hide the title view and use the shorter divider
     * height.
     */
    public String title;
    //    内容
    public String neirong;
    //    图片集合
    public List<ImgOne> imgonelist;
    //    第二段的内容
    public String neirongtwo;
    //    第二段图片
    public List<ImgTwo> imgtwolist;
    //    第三段标题
    public String toptitle;
    //    国家
    private int country_type;
    //    学位
    private int xuewei_type;

    /**
     * The argument order differs from the field order: iszhankai comes fourth, after the content
     * text, so positional calls must follow this list.
     */
    public DIYBean(String biaoTi, String title, String neirong, boolean iszhankai, List<ImgOne> imgonelist, String neirongtwo, List<ImgTwo> imgtwolist, String toptitle, int country_type, int xuewei_type) {
        BiaoTi = biaoTi;
        this.title = title;
        this.neirong = neirong;
        this.iszhankai = iszhankai;
        this.imgonelist = imgonelist;
        this.neirongtwo = neirongtwo;
        this.imgtwolist = imgtwolist;
        this.toptitle = toptitle;
        this.country_type = country_type;
        this.xuewei_type = xuewei_type;
    }

    public String getBiaoTi() {
        return BiaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        BiaoTi = biaoTi;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }

    public boolean isIszhankai() {
        return iszhankai;
    }

    public void setIszhankai(boolean iszhankai) {
        this.iszhankai = iszhankai;
    }

    public List<ImgOne> getImgonelist() {
        return imgonelist;
    }

    public void setImgonelist(List<ImgOne> imgonelist) {
        this.imgonelist = imgonelist;
    }

    public String getNeirongtwo() {
        return neirongtwo;
    }

    public void setNeirongtwo(String neirongtwo) {
        this.neirongtwo = neirongtwo;
    }

    public List<ImgTwo> getImgtwolist() {
        return imgtwolist;
    }

    public void setImgtwolist(List<ImgTwo> imgtwolist) {
        this.imgtwolist = imgtwolist;
    }

    public String getToptitle() {
        return toptitle;
    }

    public void setToptitle(String toptitle) {
        this.toptitle = toptitle;
    }

    public int getCountry_type() {
        return country_type;
    }

    public void setCountry_type(int country_type) {
        this.country_type = country_type;
    }

    public int getXuewei_type() {
        return xuewei_type;
    }

    public void setXuewei_type(int xuewei_type) {
        this.xuewei_type = xuewei_type;
    }

    public static class ImgTwo {
        public ImgTwo(int img) {
            this.img = img;
        }

        /**
         * Boxed Integer, unlike ImgOne's int. getImg unboxes it, so a null here makes getImg
         * throw.
         */
        public Integer img;

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }
    }

    /**
     * A separate type from ImgTwo and from the ImgOne classes in the NewDIYDetail beans, so a list
     * of one cannot be passed where another is expected.
     */
    public static class ImgOne {
        public ImgOne(int img) {
            this.img = img;
        }

        public int img;

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }
    }
}
