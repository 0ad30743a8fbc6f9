/*
 * Holds one isselect flag; with no setter it reads false unless Gson fills it.
 */
package com.synoria.hcx.bean;

public class TuiKuanLabBean {
    private boolean isselect;

    public boolean isIsselect() {
        return isselect;
    }
}
