/*
 * Each tick makes the button unclickable and writes the seconds left. onFinish writes a retry
 * label and makes it clickable again.
 */
package com.synoria.hcx.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get code" button: shows the seconds left and keeps the button unclickable until
 * the time is up.
 */
public class CounDownTimeUtils extends CountDownTimer {

    private final TextView textView;

    public CounDownTimeUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Rounds up, so 59 400 ms left shows "60s", not "59s".
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
    }
}
