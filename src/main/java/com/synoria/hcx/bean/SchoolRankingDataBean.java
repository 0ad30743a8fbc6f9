/*
 * Parses a school ranking response with Gson. data holds three fixed ranking objects, a list of
 * custom rankings and one extra data block, and the last two share the same key-value row type.
 * Every figure, including scores, ratios and ranks, arrives as a String, so callers parse numbers
 * themselves. Any section missing from the JSON leaves its getter null, so each one needs a check
 * before reading it.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class SchoolRankingDataBean {
    private int code;
    private String msg;
    private DataBean data;

    public static SchoolRankingDataBean objectFromData(String str) {
        return new Gson().fromJson(str, SchoolRankingDataBean.class);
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

    /**
     * Field names are the JSON keys, so renaming one here silently drops that section from every
     * parsed response.
     */
    public static class DataBean {
        private QsTopBean qsTop;
        private TimesTopBean timesTop;
        private UsnewsTopBean usnewsTop;
        private List<CustomTopBean> customTop;
        private OtherDataBean otherData;

        public QsTopBean getQsTop() {
            return qsTop;
        }

        public TimesTopBean getTimesTop() {
            return timesTop;
        }

        public UsnewsTopBean getUsnewsTop() {
            return usnewsTop;
        }

        public List<CustomTopBean> getCustomTop() {
            return customTop;
        }

        public OtherDataBean getOtherData() {
            return otherData;
        }

        /**
         * Eight string figures of one ranking. interStuRatio also appears in TimesTopBean, but
         * each lives in its own object, so the two never collide.
         */
        public static class QsTopBean {
            private String score;
            private String ratio;
            private String interStuRatio;
            private String academic;
            private String paperRatio;
            private String interTeaRatio;
            private String employer;
            private String worldTop;

            public String getScore() {
                return score;
            }

            public String getRatio() {
                return ratio;
            }

            public String getInterStuRatio() {
                return interStuRatio;
            }

            public String getAcademic() {
                return academic;
            }

            public String getPaperRatio() {
                return paperRatio;
            }

            public String getInterTeaRatio() {
                return interTeaRatio;
            }

            public String getEmployer() {
                return employer;
            }

            public String getWorldTop() {
                return worldTop;
            }
        }

        /**
         * Its timesTop string sits inside the object that DataBean also calls timesTop, so the
         * JSON path for this value is data.timesTop.timesTop.
         */
        public static class TimesTopBean {
            private String stuNum;
            private String teaStuRatio;
            private String interStuRatio;
            private String boyRatio;
            private String girlRatio;
            private String timesTop;

            public String getStuNum() {
                return stuNum;
            }

            public String getTeaStuRatio() {
                return teaStuRatio;
            }

            public String getInterStuRatio() {
                return interStuRatio;
            }

            public String getBoyRatio() {
                return boyRatio;
            }

            public String getGirlRatio() {
                return girlRatio;
            }

            public String getTimesTop() {
                return timesTop;
            }
        }

        /**
         * Likewise, the usnewsTop string is read from data.usnewsTop.usnewsTop. score and stuNum
         * here are separate from the same-named values in QsTopBean and TimesTopBean.
         */
        public static class UsnewsTopBean {
            private String score;
            private String stuNum;
            private String usnewsTop;

            public String getScore() {
                return score;
            }

            public String getStuNum() {
                return stuNum;
            }

            public String getUsnewsTop() {
                return usnewsTop;
            }
        }

        /**
         * One entry of the customTop array: a named ranking with its rank, a dataDes text, an int
         * dataType and its own list of key-value rows.
         */
        public static class CustomTopBean {
            private String topName;
            private String topRank;
            private String dataDes;
            private int dataType;
            /**
             * Null for an entry whose JSON lacks the list, independently of the other entries in
             * customTop.
             */
            private List<LxCustomTopDataListBean> lxCustomTopDataList;

            public String getTopName() {
                return topName;
            }

            public String getTopRank() {
                return topRank;
            }

            public String getDataDes() {
                return dataDes;
            }

            /**
             * Kept as a raw int, so a missing key reads as 0, which cannot be told apart from an
             * explicit 0.
             */
            public int getDataType() {
                return dataType;
            }

            public List<LxCustomTopDataListBean> getLxCustomTopDataList() {
                return lxCustomTopDataList;
            }
        }

        /**
         * Has the same dataDes, dataType and row list as CustomTopBean but no name or rank, and it
         * is a single object rather than an array.
         */
        public static class OtherDataBean {
            private String dataDes;
            private int dataType;
            private List<LxCustomTopDataListBean> lxCustomTopDataList;

            public String getDataDes() {
                return dataDes;
            }

            public int getDataType() {
                return dataType;
            }

            public List<LxCustomTopDataListBean> getLxCustomTopDataList() {
                return lxCustomTopDataList;
            }
        }

        /**
         * One key-value pair of text. Rows keep the order of the JSON array, since Gson fills the
         * list in sequence.
         */
        public static class LxCustomTopDataListBean {
            private String dataKey;
            private String dataValue;

            public String getDataKey() {
                return dataKey;
            }

            public String getDataValue() {
                return dataValue;
            }
        }
    }
}
