// Stand-in for RoundView (com.csdn.roundview), not served by any registry: a linear layout with a rounded background.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Rounds.install(this);
    }

    @Override
    public void setBackgroundColor(int color) {
        Rounds.setColor(this, color);
    }
}
