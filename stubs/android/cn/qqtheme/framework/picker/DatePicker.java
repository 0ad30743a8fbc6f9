// Stand-in for AndroidPicker (cn.qqtheme.framework), not served by any registry: a date dialog within a range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity activity;
    private int[] start = {1900, 1, 1}, end = {2100, 12, 31}, selected;
    private boolean canceledOnTouchOutside = true;
    private int topPadding;
    private CharSequence title = "";
    private TextView titleView;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setTitleText(CharSequence text) {
        title = text;
        if (titleView != null) titleView.setText(text);
    }

    // Wheel looks of the original; the platform date picker has no such settings.
    public void setUseWeight(boolean useWeight) {
    }

    public void setResetWhileWheel(boolean reset) {
    }

    public void setLineColor(int color) {
    }

    public String getSelectedYear() {
        return String.valueOf(selected()[0]);
    }

    public String getSelectedMonth() {
        return pad(selected()[1]);
    }

    public String getSelectedDay() {
        return pad(selected()[2]);
    }

    private static String pad(int v) {
        return String.format(Locale.US, "%02d", v);
    }

    private static long millis(int[] ymd) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(ymd[0], ymd[1] - 1, ymd[2]);
        return c.getTimeInMillis();
    }

    /** The chosen date, or today, kept within the range. */
    private int[] selected() {
        if (selected == null) {
            Calendar c = Calendar.getInstance();
            selected = new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
        }
        if (millis(selected) < millis(start)) selected = start.clone();
        if (millis(selected) > millis(end)) selected = end.clone();
        return selected;
    }

    public void show() {
        int[] s = selected();
        android.widget.DatePicker picker = new android.widget.DatePicker(activity);
        picker.setMinDate(millis(start));
        picker.setMaxDate(millis(end));
        // Date changes come from the platform DatePicker shown in an AlertDialog, not from
        // AndroidPicker's year, month and day wheels, so the wheel callbacks below are only
        // derived from the old and new dates.
        picker.init(s[0], s[1] - 1, s[2], (view, y, m, d) -> {
            int[] old = selected;
            selected = new int[]{y, m + 1, d};
            if (wheelListener == null) return;
            boolean firstYear = y == start[0], firstMonth = firstYear && m + 1 == start[1];
            if (y != old[0]) wheelListener.onYearWheeled(y - start[0], String.valueOf(y));
            if (m + 1 != old[1]) wheelListener.onMonthWheeled(m + 1 - (firstYear ? start[1] : 1), pad(m + 1));
            if (d != old[2]) wheelListener.onDayWheeled(d - (firstMonth ? start[2] : 1), pad(d));
        });
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, topPadding, 0, 0);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        root.addView(titleView);
        root.addView(picker);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(root).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (pickListener != null) pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                }).create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
