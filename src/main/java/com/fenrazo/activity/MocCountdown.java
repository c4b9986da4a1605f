package com.fenrazo.activity;

import android.os.Handler;
import android.view.View;

/**
 * Counts down the móc window after a draw (numTime seconds), on countdown.
 */
class MocCountdown implements Runnable {
    final GameChanActivity activity;

    MocCountdown(GameChanActivity activity) {
        this.activity = activity;
    }

    /**
     * One tick a second. The first tick shows the Chắn timer circle and starts it on the whole
     * window; every tick writes the seconds left into it. Ticking stops when the time is up or when
     * the circle was hidden because someone acted, and the circle is hidden at the end.
     */
    public void run() {
        if (activity.countdown == activity.numTime) {
            activity.runOnUiThread(new ShowFirstPanelRunnable(activity));
            activity.timeLeftCircleChan.setTime(activity.numTime * 1000);
            activity.timeLeftCircleChan.start();
        }
        if (activity.countdown > 0 && activity.timeLeftCircleChan.getVisibility() == View.VISIBLE) {
            activity.countdown--;
            activity.timeLeftCircleChan.setTypeTxt(String.valueOf(activity.countdown));
            new Handler().postDelayed(this, 1000);
        } else {
            activity.timeLeftCircleChan.setVisibility(View.INVISIBLE);
        }
    }
}
