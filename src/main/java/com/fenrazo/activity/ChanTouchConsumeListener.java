/*
 * A touch listener that returns true for every event, so its view consumes all touches and none go
 * further.
 */
package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;

class ChanTouchConsumeListener implements View.OnTouchListener {
    final GameChanActivity activity;

    ChanTouchConsumeListener(GameChanActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
