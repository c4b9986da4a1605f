/*
 * Timer thread for GameXocdiaActivity: the wait blocks this worker, not the UI thread, and
 * gameHandler must still be set when it ends.
 */
package com.fenrazo.activity;

import android.os.Message;

/**
 * Sends message 2 to the game handler after a 4 second wait.
 */
class XocdiaDelayedMessageThread extends Thread {
	final GameXocdiaActivity activity;

	XocdiaDelayedMessageThread(GameXocdiaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// An interrupt cuts the wait short but message 2 is still sent.
			sleep(4000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Message message = activity.gameHandler.obtainMessage(2);
		activity.gameHandler.sendMessage(message);
	}
}
