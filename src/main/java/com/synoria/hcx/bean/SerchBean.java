/*
 * Holds a set of filter values: text for a major name, countries, ids and a language, plus min and
 * max bounds for languages, average and exam scores. Values come in through the ten-argument
 * constructor or the setters. toString renders all ten fields.
 */
package com.synoria.hcx.bean;

public class SerchBean {

    private  String majorName;
    private  String countryNames;
    private  String lxmajorIds;
    /**
     * The bounds are primitive floats, so an unset bound is 0.0 rather than null. They are stored
     * exactly as given, so a min larger than its max is kept unchanged.
     */
    private  float languagesMin;
    private  float languagesMax;
    private  float averageMin;
    private  float averageMax;
    private  float examMin;
    private  float examMax;
    private  String languageS;

    /**
     * Three Strings, then six floats, then a String. Swapping a min with a max, or one range with
     * another, still compiles, so match the declared order exactly.
     */
    public SerchBean(String majorName, String countryNames, String lxmajorIds, float languagesMin, float languagesMax, float averageMin, float averageMax, float examMin, float examMax, String languageS) {
        this.majorName = majorName;
        this.countryNames = countryNames;
        this.lxmajorIds = lxmajorIds;
        this.languagesMin = languagesMin;
        this.languagesMax = languagesMax;
        this.averageMin = averageMin;
        this.averageMax = averageMax;
        this.examMin = examMin;
        this.examMax = examMax;
        this.languageS = languageS;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getCountryNames() {
        return countryNames;
    }

    public void setCountryNames(String countryNames) {
        this.countryNames = countryNames;
    }

    public String getLxmajorIds() {
        return lxmajorIds;
    }

    public void setLxmajorIds(String lxmajorIds) {
        this.lxmajorIds = lxmajorIds;
    }

    public float getLanguagesMin() {
        return languagesMin;
    }

    public void setLanguagesMin(float languagesMin) {
        this.languagesMin = languagesMin;
    }

    public float getLanguagesMax() {
        return languagesMax;
    }

    public void setLanguagesMax(float languagesMax) {
        this.languagesMax = languagesMax;
    }

    public float getAverageMin() {
        return averageMin;
    }

    public void setAverageMin(float averageMin) {
        this.averageMin = averageMin;
    }

    public float getAverageMax() {
        return averageMax;
    }

    public void setAverageMax(float averageMax) {
        this.averageMax = averageMax;
    }

    public float getExamMin() {
        return examMin;
    }

    public void setExamMin(float examMin) {
        this.examMin = examMin;
    }

    public float getExamMax() {
        return examMax;
    }

    public void setExamMax(float examMax) {
        this.examMax = examMax;
    }

    public String getLanguageS() {
        return languageS;
    }

    public void setLanguageS(String languageS) {
        this.languageS = languageS;
    }

    @Override
    public String toString() {
        // Quotes the string fields but not the floats. A null string shows as majorName='null',
        // and a float as 0.0 or 3.5. The output is meant for reading, not for parsing back.
        return "SerchBean{" +
                "majorName='" + majorName + '\'' +
                ", countryNames='" + countryNames + '\'' +
                ", lxmajorIds='" + lxmajorIds + '\'' +
                ", languagesMin=" + languagesMin +
                ", languagesMax=" + languagesMax +
                ", averageMin=" + averageMin +
                ", averageMax=" + averageMax +
                ", examMin=" + examMin +
                ", examMax=" + examMax +
                ", languageS='" + languageS + '\'' +
                '}';
    }
}
