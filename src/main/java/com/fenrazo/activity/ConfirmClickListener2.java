package com.fenrazo.activity;

import android.view.View;

/**
 * Closes the chat view with empty text.
 */
class ConfirmClickListener2 implements View.OnClickListener
{
	final BaseActivity owner;
	
	ConfirmClickListener2(BaseActivity activity)
	{
		owner = activity;
	}	
	
	@Override
	public void onClick(View v)
	{
		owner.chatView.showNotification(false, "");
	}
}
