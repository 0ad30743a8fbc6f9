/*
 * Builds the dialog's views in code on every show(), so the setters must be called before it. The
 * province, city and county NumberPickers hold indices into the nested lists. fillCities and
 * fillCounties rebuild the lower wheels from the current upper selections, and item() turns an
 * out-of-range index into null. On confirm, the three selections are read back through the same
 * lookups and handed to the listener.
 */
package com.synoria.hcx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.synoria.hcx.bean.City;
import com.synoria.hcx.bean.County;
import com.synoria.hcx.bean.Province;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bottom dialog with province, city and county wheels over the given provinces; turning one
 * wheel refills those after it (with the province column hidden, the first province's cities are
 * shown). "确定" reports the chosen entries (a hidden county column or an empty one gives null)
 * and closes the dialog.
 */
public class AddressPicker {

    private final Activity activity;
    private final List<Province> provinces;
    /**
     * Only hides the province column: its wheel still exists and stays at index 0, which is why
     * the first province's cities appear.
     */
    private boolean hideProvince;
    private boolean hideCounty;
    private int submitTextColor = Color.parseColor("#0074E7");
    private OnAddressPickListener listener;
    /**
     * Recreated by each show(), so these fields always refer to the latest dialog.
     */
    private NumberPicker provinceWheel, cityWheel, countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        // Density converts dp sizes to pixels, e.g. 200 dp becomes 600 px at density 3.
        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消", Color.parseColor("#999999"), d);
        TextView submit = button("确定", submitTextColor, d);
        View gap = new View(activity);
        bar.addView(cancel);
        // The zero-width, weight-1 gap takes all spare width, pushing cancel to the left and
        // submit to the right.
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(activity);
        provinceWheel = wheel(wheels, !hideProvince);
        cityWheel = wheel(wheels, true);
        countyWheel = wheel(wheels, !hideCounty);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * d)));

        // Listeners are attached before filling. NumberPicker fires them only for user scrolling,
        // not for setValue, so the cascade below is driven by explicit calls.
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties();
            }
        });
        List<String> names = new ArrayList<>();
        for (Province p : provinces) {
            names.add(p.getName());
        }
        fill(provinceWheel, names);
        // fillCities ends by calling fillCounties, so this one call fills both lower wheels for
        // the first province.
        fillCities();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Province province = item(provinces, provinceWheel.getValue());
                City city = province == null ? null : item(province.getCities(), cityWheel.getValue());
                // A hidden county column yields null even though its wheel was filled.
                County county = hideCounty || city == null ? null : item(city.getCounties(), countyWheel.getValue());
                if (listener != null) {
                    listener.onAddressPicked(province, city, county);
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView button(String text, int color, float d) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setPadding((int) (16 * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));
        return tv;
    }

    private NumberPicker wheel(LinearLayout parent, boolean visible) {
        NumberPicker wheel = new NumberPicker(activity);
        // Stops the picker's inner text field from taking focus, so the wheel can only be scrolled
        // and no keyboard opens.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Equal weights split the width. A GONE wheel takes no share, so two visible wheels get
        // half each.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    private void fillCities() {
        Province province = item(provinces, provinceWheel.getValue());
        List<String> names = new ArrayList<>();
        // A province with a null city list is treated like one with an empty list.
        for (City c : province == null || province.getCities() == null ? Collections.<City>emptyList() : province.getCities()) {
            names.add(c.getName());
        }
        fill(cityWheel, names);
        fillCounties();
    }

    private void fillCounties() {
        Province province = item(provinces, provinceWheel.getValue());
        City city = province == null ? null : item(province.getCities(), cityWheel.getValue());
        List<String> names = new ArrayList<>();
        for (County c : city == null || city.getCounties() == null ? Collections.<County>emptyList() : city.getCounties()) {
            names.add(c.getName());
        }
        fill(countyWheel, names);
    }

    private static void fill(NumberPicker wheel, List<String> names) {
        // Clearing the labels first lets the range change freely. NumberPicker indexes the old
        // array when the maximum grows (e.g. from 3 labels to 10 entries), and it rejects an array
        // shorter than the range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.size() - 1));
        // An empty list still shows one blank entry at index 0. item() then maps that entry to
        // null, because 0 is not below a size of 0.
        wheel.setDisplayedValues(names.isEmpty() ? new String[]{""} : names.toArray(new String[0]));
        // Resets the selection to the first entry without firing the change listener.
        wheel.setValue(0);
    }

    private static <T> T item(List<T> list, int index) {
        // Returns null for a null list or an index past the end. The wheels' minimum of 0 keeps
        // the index from being negative.
        return list == null || index >= list.size() ? null : list.get(index);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
