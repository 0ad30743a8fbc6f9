/*
 * Models one paged JSON response: Gson turns the text into an envelope of total, code and msg plus
 * a list of row records, each row holding ids, names and other text values. objectFromData is the
 * entry point, and it builds a fresh Gson on every call, so no parser state is shared between
 * calls. Gson matches JSON keys to field names exactly and writes the fields directly. Renaming a
 * field therefore changes which key it reads, even if its getter keeps the old name. The setters
 * let other code fill or adjust an instance by hand.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class NewSchoolDetailmajorBean {

    /**
     * Boxed Integer, so a response without a total key leaves this null rather than 0. Unboxing it
     * into an int without a null check throws NullPointerException.
     */
    private Integer total;
    /**
     * Also boxed: it is null when the key is absent, so check for null before comparing it to a
     * number.
     */
    private Integer code;
    private String msg;
    /**
     * Null, not an empty list, when the JSON has no rows key or sends rows as null. Only an empty
     * JSON array gives an empty list.
     */
    private List<RowsBean> rows;

    /**
     * Parses str as one JSON object. Malformed JSON makes Gson throw JsonSyntaxException, a null
     * str returns null, and keys with no matching field are skipped.
     */
    public static NewSchoolDetailmajorBean objectFromData(String str) {

        return new Gson().fromJson(str, NewSchoolDetailmajorBean.class);
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One element of rows. Because it is a static nested class, it can be created without an outer
     * instance, and its own objectFromData parses a single row on its own.
     */
    public static class RowsBean {

        /**
         * collect, majorId, majorLevelId and levelId are boxed, so each is null when its key is
         * missing. A quoted integer such as "7" is still read as 7.
         */
        private Integer collect;
        private String attr1;
        private Integer majorId;
        private Integer majorLevelId;
        private Integer levelId;
        private String majorName;
        private String majorEnName;
        private String majorLogo;
        private String campusName;
        private String collegeName;
        /**
         * systemId is a String, so a JSON number 12 arrives as the text "12" and must be parsed
         * before any arithmetic.
         */
        private String systemId;
        private String systemType;
        private String majorUrl;
        /**
         * Kept as the exact text sent. No number or unit handling happens in this class.
         */
        private String majorTuition;
        private String unit;
        /**
         * Typed Object, so Gson picks the runtime type from the JSON. A number becomes a Double
         * (12000 arrives as 12000.0), a string becomes a String, an object becomes a map and an
         * array becomes a list. Check with instanceof before casting.
         */
        private Object nativeTuition;
        private String nativeUnit;
        private String levelName;
        private String majorInfo;
        private String majorInfoUrl;
        private String majorEnInfo;

        /**
         * frequentlyMin and frequentlyMax are text, so comparing them orders by characters: "9"
         * sorts after "10" unless both are parsed first.
         */
        private String frequentlyMin;

        private String frequentlyMax;
        /**
         * The two H5 fields are separate keys from majorInfo and majorEnInfo, and each is filled
         * only from its own key.
         */
        private String majorInfoH5;
        private String majorEnInfoH5;

        public String getMajorInfoH5() {
            return majorInfoH5;
        }

        public void setMajorInfoH5(String majorInfoH5) {
            this.majorInfoH5 = majorInfoH5;
        }

        public String getMajorEnInfoH5() {
            return majorEnInfoH5;
        }

        public void setMajorEnInfoH5(String majorEnInfoH5) {
            this.majorEnInfoH5 = majorEnInfoH5;
        }

        public String getFrequentlyMin() {
            return frequentlyMin;
        }

        public void setFrequentlyMin(String frequentlyMin) {
            this.frequentlyMin = frequentlyMin;
        }

        public String getFrequentlyMax() {
            return frequentlyMax;
        }

        public void setFrequentlyMax(String frequentlyMax) {
            this.frequentlyMax = frequentlyMax;
        }

        public String getMajorEnInfo() {
            return majorEnInfo;
        }

        public void setMajorEnInfo(String majorEnInfo) {
            this.majorEnInfo = majorEnInfo;
        }

        public String getMajorInfoUrl() {
            return majorInfoUrl;
        }

        public void setMajorInfoUrl(String majorInfoUrl) {
            this.majorInfoUrl = majorInfoUrl;
        }

        public String getMajorInfo() {
            return majorInfo;
        }

        public void setMajorInfo(String majorInfo) {
            this.majorInfo = majorInfo;
        }

        /**
         * Parses one row object alone, with the same rules as the outer objectFromData.
         */
        public static RowsBean objectFromData(String str) {

            return new Gson().fromJson(str, RowsBean.class);
        }

        public String getAttr1() {
            return attr1;
        }

        public void setAttr1(String attr1) {
            this.attr1 = attr1;
        }

        public Integer getMajorId() {
            return majorId;
        }

        public void setMajorId(Integer majorId) {
            this.majorId = majorId;
        }

        public Integer getMajorLevelId() {
            return majorLevelId;
        }

        public void setMajorLevelId(Integer majorLevelId) {
            this.majorLevelId = majorLevelId;
        }

        public Integer getLevelId() {
            return levelId;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getMajorEnName() {
            return majorEnName;
        }

        public void setMajorEnName(String majorEnName) {
            this.majorEnName = majorEnName;
        }

        public String getMajorLogo() {
            return majorLogo;
        }

        public void setMajorLogo(String majorLogo) {
            this.majorLogo = majorLogo;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public void setCollegeName(String collegeName) {
            this.collegeName = collegeName;
        }

        public String getSystemId() {
            return systemId;
        }

        public void setSystemId(String systemId) {
            this.systemId = systemId;
        }

        public String getSystemType() {
            return systemType;
        }

        public void setSystemType(String systemType) {
            this.systemType = systemType;
        }

        public String getMajorUrl() {
            return majorUrl;
        }

        public void setMajorUrl(String majorUrl) {
            this.majorUrl = majorUrl;
        }

        public String getMajorTuition() {
            return majorTuition;
        }

        public void setMajorTuition(String majorTuition) {
            this.majorTuition = majorTuition;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Returns whatever object Gson built for nativeTuition, so the caller must check its
         * runtime type before use.
         */
        public Object getNativeTuition() {
            return nativeTuition;
        }

        public void setNativeTuition(Object nativeTuition) {
            this.nativeTuition = nativeTuition;
        }

        public String getNativeUnit() {
            return nativeUnit;
        }

        public void setNativeUnit(String nativeUnit) {
            this.nativeUnit = nativeUnit;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public Integer getCollect() {
            return collect;
        }

        public void setCollect(Integer collect) {
            this.collect = collect;
        }
    }
}
