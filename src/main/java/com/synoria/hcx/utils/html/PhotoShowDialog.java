/*
 * Builds a black full-screen dialog holding a ViewPager of Glide-loaded images and a position
 * label at the bottom centre. The constructor copies the URL list, resolving each entry through
 * fullUrl when type is 1, and keeps the start position. onCreate creates the views, the adapter
 * and the page listener, then clamps the start position into range and shows that page. Any type
 * other than 1 leaves the URLs unchanged.
 */
package com.synoria.hcx.utils.html;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer: swipe between the images, a tap closes it, "n/total" shows below
 * when there is more than one. Type 0 takes the URLs as they are (e.g. an img src from a page);
 * type 1 takes server file paths, which are put behind the site host unless already absolute.
 */
public class PhotoShowDialog extends Dialog {

    /**
     * fullUrl prepends this base. It ends in a slash, which is why fullUrl strips a leading slash
     * from the path.
     */
    static final String HOST = "https://www.study-portal.example/";

    /**
     * The dialog fills its own list in the constructor, so later changes to the caller's list do
     * not reach the pager.
     */
    private final List<String> urls = new ArrayList<>();
    private final int position;

    public PhotoShowDialog(Context context, List<String> list, int position, int type) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        for (String url : list) {
            urls.add(type == 1 ? fullUrl(url) : url);
        }
        this.position = position;
    }

    /**
     * Null, and absolute http or https URLs, pass through unchanged. Anything else is joined to
     * HOST without doubling the slash, so /upload/a.png and upload/a.png both become HOST followed
     * by upload/a.png.
     */
    static String fullUrl(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return HOST + (path.startsWith("/") ? path.substring(1) : path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(getContext());
        final TextView indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        // The label is hidden when there is only one image.
        indicator.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 40 dp converted to pixels; at density 2.0 the margin is 80 px.
        lp.bottomMargin = (int) (40 * getContext().getResources().getDisplayMetrics().density);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(indicator, lp);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself, so a page's key object and its
                // view are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // Each page loads its image only when the pager creates that page.
                Glide.with(container.getContext()).load(urls.get(i)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                // Pages the pager drops are removed from the container, so only nearby pages stay
                // in memory.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Pages count from 0 but the label counts from 1: page 0 of 3 reads 1/3.
                indicator.setText((i + 1) + "/" + urls.size());
            }
        });
        // Clamps the start into the list: position 5 with 3 images starts at 2, and -1 starts at
        // 0. An empty list gives min(p, -1), which max turns into 0.
        int start = Math.max(0, Math.min(position, urls.size() - 1));
        pager.setCurrentItem(start);
        // The label is set here because, for a start of 0, the pager is already on that item, and
        // setCurrentItem raises no page-selected callback.
        indicator.setText((start + 1) + "/" + urls.size());
    }
}
