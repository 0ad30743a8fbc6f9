/*
 * Wraps a single name string that is set once through the constructor.
 */
package com.synoria.hcx.bean;

public class LableNameBean {
    private String name;

    public LableNameBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
