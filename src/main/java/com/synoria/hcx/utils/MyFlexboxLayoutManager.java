/*
 * Overrides only generateLayoutParams, which RecyclerView calls when a child's params are not the
 * manager's own, converting them through the most specific constructor so margins and sizes carry
 * over.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * FlexboxLayoutManager that also accepts children added with plain layout params (an adapter's
 * empty, header or footer view): they are turned into flexbox params instead of failing the
 * layout with a ClassCastException.
 */
public class MyFlexboxLayoutManager extends FlexboxLayoutManager {

    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // RecyclerView.LayoutParams is tested first because it is also a MarginLayoutParams, which
        // the next branch would otherwise catch.
        if (lp instanceof RecyclerView.LayoutParams) {
            return new LayoutParams((RecyclerView.LayoutParams) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }
}
