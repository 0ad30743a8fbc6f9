/*
 * Parses a GPA calculation response: data holds five primitive double scores and one boxed
 * gradeScore, all read through getters.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class GPADataBean {
    private int code;
    private String msg;
    private DataBean data;

    public static GPADataBean objectFromData(String str) {
        return new Gson().fromJson(str, GPADataBean.class);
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
        /**
         * Primitive doubles read 0.0 when their keys are absent, so a missing score and a real
         * zero look the same.
         */
        private double standardScore;
        private double improvementScore;
        private double beidaScore;
        private double wseScore;
        private double avgScore;
        /**
         * Boxed, so a missing value shows as null, which callers must check before unboxing.
         */
        private Double gradeScore;

        public double getStandardScore() {
            return standardScore;
        }

        public double getImprovementScore() {
            return improvementScore;
        }

        public double getBeidaScore() {
            return beidaScore;
        }

        public double getWseScore() {
            return wseScore;
        }

        public double getAvgScore() {
            return avgScore;
        }

        public Double getGradeScore() {
            return gradeScore;
        }
    }
}
