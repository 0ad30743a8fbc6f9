/*
 * Parses one product detail reply with Gson: data holds names, price, text blocks, country, sales,
 * a hotStatus and several attr numbers, plus a list of labels and a list of materials. Each nested
 * class maps one JSON array element, and all fields are filled by key name, so a renamed field or
 * key silently reads as its default.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class VisadetailBean {
    /**
     * An Integer, so a missing code reads null; the int fields inside data read 0 instead.
     */
    private Integer code;
    private String msg;
    private DataBean data;

    public static VisadetailBean objectFromData(String str) {
        return new Gson().fromJson(str, VisadetailBean.class);
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String productName;
        /**
         * Price and manualSold are text, so a JSON number arrives as its literal text.
         */
        private String productPrice;
        private String productUrl;
        private String productInfoTel;
        private String productDesTel;
        private String productMatTel;
        private String countryName;
        private String manualSold;
        /**
         * hotStatus, attr7, attr8 and daysInAdvance are plain ints, so an absent key and a sent 0
         * cannot be told apart.
         */
        private int hotStatus;
        private String attr1;
        private int attr7;
        private int attr8;
        private int daysInAdvance;
        /**
         * Both lists are null, not empty, when their key is absent or null, so check before
         * iterating.
         */
        private List<LxProductLableListBean> lxProductLableList;
        private List<LxProductMaterialsListBean> lxProductMaterialsList;

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public String getProductInfoTel() {
            return productInfoTel;
        }

        public String getProductDesTel() {
            return productDesTel;
        }

        public String getProductMatTel() {
            return productMatTel;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getManualSold() {
            return manualSold;
        }

        public int getHotStatus() {
            return hotStatus;
        }

        public String getAttr1() {
            return attr1;
        }

        public int getAttr7() {
            return attr7;
        }

        public int getAttr8() {
            return attr8;
        }

        public int getDaysInAdvance() {
            return daysInAdvance;
        }

        public List<LxProductLableListBean> getLxProductLableList() {
            return lxProductLableList;
        }

        public List<LxProductMaterialsListBean> getLxProductMaterialsList() {
            return lxProductMaterialsList;
        }

        /**
         * One label element: the JSON key must be spelled productLable to match this field.
         */
        public static class LxProductLableListBean {
            private String productLable;

            public String getProductLable() {
                return productLable;
            }
        }

        /**
         * One materials element: an int type plus text for buttonName, materialsUrl, matTitle and
         * materialsInfo, each read by its key.
         */
        public static class LxProductMaterialsListBean {
            private int lxProductMaterialsType;
            private String buttonName;
            private String materialsUrl;
            private String matTitle;
            private String materialsInfo;

            public int getLxProductMaterialsType() {
                return lxProductMaterialsType;
            }

            public String getButtonName() {
                return buttonName;
            }

            public String getMaterialsUrl() {
                return materialsUrl;
            }

            public String getMatTitle() {
                return matTitle;
            }

            public String getMaterialsInfo() {
                return materialsInfo;
            }
        }
    }
}
