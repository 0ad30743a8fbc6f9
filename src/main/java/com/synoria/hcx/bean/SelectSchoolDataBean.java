/*
 * Models a school-selection reply: an envelope of msg, code and data, where data describes one
 * school's country, fees, ratios, rankings and a list of strong subjects. Gson fills each field by
 * reflection, matching every JSON key to the field with exactly that name. Renaming a field
 * therefore changes which key it reads, and a key with no matching field is ignored. Callers pass
 * the raw reply string to the outer objectFromData, then read through getData and the nested
 * getters. The nested objectFromData methods parse a data object or a single subject entry that is
 * held on its own.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 选校的学校信息
 */
public class SelectSchoolDataBean {

    /**
     * Status text and numeric code of the reply. Both are null when their key is absent, so
     * compare code with equals, or unbox it only after a null check.
     */
    private String msg;
    private Integer code;
    /**
     * Payload object. It is null when the JSON has no data key or an explicit null, so check it
     * before reading any school detail.
     */
    private DataBean data;

    /**
     * Builds a new Gson on each call and maps the whole envelope. Malformed JSON makes Gson throw
     * JsonSyntaxException rather than return a partly filled bean.
     */
    public static SelectSchoolDataBean objectFromData(String str) {

        return new Gson().fromJson(str, SelectSchoolDataBean.class);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One school's record. It is a static nested class, so Gson can create it without an enclosing
     * SelectSchoolDataBean instance.
     */
    public static class DataBean {

        private String countryName;
        /**
         * Fee bounds are kept as strings, in min, max and unit triples, split into inter and
         * native groups and into Bk and By groups. Any arithmetic or comparison needs parsing
         * first. As strings, "9000" sorts after "10000", because '9' is greater than '1'.
         */
        private String interFeesByMin;
        private String interFeesBkMin;
        private String nativeFeesByUnit;
        private String nativeFeesByMax;
        private String languages;
        private String interFeesByUnit;
        /**
         * This and the other ratio and rate fields are boxed Double. An absent key yields null,
         * and unboxing that into a double throws NullPointerException. A JSON number 12 is stored
         * as 12.0.
         */
        private Double nativeStuRatio;
        private String interFeesByMax;
        private Double interSbRatio;
        private String employer;
        private Double interTeaRatio;
        private String numberAll;
        private String nativeFeesBkUnit;
        private String nativeFeesByMin;
        private String interFeesBkMax;
        private String score;
        private String academic;
        private Double nativeTeaRatio;
        private String paperRatio;
        private String nativeFeesBkMin;
        private String interFeesBkUnit;
        /**
         * worldTop is text, while countriesTop is an int, so the two rankings are read and
         * compared in different ways.
         */
        private String worldTop;
        private Double interStuRatio;
        /**
         * The only primitive field in the record. An absent key leaves it at 0 rather than null,
         * so a real 0 cannot be told apart from a missing value.
         */
        private int countriesTop;
        private Double acceptanceRate;
        private Double bkRatio;
        private Double interBkRatio;
        private String nativeFeesBkMax;
        private String ratio;
        private Double sbRatio;
        /**
         * Filled from a JSON key spelled exactly getAdvantagesOfSubjects, which is why the
         * accessors below double the get prefix. It is null when the key is absent, and an empty
         * list for an empty JSON array.
         */
        private List<GetAdvantagesOfSubjectsBean> getAdvantagesOfSubjects;

        /**
         * Parses a data object on its own, without the msg/code envelope. Given the full reply, it
         * would set nothing, because the top-level keys msg, code and data match no field here.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public Double getAcceptanceRate() {
            return acceptanceRate;
        }

        public void setAcceptanceRate(Double acceptanceRate) {
            this.acceptanceRate = acceptanceRate;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getNumberAll() {
            return numberAll;
        }

        public void setNumberAll(String numberAll) {
            this.numberAll = numberAll;
        }

        public String getLanguages() {
            return languages;
        }

        public void setLanguages(String languages) {
            this.languages = languages;
        }

        public String getWorldTop() {
            return worldTop;
        }

        public void setWorldTop(String worldTop) {
            this.worldTop = worldTop;
        }

        public int getCountriesTop() {
            return countriesTop;
        }

        public void setCountriesTop(int countriesTop) {
            this.countriesTop = countriesTop;
        }

        public String getInterFeesBkMin() {
            return interFeesBkMin;
        }

        public void setInterFeesBkMin(String interFeesBkMin) {
            this.interFeesBkMin = interFeesBkMin;
        }

        public String getInterFeesBkMax() {
            return interFeesBkMax;
        }

        public void setInterFeesBkMax(String interFeesBkMax) {
            this.interFeesBkMax = interFeesBkMax;
        }

        public String getInterFeesBkUnit() {
            return interFeesBkUnit;
        }

        public void setInterFeesBkUnit(String interFeesBkUnit) {
            this.interFeesBkUnit = interFeesBkUnit;
        }

        public String getNativeFeesBkMin() {
            return nativeFeesBkMin;
        }

        public void setNativeFeesBkMin(String nativeFeesBkMin) {
            this.nativeFeesBkMin = nativeFeesBkMin;
        }

        public String getNativeFeesBkMax() {
            return nativeFeesBkMax;
        }

        public void setNativeFeesBkMax(String nativeFeesBkMax) {
            this.nativeFeesBkMax = nativeFeesBkMax;
        }

        public String getNativeFeesBkUnit() {
            return nativeFeesBkUnit;
        }

        public void setNativeFeesBkUnit(String nativeFeesBkUnit) {
            this.nativeFeesBkUnit = nativeFeesBkUnit;
        }

        public String getInterFeesByMin() {
            return interFeesByMin;
        }

        public void setInterFeesByMin(String interFeesByMin) {
            this.interFeesByMin = interFeesByMin;
        }

        public String getInterFeesByMax() {
            return interFeesByMax;
        }

        public void setInterFeesByMax(String interFeesByMax) {
            this.interFeesByMax = interFeesByMax;
        }

        public String getInterFeesByUnit() {
            return interFeesByUnit;
        }

        public void setInterFeesByUnit(String interFeesByUnit) {
            this.interFeesByUnit = interFeesByUnit;
        }

        public String getNativeFeesByMin() {
            return nativeFeesByMin;
        }

        public void setNativeFeesByMin(String nativeFeesByMin) {
            this.nativeFeesByMin = nativeFeesByMin;
        }

        public String getNativeFeesByMax() {
            return nativeFeesByMax;
        }

        public void setNativeFeesByMax(String nativeFeesByMax) {
            this.nativeFeesByMax = nativeFeesByMax;
        }

        public String getNativeFeesByUnit() {
            return nativeFeesByUnit;
        }

        public void setNativeFeesByUnit(String nativeFeesByUnit) {
            this.nativeFeesByUnit = nativeFeesByUnit;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getAcademic() {
            return academic;
        }

        public void setAcademic(String academic) {
            this.academic = academic;
        }

        public String getEmployer() {
            return employer;
        }

        public void setEmployer(String employer) {
            this.employer = employer;
        }

        public String getPaperRatio() {
            return paperRatio;
        }

        public void setPaperRatio(String paperRatio) {
            this.paperRatio = paperRatio;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public Double getBkRatio() {
            return bkRatio;
        }

        public void setBkRatio(Double bkRatio) {
            this.bkRatio = bkRatio;
        }

        public Double getSbRatio() {
            return sbRatio;
        }

        public void setSbRatio(Double sbRatio) {
            this.sbRatio = sbRatio;
        }

        public Double getInterBkRatio() {
            return interBkRatio;
        }

        public void setInterBkRatio(Double interBkRatio) {
            this.interBkRatio = interBkRatio;
        }

        public Double getInterSbRatio() {
            return interSbRatio;
        }

        public void setInterSbRatio(Double interSbRatio) {
            this.interSbRatio = interSbRatio;
        }

        public Double getNativeStuRatio() {
            return nativeStuRatio;
        }

        public void setNativeStuRatio(Double nativeStuRatio) {
            this.nativeStuRatio = nativeStuRatio;
        }

        public Double getInterStuRatio() {
            return interStuRatio;
        }

        public void setInterStuRatio(Double interStuRatio) {
            this.interStuRatio = interStuRatio;
        }

        public Double getInterTeaRatio() {
            return interTeaRatio;
        }

        public void setInterTeaRatio(Double interTeaRatio) {
            this.interTeaRatio = interTeaRatio;
        }

        public Double getNativeTeaRatio() {
            return nativeTeaRatio;
        }

        public void setNativeTeaRatio(Double nativeTeaRatio) {
            this.nativeTeaRatio = nativeTeaRatio;
        }

        /**
         * Returns the list Gson built, not a copy, so changes made through it alter this bean's
         * list.
         */
        public List<GetAdvantagesOfSubjectsBean> getGetAdvantagesOfSubjects() {
            return getAdvantagesOfSubjects;
        }

        public void setGetAdvantagesOfSubjects(List<GetAdvantagesOfSubjectsBean> getAdvantagesOfSubjects) {
            this.getAdvantagesOfSubjects = getAdvantagesOfSubjects;
        }

        /**
         * One strong-subject entry. grade is an Integer and ranking a String, while the id,
         * parent, status and time fields are typed Object and take whatever JSON type arrives.
         */
        public static class GetAdvantagesOfSubjectsBean {

            public String getRanking() {
                return ranking;
            }

            public void setRanking(String ranking) {
                this.ranking = ranking;
            }

            /**
             * For an Object field, Gson picks the Java type from the JSON. Numbers become Double,
             * text becomes String, objects become maps and arrays become lists, so an id of 7
             * reads back as 7.0.
             */
            private Object createTime;
            private Object updateTime;
            private Object id;
            private Integer grade;
            private Object parentId;
            private Object status;
            private String subjectName;
            private String subjectEnName;
            /**
             * Ranking is held as text, so ordering subjects by it needs parsing first.
             */
            private String ranking;

            /**
             * Parses one subject object. A JSON array of subjects has to go through DataBean,
             * whose list field accepts the array.
             */
            public static GetAdvantagesOfSubjectsBean objectFromData(String str) {

                return new Gson().fromJson(str, GetAdvantagesOfSubjectsBean.class);
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getSubjectEnName() {
                return subjectEnName;
            }

            public void setSubjectEnName(String subjectEnName) {
                this.subjectEnName = subjectEnName;
            }


            public Object getParentId() {
                return parentId;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            /**
             * Null when grade is absent, so unbox only after checking.
             */
            public Integer getGrade() {
                return grade;
            }

            public void setGrade(Integer grade) {
                this.grade = grade;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
