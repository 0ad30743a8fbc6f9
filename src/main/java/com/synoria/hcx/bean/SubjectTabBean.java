/*
 * Immutable tab entry: the constructor fixes a subject name, its English name and a parentId, and
 * only getters follow, so a change means a new object.
 */
package com.synoria.hcx.bean;

public class SubjectTabBean {
    private String subjectName;
    private String subjectEnName;
    private int parentId;

    public SubjectTabBean(String subjectName, String subjectEnName, int parentId) {
        this.subjectName = subjectName;
        this.subjectEnName = subjectEnName;
        this.parentId = parentId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectEnName() {
        return subjectEnName;
    }

    public int getParentId() {
        return parentId;
    }
}
