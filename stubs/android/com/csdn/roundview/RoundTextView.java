// Stand-in for RoundView (com.csdn.roundview), not served by any registry: a text view with a rounded background.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Rounds.install(this);
    }

    @Override
    public void setBackgroundColor(int color) {
        Rounds.setColor(this, color);
    }
}
