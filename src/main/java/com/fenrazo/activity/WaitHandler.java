/*
 * Handler that passes each message to the base Handler and then reads the owner's isResumed flag.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class WaitHandler extends Handler
{
	final BaseActivity owner;
	
	WaitHandler(BaseActivity activity)
	{
		owner = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (owner.isResumed)
		{
		}
	}
}
