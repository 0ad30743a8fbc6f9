// Stand-in for RoundView (com.csdn.roundview), not served by any registry: a relative layout with a rounded background.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Rounds.install(this);
    }

    @Override
    public void setBackgroundColor(int color) {
        Rounds.setColor(this, color);
    }
}
