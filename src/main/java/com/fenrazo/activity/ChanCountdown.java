package com.fenrazo.activity;

import android.os.Handler;
import android.view.View;

/**
 * Counts down one Chắn window on the timer circle. The window on extraCountdown runs beside the
 * one on countdown without speeding it up.
 */
class ChanCountdown implements Runnable {
    final GameChanActivity activity;
    final Runnable show;
    final boolean extra;
    final int seconds;

    ChanCountdown(GameChanActivity activity, Runnable show, boolean extra, int seconds) {
        this.activity = activity;
        this.show = show;
        this.extra = extra;
        this.seconds = seconds;
    }

    /**
     * One tick a second. The first tick shows the window's buttons and starts the circle on the
     * whole window; every tick writes the seconds left into it. Ticking stops when the time is up
     * or when the circle was hidden because someone acted, and the circle is hidden at the end.
     */
    public void run() {
        int left = extra ? activity.extraCountdown : activity.countdown;
        // Only the first tick finds left equal to seconds, so the caller must set the field to
        // seconds before posting.
        if (left == seconds) {
            activity.runOnUiThread(show);
            // setTime takes milliseconds: a 10 s window gives 10000.
            activity.timeLeftCircleChan.setTime(seconds * 1000);
            activity.timeLeftCircleChan.start();
        }
        // A circle hidden elsewhere ends the countdown on the next tick.
        if (left > 0 && activity.timeLeftCircleChan.getVisibility() == View.VISIBLE) {
            left--;
            if (extra) {
                activity.extraCountdown = left;
            } else {
                activity.countdown = left;
            }
            activity.timeLeftCircleChan.setTypeTxt(String.valueOf(left));
            // new Handler() binds to the running thread's looper, so this must run on a looper
            // thread.
            new Handler().postDelayed(this, 1000);
        } else {
            activity.timeLeftCircleChan.setVisibility(View.INVISIBLE);
        }
    }
}
