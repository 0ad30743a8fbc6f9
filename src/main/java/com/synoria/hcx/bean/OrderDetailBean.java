/*
 * Parses one order's detail: the order's number, time, sum and status, its product, contact
 * details, refund fields, payment way and a list of visa sub-steps. The outer object wraps a
 * single DataBean, which holds a nested product with its own label list. Reading a label therefore
 * takes three hops: getData, getLxProduct and getLxProductLableList.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class OrderDetailBean {
    private int code;
    private String msg;
    /**
     * This is null when the response has no data object, and every nested read starts here.
     */
    private DataBean data;

    public static OrderDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, OrderDetailBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNumber;
        private String orderTime;
        /**
         * orderSum and productPrice are text, so a JSON number written as 199.00 arrives as the
         * text "199.00" and needs parsing for arithmetic.
         */
        private String orderSum;
        /**
         * orderStatus, flowNode, refundType and payWay are ints whose codes are not interpreted in
         * this class. A missing key reads as 0, the same as an explicit 0.
         */
        private int orderStatus;
        private int productId;
        private String productName;
        private String productPrice;
        private String linkman;
        private String linkPhone;
        private String linkEmail;
        private String linkAdd;
        private String idNumber;
        /**
         * Gson binds by exact field name, so this field reads only the uppercase ETD key.
         */
        private String ETD;
        private String documentsDeadline;
        private int flowNode;
        private String attr1;
        private int refundType;
        private String refundCause;
        /**
         * refundCause and refuseCause are separate keys that differ by one letter, and each is
         * filled only from its own key.
         */
        private String refuseCause;
        private String refundTime;
        private int payWay;
        private LxProductBean lxProduct;
        /**
         * Holds one entry per sub-step, each with an id and a name, in the order of the JSON
         * array. It is null if the key is missing.
         */
        private List<LxVisaSubflowListBean> lxVisaSubflowList;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderSum() {
            return orderSum;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public String getLinkEmail() {
            return linkEmail;
        }

        public String getLinkAdd() {
            return linkAdd;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getETD() {
            return ETD;
        }

        public String getDocumentsDeadline() {
            return documentsDeadline;
        }

        public int getFlowNode() {
            return flowNode;
        }

        public String getAttr1() {
            return attr1;
        }

        public int getRefundType() {
            return refundType;
        }

        public String getRefundCause() {
            return refundCause;
        }

        public String getRefuseCause() {
            return refuseCause;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public int getPayWay() {
            return payWay;
        }

        public LxProductBean getLxProduct() {
            return lxProduct;
        }

        public List<LxVisaSubflowListBean> getLxVisaSubflowList() {
            return lxVisaSubflowList;
        }

        public static class LxProductBean {
            private int id;
            private String attr1;
            private String productUrl;
            private String productName;
            private String productInfoTel;
            /**
             * hotStatus is an int flag whose values are not interpreted here, and it is 0 when
             * absent.
             */
            private int hotStatus;
            private List<LxProductLableListBean> lxProductLableList;

            public int getId() {
                return id;
            }

            public String getAttr1() {
                return attr1;
            }

            public String getProductUrl() {
                return productUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductInfoTel() {
                return productInfoTel;
            }

            public int getHotStatus() {
                return hotStatus;
            }

            public List<LxProductLableListBean> getLxProductLableList() {
                return lxProductLableList;
            }

            /**
             * Each product label is wrapped in its own object holding a single productLable
             * string.
             */
            public static class LxProductLableListBean {
                private String productLable;

                public String getProductLable() {
                    return productLable;
                }
            }
        }

        public static class LxVisaSubflowListBean {
            private int id;
            private String subflowName;

            public int getId() {
                return id;
            }

            public String getSubflowName() {
                return subflowName;
            }
        }
    }
}
