/*
 * Animation listener for one chip's flight to the pot. When the flight ends, it posts a
 * ChipMoveEndTask carrying the same chip view, pot view, first-chip flag, pot amount and chip
 * type.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.k2.vmg.fenrazo.views.PotView;

class ChipMoveEndListener implements Animation.AnimationListener {
    final ChipMoveHandler handler;
    private final ImageView chipView;
    private final PotView potView;
    private final int firstChip;
    private final long potAmount;
    private final int chipType;

    ChipMoveEndListener(ChipMoveHandler handler, ImageView chipView, PotView potView, int firstChip, long potAmount, int chipType) {
        this.handler = handler;
        this.chipView = chipView;
        this.potView = potView;
        this.firstChip = firstChip;
        this.potAmount = potAmount;
        this.chipType = chipType;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting moves the view changes out of the animation callback and onto a later pass of
        // the current thread's loop.
        new Handler().post(new ChipMoveEndTask(this, this.chipView, this.potView, this.firstChip, this.potAmount, this.chipType));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
