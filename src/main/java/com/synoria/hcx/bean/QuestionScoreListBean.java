/*
 * Models a paged JSON response of score records. objectFromData hands the text to a new Gson,
 * which fills total, code, msg and a list of rows by matching JSON keys to field names exactly and
 * writing the fields directly. Each row holds ids, a user id, timestamps as sent, an overall
 * score, many per-item numbers and several subtotal fields. Because matching goes by field name,
 * the getters play no part in parsing; they and the setters serve code that reads or builds rows
 * by hand. Rows can also be parsed one at a time with RowsBean.objectFromData.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class QuestionScoreListBean {

    /**
     * Boxed, so it is null when absent. Nothing here ties total to rows.size(), since each is read
     * from its own key.
     */
    private Integer total;
    /**
     * Null when absent, and unboxing it without a check throws NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * Null when the key is absent or null, and an empty JSON array gives an empty list. Check for
     * null before iterating.
     */
    private List<RowsBean> rows;

    /**
     * Malformed JSON throws JsonSyntaxException, null input returns null, and keys without a
     * matching field are ignored.
     */
    public static QuestionScoreListBean objectFromData(String str) {

        return new Gson().fromJson(str, QuestionScoreListBean.class);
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
     * One score record. As a static nested class, Gson can construct it without an outer instance.
     */
    public static class RowsBean {

        /**
         * id, lxQuestionId and the other Integer fields are boxed, so a missing key leaves null. A
         * quoted integer such as "42" is still read as 42.
         */
        private Integer id;
        /**
         * Text, so a numeric JSON id arrives as its digits in a String.
         */
        private String userId;
        private Integer lxQuestionId;
        /**
         * The one primitive number in the row. When absent or null it stays 0, so a 0 score cannot
         * be told from a missing one. A non-integer such as 7.5 makes parsing throw
         * JsonSyntaxException.
         */
        private int score;
        /**
         * Kept as the exact text sent. No date parsing happens here.
         */
        private String createTime;
        /**
         * Typed Object, unlike createTime, so Gson picks the type from the JSON: null stays null,
         * a string becomes a String and a number becomes a Double. Check with instanceof before
         * use.
         */
        private Object updateTime;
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
         * c1SubtotalScore and c2SubtotalScore are read straight from their own keys. Nothing in
         * this class adds the item fields up into them.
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
        private String name;
        /**
         * asubtotalScore to dsubtotalScore and aSubtotalScore to dSubtotalScore are eight separate
         * fields. Gson matches keys case-sensitively, so "asubtotalScore" fills only the first and
         * "aSubtotalScore" only the second. A response that carries one spelling leaves the other
         * null.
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
         * Boxed like the other item fields, so it is null when the key is missing.
         */
        private Integer lxQuestionTag;

        /**
         * Parses one row alone, with the same rules as the outer parse.
         */
        public static RowsBean objectFromData(String str) {

            return new Gson().fromJson(str, RowsBean.class);
        }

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

        /**
         * Returns 0 when the score key was missing, because the field is a primitive int.
         */
        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the runtime object Gson built, so cast only after checking its type.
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

        public Integer getLxQuestionTag() {
            return lxQuestionTag;
        }

        public void setLxQuestionTag(Integer lxQuestionTag) {
            this.lxQuestionTag = lxQuestionTag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Reads the field filled only from the lowercase-s key; getASubtotalScore reads the other
         * spelling.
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
         * Reads aSubtotalScore, which is filled only from the capital-S key, so its value can
         * differ from what getAsubtotalScore returns.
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

        public Integer getDSubtotalScore() {
            return dSubtotalScore;
        }

        public void setDSubtotalScore(Integer dSubtotalScore) {
            this.dSubtotalScore = dSubtotalScore;
        }
    }
}
