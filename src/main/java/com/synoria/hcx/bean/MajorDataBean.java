/*
 * Models a named group of majors, each a DataBean with a name and a Boolean selected flag, and
 * either level can be parsed from JSON with Gson. It is a separate top-level type from
 * CarBean.SchoolDataBean.MajorDataBean, and its keys differ (major_name, isSel), so JSON for one
 * does not fill the other.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class MajorDataBean {

    private String name;
    private List<DataBean> data;

    public MajorDataBean(String name, List<DataBean> data) {
        this.name = name;
        this.data = data;
    }

    public static MajorDataBean objectFromData(String str) {

        return new Gson().fromJson(str, MajorDataBean.class);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Boxed, so it is null when the JSON lacks isSel; callers that unbox it must check it
         * first.
         */
        private Boolean isSel;
        private String major_name;

        public DataBean(Boolean isSel, String major_name) {
            this.isSel = isSel;
            this.major_name = major_name;
        }

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public Boolean getIsSel() {
            return isSel;
        }

        public void setIsSel(Boolean isSel) {
            this.isSel = isSel;
        }

        public String getMajor_name() {
            return major_name;
        }

        public void setMajor_name(String major_name) {
            this.major_name = major_name;
        }
    }
}
