/*
 * Parses the header data for one school: names, address, schoolUrl, labels, certification,
 * coordinates, acceptance rate and elitesScore, all read from a single data object.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class NewSchoolDetailHeadBean {
    private int code;
    private String msg;
    /**
     * This is null when the response lacks data, and every getter below sits behind it.
     */
    private DataBean data;

    public static NewSchoolDetailHeadBean objectFromData(String str) {
        return new Gson().fromJson(str, NewSchoolDetailHeadBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String schoolName;
        private String schoolEnName;
        private String address;
        private String attr3;
        private String schoolUrl;
        private List<LabelListBean> labelList;
        /**
         * This is an int, so a missing key and an explicit 0 both read as 0.
         */
        private int eduCertification;
        /**
         * Coordinates are text. The field ongitude binds only to a JSON key spelled exactly the
         * same, because Gson matches field names without renaming.
         */
        private String latitude;
        private String ongitude;
        private String acceptanceRate;
        private String elitesScore;

        public String getSchoolName() {
            return schoolName;
        }

        public String getSchoolEnName() {
            return schoolEnName;
        }

        public String getAddress() {
            return address;
        }

        public String getAttr3() {
            return attr3;
        }

        public String getSchoolUrl() {
            return schoolUrl;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public int getEduCertification() {
            return eduCertification;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getOngitude() {
            return ongitude;
        }

        public String getAcceptanceRate() {
            return acceptanceRate;
        }

        public String getElitesScore() {
            return elitesScore;
        }

        /**
         * Each label is wrapped in its own object, so reading a label string takes
         * getLabelList().get(i).getLabelSchool().
         */
        public static class LabelListBean {
            private String labelSchool;

            public String getLabelSchool() {
                return labelSchool;
            }
        }
    }
}
