/*
 * Each click calls chatView.showNotification with false and an empty message; chatView must be set
 * before any click.
 */
package com.fenrazo.activity;

import android.view.View;

/**
 * Closes the chat view with empty text.
 */
class NotificationCloseListener implements View.OnClickListener
{
	final BaseActivity owner;
	
	NotificationCloseListener(BaseActivity activity)
	{
		owner = activity;
	}	
	
	@Override
	public void onClick(View v)
	{
		owner.chatView.showNotification(false, "");
	}
}
