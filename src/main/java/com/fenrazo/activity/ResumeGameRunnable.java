/*
 * Asks the server client to resume the game. isPlaying is checked when run executes, not when the
 * runnable is posted.
 */
package com.fenrazo.activity;

import com.k2.vmg.fenrazo.TableSession;

class ResumeGameRunnable implements Runnable {
	final GameChanActivity activity;
	ResumeGameRunnable(GameChanActivity activity) { 
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.isPlaying) {
			TableSession.instance.client.resumeGame();
		}
	}
}
