/*
 * A touch listener that returns false for every event, leaving each touch unhandled so normal
 * dispatch carries on.
 */
package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;

class ChanTouchPassListener implements View.OnTouchListener {
    final GameChanActivity activity;

    ChanTouchPassListener(GameChanActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
