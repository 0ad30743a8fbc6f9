/*
 * Pairs a name with a selection flag; name has no getter, so only sel can be read or changed.
 */
package com.synoria.hcx.bean;

public class DemoBean {
    private String name;
    private boolean sel;

    public DemoBean(String name, boolean sel) {
        this.name = name;
        this.sel = sel;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
