/*
 * Background thread that logs the owner's inputBlocked and isResumed flags, waits one second, and
 * logs them again. It sends an empty message to the given handler only if input is still blocked;
 * an interrupt just ends the wait early.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class DebugDelayThread extends Thread
{
	final BaseActivity owner;
	
	private final Handler handler;

	DebugDelayThread(BaseActivity activity, Handler handler)
	{
		owner = activity;
		
		this.handler = handler;
	}

	@Override
	public void run()
	{
		System.out.println("SHOW 2=" + owner.inputBlocked + "|" + owner.isResumed);
		try
		{
			sleep(1000);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		System.out.println("SHOW 3=" + owner.inputBlocked + "|" + owner.isResumed);
		if (owner.inputBlocked)
		{
			Message msg = handler.obtainMessage();
			handler.sendMessage(msg);
		}
	}
}
