/*
 * Parses a single article detail whose fields sit at the top level of the JSON, with no code or
 * msg wrapper, plus its label list.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class CaseDetailBean {
    private int id;
    private String articleTitle;
    private String details;
    private String createTime;
    /**
     * goodNum reads 0 when absent, and labelList is null, not empty, without its key.
     */
    private int goodNum;
    private List<LabelListBean> labelList;

    public static CaseDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, CaseDetailBean.class);
    }

    public int getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getDetails() {
        return details;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public static class LabelListBean {
        private String labelName;

        public String getLabelName() {
            return labelName;
        }
    }
}
