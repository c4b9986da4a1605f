package com.fenrazo.activity;

import java.util.Vector;

import com.k2.vmg.fenrazo.gambling.PlayerAction;

/**
 * Shows each reported player action's cards, then the action effects, then resets the action bar.
 */
class TlmnActionsRunnable implements Runnable {
    final GameTlmnActivity2 activity;
    private final Vector actions;

    TlmnActionsRunnable(GameTlmnActivity2 activity, Vector vector) {
        this.activity = activity;
        actions = vector;
    }

    @Override
    public void run() {
        for (int i = 0; i < actions.size(); i++) {
            PlayerAction action = (PlayerAction) actions.get(i);
            int j = activity.getPlayerPosition(action.username);
            // 6 is the local seat, whose cards are already in the hand layout; its
            // actions get no cards drawn.
            if (j != 6) {
                activity.cardLayout.setSeatCards(j, action.cards);
            }
        }
        // Effects run after all card slots are set, so they see the updated cards.
        activity.showPlayerEffects(actions);
        activity.actionView.setActiveAction(1);
    }
}
