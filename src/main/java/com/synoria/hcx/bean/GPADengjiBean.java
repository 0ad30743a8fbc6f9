/*
 * Holds one entered subject with its userId, type, achievement and credit; setters edit the last
 * two in place.
 */
package com.synoria.hcx.bean;

/** One subject row of the GPA calculators; the list is sent as JSON (show is a UI flag only). */
public class GPADengjiBean {
    /**
     * userId and type have no getters; they are set only through the constructor.
     */
    private String userId;
    private int type;
    private String achievement;
    private String credit;
    /**
     * transient keeps Gson from writing or reading this flag, so it never appears in the JSON that
     * is sent.
     */
    private transient boolean show;

    public GPADengjiBean(String userId, int type, String achievement, String credit) {
        this.userId = userId;
        this.type = type;
        this.achievement = achievement;
        this.credit = credit;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
