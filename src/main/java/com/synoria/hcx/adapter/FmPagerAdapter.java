/*
 * Pages a list of fragments with a parallel title array through FragmentStatePagerAdapter, taking
 * both lists and the FragmentManager in the constructor.
 */
package com.synoria.hcx.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FmPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private String[] title;


    @Override
    public int getCount() {
        // A null or empty list gives zero pages instead of failing.
        return fragmentList!=null&&!fragmentList.isEmpty()?fragmentList.size():0;
    }

    public FmPagerAdapter(List<Fragment> fragmentList,String[] title, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.fragmentList = fragmentList;
        this.title = title;
    }


    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    /**
     * The empty override skips the base class's removal of the fragment when its page leaves the
     * window.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // title needs an entry for every fragment index.
        return title[position];

    }

}
