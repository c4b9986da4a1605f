/*
 * Handler that shows the owner's connectingDialog on each message, but only while the owner is
 * resumed and its inputBlocked flag is still set.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class DialogShowHandler extends Handler
{
	final BaseActivity owner;

	DialogShowHandler(BaseActivity activity)
	{
		owner = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		if (owner.isResumed)
		{
			if (owner.inputBlocked)
			{
				owner.connectingDialog.show();
			}
		}
	}
}
