/*
 * Holds a dictLabel and dictValue pair built in code, with an ischick flag that starts as given
 * and changes through setIschick, so one list can track which pairs are ticked.
 */
package com.synoria.hcx.bean;

public class XueWeiTypeBean {
    private String dictLabel;
    private String dictValue;
    private boolean ischick;

    public XueWeiTypeBean(String dictLabel, String dictValue, boolean ischick) {
        this.dictLabel = dictLabel;
        this.dictValue = dictValue;
        this.ischick = ischick;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public boolean isIschick() {
        return ischick;
    }

    public void setIschick(boolean ischick) {
        this.ischick = ischick;
    }
}
