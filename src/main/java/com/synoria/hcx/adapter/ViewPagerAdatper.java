/*
 * Feeds a ViewPager from the list given at construction: the page count is the list size, and each
 * position returns that list's fragment.
 */
package com.synoria.hcx.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments, one page each, in list order.
 */
public class ViewPagerAdatper extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public ViewPagerAdatper(FragmentManager fm, List<Fragment> list) {
        // With this behavior only the visible page's fragment reaches RESUMED, while the others
        // stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
