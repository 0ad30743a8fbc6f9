/*
 * Every public loader first gets a Glide RequestManager through with(), which gives null for a
 * destroyed activity, and then skips the load without error. The loaders differ only in their
 * source, a URL string or a resource id, and in their transform. The rounded variants go through
 * rounded(), which turns the dp radius into pixels with AppUtils.dip2px and then crops and rounds.
 */
package com.synoria.hcx.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide image loading: R = rounded corners, YS = as is (the view's own scale type), BD = a local
 * drawable or mipmap, Circle = cropped to a circle.
 */
public class ImageUtil {

    /**
     * Corner radius in dp used by displayR and displayBD; DIYRadiusImg takes its own radius
     * instead.
     */
    private static final int RADIUS_DP = 6;

    private static RequestManager with(Context context) {
        // Glide refuses loads for a destroyed activity; a late callback then loads nothing.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return null;
        }
        return Glide.with(context);
    }

    private static void rounded(Context context, RequestBuilder<?> builder, int radiusDp, ImageView imageView) {
        int px = AppUtils.dip2px(radiusDp, context);
        // CenterCrop runs before RoundedCorners, so the corners are cut from the image already
        // cropped to the view; Math.max keeps the radius at 1 px or more, since RoundedCorners
        // rejects a radius of 0.
        builder.transform(new CenterCrop(), new RoundedCorners(Math.max(px, 1))).into(imageView);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        RequestManager glide = with(context);
        // centerCrop here overrides the view's own scale type, unlike displayYS.
        if (glide != null) glide.load(url).centerCrop().into(imageView);
    }

    public static void displayR(Context context, String url, ImageView imageView) {
        RequestManager glide = with(context);
        if (glide != null) rounded(context, glide.load(url), RADIUS_DP, imageView);
    }

    public static void displayYS(Context context, String url, ImageView imageView) {
        RequestManager glide = with(context);
        if (glide != null) glide.load(url).into(imageView);
    }

    public static void displayBD(Context context, int resId, ImageView imageView) {
        RequestManager glide = with(context);
        if (glide != null) rounded(context, glide.load(resId), RADIUS_DP, imageView);
    }

    public static void displayYSBD(Context context, int resId, ImageView imageView) {
        RequestManager glide = with(context);
        if (glide != null) glide.load(resId).into(imageView);
    }

    public static void loadCircleIStringmageView(Context context, ImageView imageView, String url) {
        RequestManager glide = with(context);
        if (glide != null) glide.load(url).circleCrop().into(imageView);
    }

    public static void loadCircleImageView(Context context, ImageView imageView, int resId) {
        RequestManager glide = with(context);
        if (glide != null) glide.load(resId).circleCrop().into(imageView);
    }

    /** Rounded corners of radiusDp dp. */
    public static void DIYRadiusImg(Context context, String url, ImageView imageView, int radiusDp) {
        RequestManager glide = with(context);
        if (glide != null) rounded(context, glide.load(url), radiusDp, imageView);
    }
}
