/*
 * Touch handler that hides the bottom bar with its animation when the bar is shown.
 */
package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener implements View.OnTouchListener {
    final BaseGameActivity activity;

    TouchHideListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (activity.bottomBar.getShow())
            activity.bottomBar.animateShow(false);
        // Returning false lets the event continue to the view's other touch handling.
        return false;
    }
}
