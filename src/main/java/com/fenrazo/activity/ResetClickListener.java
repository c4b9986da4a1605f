/*
 * When clicked, clears queueEvents on the nine-seat poker activity and starts its delayed task,
 * the same pair of steps PokerAnimationEndTask9 runs.
 */
package com.fenrazo.activity;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final GamePokerActivity9 activity;

    ResetClickListener(GamePokerActivity9 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is cleared first, so startDelayedTask runs with queueing off.
        this.activity.queueEvents = false;
        this.activity.startDelayedTask();
    }
}
