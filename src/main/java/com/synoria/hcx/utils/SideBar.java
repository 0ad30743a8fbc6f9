/*
 * The view divides its height into 27 equal rows, draws one letter centred in each, and maps a
 * touch's y to a row by the same division. choose holds the highlighted row, or -1 for none; it is
 * set while the finger is down and cleared on lift, and each change is redrawn through invalidate.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A–Z (and "#") index bar. Touching or sliding over it reports the letter under the
 * finger to the callback, once per change of letter.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;
    private ISideBarSelectCallBack callBack;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact width it takes 20 dp; the height follows the parent's spec, so the
        // layout should give it a definite height.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : (int) dp(20);
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / LETTERS.length;
        // The text takes 80% of a row but no more than 12 dp, e.g. a 540 px bar gives 20 px rows
        // and 16 px text before the cap.
        paint.setTextSize(Math.min(itemHeight * 0.8f, dp(12)));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#4EB7DD") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // Centres the glyph in row i: ascent is negative, so subtracting ascent and descent
            // and halving puts the baseline mid-row.
            float y = itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: on a 540 px bar, y = 95 gives 95 / 540 * 27 = 4.75, index 4, "E"; a finger slid
        // past the bottom gives 27 or more, which is ignored while the event is still consumed.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < LETTERS.length && index != choose) {
                    choose = index;
                    if (callBack != null) {
                        callBack.onSelectStr(index, LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on DOWN is what lets the view receive the following MOVE and UP
                // events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting clears the highlight without a callback.
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }
}
