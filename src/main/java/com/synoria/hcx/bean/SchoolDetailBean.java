/*
 * Maps a JSON response onto nested Java objects with Gson: an envelope of code, msg and data,
 * where data holds one school's fields plus a list of label entries. Parsing starts at
 * SchoolDetailBean.objectFromData, or at a nested class's own objectFromData when only a fragment
 * is at hand. Gson fills each field by reflection, matching JSON keys to field names exactly. Keys
 * with no matching field are skipped, and fields with no key keep their defaults: 0 for int and
 * null for objects. No state is shared between calls, so parses need no particular order.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Parsing never looks at code or msg, so a response that reports failure still yields a bean;
 * callers should check code before relying on data.
 */
public class SchoolDetailBean {

    /**
     * Null when the JSON has no data key or sets it to null, so callers must check it before
     * calling any getter on it.
     */
    private DataBean data;
    /**
     * An int, so a missing key reads as 0, and a JSON value with a fraction, such as 1.5, makes
     * the parse fail.
     */
    private int code;
    private String msg;

    /**
     * Builds a new Gson on each call and returns the tree it creates from str. A null str gives
     * null, and malformed JSON throws Gson's JsonSyntaxException instead of returning a partial
     * bean. For example, {"code":200} gives a bean with code 200, msg null and data null.
     */
    public static SchoolDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, SchoolDetailBean.class);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so Gson can create it without an enclosing SchoolDetailBean instance; its default
     * constructor is what Gson uses before setting fields.
     */
    public static class DataBean {

        /**
         * Parses a data object on its own, without the surrounding envelope, using the same exact
         * key-to-field matching as the outer parser.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        private String createTime;
        private String address;
        private String addressEn;
        private String webUrl;
        private String coord;
        private String intro;
        /**
         * An int, unlike the text fields scholarshipEn and scholarshipInfo beside it, so a
         * fractional JSON value here makes the whole parse fail.
         */
        private int scholarship;
        private String scholarshipEn;
        private String scholarshipInfo;
        private int updateId;
        /**
         * These score fields are Strings, so a numeric JSON value is kept as its text: 6.5 is
         * stored as "6.5" and 7 as "7". Nothing here converts or compares them.
         */
        private String bkUIelts;
        private String bkUToefl;
        private String bkUSat;
        private String bkUAct;
        private String bkUAve;
        private String yjsUIelts;
        private String yjsUToefl;
        private String yjsUGre;
        private String yjsUGreZ;
        private String yjsUGmat;
        private String yjsUGmatZ;
        private String yjsUAve;
        private String bsUIelts;
        private String bsUToefl;
        private String bsUGre;
        private String bsUGreZ;
        private String bsUGmat;
        private String bsUGmatZ;
        private String bsUAve;
        private String schoolEnName;
        /**
         * The school's own id. It reads as 0 when the key is missing, and it is separate from the
         * id inside each label entry.
         */
        private int id;
        private int automatic;
        private String languages;
        private String ortherFees;
        private String ownFees;
        private String quarterage;
        private String internationalFees;
        private String graduationRate;
        private String numberAll;
        private String inStudent;
        private String score;
        /**
         * Typed as Object, so Gson picks the Java type from the JSON value. Any JSON number
         * becomes a Double, so 12 arrives as 12.0. A string stays a String, a JSON object becomes
         * a Map, and an array becomes a List. Callers must check the runtime type before casting.
         */
        private Object paperRatio;
        private int countryId;
        /**
         * Follows the same Object rule as paperRatio, as do teacherNum, academic and employer
         * below it.
         */
        private Object ratio;
        private Object teacherNum;
        private Object academic;
        private Object employer;
        /**
         * ParamsBean declares no fields, so whatever the params object contains is skipped during
         * parsing; this field only records whether a params object was present.
         */
        private ParamsBean params;
        private int status;
        private String updateTime;
        private String schoolName;
        private String schoolUrl;
        private String schoolLabel;
        /**
         * Gson matches the key to this exact spelling, so the JSON must use ongitude. Renaming the
         * field without a SerializedName annotation would leave it null on every parse; the same
         * holds for ortherFees.
         */
        private String ongitude;
        private String latitude;
        private String updateBy;
        private int sort;
        private int stick;
        private int sign;
        private int qsTop;
        private int countriesTop;
        private String attr1;
        /**
         * Null when the key is absent and empty for a JSON [], so callers must tell the two apart
         * before iterating.
         */
        private List<LabelListBean> labelList;

        public String getAttr1() {
            return attr1;
        }

        public void setAttr1(String attr1) {
            this.attr1 = attr1;
        }

        public int getCountriesTop() {
            return countriesTop;
        }

        public void setCountriesTop(int countriesTop) {
            this.countriesTop = countriesTop;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }


        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSchoolEnName() {
            return schoolEnName;
        }

        public void setSchoolEnName(String schoolEnName) {
            this.schoolEnName = schoolEnName;
        }

        public String getSchoolUrl() {
            return schoolUrl;
        }

        public void setSchoolUrl(String schoolUrl) {
            this.schoolUrl = schoolUrl;
        }

        public int getCountryId() {
            return countryId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressEn() {
            return addressEn;
        }

        public void setAddressEn(String addressEn) {
            this.addressEn = addressEn;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getSchoolLabel() {
            return schoolLabel;
        }

        public void setSchoolLabel(String schoolLabel) {
            this.schoolLabel = schoolLabel;
        }

        public String getOngitude() {
            return ongitude;
        }

        public void setOngitude(String ongitude) {
            this.ongitude = ongitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCoord() {
            return coord;
        }

        public void setCoord(String coord) {
            this.coord = coord;
        }


        /**
         * Returns the raw value Gson chose, so a number comes back as a Double and callers cast
         * according to its runtime type.
         */
        public Object getRatio() {
            return ratio;
        }

        public void setRatio(Object ratio) {
            this.ratio = ratio;
        }

        public Object getTeacherNum() {
            return teacherNum;
        }

        public void setTeacherNum(Object teacherNum) {
            this.teacherNum = teacherNum;
        }

        public Object getAcademic() {
            return academic;
        }

        public void setAcademic(Object academic) {
            this.academic = academic;
        }

        public Object getEmployer() {
            return employer;
        }

        public void setEmployer(Object employer) {
            this.employer = employer;
        }

        public String getInStudent() {
            return inStudent;
        }

        public void setInStudent(String inStudent) {
            this.inStudent = inStudent;
        }

        public Object getPaperRatio() {
            return paperRatio;
        }

        public void setPaperRatio(Object paperRatio) {
            this.paperRatio = paperRatio;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getNumberAll() {
            return numberAll;
        }

        public void setNumberAll(String numberAll) {
            this.numberAll = numberAll;
        }

        public String getGraduationRate() {
            return graduationRate;
        }

        public void setGraduationRate(String graduationRate) {
            this.graduationRate = graduationRate;
        }

        public String getInternationalFees() {
            return internationalFees;
        }

        public void setInternationalFees(String internationalFees) {
            this.internationalFees = internationalFees;
        }

        public String getOwnFees() {
            return ownFees;
        }

        public void setOwnFees(String ownFees) {
            this.ownFees = ownFees;
        }

        public String getQuarterage() {
            return quarterage;
        }

        public void setQuarterage(String quarterage) {
            this.quarterage = quarterage;
        }

        public String getOrtherFees() {
            return ortherFees;
        }

        public void setOrtherFees(String ortherFees) {
            this.ortherFees = ortherFees;
        }


        public String getLanguages() {
            return languages;
        }

        public void setLanguages(String languages) {
            this.languages = languages;
        }

        public int getAutomatic() {
            return automatic;
        }

        public void setAutomatic(int automatic) {
            this.automatic = automatic;
        }

        public String getBkUIelts() {
            return bkUIelts;
        }

        public void setBkUIelts(String bkUIelts) {
            this.bkUIelts = bkUIelts;
        }

        public String getBkUToefl() {
            return bkUToefl;
        }

        public void setBkUToefl(String bkUToefl) {
            this.bkUToefl = bkUToefl;
        }

        public String getBkUSat() {
            return bkUSat;
        }

        public void setBkUSat(String bkUSat) {
            this.bkUSat = bkUSat;
        }

        public String getBkUAct() {
            return bkUAct;
        }

        public void setBkUAct(String bkUAct) {
            this.bkUAct = bkUAct;
        }

        public String getBkUAve() {
            return bkUAve;
        }

        public void setBkUAve(String bkUAve) {
            this.bkUAve = bkUAve;
        }

        public String getYjsUIelts() {
            return yjsUIelts;
        }

        public void setYjsUIelts(String yjsUIelts) {
            this.yjsUIelts = yjsUIelts;
        }

        public String getYjsUToefl() {
            return yjsUToefl;
        }

        public void setYjsUToefl(String yjsUToefl) {
            this.yjsUToefl = yjsUToefl;
        }

        public String getYjsUGre() {
            return yjsUGre;
        }

        public void setYjsUGre(String yjsUGre) {
            this.yjsUGre = yjsUGre;
        }

        public String getYjsUGreZ() {
            return yjsUGreZ;
        }

        public void setYjsUGreZ(String yjsUGreZ) {
            this.yjsUGreZ = yjsUGreZ;
        }

        public String getYjsUGmat() {
            return yjsUGmat;
        }

        public void setYjsUGmat(String yjsUGmat) {
            this.yjsUGmat = yjsUGmat;
        }

        public String getYjsUGmatZ() {
            return yjsUGmatZ;
        }

        public void setYjsUGmatZ(String yjsUGmatZ) {
            this.yjsUGmatZ = yjsUGmatZ;
        }

        public String getYjsUAve() {
            return yjsUAve;
        }

        public void setYjsUAve(String yjsUAve) {
            this.yjsUAve = yjsUAve;
        }

        public String getBsUIelts() {
            return bsUIelts;
        }

        public void setBsUIelts(String bsUIelts) {
            this.bsUIelts = bsUIelts;
        }

        public String getBsUToefl() {
            return bsUToefl;
        }

        public void setBsUToefl(String bsUToefl) {
            this.bsUToefl = bsUToefl;
        }

        public String getBsUGre() {
            return bsUGre;
        }

        public void setBsUGre(String bsUGre) {
            this.bsUGre = bsUGre;
        }

        public String getBsUGreZ() {
            return bsUGreZ;
        }

        public void setBsUGreZ(String bsUGreZ) {
            this.bsUGreZ = bsUGreZ;
        }

        public String getBsUGmat() {
            return bsUGmat;
        }

        public void setBsUGmat(String bsUGmat) {
            this.bsUGmat = bsUGmat;
        }

        public String getBsUGmatZ() {
            return bsUGmatZ;
        }

        public void setBsUGmatZ(String bsUGmatZ) {
            this.bsUGmatZ = bsUGmatZ;
        }

        public String getBsUAve() {
            return bsUAve;
        }

        public void setBsUAve(String bsUAve) {
            this.bsUAve = bsUAve;
        }

        public int getScholarship() {
            return scholarship;
        }

        public void setScholarship(int scholarship) {
            this.scholarship = scholarship;
        }

        public String getScholarshipInfo() {
            return scholarshipInfo;
        }

        public void setScholarshipInfo(String scholarshipInfo) {
            this.scholarshipInfo = scholarshipInfo;
        }

        public String getScholarshipEn() {
            return scholarshipEn;
        }

        public void setScholarshipEn(String scholarshipEn) {
            this.scholarshipEn = scholarshipEn;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getUpdateId() {
            return updateId;
        }

        public void setUpdateId(int updateId) {
            this.updateId = updateId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStick() {
            return stick;
        }

        public void setStick(int stick) {
            this.stick = stick;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public int getQsTop() {
            return qsTop;
        }

        public void setQsTop(int qsTop) {
            this.qsTop = qsTop;
        }

        /**
         * Returns the list the bean holds, not a copy, so changes made through it also change this
         * bean's list.
         */
        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        /**
         * Has no fields, so parsing any JSON object into it keeps nothing and yields an empty
         * instance.
         */
        public static class ParamsBean {

            public static ParamsBean objectFromData(String str) {

                return new Gson().fromJson(str, ParamsBean.class);
            }
        }

        /**
         * One entry of labelList. Its id, createTime and updateTime belong to the label itself,
         * not to the school that holds it.
         */
        public static class LabelListBean {

            public static LabelListBean objectFromData(String str) {

                return new Gson().fromJson(str, LabelListBean.class);
            }

            private String createTime;
            private String updateTime;
            /**
             * Like the outer params, this keeps no content because ParamsBeanX declares no fields.
             */
            private ParamsBeanX params;
            private int id;
            private String labelSchool;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public ParamsBeanX getParams() {
                return params;
            }

            public void setParams(ParamsBeanX params) {
                this.params = params;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLabelSchool() {
                return labelSchool;
            }

            public void setLabelSchool(String labelSchool) {
                this.labelSchool = labelSchool;
            }

            /**
             * Holds no fields, just as ParamsBean does, but is a separate type used only for label
             * entries.
             */
            public static class ParamsBeanX {

                public static ParamsBeanX objectFromData(String str) {

                    return new Gson().fromJson(str, ParamsBeanX.class);
                }
            }
        }
    }
}
