/*
 * Pairs a name with its pinyin and an index letter so that lists of names can be sorted and
 * grouped alphabetically.
 */
package com.synoria.hcx.bean;

import com.synoria.hcx.utils.Cn2Spell;

public class CountryBean implements Comparable<CountryBean> {

    private String name; // 国家名字
    private String pinyin; //拼音
    private String firstLetter; //首字母


    public CountryBean() {
    }

    /**
     * Example: a pinyin of "beijing" gives "B", and one starting with a digit or symbol gives "#".
     * An empty pinyin makes substring throw.
     */
    public CountryBean(String name) {
        this.name = name;
        pinyin = Cn2Spell.getPinYin(name);
        // 转换首字母为大写，如果不是大写字母，就统一为 "#"
        firstLetter = pinyin.substring(0, 1).toUpperCase();
        if (!firstLetter.matches("[A-Z]")) {
            firstLetter = "#";
        }
    }

    public String getName() {
        return name;
    }


    public String getPinyin() {
        return pinyin;
    }


    public String getFirstLetter() {
        return firstLetter;
    }

    // 比较逻辑，就是首字母不同时用字母顺序排列，相同时用拼音排列，# 排在最后，字母排在前面。
    @Override
    public int compareTo(CountryBean o) {
        if (firstLetter.equals("#") && !o.getFirstLetter().equals("#")) {
            return 1;
        } else if (!firstLetter.equals("#") && o.getFirstLetter().equals("#")) {
            return -1;
        } else {
            // Reached when both sides are lettered or both are "#". For example, "aomen" vs
            // "Beijing" is negative, so case does not affect the order.
            return pinyin.compareToIgnoreCase(o.getPinyin());
        }
    }
}
