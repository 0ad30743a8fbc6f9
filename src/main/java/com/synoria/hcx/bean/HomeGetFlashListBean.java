/*
 * Parses a paged article list shaped like CaseListBean: Gson fills code, msg, total and rows, and
 * each row carries articleTitle, articleUrl, createTime, describes, goodNum and its labels.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class HomeGetFlashListBean {
    private int code;
    private String msg;
    /**
     * total is taken as sent and is not worked out from rows.
     */
    private int total;
    private List<RowsBean> rows;

    public static HomeGetFlashListBean objectFromData(String str) {
        return new Gson().fromJson(str, HomeGetFlashListBean.class);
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
        private String articleUrl;
        private String createTime;
        private String describes;
        /**
         * id and goodNum read 0 when absent, and the string fields stay null.
         */
        private int goodNum;
        /**
         * Null rather than empty when a row has no labelList key; each entry wraps one labelName.
         */
        private List<LabelListBean> labelList;

        public int getId() {
            return id;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getArticleUrl() {
            return articleUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDescribes() {
            return describes;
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
}
