/*
 * A one-shot timer for startConnecting: it sleeps, reads the owner's inputBlocked flag once, and
 * posts at most one empty message.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Waits 2.5 seconds, then asks the handler to show the connecting dialog if input is still
 * blocked.
 */
class ConnectingDelayThread extends Thread
{
	final BaseActivity owner;

	private final Handler handler;

	ConnectingDelayThread(BaseActivity activity, Handler handler)
	{
		owner = activity;

		this.handler = handler;
	}

	@Override
	public void run()
	{
		try
		{
			sleep(2500);
		}
		catch (InterruptedException e)
		{
			// An interrupt cuts the wait short, but the flag is still checked, so the message can
			// come early.
			e.printStackTrace();
		}

		// Checked after the wait, so short blocks that end within 2500 ms never show a dialog.
		if (owner.inputBlocked)
		{
			Message msg = handler.obtainMessage();
			handler.sendMessage(msg);
		}
	}
}
