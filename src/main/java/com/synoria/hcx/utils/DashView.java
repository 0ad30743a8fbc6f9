/*
 * Draws one dashed line through the middle of the view on every onDraw, along the longer side,
 * with a stroke as wide as the shorter side. The colour starts as light grey and can be changed
 * with setLineColor.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dashed line along the view's longer side: vertical when the view is taller than wide,
 * horizontal otherwise. The stroke is as thick as the shorter side.
 */
public class DashView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#CCCCCC"));
        // 4dp dashes with 3dp gaps, scaled by density.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * d, 3 * d}, 0));
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        // Redraws so the new colour shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        path.reset();
        // A square view gets a horizontal line.
        if (h > w) {
            // The stroke is centred on the path, so a stroke w wide along x = w / 2 fills the
            // view's width exactly.
            paint.setStrokeWidth(w);
            path.moveTo(w / 2f, 0);
            path.lineTo(w / 2f, h);
        } else {
            paint.setStrokeWidth(h);
            path.moveTo(0, h / 2f);
            path.lineTo(w, h / 2f);
        }
        canvas.drawPath(path, paint);
    }
}
