/*
 * Handles one queued server event per message by processing the head of pendingEvents and then
 * removing it. A message that arrives with the list empty does nothing.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.connection.PacketValue;

class MessageQueueHandler extends Handler {

	final GamePokerActivityBase activity;

	MessageQueueHandler(GamePokerActivityBase activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.pendingEvents.size() > 0) {
			activity.handleServerMessage((PacketValue) activity.pendingEvents
					.get(0));
			// Removal comes after handling, so the event stays at index 0 while it is processed.
			activity.pendingEvents.remove(0);
		}
	}
}
