/*
 * Holds one paged ranking response parsed by Gson: a status code, a message, a total count and a
 * list of school rows. Gson fills the private fields by reflection and matches JSON keys to field
 * names exactly, so a renamed field is silently left at its default.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class HomeRankingBean {
    private int code;
    private String msg;
    private int total;
    /**
     * This is null, not empty, when the response has no rows key.
     */
    private List<RowsBean> rows;

    /**
     * Builds a new Gson on each call and maps the whole JSON text onto this class. Malformed JSON
     * throws JsonSyntaxException, and keys with no matching field are ignored.
     */
    public static HomeRankingBean objectFromData(String str) {
        return new Gson().fromJson(str, HomeRankingBean.class);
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
        private String country;
        /**
         * Score and the ratio fields are Strings, so a JSON number such as 87.5 arrives as the
         * text "87.5" and must be parsed before any arithmetic.
         */
        private String score;
        private String ratio;
        private String academic;
        private String employer;
        private String paperRatio;
        private String interTeaRatio;
        private String interStuRatio;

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

        public String getCountry() {
            return country;
        }

        public String getScore() {
            return score;
        }

        public String getRatio() {
            return ratio;
        }

        public String getAcademic() {
            return academic;
        }

        public String getEmployer() {
            return employer;
        }

        public String getPaperRatio() {
            return paperRatio;
        }

        public String getInterTeaRatio() {
            return interTeaRatio;
        }

        public String getInterStuRatio() {
            return interStuRatio;
        }
    }
}
