/*
 * The outer class has no fields and only holds DataBean, whose entries each carry id, parentId,
 * subjectName and subjectEnName.
 */
package com.synoria.hcx.bean;

/** The field list comes as a bare JSON array of DataBean. */
public class HomeFieldDataBean {
    public static class DataBean {
        private int id;
        /**
         * parentId reads 0 when absent.
         */
        private int parentId;
        private String subjectName;
        private String subjectEnName;

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectEnName() {
            return subjectEnName;
        }
    }
}
