/*
 * start works out a deadline and runs a Runnable on the main-thread Handler. Each run reports
 * days, hours, minutes and seconds to the callback and posts itself again, until the time is up.
 * onDestroy removes the pending run; start calls it first, so only one countdown runs per
 * instance.
 */
package com.synoria.hcx.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down, once a second on the main thread, to a deadline some minutes after a start time,
 * e.g. the time an order stays payable after it was made.
 */
public class CountDownUtil {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void start(long startTime, int minutes, final OnCountDownCallBack callBack) {
        onDestroy();
        // The long multiplier stops minutes * 60 000 from overflowing int.
        final long deadline = startTime + minutes * 60_000L;
        tick = new Runnable() {
            @Override
            public void run() {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    // Cleared so that calling onDestroy after the finish does nothing.
                    tick = null;
                    callBack.onProcess(0, 0, 0, 0);
                    callBack.onFinish();
                    return;
                }
                long seconds = left / 1000;
                // 90 061 000 ms left gives 1 day, 1 hour, 1 minute and 1 second.
                callBack.onProcess((int) (seconds / 86400), (int) (seconds % 86400 / 3600), (int) (seconds % 3600 / 60), (int) (seconds % 60));
                // Waits until the remaining time reaches a whole second, so the shown second
                // changes on time. With 2 300 ms left it waits 300 ms, then 1 000 ms at 2 000.
                handler.postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
            }
        };
        // The first report runs at once on the caller's thread; later reports arrive on the main
        // thread.
        tick.run();
    }

    /** Stops the countdown; no callback follows. */
    public void onDestroy() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }

    public interface OnCountDownCallBack {
        void onProcess(int day, int hour, int minute, int second);

        void onFinish();
    }
}
