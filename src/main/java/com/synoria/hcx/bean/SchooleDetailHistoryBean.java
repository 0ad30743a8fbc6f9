/*
 * Parses a school detail response with Gson into a code and one data object of seven text
 * sections.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class SchooleDetailHistoryBean {
    private int code;
    /**
     * There is no msg field, so a msg key in the response is dropped during parsing.
     */
    private DataBean data;

    public static SchooleDetailHistoryBean objectFromData(String str) {
        return new Gson().fromJson(str, SchooleDetailHistoryBean.class);
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each section is a string plus an int with the same name and an S suffix, each read from its
     * own key: introduction and introductionS, history and historyS, and so on through rim and
     * rimS. A missing string reads null and a missing int reads 0, so either half of a pair can be
     * absent independently.
     */
    public static class DataBean {
        private String introduction;
        private int introductionS;
        private String history;
        private int historyS;
        private String trait;
        private int traitS;
        private String teature;
        private int teatureS;
        private String facility;
        private int facilityS;
        private String putUp;
        private int putUpS;
        private String rim;
        private int rimS;

        public String getIntroduction() {
            return introduction;
        }

        public int getIntroductionS() {
            return introductionS;
        }

        public String getHistory() {
            return history;
        }

        public int getHistoryS() {
            return historyS;
        }

        public String getTrait() {
            return trait;
        }

        public int getTraitS() {
            return traitS;
        }

        public String getTeature() {
            return teature;
        }

        public int getTeatureS() {
            return teatureS;
        }

        public String getFacility() {
            return facility;
        }

        public int getFacilityS() {
            return facilityS;
        }

        public String getPutUp() {
            return putUp;
        }

        public int getPutUpS() {
            return putUpS;
        }

        public String getRim() {
            return rim;
        }

        public int getRimS() {
            return rimS;
        }
    }
}
