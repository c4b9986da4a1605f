/*
 * A Runnable that makes the activity's timeLeftCircleChan view visible, so it has to run on the UI
 * thread.
 */
package com.fenrazo.activity;

import android.view.View;

class ChanButtonShowRunnableA implements Runnable {
    final GameChanActivity activity;

    ChanButtonShowRunnableA(GameChanActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.timeLeftCircleChan.setVisibility(View.VISIBLE);
    }
}
