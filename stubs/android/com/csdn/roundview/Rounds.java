// Stand-in for RoundView (com.csdn.roundview), not served by any registry: the rounded background its views share.
package com.csdn.roundview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

final class Rounds {
    private Rounds() {
    }

    /** A plain colour background (or none) becomes a rounded one; a drawable from the layout is kept. */
    static void install(View v) {
        Drawable bg = v.getBackground();
        if (bg != null && !(bg instanceof ColorDrawable)) return;
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(6 * v.getResources().getDisplayMetrics().density);
        d.setColor(bg == null ? Color.TRANSPARENT : ((ColorDrawable) bg).getColor());
        v.setBackground(d);
    }

    static void setColor(View v, int color) {
        Drawable bg = v.getBackground();
        if (!(bg instanceof GradientDrawable)) {
            v.setBackground(null);
            install(v);
            bg = v.getBackground();
        }
        ((GradientDrawable) bg.mutate()).setColor(color);
    }
}
