/*
 * Parses one school's application requirements. Gson fills code and msg, and data holds
 * materialsRequiredS as an int, materialsRequiredH5 and materialsRequiredEnH5 as strings, and
 * lists of score rows and time rows. The nested classes expose only getters, so callers can read
 * the parsed tree but not change it.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class AppLxSchoolApplyReqBySchoolBean {
    private int code;
    private String msg;
    private DataBean data;

    public static AppLxSchoolApplyReqBySchoolBean objectFromData(String str) {
        return new Gson().fromJson(str, AppLxSchoolApplyReqBySchoolBean.class);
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
         * An int, so it reads 0 both when the key is absent and when 0 is sent.
         */
        private int materialsRequiredS;
        private String materialsRequiredH5;
        private String materialsRequiredEnH5;
        /**
         * Both lists keep the JSON array order and are null when their keys are absent.
         */
        private List<ScoreListBean> scoreList;
        private List<TimeListBean> timeList;

        public int getMaterialsRequiredS() {
            return materialsRequiredS;
        }

        public String getMaterialsRequiredH5() {
            return materialsRequiredH5;
        }

        public String getMaterialsRequiredEnH5() {
            return materialsRequiredEnH5;
        }

        public List<ScoreListBean> getScoreList() {
            return scoreList;
        }

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        public static class ScoreListBean {
            private String fieldName;
            private String fieldNameLabel;
            /**
             * Boxed Double: null when the score is missing, which callers must check before
             * unboxing.
             */
            private Double score;
            private String scoreLabel;

            public String getFieldName() {
                return fieldName;
            }

            public String getFieldNameLabel() {
                return fieldNameLabel;
            }

            public Double getScore() {
                return score;
            }

            public String getScoreLabel() {
                return scoreLabel;
            }
        }

        /**
         * Each time row pairs a timeName with a time string and briefIntros text, all kept as
         * sent.
         */
        public static class TimeListBean {
            private String timeName;
            private String time;
            private String briefIntros;

            public String getTimeName() {
                return timeName;
            }

            public String getTime() {
                return time;
            }

            public String getBriefIntros() {
                return briefIntros;
            }
        }
    }
}
