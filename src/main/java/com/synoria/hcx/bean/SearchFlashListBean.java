/*
 * Parses a list response with Gson into code, msg, a total count and the rows of articles.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class SearchFlashListBean {
    private int code;
    private String msg;
    /**
     * Read from its own key, not counted from rows, so it can differ from getRows().size().
     */
    private int total;
    private List<RowsBean> rows;

    public static SearchFlashListBean objectFromData(String str) {
        return new Gson().fromJson(str, SearchFlashListBean.class);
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
         * Held as a double, so an integer count in the JSON is read as, for example, 12.0 and
         * needs a cast before display as a whole number.
         */
        private double goodNum;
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

        public double getGoodNum() {
            return goodNum;
        }

        public String getArticleUrl() {
            return articleUrl;
        }
    }
}
