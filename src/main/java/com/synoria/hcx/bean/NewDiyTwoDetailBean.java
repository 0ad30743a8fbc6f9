/*
 * Parses a detail response whose data has a child title and a list of content items, each with a
 * title, phone text and a PDF link. Each item also carries an isclick flag that is false after
 * parsing unless the JSON sends it. The flag is then flipped through its setter, so click state
 * lives on the parsed objects.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class NewDiyTwoDetailBean {
    private int code;
    private String msg;
    private DataBean data;

    public static NewDiyTwoDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, NewDiyTwoDetailBean.class);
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
        private String childTitle;
        /**
         * This is null rather than empty when the data object has no contentList key.
         */
        private List<ContentListBean> contentList;

        public String getChildTitle() {
            return childTitle;
        }

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public static class ContentListBean {
            private String scTitle;
            private String scContentPhone;
            private String scPdfUrl;
            private boolean isclick;

            public String getScTitle() {
                return scTitle;
            }

            public String getScContentPhone() {
                return scContentPhone;
            }

            public String getScPdfUrl() {
                return scPdfUrl;
            }

            public boolean isIsclick() {
                return isclick;
            }

            public void setIsclick(boolean isclick) {
                this.isclick = isclick;
            }
        }
    }
}
