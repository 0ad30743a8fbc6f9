/*
 * Builds, through the nested Builder, one flight of a 30dp ImageView across the activity's window.
 * startAnim captures the start view as a placeholder, puts the image at the start view's centre,
 * and runs a ValueAnimator from 0 to 1. Each frame moves the image along a quadratic Bézier curve
 * to the end view's centre and shrinks it. The animator's listener tells the AnimListener about
 * the start and the end, and removes the image first. The activity, start view and end view must
 * be set on the Builder before startAnim, because all three are used without checks.
 */
package com.synoria.hcx.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Add-to-cart animation: a small image flies on a thrown arc from the start view to the end
 * view, over the whole window, then is removed. The image is the one at imageUrl, shown over a
 * snapshot of the start view until it has loaded. The listener hears the start and the end.
 */
public class AnimManager {

    /**
     * The manager keeps the Builder itself, so a setter called on the Builder after build()
     * changes what the next startAnim does.
     */
    private final Builder b;

    private AnimManager(Builder builder) {
        this.b = builder;
    }

    public void startAnim() {
        // The decor view is the window's root, so the image can cross every layout, and the
        // positions from getLocationInWindow below are in the same space as its setX and setY.
        final ViewGroup root = (ViewGroup) b.activity.getWindow().getDecorView();
        float d = b.activity.getResources().getDisplayMetrics().density;
        // At density 3 the image is 90 by 90 pixels.
        int size = (int) (30 * d);
        final ImageView fly = new ImageView(b.activity);
        fly.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Drawable snapshot = null;
        // A view that has not been laid out has zero size, and Bitmap.createBitmap throws for zero
        // dimensions. In that case snapshot stays null and the image shows nothing until Glide has
        // loaded.
        if (b.startView.getWidth() > 0 && b.startView.getHeight() > 0) {
            Bitmap bmp = Bitmap.createBitmap(b.startView.getWidth(), b.startView.getHeight(), Bitmap.Config.ARGB_8888);
            b.startView.draw(new Canvas(bmp));
            snapshot = new BitmapDrawable(b.activity.getResources(), bmp);
        }
        if (TextUtils.isEmpty(b.imageUrl)) {
            fly.setImageDrawable(snapshot);
        } else {
            Glide.with(b.activity).load(b.imageUrl).placeholder(snapshot).into(fly);
        }
        // The image is added at the root's top-left and only reaches the start point through setX
        // and setY below.
        root.addView(fly, new FrameLayout.LayoutParams(size, size));

        int[] s = new int[2];
        int[] e = new int[2];
        b.startView.getLocationInWindow(s);
        b.endView.getLocationInWindow(e);
        // Centres the image on each view. With the start view at x 100, 200 wide, and size 90, sx
        // is 100 + 55 = 155, so the image covers 155 to 245, the middle of 100 to 300.
        final float sx = s[0] + (b.startView.getWidth() - size) / 2f, sy = s[1] + (b.startView.getHeight() - size) / 2f;
        final float ex = e[0] + (b.endView.getWidth() - size) / 2f, ey = e[1] + (b.endView.getHeight() - size) / 2f;
        // control point of the quadratic curve: halfway across, above the higher of the two ends
        final float cx = (sx + ex) / 2, cy = Math.min(sy, ey) - 120 * d;
        fly.setX(sx);
        fly.setY(sy);

        // The animation runs 800 ms with the default interpolator, so t does not move at an even
        // speed over time.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // Bernstein form of the quadratic curve. At t 0 this gives sx, at t 1 it gives ex,
                // and at t 0.5 it gives (sx + 2cx + ex) / 4.
                fly.setX(u * u * sx + 2 * t * u * cx + t * t * ex);
                fly.setY(u * u * sy + 2 * t * u * cy + t * t * ey);
                // Scale goes from 1 at the start to 0.5 at the end. The default pivot is the
                // view's centre, so the image shrinks around the point on the curve.
                fly.setScaleX(1 - 0.5f * t);
                fly.setScaleY(1 - 0.5f * t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (b.listener != null) {
                    b.listener.setAnimBegin(AnimManager.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The image is removed before the listener hears the end, so the listener already
                // sees the window without it.
                root.removeView(fly);
                if (b.listener != null) {
                    b.listener.setAnimEnd(AnimManager.this);
                }
            }
        });
        animator.start();
    }

    /**
     * SMALL: the flying image is 30dp and shrinks to half on the way.
     */
    public enum AnimModule {
        SMALL
    }

    /**
     * setAnimBegin is called when the animator starts and setAnimEnd after the image is gone; both
     * receive the manager that ran the flight.
     */
    public interface AnimListener {
        void setAnimBegin(AnimManager animManager);

        void setAnimEnd(AnimManager animManager);
    }

    public static class Builder {
        private Activity activity;
        private AnimModule animModule = AnimModule.SMALL;
        private View startView;
        private View endView;
        private AnimListener listener;
        private String imageUrl;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder animModule(AnimModule animModule) {
            this.animModule = animModule;
            return this;
        }

        public Builder startView(View startView) {
            this.startView = startView;
            return this;
        }

        public Builder endView(View endView) {
            this.endView = endView;
            return this;
        }

        public Builder listener(AnimListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Does no checks: missing views or a missing activity only show up when startAnim runs.
         */
        public AnimManager build() {
            return new AnimManager(this);
        }
    }
}
