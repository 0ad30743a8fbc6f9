/*
 * Parses a ranking list reply with Gson: objectFromData fills code, msg, total and rows by key
 * name, and each row pairs a schoolId with names, schoolUrl and a ranking.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class SubjectCountryRankingBean {
    private int code;
    private String msg;
    private int total;
    private List<RowsBean> rows;

    public static SubjectCountryRankingBean objectFromData(String str) {
        return new Gson().fromJson(str, SubjectCountryRankingBean.class);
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
        private int schoolId;
        private String schoolName;
        private String schoolEnName;
        private String schoolUrl;
        /**
         * Kept as text, whether sent as a string or a number; sorting on it compares characters,
         * so "10" comes before "9".
         */
        private String ranking;

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSchoolEnName() {
            return schoolEnName;
        }

        public String getSchoolUrl() {
            return schoolUrl;
        }

        public String getRanking() {
            return ranking;
        }
    }
}
