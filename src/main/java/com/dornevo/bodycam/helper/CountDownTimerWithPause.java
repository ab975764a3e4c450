/*
 * Counts down on the main thread, calling onTick with the time left and then onFinish once at the
 * deadline. Each tick measures the time left against a fixed end point on the elapsed-realtime
 * clock, so late posts do not add up. Nothing runs unless runAtStart was set when create() is
 * called, and cancel() stops it.
 */
package com.dornevo.bodycam.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class CountDownTimerWithPause {
    private final long millisOnTimer;
    private final long countDownInterval;
    private final boolean runAtStart;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeAt;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) return;
            long left = stopTimeAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                // Marked cancelled first, so the timer never finishes twice and a later cancel()
                // has nothing left to stop.
                cancelled = true;
                onFinish();
                return;
            }
            onTick(left);
            // For example, 10000 ms with a 3000 ms interval ticks at about 10000, 7000, 4000 and
            // 1000 ms left, then waits the final 1000 ms. The cancelled flag is checked again
            // because onTick may have called cancel().
            if (!cancelled) handler.postDelayed(this, Math.min(countDownInterval, left));
        }
    };

    public CountDownTimerWithPause(long millisOnTimer, long countDownInterval, boolean runAtStart) {
        this.millisOnTimer = millisOnTimer;
        this.countDownInterval = countDownInterval;
        this.runAtStart = runAtStart;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final CountDownTimerWithPause create() {
        if (runAtStart) {
            cancelled = false;
            stopTimeAt = SystemClock.elapsedRealtime() + millisOnTimer;
            handler.post(tick);
        }
        return this;
    }

    public final void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
