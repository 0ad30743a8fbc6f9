/*
 * Describes one recommended-school row: names, address, rankings, and per-level language and score
 * requirements. The outer class has no fields or parser, so rows must be deserialized directly as
 * RowsBean.
 */
package com.synoria.hcx.bean;

/** Only the row type is used (HomeRecommendSchoolAdapter). */
public class HomeTuiJianSchoolBean {
    /**
     * Fields are read-only once Gson fills them. A key missing from the JSON leaves its String
     * null and countriesTop 0.
     */
    public static class RowsBean {
        private String schoolUrl;
        private String schoolName;
        private String schoolEnName;
        private String address;
        private String worldTop;
        /**
         * Unlike worldTop, countriesTop is an int. A quoted numeric string such as "12" still
         * parses, but "12.5" or a non-number makes Gson throw.
         */
        private int countriesTop;
        private String bkUIelts;
        /**
         * The bk, yjs and bs prefixes repeat across the IELTS, TOEFL and Ave groups, giving three
         * parallel fields per measure that must be kept in step.
         */
        private String yjsUIelts;
        private String bsUIelts;
        private String bkUToefl;
        private String yjsUToefl;
        private String bsUToefl;
        private String bkUAve;
        private String yjsUAve;
        private String bsUAve;

        public String getSchoolUrl() {
            return schoolUrl;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSchoolEnName() {
            return schoolEnName;
        }

        public String getAddress() {
            return address;
        }

        public String getWorldTop() {
            return worldTop;
        }

        public int getCountriesTop() {
            return countriesTop;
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
    }
}
