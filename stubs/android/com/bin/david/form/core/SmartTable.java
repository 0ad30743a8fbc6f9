// Stand-in for SmartTable (com.bin.david.form), not served by any registry: a view drawing a table, scrolled by dragging.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;

import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint();
    private TableData<T> tableData;
    private String[][] cells = new String[0][];
    private float[] widths = new float[0];
    private float rowHeight, totalWidth, offX, offY, lastX, lastY;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        text.setTextAlign(Paint.Align.CENTER);
        rowHeight = text.getTextSize() * 2.4f;
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    /** Row 0 holds the column titles, then one row per item. */
    public void setTableData(TableData<T> data) {
        tableData = data;
        List<Column<?>> columns = data.getColumns();
        List<T> rows = data.getT();
        cells = new String[rows.size() + 1][columns.size()];
        widths = new float[columns.size()];
        totalWidth = 0;
        float pad = text.getTextSize();
        for (int c = 0; c < columns.size(); c++) {
            cells[0][c] = columns.get(c).getColumnName();
            for (int r = 0; r < rows.size(); r++) cells[r + 1][c] = columns.get(c).format(rows.get(r));
            for (String[] row : cells) widths[c] = Math.max(widths[c], text.measureText(row[c]) + 2 * pad);
            totalWidth += widths[c];
        }
        offX = offY = 0;
        requestLayout();
        invalidate();
    }

    private float totalHeight() {
        return rowHeight * (cells.length + 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) totalWidth, widthMeasureSpec), resolveSize((int) totalHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tableData == null) return;
        int fixed = config.fixedTitle ? 2 : 0;
        canvas.save();
        canvas.clipRect(0, fixed * rowHeight, getWidth(), getHeight());
        canvas.translate(-offX, -offY);
        for (int r = 1; r < cells.length; r++) drawRow(canvas, r);
        if (fixed == 0) drawTitles(canvas);
        canvas.restore();
        if (fixed > 0) {
            canvas.save();
            canvas.translate(-offX, 0);
            drawTitles(canvas);
            canvas.restore();
        }
    }

    private void drawTitles(Canvas canvas) {
        fill.setColor(Color.WHITE);
        canvas.drawRect(0, 0, Math.max(totalWidth, getWidth() + offX), rowHeight, fill);
        text.setColor(0xFF333333);
        canvas.drawText(tableData.getTableName() == null ? "" : tableData.getTableName(), Math.max(totalWidth, 1) / 2, baseline(0), text);
        drawRow(canvas, 0);
    }

    /** Draws cells row r (0 = column titles) one row below the table name. */
    private void drawRow(Canvas canvas, int r) {
        float top = (r + 1) * rowHeight, left = 0;
        for (int c = 0; c < widths.length; c++) {
            fill.setStyle(Paint.Style.FILL);
            fill.setColor(r == 0 ? 0xFFF2F2F2 : Color.WHITE);
            canvas.drawRect(left, top, left + widths[c], top + rowHeight, fill);
            fill.setStyle(Paint.Style.STROKE);
            fill.setColor(0xFFDDDDDD);
            canvas.drawRect(left, top, left + widths[c], top + rowHeight, fill);
            text.setColor(r == 0 ? 0xFF333333 : 0xFF666666);
            canvas.drawText(cells[r][c], left + widths[c] / 2, baseline(r + 1), text);
            left += widths[c];
        }
        fill.setStyle(Paint.Style.FILL);
    }

    private float baseline(int row) {
        return row * rowHeight + rowHeight / 2 - (text.descent() + text.ascent()) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only dragging scrolls the table here, clamped to its edges; this stub has no fling and
        // no pinch zoom, which SmartTable offers.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            offX = Math.max(0, Math.min(offX + lastX - event.getX(), totalWidth - getWidth()));
            offY = Math.max(0, Math.min(offY + lastY - event.getY(), totalHeight() - getHeight()));
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
