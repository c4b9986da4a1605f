/*
 * Clears a ResultView's children on any touch event and returns false, so the event is not
 * consumed and the view's normal handling still runs.
 */
package com.k2.vmg.fenrazo.views;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
    final ResultView owner;

    TouchDismissListener(ResultView owner) {
        super();
        this.owner = owner;
    }

    public boolean onTouch(View view, MotionEvent event) {
        this.owner.removeAllViews();
        return false;
    }
}
