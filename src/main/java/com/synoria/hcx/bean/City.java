/*
 * A named city with its county list; counties stays null until it is filled.
 */
package com.synoria.hcx.bean;

import java.util.List;

public class City {
    private String name;
    private List<County> counties;

    public String getName() {
        return name;
    }

    public List<County> getCounties() {
        return counties;
    }
}
