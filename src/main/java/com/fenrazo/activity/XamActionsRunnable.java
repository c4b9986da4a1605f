/*
 * Applies a batch of player actions to the Xam table. For each PlayerAction it finds the seat
 * position by username and draws that action's cards there. It then hands the whole batch to
 * applyPlayerEvents and sets the active action to 1.
 */
package com.fenrazo.activity;

import java.util.Vector;

import com.k2.vmg.fenrazo.gambling.PlayerAction;

class XamActionsRunnable implements Runnable {
    final GameXamActivity activity;
    private final Vector actions;

    XamActionsRunnable(GameXamActivity activity, Vector vector) {
        this.activity = activity;
        actions = vector;
    }

    @Override
    public void run() {
        // The Vector is raw, so each element is cast. An element that is not a PlayerAction throws
        // ClassCastException and stops the batch.
        for (int i = 0; i < actions.size(); i++) {
            PlayerAction action = (PlayerAction) actions.get(i);
            int j = activity.getPlayerPosition(action.username);
            // 6 is the local seat, whose cards are already in the hand layout; skipped.
            if (j != 6) {
                activity.cardLayout.setSeatCards(j, action.cards);
            }
        }
        // Runs once after all seats are drawn, with the full vector, including the local seat's
        // actions.
        activity.applyPlayerEvents(actions);
        activity.actionView.setActiveAction(1);
    }
}
