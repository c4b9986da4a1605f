package com.fenrazo.activity;

import android.view.View;

/**
 * Makes the menu panel visible; meant to be posted to the UI thread.
 */
class ShowThirdPanelRunnable implements Runnable {
	final GameChanActivity activity;
	ShowThirdPanelRunnable(GameChanActivity activity) { 
		this.activity = activity;
	}
	
	@Override
    public void run() {
		activity.menuPanel.setVisibility(View.VISIBLE);
	}
}
