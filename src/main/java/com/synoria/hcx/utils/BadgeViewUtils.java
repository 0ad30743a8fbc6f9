/*
 * A static array keeps one Badge drawable per slot. setBadgeViewNum hides, creates or updates that
 * badge on the target view's foreground, and Badge draws a red pill sized to its text in the
 * top-right of the view's bounds. Slots are shared across every screen, so using one slot on two
 * views moves the badge to whichever view was set last.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Red count badges on the order icons. Each slot (1 to 4) keeps one badge; it is drawn as the
 * target view's foreground in its top-right corner, shows "99+" above 99 and is removed at 0.
 */
public class BadgeViewUtils {

    /**
     * Index 0 is not used by the slots named in the class comment; a slot outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final Badge[] badges = new Badge[5];

    public static void setBadgeViewNum(int num, View target, Context context, int slot) {
        if (num <= 0) {
            // Clears the foreground only while it is this slot's badge, so any other foreground on
            // the view is left in place.
            if (badges[slot] != null && target.getForeground() == badges[slot]) {
                target.setForeground(null);
            }
            return;
        }
        // A new badge is made when the slot is empty or the view now shows something else, for
        // example a view that was inflated again. The density comes from the context passed in
        // this call.
        if (badges[slot] == null || target.getForeground() != badges[slot]) {
            badges[slot] = new Badge(context.getResources().getDisplayMetrics().density);
            target.setForeground(badges[slot]);
        }
        // 100 and above all show "99+".
        badges[slot].setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /**
     * The badge itself; getText() gives the count it shows.
     */
    public static class Badge extends Drawable {
        private final Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fg = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private String text = "";

        Badge(float density) {
            this.density = density;
            bg.setColor(Color.parseColor("#FF3B30"));
            fg.setColor(Color.WHITE);
            fg.setTextSize(9 * density);
            fg.setTextAlign(Paint.Align.CENTER);
        }

        void setText(String text) {
            this.text = text;
            invalidateSelf();
        }

        public String getText() {
            return text;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float h = 14 * density;
            // The width is never less than the height, so one digit gives a circle. Longer text
            // gets 4dp on each side; at density 2, h is 28 px and "99+" makes the pill wider.
            float w = Math.max(h, fg.measureText(text) + 8 * density);
            RectF r = new RectF(b.right - w, b.top, b.right, b.top + h);
            canvas.drawRoundRect(r, h / 2, h / 2, bg);
            // ascent is negative, so subtracting half of ascent + descent moves the baseline down
            // until the glyphs sit centred on the pill's middle.
            canvas.drawText(text, r.centerX(), r.centerY() - (fg.ascent() + fg.descent()) / 2, fg);
        }

        @Override
        public void setAlpha(int alpha) {
            bg.setAlpha(alpha);
            fg.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            // Only the red background takes the filter; the text stays white.
            bg.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
