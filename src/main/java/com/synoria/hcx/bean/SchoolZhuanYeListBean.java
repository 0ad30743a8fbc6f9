/*
 * Converts major rows from NewSchoolDetailmajorBean into its own RowsBean type, which carries many
 * more fields than the conversion fills. from walks the input once and returns a new list in the
 * same order, with one new row per major. Fields it never sets, such as pictureUrl, gpa, ielts,
 * toefl, the time fields, timeType, conditions and the materials strings, stay null or 0, so any
 * code that shows these rows sees null or 0 there.
 */
package com.synoria.hcx.bean;

import java.util.ArrayList;
import java.util.List;

/** Only the row type is used (SchoolDetailZhuanYeAdapter, SpecialtyListFragment). */
public class SchoolZhuanYeListBean {
    public static class RowsBean {
        private int id;
        private String majorName;
        private String majorEnName;
        private String collegeName;
        private String pictureUrl;
        private String frequently;
        private String unit;
        private String majorTuition;
        private String gpa;
        private String ielts;
        private String toefl;
        private String systemId;
        private String seTime;
        private String aeTime;
        private String rdTime;
        private String latestTime;
        private int timeType;
        private int levelId;
        private String conditions;
        private String majorMaterials;
        private String majorEnMaterials;
        private String majorInfo;
        private String majorInfoUrl;
        /**
         * The only field with a setter.
         */
        private int collect;

        /** The major list's rows, as SpecialtyListFragment receives them, in the form its adapter shows. */
        public static List<RowsBean> from(List<NewSchoolDetailmajorBean.RowsBean> majors) {
            // A fresh list on each call, so changing it or its rows, for example through
            // setCollect, leaves the source majors unchanged.
            List<RowsBean> rows = new ArrayList<>();
            // A null majors list throws NullPointerException here; an empty one gives an empty
            // result.
            for (NewSchoolDetailmajorBean.RowsBean major : majors) {
                RowsBean row = new RowsBean();
                // The id comes from majorLevelId, not from a major id. Each Integer value goes
                // through a null check, so a missing value becomes 0 instead of failing on
                // unboxing. For example, a major with collect null yields collect 0, and collect 1
                // stays 1.
                row.id = major.getMajorLevelId() == null ? 0 : major.getMajorLevelId();
                row.majorName = major.getMajorName();
                row.majorEnName = major.getMajorEnName();
                row.collegeName = major.getCollegeName();
                row.unit = major.getUnit();
                row.majorTuition = major.getMajorTuition();
                // systemId, unit and majorTuition are copied as the same strings, without any
                // formatting.
                row.systemId = major.getSystemId();
                // levelId follows the same null-to-0 rule, so a row with levelId 0 may mean the
                // source had none.
                row.levelId = major.getLevelId() == null ? 0 : major.getLevelId();
                row.majorInfo = major.getMajorInfo();
                row.majorInfoUrl = major.getMajorInfoUrl();
                row.collect = major.getCollect() == null ? 0 : major.getCollect();
                rows.add(row);
            }
            return rows;
        }

        public int getId() {
            return id;
        }

        public String getMajorName() {
            return majorName;
        }

        public String getMajorEnName() {
            return majorEnName;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getFrequently() {
            return frequently;
        }

        public String getUnit() {
            return unit;
        }

        public String getMajorTuition() {
            return majorTuition;
        }

        public String getGpa() {
            return gpa;
        }

        public String getIelts() {
            return ielts;
        }

        public String getToefl() {
            return toefl;
        }

        public String getSystemId() {
            return systemId;
        }

        public String getSeTime() {
            return seTime;
        }

        public String getAeTime() {
            return aeTime;
        }

        public String getRdTime() {
            return rdTime;
        }

        public String getLatestTime() {
            return latestTime;
        }

        public int getTimeType() {
            return timeType;
        }

        public int getLevelId() {
            return levelId;
        }

        public String getConditions() {
            return conditions;
        }

        public String getMajorMaterials() {
            return majorMaterials;
        }

        public String getMajorEnMaterials() {
            return majorEnMaterials;
        }

        public String getMajorInfo() {
            return majorInfo;
        }

        public String getMajorInfoUrl() {
            return majorInfoUrl;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }
    }
}
