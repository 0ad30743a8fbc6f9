/*
 * Holds one ranking heading for display: a title, description text, ranking number, an int data
 * type, a list of SchoolBodyBean entries and a selection flag. The only constructor sets every
 * field, and the setters replace them afterwards. A caller can flip the selection state through
 * setSel, and nothing else changes it.
 */
package com.synoria.hcx.bean;

import java.util.List;

public class SchoolRankingTopBean {
    /**
     * Stores the list reference it is given without copying it, so later changes the caller makes
     * to that list show through getSchoolBodyBeans.
     */
    public SchoolRankingTopBean(String title, boolean isSel, String dataDes, String rankingNum,int dataType, List<SchoolBodyBean> schoolBodyBeans) {
        this.title = title;
        this.isSel = isSel;
        this.dataDes = dataDes;
        this.schoolBodyBeans = schoolBodyBeans;
        this.rankingNum = rankingNum;
        this.dataType = dataType;
    }

    private int dataType;
    private String rankingNum;
    private String title;
    /**
     * This false initializer is always overwritten, because the only constructor assigns isSel
     * from its argument.
     */
    private boolean isSel=false;
    private String dataDes;
    private List<SchoolBodyBean> schoolBodyBeans;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRankingNum() {
        return rankingNum;
    }

    public void setRankingNum(String rankingNum) {
        this.rankingNum = rankingNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getDataDes() {
        return dataDes;
    }

    public void setDataDes(String dataDes) {
        this.dataDes = dataDes;
    }

    public List<SchoolBodyBean> getSchoolBodyBeans() {
        return schoolBodyBeans;
    }

    public void setSchoolBodyBeans(List<SchoolBodyBean> schoolBodyBeans) {
        this.schoolBodyBeans = schoolBodyBeans;
    }
}
