/*
 * Carries one ranking entry as eight text values plus a numeric id. The constructor fills every
 * field in one call, and each field then has a plain getter and setter, so an entry can be built
 * at once and changed field by field later with no checks or derived values.
 */
package com.synoria.hcx.bean;

/**
 * 右边排名的具体信息
 */
public class RankRightBean {

    private String guojia;            //国家
    private String fefen;
    /**
     * Every metric field is a String, so values keep whatever formatting they were given and
     * nothing here parses or range-checks them.
     */
    private String xueshushengyu;     //学术声誉
    private String guzhushengyu;      //雇主声誉
    private String xueyuanxuesheng;   //每院教师
    private String guojijiaoshi;      //国际教师
    private String guojixuesheng;     //国际学生
    private String lunwenyinyonglv;   //论文引用率
    /**
     * A primitive long, so unlike the text fields it can never be null and always holds the value
     * last passed to the constructor or setId.
     */
    private long id;                   //ID



    /**
     * Takes values in field order. The first eight parameters are all Strings, so passing two of
     * them swapped still compiles and silently stores each in the wrong field. Null is accepted
     * for any of them.
     */
    public RankRightBean(String guojia, String fefen, String xueshushengyu, String guzhushengyu, String xueyuanxuesheng, String guojijiaoshi, String guojixuesheng, String lunwenyinyonglv, long id) {
        this.guojia = guojia;
        this.fefen = fefen;
        this.xueshushengyu = xueshushengyu;
        this.guzhushengyu = guzhushengyu;
        this.xueyuanxuesheng = xueyuanxuesheng;
        this.guojijiaoshi = guojijiaoshi;
        this.guojixuesheng = guojixuesheng;
        this.lunwenyinyonglv = lunwenyinyonglv;
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGuojia() {
        return guojia;
    }

    public void setGuojia(String guojia) {
        this.guojia = guojia;
    }

    public String getFefen() {
        return fefen;
    }

    public void setFefen(String fefen) {
        this.fefen = fefen;
    }

    public String getXueshushengyu() {
        return xueshushengyu;
    }

    public void setXueshushengyu(String xueshushengyu) {
        this.xueshushengyu = xueshushengyu;
    }

    public String getGuzhushengyu() {
        return guzhushengyu;
    }

    public void setGuzhushengyu(String guzhushengyu) {
        this.guzhushengyu = guzhushengyu;
    }

    public String getXueyuanxuesheng() {
        return xueyuanxuesheng;
    }

    public void setXueyuanxuesheng(String xueyuanxuesheng) {
        this.xueyuanxuesheng = xueyuanxuesheng;
    }

    public String getGuojijiaoshi() {
        return guojijiaoshi;
    }

    public void setGuojijiaoshi(String guojijiaoshi) {
        this.guojijiaoshi = guojijiaoshi;
    }

    public String getGuojixuesheng() {
        return guojixuesheng;
    }

    public void setGuojixuesheng(String guojixuesheng) {
        this.guojixuesheng = guojixuesheng;
    }

    public String getLunwenyinyonglv() {
        return lunwenyinyonglv;
    }

    public void setLunwenyinyonglv(String lunwenyinyonglv) {
        this.lunwenyinyonglv = lunwenyinyonglv;
    }
}
