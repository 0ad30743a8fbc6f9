/*
 * Parses a reply with Gson whose data holds remark, picture and describe text plus a list of
 * options. Each option carries its ids, a label, a numeric value and goal, a nextQuestionBankId,
 * and a local sel flag that the JSON need not supply and setSel changes afterwards.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

import java.util.List;

public class VisaEavluatingDataBean {
    private int code;
    private String msg;
    private DataBean data;

    public static VisaEavluatingDataBean objectFromData(String str) {
        return new Gson().fromJson(str, VisaEavluatingDataBean.class);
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
        private String remark;
        private String picture;
        private String describe;
        private List<OptionListBean> optionList;

        public String getRemark() {
            return remark;
        }

        public String getPicture() {
            return picture;
        }

        public String getDescribe() {
            return describe;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public static class OptionListBean {
            /**
             * The boxed Integer and Double fields stay null when their key is absent, so unboxing
             * one, as in int x = getId(), throws; nextQuestionBankId is a plain int and reads 0
             * instead.
             */
            private Integer id;
            private Integer lxQuestionId;
            private Integer lxQuestionBankId;
            private int nextQuestionBankId;
            private String label;
            private Double value;
            private Double goal;
            /**
             * False after parsing unless the JSON sends sel, and the only option field with a
             * setter.
             */
            private boolean sel;

            public Integer getId() {
                return id;
            }

            public Integer getLxQuestionId() {
                return lxQuestionId;
            }

            public Integer getLxQuestionBankId() {
                return lxQuestionBankId;
            }

            public int getNextQuestionBankId() {
                return nextQuestionBankId;
            }

            public String getLabel() {
                return label;
            }

            public Double getValue() {
                return value;
            }

            public Double getGoal() {
                return goal;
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
