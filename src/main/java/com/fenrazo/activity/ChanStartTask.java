package com.fenrazo.activity;

/**
 * Runs once the deal animation is over: sorts the dealt hand, lays it into the hand fan, then shows
 * the nọc counter and gives the first player the turn.
 */
class ChanStartTask implements Runnable {
    final GameChanActivity activity;

    ChanStartTask(GameChanActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // cardsList holds the hand the deal animation laid out (FadeOutRemoveListener).
        activity.sortCards(activity.cardsList);
        // slotCount is set to the hand's size before the copy, and cards must have room for the
        // whole hand.
        activity.canvasChan.slotCount = activity.cardsList.size();
        for (int i = 0; i < activity.cardsList.size(); i++) {
            activity.canvasChan.cards[i] = (Integer) activity.cardsList.get(i);
        }
        activity.canvasChan.refresh();
        // The panel is shown only after the hand fan is refreshed.
        activity.runOnUiThread(new ShowPanelRunnable(activity));
    }
}
