/*
 * Models a paged JSON response whose rows are mostly text, built from a JSON string by
 * objectFromData through Gson. The envelope carries total, code and msg beside the rows list, and
 * each row can also be parsed alone with RowsBean.objectFromData. Each parse makes its own Gson,
 * so calls share no state. Unlike the boxed envelopes of the other response beans here, total and
 * code are primitive ints, so absent keys read as 0 instead of null.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class NewSchoolListDataBean {

    /**
     * Primitive int: a missing total key, or a JSON null, leaves it at 0. An empty result and a
     * missing count therefore look the same.
     */
    private int total;
    /**
     * Also defaults to 0 when absent, so 0 cannot tell a missing code from a code that was sent as
     * 0.
     */
    private int code;
    private String msg;
    /**
     * Null when the key is missing or null, and an empty JSON array gives an empty list. Check for
     * null before iterating.
     */
    private List<RowsBean> rows;

    /**
     * Malformed JSON throws JsonSyntaxException, a null str returns null, and unknown keys are
     * skipped. Field names must match the JSON keys exactly.
     */
    public static NewSchoolListDataBean objectFromData(String str) {

        return new Gson().fromJson(str, NewSchoolListDataBean.class);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row of the list. As a static nested class it is created without any outer instance.
     */
    public static class RowsBean {

        /**
         * Every field except newStuNum is a String, so numeric JSON values arrive as their text:
         * 95.2 becomes "95.2". Numeric sorting or arithmetic needs parsing first.
         */
        private String schoolId;
        private String schoolName;
        private String languages;
        private String schoolEnName;
        private String schoolUrl;
        private String countryId;
        private String countryName;
        private String schoolStatus;
        /**
         * worldTop, timesTop and usnewsTop are text, so they compare by characters: "100" sorts
         * before "20" unless both are parsed to numbers.
         */
        private String worldTop;
        private String numberAll;
        private String score;
        private String academic;
        private String employer;
        /**
         * The ratio fields keep whatever text the JSON sent. No format or range is checked here.
         */
        private String ratio;
        private String interTeaRatio;
        private String interStuRatio;
        private String paperRatio;
        private String timesTop;
        private String stuNum;
        private String teaStuRatio;
        private String timesInterStuRatio;
        private String boyRatio;
        private String girlRatio;
        private String usnewsTop;
        private String newScore;
        /**
         * The only primitive in the row. A quoted "1200" is accepted, but a value that is not a
         * whole integer, such as "1,200" or 1.5, makes parsing throw JsonSyntaxException. An
         * absent key leaves it at 0.
         */
        private int newStuNum;

        /**
         * Parses a single row object with the same rules as the outer parse.
         */
        public static RowsBean objectFromData(String str) {

            return new Gson().fromJson(str, RowsBean.class);
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getLanguages() {
            return languages;
        }

        public void setLanguages(String languages) {
            this.languages = languages;
        }

        public String getSchoolEnName() {
            return schoolEnName;
        }

        public void setSchoolEnName(String schoolEnName) {
            this.schoolEnName = schoolEnName;
        }

        public String getSchoolUrl() {
            return schoolUrl;
        }

        public void setSchoolUrl(String schoolUrl) {
            this.schoolUrl = schoolUrl;
        }

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getSchoolStatus() {
            return schoolStatus;
        }

        public void setSchoolStatus(String schoolStatus) {
            this.schoolStatus = schoolStatus;
        }

        public String getWorldTop() {
            return worldTop;
        }

        public void setWorldTop(String worldTop) {
            this.worldTop = worldTop;
        }

        public String getNumberAll() {
            return numberAll;
        }

        public void setNumberAll(String numberAll) {
            this.numberAll = numberAll;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAcademic() {
            return academic;
        }

        public void setAcademic(String academic) {
            this.academic = academic;
        }

        public String getEmployer() {
            return employer;
        }

        public void setEmployer(String employer) {
            this.employer = employer;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getInterTeaRatio() {
            return interTeaRatio;
        }

        public void setInterTeaRatio(String interTeaRatio) {
            this.interTeaRatio = interTeaRatio;
        }

        public String getInterStuRatio() {
            return interStuRatio;
        }

        public void setInterStuRatio(String interStuRatio) {
            this.interStuRatio = interStuRatio;
        }

        public String getPaperRatio() {
            return paperRatio;
        }

        public void setPaperRatio(String paperRatio) {
            this.paperRatio = paperRatio;
        }

        public String getTimesTop() {
            return timesTop;
        }

        public void setTimesTop(String timesTop) {
            this.timesTop = timesTop;
        }

        public String getStuNum() {
            return stuNum;
        }

        public void setStuNum(String stuNum) {
            this.stuNum = stuNum;
        }

        public String getTeaStuRatio() {
            return teaStuRatio;
        }

        public void setTeaStuRatio(String teaStuRatio) {
            this.teaStuRatio = teaStuRatio;
        }

        public String getTimesInterStuRatio() {
            return timesInterStuRatio;
        }

        public void setTimesInterStuRatio(String timesInterStuRatio) {
            this.timesInterStuRatio = timesInterStuRatio;
        }

        public String getBoyRatio() {
            return boyRatio;
        }

        public void setBoyRatio(String boyRatio) {
            this.boyRatio = boyRatio;
        }

        public String getGirlRatio() {
            return girlRatio;
        }

        public void setGirlRatio(String girlRatio) {
            this.girlRatio = girlRatio;
        }

        public String getUsnewsTop() {
            return usnewsTop;
        }

        public void setUsnewsTop(String usnewsTop) {
            this.usnewsTop = usnewsTop;
        }

        public String getNewScore() {
            return newScore;
        }

        public void setNewScore(String newScore) {
            this.newScore = newScore;
        }

        /**
         * Filled only from its own key and independent of the text field stuNum. A return of 0 may
         * mean either a sent 0 or an absent key.
         */
        public int getNewStuNum() {
            return newStuNum;
        }

        public void setNewStuNum(int newStuNum) {
            this.newStuNum = newStuNum;
        }
    }
}
