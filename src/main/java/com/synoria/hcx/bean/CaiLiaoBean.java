/*
 * Parses a materials list: Gson fills code and msg and turns each data entry into a DataBean with
 * orderMatId, matId, materialsName, materialsInfo, materialsUrl, matUrl and buttonName.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class CaiLiaoBean {
    private int code;
    private String msg;
    /**
     * Null, not empty, when the response has no data array; the entries keep the array order.
     */
    private List<DataBean> data;

    public static CaiLiaoBean objectFromData(String str) {
        return new Gson().fromJson(str, CaiLiaoBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * orderMatId and matId are separate keys, and each reads 0 when absent.
         */
        private int orderMatId;
        private int matId;
        private String materialsName;
        private String materialsInfo;
        private String materialsUrl;
        private String matUrl;
        private String buttonName;

        public int getOrderMatId() {
            return orderMatId;
        }

        public int getMatId() {
            return matId;
        }

        public String getMaterialsName() {
            return materialsName;
        }

        public String getMaterialsInfo() {
            return materialsInfo;
        }

        public String getMaterialsUrl() {
            return materialsUrl;
        }

        public String getMatUrl() {
            return matUrl;
        }

        public String getButtonName() {
            return buttonName;
        }
    }
}
