/*
 * Pairs a name with a url given to the constructor, plus a matching flag that starts false and
 * changes only through setMatching.
 */
package com.synoria.hcx.bean;

public class SchoolDetailHistoryBean {
    private String name;
    private String url;
    private boolean matching;

    public SchoolDetailHistoryBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isMatching() {
        return matching;
    }

    public void setMatching(boolean matching) {
        this.matching = matching;
    }
}
