/*
 * Parses a response of subject rows with Gson. Each row may hold its own rows list of the same
 * type, giving a tree of any depth.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class SchoolSubjectMoreBean {
    private int code;
    private String msg;
    private List<RowsBean> rows;

    public static SchoolSubjectMoreBean objectFromData(String str) {
        return new Gson().fromJson(str, SchoolSubjectMoreBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int id;
        private int parentId;
        private String ranking;
        private String subjectName;
        /**
         * Null when the JSON has no rows key for this row, so tree walks must check before
         * recursing; setRows lets callers replace the children.
         */
        private List<RowsBean> rows;
        /**
         * Parsed like the other fields if the key exists, otherwise false; setOpen changes only
         * this object.
         */
        private boolean open;

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public String getRanking() {
            return ranking;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
