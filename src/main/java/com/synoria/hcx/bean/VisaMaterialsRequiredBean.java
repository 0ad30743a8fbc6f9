/*
 * Holds one visa material entry as five strings: a dictionary label, a remark, a materials URL, a
 * title and details. They are set through the constructor or the setters.
 */
package com.synoria.hcx.bean;

public class VisaMaterialsRequiredBean {

    private  String dictLabel;
    private  String remark;
    private  String materialsUrl;
    private  String matTitle;
    private  String materialsInfo;

    /**
     * All five parameters are Strings, so passing them out of order compiles but puts values in
     * the wrong fields. Follow the order dictLabel, remark, materialsUrl, matTitle, materialsInfo.
     */
    public VisaMaterialsRequiredBean(String dictLabel, String remark, String materialsUrl, String matTitle, String materialsInfo) {
        this.dictLabel = dictLabel;
        this.remark = remark;
        this.materialsUrl = materialsUrl;
        this.matTitle = matTitle;
        this.materialsInfo = materialsInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    /**
     * Returned exactly as stored, without parsing it as a URL.
     */
    public String getMaterialsUrl() {
        return materialsUrl;
    }

    public void setMaterialsUrl(String materialsUrl) {
        this.materialsUrl = materialsUrl;
    }

    public String getMatTitle() {
        return matTitle;
    }

    public void setMatTitle(String matTitle) {
        this.matTitle = matTitle;
    }

    public String getMaterialsInfo() {
        return materialsInfo;
    }

    public void setMaterialsInfo(String materialsInfo) {
        this.materialsInfo = materialsInfo;
    }
}
