/*
 * Parses a product list response shaped like the paged visa list, but without a total and with a
 * logo string on each row.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class NewVisaListDataBean {
    /**
     * This is a primitive int here, so a missing code reads as 0 rather than null.
     */
    private int code;
    private String msg;
    /**
     * Holds only the rows sent in this response. With no total field, this object alone cannot
     * show whether more rows exist.
     */
    private List<RowsBean> rows;

    public static NewVisaListDataBean objectFromData(String str) {
        return new Gson().fromJson(str, NewVisaListDataBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int id;
        private String logo;
        private String attr1;
        private String productName;
        private String productDesTel;
        private String productPrice;
        private String manualSold;

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getAttr1() {
            return attr1;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductDesTel() {
            return productDesTel;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getManualSold() {
            return manualSold;
        }
    }
}
