/*
 * Touch handler that closes the controls menu with its animation if the menu is showing.
 */
package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
    final BaseGameActivity activity;

    TouchDismissListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (activity.controlsView.isMenuShown())
            activity.controlsView.animateMenu(false);
        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false;
    }
}
