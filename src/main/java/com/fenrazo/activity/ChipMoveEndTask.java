/*
 * Runs when a chip lands. It hides the chip and, only for the chip flagged as first, shows the pot
 * and sets its amount and chip type.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.ImageView;

import com.k2.vmg.fenrazo.views.PotView;

class ChipMoveEndTask implements Runnable {
    final ChipMoveEndListener listener;
    private final ImageView chipView;
    private final PotView potView;
    private final int firstChip;
    private final long potAmount;
    private final int chipType;

    ChipMoveEndTask(ChipMoveEndListener listener, ImageView chipView, PotView potView, int firstChip, long potAmount, int chipType) {
        this.listener = listener;
        this.chipView = chipView;
        this.potView = potView;
        this.firstChip = firstChip;
        this.potAmount = potAmount;
        this.chipType = chipType;
    }

    @Override
    public void run() {
        // The chip is set GONE but is not removed from tableLayout or from dealtViews.
        this.chipView.setVisibility(View.GONE);
        // Only the first message of a DelayedMessageThread run carries 1, so the pot is updated
        // once per group of chips, and a null pot view skips the update.
        if ((this.potView != null) && (this.firstChip == 1)) {
            this.potView.setVisibility(View.VISIBLE);
            this.potView.setPotAmounts(this.potAmount, this.chipType);
        }
    }
}
