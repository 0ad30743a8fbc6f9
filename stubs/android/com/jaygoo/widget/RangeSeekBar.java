// Stand-in for RangeSeekBar (com.jaygoo.widget), not served by any registry: a two-thumb range bar.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private final SeekBar left = new SeekBar(this);
    private final SeekBar right = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min = 0, max = 100, minInterval = 0;
    private DecimalFormat format = new DecimalFormat("0");
    private int progressColor = 0xFF0074E7, stepsColor = 0xFF999999;
    private OnRangeChangedListener listener;
    private SeekBar dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // XML attributes such as the range, mode and colours are ignored here, unlike the library,
        // which reads them, so the bar always has two thumbs and starts at 0 to 100 until setRange
        // is called.
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        right.progress = max;
    }

    /** minInterval is the smallest gap the two thumbs may keep. */
    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        left.progress = Math.max(min, Math.min(left.progress, max));
        right.progress = Math.max(left.progress, Math.min(right.progress, max));
        invalidate();
    }

    public void setProgress(float leftValue, float rightValue) {
        float l = Math.max(min, Math.min(Math.min(leftValue, rightValue), max));
        float r = Math.max(min, Math.min(Math.max(leftValue, rightValue), max));
        if (r - l < minInterval) {
            if (l + minInterval <= max) r = l + minInterval;
            else l = Math.max(min, r - minInterval);
        }
        left.progress = l;
        right.progress = r;
        invalidate();
        if (listener != null) listener.onRangeChanged(this, l, r, false);
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    /** The colour of the track outside the chosen range. */
    public void setStepsColor(int color) {
        stepsColor = color;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return 10 * density;
    }

    private float centerY() {
        return getPaddingTop() + paint.getTextSize() * 1.6f + radius();
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + radius(), end = getWidth() - getPaddingRight() - radius();
        return max > min ? start + (end - start) * (value - min) / (max - min) : start;
    }

    private float valueAt(float x) {
        float start = getPaddingLeft() + radius(), end = getWidth() - getPaddingRight() - radius();
        return end > start ? min + (max - min) * Math.max(0, Math.min(1, (x - start) / (end - start))) : min;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (centerY() + radius() + 4 * density) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = centerY(), r = radius();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3 * density);
        paint.setColor(stepsColor);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(isEnabled() ? progressColor : Color.LTGRAY);
        canvas.drawLine(xOf(left.progress), y, xOf(right.progress), y, paint);
        for (SeekBar bar : new SeekBar[]{left, right}) {
            float x = xOf(bar.progress);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(isEnabled() ? progressColor : Color.LTGRAY);
            canvas.drawCircle(x, y, r, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF333333);
            String text = bar.indicatorText != null ? bar.indicatorText : format.format(bar.progress);
            canvas.drawText(text, x, y - r - paint.getTextSize() * 0.4f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - xOf(left.progress)), dr = Math.abs(x - xOf(right.progress));
                dragging = dl < dr || (dl == dr && x < xOf(left.progress)) ? left : right;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, dragging == left);
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging == null) return true;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) moveTo(x);
                boolean isLeft = dragging == left;
                dragging = null;
                if (listener != null) listener.onStopTrackingTouch(this, isLeft);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float v = valueAt(x);
        if (dragging == left) v = Math.max(min, Math.min(v, right.progress - minInterval));
        else v = Math.min(max, Math.max(v, left.progress + minInterval));
        if (v == dragging.progress) return;
        dragging.progress = v;
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left.progress, right.progress, true);
    }
}
