/*
 * Wraps a data object with three groups of school text: introduction, other fees and scholarship.
 * Each group is an int field ending in S plus two strings ending in H5 and EnH5, and schoolName
 * and quarterage sit beside them.
 */
package com.synoria.hcx.bean;

public class SchoolDetailBriefIntroductionBean {
    /**
     * Only the data key is held; code or msg keys in the same JSON have no field here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field has only a getter, so an absent key reads as 0 for the int fields and null for
     * the strings.
     */
    public static class DataBean {
        private int introductionS;
        private String introductionH5;
        private String introductionEnH5;
        private int otherFeesS;
        private String otherFeesH5;
        private String otherFeesEnH5;
        private int scholarshipS;
        private String scholarshipH5;
        private String scholarshipEnH5;
        private String schoolName;
        private String quarterage;

        public int getIntroductionS() {
            return introductionS;
        }

        public String getIntroductionH5() {
            return introductionH5;
        }

        public String getIntroductionEnH5() {
            return introductionEnH5;
        }

        public int getOtherFeesS() {
            return otherFeesS;
        }

        public String getOtherFeesH5() {
            return otherFeesH5;
        }

        public String getOtherFeesEnH5() {
            return otherFeesEnH5;
        }

        public int getScholarshipS() {
            return scholarshipS;
        }

        public String getScholarshipH5() {
            return scholarshipH5;
        }

        public String getScholarshipEnH5() {
            return scholarshipEnH5;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getQuarterage() {
            return quarterage;
        }
    }
}
