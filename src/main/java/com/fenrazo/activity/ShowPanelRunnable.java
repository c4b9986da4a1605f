package com.fenrazo.activity;

import android.view.View;

/**
 * Shows the timer panel and starts the countdown with the activity's current value and view.
 */
class ShowPanelRunnable implements Runnable {
	final GameChanActivity activity;
	ShowPanelRunnable(GameChanActivity activity) { 
		this.activity = activity;
	}
	
	@Override
    public void run() {
		activity.timerPanel.setVisibility(View.VISIBLE);
		activity.timerText.setText("23");
		
		// The countdown is started now and also scheduled, so both calls receive the same value
		// and view.
		activity.startCountdown(activity.countdownValue, activity.countdownView);
	    activity.scheduleCountdown(activity.countdownValue, activity.countdownView);
	}
}
