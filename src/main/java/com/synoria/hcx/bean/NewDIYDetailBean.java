/*
 * Describes one detail entry: a name, a click flag, a list of text passages, a list of images, an
 * integer type, a pdf_url and a positionImg value. All of these are passed in at construction and
 * then read or changed through getters and setters. Its nested Body and ImgOne each wrap a single
 * string or int.
 */
package com.synoria.hcx.bean;

import java.util.List;

public class NewDIYDetailBean {

        /**
         * These fields have no defaults besides Java's, and no JSON parser is wired here, so every
         * value comes from the constructor or a setter.
         */
        private boolean isclick;
        private String name;
        private List<Body> neirong;
        private List<ImgOne> imgOnes;
        private int type;
        private String pdf_url;
        private int positionImg;

    public NewDIYDetailBean(boolean isclick, String name, List<Body> neirong, List<ImgOne> imgOnes, int type, String pdf_url, int positionImg) {
        this.isclick = isclick;
        this.name = name;
        this.neirong = neirong;
        this.imgOnes = imgOnes;
        this.type = type;
        this.pdf_url = pdf_url;
        this.positionImg = positionImg;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Body> getNeirong() {
        return neirong;
    }

    public void setNeirong(List<Body> neirong) {
        this.neirong = neirong;
    }

    public List<ImgOne> getImgOnes() {
        return imgOnes;
    }

    public void setImgOnes(List<ImgOne> imgOnes) {
        this.imgOnes = imgOnes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    public int getPositionImg() {
        return positionImg;
    }

    public void setPositionImg(int positionImg) {
        this.positionImg = positionImg;
    }

    public static class Body {
        public String neirongs;

        public Body(String neirongs) {
            this.neirongs = neirongs;
        }

        public String getNeirongs() {
            return neirongs;
        }

        public void setNeirongs(String neirongs) {
            this.neirongs = neirongs;
        }
    }

    /**
     * Distinct from DIYBean.ImgOne and NewDIYDetailTwoBean.Body.ImgOne despite the same shape, so
     * a list of one type cannot be passed as another.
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
