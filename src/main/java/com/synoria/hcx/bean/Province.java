/*
 * Its getters only read what parsing filled in, so a province without a cities key gives a null
 * list.
 */
package com.synoria.hcx.bean;

import java.util.List;

/** One entry of assets/city.json: {name, cities:[{name, counties:[{name}]}]}. */
public class Province {
    private String name;
    private List<City> cities;

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }
}
