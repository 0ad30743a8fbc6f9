/*
 * Parses a paged order list: objectFromData fills code, msg, total and rows through Gson, and each
 * row nests its product and that product's labels. Every level is reached only through getters,
 * and any absent key stays null or zero.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class AllOrderListBean {
    private int code;
    private String msg;
    private int total;
    private List<RowsBean> rows;

    public static AllOrderListBean objectFromData(String str) {
        return new Gson().fromJson(str, AllOrderListBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String orderNumber;
        private String productName;
        private String orderSum;
        private String orderTime;
        /**
         * Boxed, so a missing orderStatus stays null; unboxing it to int without a check throws.
         */
        private Integer orderStatus;
        /**
         * Null when the row carries no lxProduct object.
         */
        private LxProductBean lxProduct;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getProductName() {
            return productName;
        }

        public String getOrderSum() {
            return orderSum;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public Integer getOrderStatus() {
            return orderStatus;
        }

        public LxProductBean getLxProduct() {
            return lxProduct;
        }

        public static class LxProductBean {
            /**
             * These primitive ints default to 0 when their keys are absent.
             */
            private int id;
            private String attr1;
            private int status;
            /**
             * Each entry wraps one productLable string; the list is null, not empty, when the key
             * is missing.
             */
            private List<LxProductLableListBean> lxProductLableList;

            public int getId() {
                return id;
            }

            public String getAttr1() {
                return attr1;
            }

            public int getStatus() {
                return status;
            }

            public List<LxProductLableListBean> getLxProductLableList() {
                return lxProductLableList;
            }

            public static class LxProductLableListBean {
                private String productLable;

                public String getProductLable() {
                    return productLable;
                }
            }
        }
    }
}
