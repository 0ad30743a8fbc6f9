/*
 * Parses a paged article list: Gson fills code, msg, total and rows, and each row carries an
 * article summary with its own label list. All values are reached only through getters.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class CaseListBean {
    private int code;
    private String msg;
    /**
     * total is read as sent; nothing here ties it to the number of rows on the page.
     */
    private int total;
    private List<RowsBean> rows;

    public static CaseListBean objectFromData(String str) {
        return new Gson().fromJson(str, CaseListBean.class);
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
        private String articleTitle;
        private String createTime;
        /**
         * id and goodNum read 0 when their keys are absent.
         */
        private int goodNum;
        private String describes;
        private String articleUrl;
        /**
         * Each label wraps one labelName; the list is null when the row has no labelList key.
         */
        private List<LabelListBean> labelList;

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

        public String getDescribes() {
            return describes;
        }

        public String getArticleUrl() {
            return articleUrl;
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
}
