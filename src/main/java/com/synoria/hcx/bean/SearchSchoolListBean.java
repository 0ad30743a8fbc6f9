/*
 * Parses a list reply into objects: objectFromData hands the whole JSON text to Gson, which fills
 * code, msg, total and rows by matching keys to these field names, so renaming a field silently
 * drops its value.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class SearchSchoolListBean {
    private int code;
    private String msg;
    private int total;
    private List<RowsBean> rows;

    /**
     * Null input gives null and malformed text throws; absent keys leave ints at 0 and references
     * null.
     */
    public static SearchSchoolListBean objectFromData(String str) {
        return new Gson().fromJson(str, SearchSchoolListBean.class);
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
        private int id;
        private String schoolUrl;
        private String schoolName;
        private String schoolEnName;
        private String countryName;
        /**
         * A double, so fractional scores parse; an int field would reject them.
         */
        private double rqScore;

        public int getId() {
            return id;
        }

        public String getSchoolUrl() {
            return schoolUrl;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSchoolEnName() {
            return schoolEnName;
        }

        public String getCountryName() {
            return countryName;
        }

        public double getRqScore() {
            return rqScore;
        }
    }
}
