// Stand-in for RoundView (com.csdn.roundview), not served by any registry: a view with a rounded background.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RoundView extends View {
    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Rounds.install(this);
    }

    @Override
    public void setBackgroundColor(int color) {
        Rounds.setColor(this, color);
    }
}
