/*
 * Models a reply envelope of msg, code and data. Here data is one record: an id, a user id, a
 * question id, a score, times, and many integer item and subtotal values. Gson fills each field by
 * matching its JSON key exactly, including case, so asubtotalScore and aSubtotalScore are separate
 * keys that feed separate fields. Callers parse the raw reply with the outer objectFromData and
 * read values through getData. DataBean.objectFromData serves when the data object is held alone.
 * Every numeric field is boxed, so an absent key gives null instead of 0.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

/**
 * 测试结果
 */
public class TextResultsDataBean {

        /**
         * Status text and code of the reply. Both are null when absent.
         */
        private String msg;
        private Integer code;
        /**
         * Null when the reply carries no data, so check it before reading any result value.
         */
        private DataBean data;

        /**
         * Creates a new Gson on each call. Malformed JSON makes it throw JsonSyntaxException,
         * while JSON that lacks a key just leaves that field null.
         */
        public static TextResultsDataBean objectFromData(String str) {
            return new Gson().fromJson(str, TextResultsDataBean.class);
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

    /**
     * Static nested, so Gson can create it without an outer instance. Every numeric field is
     * Integer rather than int.
     */
    public static class DataBean {

        private Integer id;
        /**
         * The user id is text while the other ids are Integer, so a numeric user id in the JSON is
         * stored as its digit string.
         */
        private String userId;
        private Integer lxQuestionId;
        /**
         * Stored as received. Nothing in this class derives it from the subtotals or the item
         * values.
         */
        private Integer score;
        /**
         * createTime is typed String but updateTime is Object. Gson therefore gives updateTime a
         * String, Double, map or list to match the JSON, and null when it is absent.
         */
        private String createTime;
        private Object updateTime;
        /**
         * The item values from age through frenchSkills are Integers. Unboxing an absent one into
         * an int throws NullPointerException.
         */
        private Integer age;
        private Integer educational;
        private Integer officialLanguage;
        private Integer firstLanguage;
        private Integer secondLanguage;
        private Integer domesticExperience;
        private Integer spouseEducational;
        private Integer spouseOfficialLanguage;
        private Integer spouseDomesticExperience;
        private Integer languageEducational;
        private Integer domesticEducational;
        /**
         * c1SubtotalScore and the c2SubtotalScore below have their own keys, separate from the
         * letter-named subtotal fields at the end.
         */
        private Integer c1SubtotalScore;
        private Integer languageAbroad;
        private Integer domesticAbroad;
        private Integer c2SubtotalScore;
        private Integer credentials;
        private Integer pnp;
        private Integer jobChange;
        private Integer study;
        private Integer bortherSister;
        private Integer frenchSkills;
        /**
         * The four lowercase subtotals read keys such as asubtotalScore, and the four capitalised
         * ones that follow read aSubtotalScore and its siblings. Gson matches case exactly, so a
         * reply that fills one spelling leaves the other null.
         */
        private Integer asubtotalScore;
        private Integer bsubtotalScore;
        private Integer csubtotalScore;
        private Integer dsubtotalScore;
        private Integer aSubtotalScore;
        private Integer bSubtotalScore;
        private Integer cSubtotalScore;
        private Integer dSubtotalScore;

        /**
         * Parses a bare data object. Given the whole envelope it sets nothing, because msg, code
         * and data match no field here.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Returns the boxed id. Compare ids with equals: == on two Integers above 127, such as 200
         * and 200, compares references, not values.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Integer getLxQuestionId() {
            return lxQuestionId;
        }

        public void setLxQuestionId(Integer lxQuestionId) {
            this.lxQuestionId = lxQuestionId;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * The returned Object needs an instanceof check before use. A numeric timestamp would
         * arrive as a Double.
         */
        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public Integer getEducational() {
            return educational;
        }

        public void setEducational(Integer educational) {
            this.educational = educational;
        }

        public Integer getOfficialLanguage() {
            return officialLanguage;
        }

        public void setOfficialLanguage(Integer officialLanguage) {
            this.officialLanguage = officialLanguage;
        }

        public Integer getFirstLanguage() {
            return firstLanguage;
        }

        public void setFirstLanguage(Integer firstLanguage) {
            this.firstLanguage = firstLanguage;
        }

        public Integer getSecondLanguage() {
            return secondLanguage;
        }

        public void setSecondLanguage(Integer secondLanguage) {
            this.secondLanguage = secondLanguage;
        }

        public Integer getDomesticExperience() {
            return domesticExperience;
        }

        public void setDomesticExperience(Integer domesticExperience) {
            this.domesticExperience = domesticExperience;
        }

        public Integer getSpouseEducational() {
            return spouseEducational;
        }

        public void setSpouseEducational(Integer spouseEducational) {
            this.spouseEducational = spouseEducational;
        }

        public Integer getSpouseOfficialLanguage() {
            return spouseOfficialLanguage;
        }

        public void setSpouseOfficialLanguage(Integer spouseOfficialLanguage) {
            this.spouseOfficialLanguage = spouseOfficialLanguage;
        }

        public Integer getSpouseDomesticExperience() {
            return spouseDomesticExperience;
        }

        public void setSpouseDomesticExperience(Integer spouseDomesticExperience) {
            this.spouseDomesticExperience = spouseDomesticExperience;
        }

        public Integer getLanguageEducational() {
            return languageEducational;
        }

        public void setLanguageEducational(Integer languageEducational) {
            this.languageEducational = languageEducational;
        }

        public Integer getDomesticEducational() {
            return domesticEducational;
        }

        public void setDomesticEducational(Integer domesticEducational) {
            this.domesticEducational = domesticEducational;
        }

        public Integer getC1SubtotalScore() {
            return c1SubtotalScore;
        }

        public void setC1SubtotalScore(Integer c1SubtotalScore) {
            this.c1SubtotalScore = c1SubtotalScore;
        }

        public Integer getLanguageAbroad() {
            return languageAbroad;
        }

        public void setLanguageAbroad(Integer languageAbroad) {
            this.languageAbroad = languageAbroad;
        }

        public Integer getDomesticAbroad() {
            return domesticAbroad;
        }

        public void setDomesticAbroad(Integer domesticAbroad) {
            this.domesticAbroad = domesticAbroad;
        }

        public Integer getC2SubtotalScore() {
            return c2SubtotalScore;
        }

        public void setC2SubtotalScore(Integer c2SubtotalScore) {
            this.c2SubtotalScore = c2SubtotalScore;
        }

        public Integer getCredentials() {
            return credentials;
        }

        public void setCredentials(Integer credentials) {
            this.credentials = credentials;
        }

        public Integer getPnp() {
            return pnp;
        }

        public void setPnp(Integer pnp) {
            this.pnp = pnp;
        }

        public Integer getJobChange() {
            return jobChange;
        }

        public void setJobChange(Integer jobChange) {
            this.jobChange = jobChange;
        }

        public Integer getStudy() {
            return study;
        }

        public void setStudy(Integer study) {
            this.study = study;
        }

        public Integer getBortherSister() {
            return bortherSister;
        }

        public void setBortherSister(Integer bortherSister) {
            this.bortherSister = bortherSister;
        }

        public Integer getFrenchSkills() {
            return frenchSkills;
        }

        public void setFrenchSkills(Integer frenchSkills) {
            this.frenchSkills = frenchSkills;
        }

        /**
         * Reads the lowercase-key field asubtotalScore, not aSubtotalScore.
         */
        public Integer getAsubtotalScore() {
            return asubtotalScore;
        }

        public void setAsubtotalScore(Integer asubtotalScore) {
            this.asubtotalScore = asubtotalScore;
        }

        public Integer getBsubtotalScore() {
            return bsubtotalScore;
        }

        public void setBsubtotalScore(Integer bsubtotalScore) {
            this.bsubtotalScore = bsubtotalScore;
        }

        public Integer getCsubtotalScore() {
            return csubtotalScore;
        }

        public void setCsubtotalScore(Integer csubtotalScore) {
            this.csubtotalScore = csubtotalScore;
        }

        public Integer getDsubtotalScore() {
            return dsubtotalScore;
        }

        public void setDsubtotalScore(Integer dsubtotalScore) {
            this.dsubtotalScore = dsubtotalScore;
        }

        /**
         * Reads aSubtotalScore. Its name differs from getAsubtotalScore only in the case of one
         * letter, so pick the getter whose key the reply actually uses.
         */
        public Integer getASubtotalScore() {
            return aSubtotalScore;
        }

        public void setASubtotalScore(Integer aSubtotalScore) {
            this.aSubtotalScore = aSubtotalScore;
        }

        public Integer getBSubtotalScore() {
            return bSubtotalScore;
        }

        public void setBSubtotalScore(Integer bSubtotalScore) {
            this.bSubtotalScore = bSubtotalScore;
        }

        public Integer getCSubtotalScore() {
            return cSubtotalScore;
        }

        public void setCSubtotalScore(Integer cSubtotalScore) {
            this.cSubtotalScore = cSubtotalScore;
        }

        /**
         * The last of the capitalised subtotals. Like the others, it is null when only the
         * lowercase key is sent.
         */
        public Integer getDSubtotalScore() {
            return dSubtotalScore;
        }

        public void setDSubtotalScore(Integer dSubtotalScore) {
            this.dSubtotalScore = dSubtotalScore;
        }
    }
}
