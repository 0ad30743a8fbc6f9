/*
 * Holds one ranking-type entry: an int image value, a title, an int sort value and a selection
 * flag. All four are set in the constructor and can be replaced through the setters. Nothing here
 * sorts entries by sort or keeps only one entry selected.
 */
package com.synoria.hcx.bean;

public class SchoolRankingTypeBean {
    public SchoolRankingTypeBean(int rankingTypeImg, String rankingTypeTitle, int sort, boolean isSel) {
        this.rankingTypeImg = rankingTypeImg;
        this.rankingTypeTitle = rankingTypeTitle;
        this.sort = sort;
        this.isSel = isSel;
    }

    private int rankingTypeImg;
    private String rankingTypeTitle;
    private int sort;
    /**
     * The false default is always replaced, because the sole constructor sets isSel from its
     * parameter.
     */
    private boolean isSel = false;

    public int getRankingTypeImg() {
        return rankingTypeImg;
    }

    public void setRankingTypeImg(int rankingTypeImg) {
        this.rankingTypeImg = rankingTypeImg;
    }

    public String getRankingTypeTitle() {
        return rankingTypeTitle;
    }

    public void setRankingTypeTitle(String rankingTypeTitle) {
        this.rankingTypeTitle = rankingTypeTitle;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}
