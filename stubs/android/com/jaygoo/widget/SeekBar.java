// Stand-in for RangeSeekBar (com.jaygoo.widget), not served by any registry: one thumb of the range bar.
package com.jaygoo.widget;

public class SeekBar {
    private final RangeSeekBar owner;
    float progress;
    String indicatorText;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public float getProgress() {
        return progress;
    }

    /** Text shown above the thumb instead of its formatted value. */
    public void setIndicatorText(String text) {
        indicatorText = text;
        owner.invalidate();
    }
}
