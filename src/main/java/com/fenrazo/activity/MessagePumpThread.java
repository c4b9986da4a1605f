/*
 * Paces the processing of pendingEvents. While the list is non-empty, it sends an empty message to
 * handler every 300 ms. The thread ends once the list is empty.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class MessagePumpThread extends Thread {

	private final Handler handler;

	final GamePokerActivityBase activity;

	MessagePumpThread(GamePokerActivityBase activity,
			Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void run() {
		// process the messages
		while (activity.pendingEvents.size() > 0) {
			Message msg = handler.obtainMessage();
			handler.sendMessage(msg);
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}
}
