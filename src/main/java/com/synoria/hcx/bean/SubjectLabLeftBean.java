/*
 * Models a two-level pick list held in memory: each left entry has a name, a parentId, its own sel
 * flag and a child list of right entries that each carry their own sel. The top, bottom and selAll
 * flags start false and the child list starts null; all are set only through setters, so a caller
 * must attach children with setSubjectRightBean before reading them.
 */
package com.synoria.hcx.bean;

import java.util.List;

public class SubjectLabLeftBean {
    private String name;
    private int parentId;
    private boolean sel;
    private boolean top;
    private boolean bottom;
    private boolean selAll;
    /**
     * Null until set; the setter stores the given list itself and the getter returns it, so
     * changes to that list show in this entry.
     */
    private List<SubjectRightBean> subjectRightBean;

    public SubjectLabLeftBean(String name, int parentId, boolean sel) {
        this.name = name;
        this.parentId = parentId;
        this.sel = sel;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isBottom() {
        return bottom;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    public boolean isSelAll() {
        return selAll;
    }

    public void setSelAll(boolean selAll) {
        this.selAll = selAll;
    }

    public List<SubjectRightBean> getSubjectRightBean() {
        return subjectRightBean;
    }

    public void setSubjectRightBean(List<SubjectRightBean> subjectRightBean) {
        this.subjectRightBean = subjectRightBean;
    }

    public static class SubjectRightBean {
        private String subjectName;
        private String subjectEnName;
        private int id;
        private boolean sel;

        /**
         * id is stored but has no getter, so only the names and sel can be read from outside.
         */
        public SubjectRightBean(String subjectName, String subjectEnName, int id, boolean sel) {
            this.subjectName = subjectName;
            this.subjectEnName = subjectEnName;
            this.id = id;
            this.sel = sel;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectEnName() {
            return subjectEnName;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
