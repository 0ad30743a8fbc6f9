/*
 * Read-only article summary: its fields are private, with no setters or constructor arguments, so
 * only reflective filling such as Gson's can set them.
 */
package com.synoria.hcx.bean;

public class CaseDetailTuiJianBean {
    private int id;
    private String articleTitle;
    private String createTime;
    private int goodNum;
    private String articleUrl;

    public int getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public String getArticleUrl() {
        return articleUrl;
    }
}
