/*
 * Holds seven strings of a help request. The constructor builds one from input, and objectFromData
 * rebuilds it from JSON with Gson. There are no setters, so any change means constructing a new
 * instance.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

/** The last help request, kept in LocalDao as JSON. */
public class RQHelpDetailBean {
    private String country;
    private String xuewei;
    private String questionType;
    private String name;
    private String phone;
    private String email;
    private String describe;

    public RQHelpDetailBean(String country, String xuewei, String questionType, String name, String phone, String email, String describe) {
        this.country = country;
        this.xuewei = xuewei;
        this.questionType = questionType;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.describe = describe;
    }

    /**
     * Gson matches keys to the field names, so renaming a field makes previously saved JSON
     * restore it as null; a string that is not valid JSON throws JsonSyntaxException.
     */
    public static RQHelpDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, RQHelpDetailBean.class);
    }

    public String getCountry() {
        return country;
    }

    public String getXuewei() {
        return xuewei;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getDescribe() {
        return describe;
    }
}
