package com.fenrazo.activity;

import android.view.View;

/**
 * Runs a few seconds after a game's result: clears the cards from the table and the xem-nọc row,
 * hides the badges and the nọc counter, forgets the game's Ù and eat state, and leaves the table
 * when the player asked to leave during the game.
 */
class FinishResetTask implements Runnable {
    final GameChanActivity activity;

    FinishResetTask(GameChanActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // clearTable and xemNoc.reset need houseUId before it is set to -1 below, so this order
        // must stay.
        activity.cardDeckLayout.clearTable(activity.houseUId);
        activity.xemNoc.reset(activity.houseUId);
        activity.xemNoc.setVisibility(View.VISIBLE);
        activity.hasEaten = false;
        activity.houseUId = -1;
        activity.bao12h.setVisibility(View.GONE);
        activity.bao3h.setVisibility(View.GONE);
        activity.bao6h.setVisibility(View.GONE);
        activity.bao9h.setVisibility(View.GONE);
        activity.rlayoutLoc.setVisibility(View.GONE);
        activity.xemNocButton.setVisibility(View.GONE);
        // Back pressed during the game only registered the wish to leave (leaveRequested).
        if (activity.leaveRequested) {
            // Cleared first so the leave runs only once.
            activity.leaveRequested = false;
            // Called directly, so the leave happens in this same pass.
            new ChanResetRunnable(activity).run();
        }
    }
}
