/*
 * Holds one school record parsed from JSON with Gson, then read or replaced one value at a time
 * through its getters and setters. objectFromData builds an instance by matching JSON keys to the
 * field names exactly. Any key that is absent leaves its String field null and its int field 0. No
 * method checks or links one field against another. Test scores, fees, rates and coordinates are
 * all kept as raw strings, so callers must parse them before doing arithmetic. The nested
 * ParamsBean declares no fields, so only whether "params" was present survives parsing.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

/**
 * Every field is private and is reached only through the getter and setter pair of the same name,
 * and Gson fills the fields directly by reflection.
 */
public class SchoolListBean {

    /**
     * The create and update times stay as strings in whatever form the JSON carries; nothing here
     * parses or compares them.
     */
    private String createTime;
    private String updateBy;
    /**
     * Null when the JSON has no "params" key; otherwise an empty ParamsBean, since that class
     * keeps none of the keys inside it.
     */
    private ParamsBean params;
    /**
     * Defaults to 0 when the key is missing, so 0 cannot tell a missing id apart from a real id of
     * 0.
     */
    private int id;
    private String schoolName;      //学校中文名称
    private String schoolEnName;    //学校英文名称
    private String schoolUrl;
    private int countryId;          //国家ID
    /**
     * Stored as the raw int from JSON with no range check; 0 when absent.
     */
    private int status;
    private String address;         //学校地址
    private String addressEn;       //学校英文地址
    private String webUrl;          //学校官网
    private String schoolLabel;     //学校新别名
    private String updateTime;
    /**
     * The key in the JSON must be spelled "ongitude" exactly for this field to be filled;
     * "longitude" would be ignored and leave it null.
     */
    private String ongitude;        //经度
    private String latitude;        //纬度
    /**
     * Held apart from ongitude and latitude; nothing here derives one from the others or keeps
     * them in step.
     */
    private String coord;
    private String quarterage;      //学校排有学期
    private String ratio;
    private String teacherNum;
    private String employer;
    /**
     * Three groups of strings with the prefixes bkU, yjsU and bsU follow, sharing suffixes such as
     * Ielts, Toefl and Ave; each field is filled and set on its own.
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
    /**
     * A missing key also gives 0, which reads the same as the "no" value in the comment above.
     */
    private int scholarship;                //是否提供奖学金   1=是  0=否
    private String scholarshipInfo;
    private String scholarshipEn;
    private String intro;                   //中文简介
    private String introEn;                 //英文简介
    private int updateId;
    private String academic;                //师生比例
    private String inStudent;               //留学生人数
    private String paperRatio;              //论文录用率
    private String internationalFees;       //国际人学费用
    private String ownFees;                 //本地生学费用
    private String ortherFees;              //其他费用
    private String score;
    private String graduationRate;          //毕业率
    private String numberAll;               //校园面积
    private String languages;               //语言要求
    /**
     * These four ints default to 0 when their keys are absent and are returned unchanged by their
     * getters.
     */
    private int automatic;
    private int sort;
    private int stick;
    private int sign;

    /**
     * Creates a fresh Gson on each call. For example, {"id":5,"schoolName":"A"} gives id 5 and
     * schoolName "A", with every other String null and every other int 0. Key matching is
     * case-sensitive, so "schoolname" fills nothing. Malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static SchoolListBean objectFromData(String str) {

        return new Gson().fromJson(str, SchoolListBean.class);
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

    /**
     * Returns the raw coordinate text, or null if the key was absent; callers must parse it into a
     * number themselves.
     */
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

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getTeacherNum() {
        return teacherNum;
    }

    public void setTeacherNum(String teacherNum) {
        this.teacherNum = teacherNum;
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

    public String getInStudent() {
        return inStudent;
    }

    public void setInStudent(String inStudent) {
        this.inStudent = inStudent;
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

    /**
     * Returns the stored flag as is; any value other than 1 or 0 from the JSON passes through
     * unchecked.
     */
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

    public String getIntroEn() {
        return introEn;
    }

    public void setIntroEn(String introEn) {
        this.introEn = introEn;
    }

    public int getUpdateId() {
        return updateId;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    /**
     * Values for sort, stick and sign are stored and returned only; nothing in this class orders
     * or filters records by them.
     */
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


    /**
     * Has no fields, so any keys inside the "params" object are dropped when it is parsed.
     */
    public static class ParamsBean {

        /**
         * Parses a standalone JSON string into an empty ParamsBean; like the outer parser, it
         * throws JsonSyntaxException on malformed input.
         */
        public static ParamsBean objectFromData(String str) {

            return new Gson().fromJson(str, ParamsBean.class);
        }
    }
}
