package com.fenrazo.activity;

import android.os.Handler;
import android.view.View;

/**
 * The móc window while the local player waits for the others to declare Ù, on extraCountdown so
 * that it does not speed up MocCountdown, which runs at the same time.
 */
class WaitBaoTask implements Runnable {
    final GameChanActivity activity;

    WaitBaoTask(GameChanActivity activity) {
        this.activity = activity;
    }

    /**
     * One tick a second. The first tick shows the Chắn timer circle and starts it on the whole
     * window; every tick writes the seconds left into it. Ticking stops when the time is up or when
     * the circle was hidden because someone acted, and the circle is hidden at the end.
     */
    public void run() {
        if (activity.extraCountdown == activity.numTime) {
            activity.runOnUiThread(new ShowThirdPanelRunnable(activity));
            activity.timeLeftCircleChan.setTime(activity.numTime * 1000);
            activity.timeLeftCircleChan.start();
        }
        if (activity.extraCountdown > 0 && activity.timeLeftCircleChan.getVisibility() == View.VISIBLE) {
            activity.extraCountdown--;
            activity.timeLeftCircleChan.setTypeTxt(String.valueOf(activity.extraCountdown));
            new Handler().postDelayed(this, 1000);
        } else {
            activity.timeLeftCircleChan.setVisibility(View.INVISIBLE);
        }
    }
}
