/*
 * Tags a list row for BaseQuickAdapter's multi-type support; getItemType returns the given
 * fieldType, such as ITEM_NUM or ITEM_NUMS.
 */
package com.synoria.hcx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MajorListLayoutBean implements MultiItemEntity {

    public static final int ITEM_NUM = 1;
    public static final int ITEM_NUMS = 0;
    private int fieldType;

    public MajorListLayoutBean(int fieldType) {
        this.fieldType = fieldType;

    }
    @Override
    public int getItemType() {
        return fieldType;
    }
}
