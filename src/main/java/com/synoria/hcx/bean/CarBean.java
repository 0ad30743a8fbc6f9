/*
 * Models a three-level selection tree parsed from JSON: a country holds a list of schools, and
 * each school holds a list of majors, with a Boolean selected flag at the school and major levels.
 * Each level has its own objectFromData that runs Gson on a JSON string, so any level can be
 * parsed alone. The nested classes are static, so a school or major needs no enclosing country
 * instance.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class CarBean {
    private String countryName;//国家名字

    private List<SchoolDataBean> schoolData;

    public CarBean(String countryName, List<SchoolDataBean> schoolData) {
        this.countryName = countryName;
        this.schoolData = schoolData;
    }

    /**
     * Gson binds JSON keys to field names exactly, so the input must use countryName and
     * schoolData. Absent keys leave those fields null, and malformed JSON makes fromJson throw.
     */
    public static CarBean objectFromData(String str) {

        return new Gson().fromJson(str, CarBean.class);
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public List<SchoolDataBean> getSchoolData() {
        return schoolData;
    }

    public void setSchoolData(List<SchoolDataBean> schoolData) {
        this.schoolData = schoolData;
    }

    public static class SchoolDataBean {

        private String schoolNma;//学校名字
        /**
         * Boxed Boolean, so it is null when built with null or when the JSON omits the key;
         * unboxing it into a boolean would then throw.
         */
        private Boolean isSelect;//是否选中
        private List<MajorDataBean> majorData;//专业集合

        public SchoolDataBean(String schoolNma, Boolean isSelect, List<MajorDataBean> majorData) {
            this.schoolNma = schoolNma;
            this.isSelect = isSelect;
            this.majorData = majorData;
        }

        /**
         * Expects the keys schoolNma, isSelect and majorData, spelled exactly as the fields are.
         */
        public static SchoolDataBean objectFromData(String str) {

            return new Gson().fromJson(str, SchoolDataBean.class);
        }

        public String getSchoolNma() {
            return schoolNma;
        }

        public void setSchoolNma(String schoolNma) {
            this.schoolNma = schoolNma;
        }

        public Boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(Boolean select) {
            isSelect = select;
        }

        public List<MajorDataBean> getMajorData() {
            return majorData;
        }

        public void setMajorData(List<MajorDataBean> majorData) {
            this.majorData = majorData;
        }

        public static class MajorDataBean {

            private String majorName;//专业名字
            private Boolean majorIsSelect;//是否选中

            public MajorDataBean(String majorName, Boolean majorIsSelect) {
                this.majorName = majorName;
                this.majorIsSelect = majorIsSelect;
            }

            public static MajorDataBean objectFromData(String str) {

                return new Gson().fromJson(str, MajorDataBean.class);
            }

            public String getMajorName() {
                return majorName;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

            public Boolean getMajorIsSelect() {
                return majorIsSelect;
            }

            public void setMajorIsSelect(Boolean majorIsSelect) {
                this.majorIsSelect = majorIsSelect;
            }
        }
    }
}
