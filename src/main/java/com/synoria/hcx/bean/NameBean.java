/*
 * Wraps a single name string that is fixed at construction and has no setter.
 */
package com.synoria.hcx.bean;

public class NameBean {
    private String name;

    public NameBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
