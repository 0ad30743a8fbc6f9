/*
 * Feeds a fixed list of prebuilt MyImageView pages to a ViewPager, using each page view itself as
 * that page's key.
 */
package com.synoria.hcx.pageutils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class HeadViewPagerAdapter extends PagerAdapter {

    private List<MyImageView> mList;
    private Context mContext;

    public HeadViewPagerAdapter(Context mContext, List<MyImageView> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)  {
        container.removeView(mList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is added at index 0 and returned as its own key, which is why isViewFromObject
        // compares by identity and destroyItem removes that same list entry.
        container.addView(mList.get(position), 0);
        return mList.get(position);
    }

}
