/*
 * Makes timeLeftCircleChan visible when run, so post it to the UI thread instead of calling it
 * from a worker.
 */
package com.fenrazo.activity;

import android.view.View;

class ChanButtonShowRunnableD implements Runnable {
    final GameChanActivity activity;

    ChanButtonShowRunnableD(GameChanActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.timeLeftCircleChan.setVisibility(View.VISIBLE);
    }
}
