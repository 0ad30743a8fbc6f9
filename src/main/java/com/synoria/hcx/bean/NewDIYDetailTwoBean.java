/*
 * Describes the same kind of detail entry as NewDIYDetailBean, but without a top-level image list.
 * Each Body passage carries its own images, so text and pictures stay paired passage by passage.
 * The constructor takes every field at once, and getters and setters read or replace them.
 */
package com.synoria.hcx.bean;

import java.util.List;

public class NewDIYDetailTwoBean {

        private boolean isclick;
        private String name;
        private List<Body> neirong;
        private int type;
        private String pdf_url;
        private int positionImg;

    /**
     * Unlike NewDIYDetailBean's constructor, this one has no image-list argument; images go into
     * the Body objects in neirong instead.
     */
    public NewDIYDetailTwoBean(boolean isclick, String name, List<Body> neirong, int type, String pdf_url, int positionImg) {
        this.isclick = isclick;
        this.name = name;
        this.neirong = neirong;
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
        private List<ImgOne> imgOnes;

        /**
         * Pairs one passage with its image list. The list reference is stored as given, so a null
         * stays null and getImgOnes returns it.
         */
        public Body(String neirongs, List<ImgOne> imgOnes) {
            this.neirongs = neirongs;
            this.imgOnes = imgOnes;
        }

        public String getNeirongs() {
            return neirongs;
        }

        public void setNeirongs(String neirongs) {
            this.neirongs = neirongs;
        }

        public List<ImgOne> getImgOnes() {
            return imgOnes;
        }

        public void setImgOnes(List<ImgOne> imgOnes) {
            this.imgOnes = imgOnes;
        }
        /**
         * A third ImgOne, nested inside Body, so its name is NewDIYDetailTwoBean.Body.ImgOne and
         * it is not interchangeable with the other two.
         */
        public static class ImgOne{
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


}
