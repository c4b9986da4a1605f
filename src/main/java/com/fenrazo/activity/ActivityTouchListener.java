/*
 * Touch listener that asks the card-table activity to hide its touch overlay on every touch, then
 * returns false so the touch still reaches the view.
 */
package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;

class ActivityTouchListener implements View.OnTouchListener {
    final GameBacayCuopChuongActivity activity;

    ActivityTouchListener(GameBacayCuopChuongActivity gameBacayCuopChuongActivity) {
        this.activity = gameBacayCuopChuongActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        this.activity.hideTouchOverlay();
        return false;
    }
}
