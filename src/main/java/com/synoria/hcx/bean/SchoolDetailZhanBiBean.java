/*
 * Holds one ratio display entry as five strings: a title, two names and two values. The
 * constructor sets all five at once, and plain getters and setters follow, with no parsing or
 * checks.
 */
package com.synoria.hcx.bean;

/**
 * 院校详情之占比的数据类
 */
public class SchoolDetailZhanBiBean {

    private String title;            //标题
    private String nameOne ;         //第一个名字
    private String nameTwo;            //第二个名字

    private String graduateStudentNum;  //本科生占比
    private String masterNum;  //研究生占比

    /**
     * Takes five Strings in field order, so passing two of them swapped still compiles and stores
     * them in the wrong fields. Both value fields keep the given text; nothing here checks that
     * they are numeric or that they add up.
     */
    public SchoolDetailZhanBiBean(String title, String nameOne, String nameTwo, String graduateStudentNum, String masterNum) {
        this.title = title;
        this.nameOne = nameOne;
        this.nameTwo = nameTwo;
        this.graduateStudentNum = graduateStudentNum;
        this.masterNum = masterNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNameOne() {
        return nameOne;
    }

    public void setNameOne(String nameOne) {
        this.nameOne = nameOne;
    }

    public String getNameTwo() {
        return nameTwo;
    }

    public void setNameTwo(String nameTwo) {
        this.nameTwo = nameTwo;
    }

    public String getGraduateStudentNum() {
        return graduateStudentNum;
    }

    public void setGraduateStudentNum(String graduateStudentNum) {
        this.graduateStudentNum = graduateStudentNum;
    }

    public String getMasterNum() {
        return masterNum;
    }

    public void setMasterNum(String masterNum) {
        this.masterNum = masterNum;
    }
}
