/*
 * Wraps one flashType string, which has no setter and stays null unless parsed in.
 */
package com.synoria.hcx.bean;

public class ResflashtypeBean {
    private String flashType;

    public String getFlashType() {
        return flashType;
    }
}
