package com.fenrazo.activity;

import android.view.View;

/**
 * Makes the Chắn timer circle visible; meant to be posted to the UI thread.
 */
class ShowFirstPanelRunnable implements Runnable {
	final GameChanActivity activity;
	ShowFirstPanelRunnable(GameChanActivity activity) { 
		this.activity = activity;
	}
	
	@Override
    public void run() {
		activity.timeLeftCircleChan.setVisibility(View.VISIBLE);
	}
}
