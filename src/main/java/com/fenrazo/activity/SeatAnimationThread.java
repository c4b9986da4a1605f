/*
 * Drives the payout off the UI thread by sending message codes to handler with pauses between
 * them. If the pot changed, it first waits three seconds. It then sets queueEvents and sends each
 * result whose ticks are 10 or more, waits a second and sends those with ticks 0 to 9. It finally
 * sends -1 and, three seconds later, -2.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.object.PlayerResult;

import java.util.Vector;

class SeatAnimationThread extends Thread {

	private final Handler handler;

	private final Vector messages;

	private final int delay;

	final GamePokerActivityBase activity;

	SeatAnimationThread(GamePokerActivityBase activity, Vector messages,
			int delay, Handler handler) {
		this.activity = activity;
		this.messages = messages;
		this.delay = delay;
		this.handler = handler;
	}

	public void run() {
		if (activity.potChanged) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (messages != null) {
			activity.queueEvents = true;
			// Counting i down from delay sends results in descending ticks order with no pause
			// between them. With delay 12, ticks 12, 11 and 10 are sent here and 9 to 0 in the
			// second loop. Ticks above delay or below 0 are never sent.
			for (int i = delay; i >= 0; i--) {
				if (i >= 10) {
					// send message via a handler(should be executed in UI
					// thread)
					for (int j = 0; j < messages.size(); j++) {
						if (messages.get(j) == null)
							continue;
						if (i == ((PlayerResult) messages.get(j)).ticks) {
							// send the message
							Message msg = handler.obtainMessage(j);
							handler.sendMessage(msg);
						}
					}
				}
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			for (int i = delay; i >= 0; i--) {
				if (i < 10) {
					// send message via a handler(should be executed in UI
					// thread)
					for (int j = 0; j < messages.size(); j++) {
						if (messages.get(j) == null)
							continue;
						if (i == ((PlayerResult) messages.get(j)).ticks) {
							// send the message
							Message msg = handler.obtainMessage(j);
							handler.sendMessage(msg);
						}
					}
				}
			}

			try {
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Message msg = handler.obtainMessage(-1);
			handler.sendMessage(msg);

			// sleep 3 seconds to allow animation
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			msg = handler.obtainMessage(-2);
			handler.sendMessage(msg);
		}
	}
}
