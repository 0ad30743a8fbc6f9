/*
 * Parses a paged list of majors. Each row joins its school's identity and country with the major's
 * names, college, level, tuition figures, description text and several time strings. Gson fills
 * everything through objectFromData. Two fields can change after parsing: collect, through
 * setCollect, and iszhankai, a per-row flag.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class NewZhuanYeBean {
    private int code;
    private String msg;
    private int total;
    private List<RowsBean> rows;

    /**
     * Creates a fresh Gson on each call. Malformed JSON throws JsonSyntaxException, and absent
     * keys leave Strings null and ints 0.
     */
    public static NewZhuanYeBean objectFromData(String str) {
        return new Gson().fromJson(str, NewZhuanYeBean.class);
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
        /**
         * Each row repeats its school's id, names and URL, so rows from the same school carry
         * separate, unlinked copies.
         */
        private int schoolId;
        private String schoolName;
        private String schoolEnName;
        private String schoolUrl;
        private String countryName;
        private String majorName;
        private String majorEnName;
        private String majorUrl;
        private String collegeName;
        private String chineseName;
        /**
         * levelId and timeType are ints whose values are not interpreted in this class. A missing
         * key yields 0, which is indistinguishable from a real 0.
         */
        private int levelId;
        private String systemId;
        /**
         * The frequency bounds and tuition amounts are text, so numeric comparison needs parsing
         * first.
         */
        private String frequentlyMin;
        private String frequentlyMax;
        private String unit;
        private String nativeUnit;
        private String majorTuition;
        private String nativeTuition;
        private String majorInfo;
        private String majorEnInfo;
        private String majorInfoUrl;
        /**
         * All three time fields are raw strings, and no date parsing or ordering happens in this
         * class.
         */
        private String aeTime;
        private String rdTime;
        private String latestTime;
        private int timeType;
        /**
         * collect is an int rather than a boolean, and it is the only server field with a setter.
         */
        private int collect;
        /**
         * This is false on every freshly parsed row unless the JSON has an iszhankai key.
         */
        private boolean iszhankai;

        public int getId() {
            return id;
        }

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

        public String getCountryName() {
            return countryName;
        }

        public String getMajorName() {
            return majorName;
        }

        public String getMajorEnName() {
            return majorEnName;
        }

        public String getMajorUrl() {
            return majorUrl;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public String getChineseName() {
            return chineseName;
        }

        public int getLevelId() {
            return levelId;
        }

        public String getSystemId() {
            return systemId;
        }

        public String getFrequentlyMin() {
            return frequentlyMin;
        }

        public String getFrequentlyMax() {
            return frequentlyMax;
        }

        public String getUnit() {
            return unit;
        }

        public String getNativeUnit() {
            return nativeUnit;
        }

        public String getMajorTuition() {
            return majorTuition;
        }

        public String getNativeTuition() {
            return nativeTuition;
        }

        public String getMajorInfo() {
            return majorInfo;
        }

        public String getMajorEnInfo() {
            return majorEnInfo;
        }

        public String getMajorInfoUrl() {
            return majorInfoUrl;
        }

        public String getAeTime() {
            return aeTime;
        }

        public String getRdTime() {
            return rdTime;
        }

        public String getLatestTime() {
            return latestTime;
        }

        public int getTimeType() {
            return timeType;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public boolean isIszhankai() {
            return iszhankai;
        }

        public void setIszhankai(boolean iszhankai) {
            this.iszhankai = iszhankai;
        }
    }
}
