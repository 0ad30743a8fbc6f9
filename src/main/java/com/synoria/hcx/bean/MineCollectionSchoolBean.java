/*
 * Parses a paged list of collected schools, each row holding identity, rankings, scores, tags, fee
 * ranges and per-level language requirements. Gson fills every field in one pass through
 * objectFromData. The only field with a setter is country_zhankai, a per-row view flag that is
 * false after parsing unless the JSON carries that key.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class MineCollectionSchoolBean {
    private int code;
    private String msg;
    private int total;
    private List<RowsBean> rows;

    /**
     * Creates a new Gson on each call. Malformed JSON throws JsonSyntaxException, and absent keys
     * keep their Java defaults.
     */
    public static MineCollectionSchoolBean objectFromData(String str) {
        return new Gson().fromJson(str, MineCollectionSchoolBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int id;
        private String schoolName;
        private String schoolEnName;
        private String schoolUrl;
        private String countryName;
        private String address;
        /**
         * worldTop, countriesTop and rqScore are Strings here, so a JSON number such as 35 arrives
         * as "35". countriesTop is an int in the recommended-school row, so values moving between
         * the two classes need conversion.
         */
        private String worldTop;
        private String countriesTop;
        private String rqScore;
        /**
         * averageScore and languageScore are ints. A fractional value such as 3.5 in the JSON
         * makes parsing throw, and a missing key gives 0.
         */
        private int averageScore;
        private int languageScore;
        private String languages;
        private String labelSchool;
        private String schoolLabel;
        /**
         * Fee bounds arrive as text in separate international and native min/max pairs, and
         * nothing here checks that min does not exceed max.
         */
        private String minInterFees;
        private String maxInterFees;
        private String minNativeFees;
        private String maxNativeFees;
        private String nativeFeesBkUnit;
        private String bkUIelts;
        private String yjsUIelts;
        private String bsUIelts;
        private String bkUToefl;
        private String yjsUToefl;
        private String bsUToefl;
        private String bkUAve;
        private String yjsUAve;
        private String bsUAve;
        /**
         * This is false on each freshly parsed row, so reparsing the list resets every row's flag.
         */
        private boolean country_zhankai;

        public int getId() {
            return id;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSchoolEnName() {
            return schoolEnName;
        }

        public String getSchoolUrl() {
            return schoolUrl;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getAddress() {
            return address;
        }

        public String getWorldTop() {
            return worldTop;
        }

        public String getCountriesTop() {
            return countriesTop;
        }

        public String getRqScore() {
            return rqScore;
        }

        public int getAverageScore() {
            return averageScore;
        }

        public int getLanguageScore() {
            return languageScore;
        }

        public String getLanguages() {
            return languages;
        }

        public String getLabelSchool() {
            return labelSchool;
        }

        public String getSchoolLabel() {
            return schoolLabel;
        }

        public String getMinInterFees() {
            return minInterFees;
        }

        public String getMaxInterFees() {
            return maxInterFees;
        }

        public String getMinNativeFees() {
            return minNativeFees;
        }

        public String getMaxNativeFees() {
            return maxNativeFees;
        }

        public String getNativeFeesBkUnit() {
            return nativeFeesBkUnit;
        }

        public String getBkUIelts() {
            return bkUIelts;
        }

        public String getYjsUIelts() {
            return yjsUIelts;
        }

        public String getBsUIelts() {
            return bsUIelts;
        }

        public String getBkUToefl() {
            return bkUToefl;
        }

        public String getYjsUToefl() {
            return yjsUToefl;
        }

        public String getBsUToefl() {
            return bsUToefl;
        }

        public String getBkUAve() {
            return bkUAve;
        }

        public String getYjsUAve() {
            return yjsUAve;
        }

        public String getBsUAve() {
            return bsUAve;
        }

        public boolean isCountry_zhankai() {
            return country_zhankai;
        }

        public void setCountry_zhankai(boolean country_zhankai) {
            this.country_zhankai = country_zhankai;
        }
    }
}
