/*
 * Parses a banner list response in which each row is a banner with a name, a description, a link
 * and its own nested list of schools. Data flows top down from objectFromData through RowsBean to
 * SchoolListBean in a single Gson pass.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class HomeVeryGoodSchoolListBean {
    private int code;
    private String msg;
    private List<RowsBean> rows;

    /**
     * Creates a fresh Gson on each call and throws JsonSyntaxException on malformed input.
     */
    public static HomeVeryGoodSchoolListBean objectFromData(String str) {
        return new Gson().fromJson(str, HomeVeryGoodSchoolListBean.class);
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
        private String bannerName;
        private String bannerDes;
        private String h5Url;
        /**
         * Each banner carries its own school list, which is null if the banner object lacks the
         * schoolList key.
         */
        private List<SchoolListBean> schoolList;

        public String getBannerName() {
            return bannerName;
        }

        public String getBannerDes() {
            return bannerDes;
        }

        public String getH5Url() {
            return h5Url;
        }

        public List<SchoolListBean> getSchoolList() {
            return schoolList;
        }

        public static class SchoolListBean {
            /**
             * The primitive id stays 0 when the key is missing or JSON null, so 0 cannot be told
             * apart from an absent id.
             */
            private int id;
            private String schoolName;
            private String schoolUrl;
            private String bannerSchoolDes;

            public int getId() {
                return id;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getSchoolUrl() {
                return schoolUrl;
            }

            public String getBannerSchoolDes() {
                return bannerSchoolDes;
            }
        }
    }
}
