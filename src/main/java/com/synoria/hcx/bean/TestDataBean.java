/*
 * Pairs question, question-bank and option ids with two Double values, value and goal. An instance
 * is built either through the constructor or by Gson from JSON.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class TestDataBean {

    /**
     * Argument order matters. The three Integer ids come first and can be swapped without a
     * compile error.
     */
    public TestDataBean(Integer lxQuestionId, Integer lxQuestionBankId, Integer lxQuestionOptionId,Double value ,Double goal) {
        this.lxQuestionId = lxQuestionId;
        this.lxQuestionBankId = lxQuestionBankId;
        this.lxQuestionOptionId = lxQuestionOptionId;
        this.value=value;
        this.goal=goal;
    }

    private Integer lxQuestionId;
    private Integer lxQuestionBankId;
    private Integer lxQuestionOptionId;
    private  Double value;
    private  Double goal;

    /**
     * Gson builds the object without running the constructor above, so the field of any key
     * missing from the JSON stays null.
     */
    public static TestDataBean objectFromData(String str) {

        return new Gson().fromJson(str, TestDataBean.class);
    }


    public Integer getLxQuestionId() {
        return lxQuestionId;
    }

    public void setLxQuestionId(Integer lxQuestionId) {
        this.lxQuestionId = lxQuestionId;
    }

    public Integer getLxQuestionBankId() {
        return lxQuestionBankId;
    }

    public void setLxQuestionBankId(Integer lxQuestionBankId) {
        this.lxQuestionBankId = lxQuestionBankId;
    }

    public Integer getLxQuestionOptionId() {
        return lxQuestionOptionId;
    }

    public void setLxQuestionOptionId(Integer lxQuestionOptionId) {
        this.lxQuestionOptionId = lxQuestionOptionId;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Double getGoal() {
        return goal;
    }

    public void setGoal(Double goal) {
        this.goal = goal;
    }

}
