/*
 * There is no parse method here; data stays null until a reader fills it, and each entry exposes
 * only its name.
 */
package com.synoria.hcx.bean;

import java.util.List;

/** Read from assets/country.json: {data:[{name}]}. */
public class CountryListDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
