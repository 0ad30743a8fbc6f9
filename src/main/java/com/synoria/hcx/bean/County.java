/*
 * A county known only by its name, which can be read but not changed.
 */
package com.synoria.hcx.bean;

public class County {
    private String name;

    public String getName() {
        return name;
    }
}
