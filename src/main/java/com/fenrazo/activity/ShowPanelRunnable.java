package com.fenrazo.activity;

import android.view.View;

/**
 * Shows the nọc counter with the cards left after the deal, then starts the first player's turn:
 * its timer and its actions, from the deal's first player id and action flags.
 */
class ShowPanelRunnable implements Runnable {
	final GameChanActivity activity;
	ShowPanelRunnable(GameChanActivity activity) { 
		this.activity = activity;
	}
	
	@Override
    public void run() {
		activity.rlayoutLoc.setVisibility(View.VISIBLE);
		activity.txtLoc.setText("23");
		
		// Both calls take the same player and flags: the timers first, then the action bar.
		activity.updateTimers(activity.firstPlayerId, activity.actionFlags);
	    activity.updateActions(activity.firstPlayerId, activity.actionFlags);
	}
}
