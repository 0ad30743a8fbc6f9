/*
 * Parses a type list reply with Gson into code, msg and data entries; each entry keeps thirteen
 * fields from the JSON but exposes only id and typeName. The DataBean constructor lets code build
 * an entry by hand, while parsing fills the same fields straight from the keys.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class VisaTypeBean {
    /**
     * An Integer, so getCode returns null when the reply lacks code, and unboxing that null
     * throws.
     */
    private Integer code;
    private String msg;
    private List<DataBean> data;

    public static VisaTypeBean objectFromData(String str) {
        return new Gson().fromJson(str, VisaTypeBean.class);
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** VisaListActivity builds a leading "全部" entry with this constructor; only id and typeName are read. */
    public static class DataBean {
        private String searchValue;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        private String status;
        private Object params;
        private int id;
        private String typeName;
        private Object parentId;
        private String typeUrl;
        private String sort;

        /**
         * Gson builds a DataBean without going through this constructor, so it runs only for
         * entries made in code; every argument is stored as given, with params and parentId typed
         * Object.
         */
        public DataBean(String searchValue, String createBy, String createTime, String updateBy, String updateTime, String remark, String status, Object params, int id, String typeName, Object parentId, String typeUrl, String sort) {
            this.searchValue = searchValue;
            this.createBy = createBy;
            this.createTime = createTime;
            this.updateBy = updateBy;
            this.updateTime = updateTime;
            this.remark = remark;
            this.status = status;
            this.params = params;
            this.id = id;
            this.typeName = typeName;
            this.parentId = parentId;
            this.typeUrl = typeUrl;
            this.sort = sort;
        }

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
