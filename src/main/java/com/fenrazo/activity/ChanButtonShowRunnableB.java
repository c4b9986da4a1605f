/*
 * Shows the activity's timeLeftCircleChan view; it touches a view, so it must run on the UI
 * thread.
 */
package com.fenrazo.activity;

import android.view.View;

class ChanButtonShowRunnableB implements Runnable {
    final GameChanActivity activity;

    ChanButtonShowRunnableB(GameChanActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.timeLeftCircleChan.setVisibility(View.VISIBLE);
    }
}
