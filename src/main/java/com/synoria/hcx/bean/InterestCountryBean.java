/*
 * Parses grouped country options and keeps selection state on the parsed objects. Each row is a
 * labelled group of countries with a select-all flag, and each country has its own selected flag.
 * Both flags start false unless the response sends them, and are then changed through the setters.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class InterestCountryBean {
    private int code;
    private String msg;
    private List<RowsBean> rows;

    public static InterestCountryBean objectFromData(String str) {
        return new Gson().fromJson(str, InterestCountryBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String remark;
        private String dictLabel;
        private List<CountriesBean> countries;
        /**
         * selAll is independent of the per-country sel flags, and nothing here keeps the two
         * consistent, so code that toggles one must update the other.
         */
        private boolean selAll;

        public String getRemark() {
            return remark;
        }

        public String getDictLabel() {
            return dictLabel;
        }

        public List<CountriesBean> getCountries() {
            return countries;
        }

        public boolean isSelAll() {
            return selAll;
        }

        public void setSelAll(boolean selAll) {
            this.selAll = selAll;
        }

        public static class CountriesBean {
            private String countryName;
            private boolean sel;

            public String getCountryName() {
                return countryName;
            }

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }
        }
    }
}
