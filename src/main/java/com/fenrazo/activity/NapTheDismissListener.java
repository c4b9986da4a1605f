/*
 * Reads napTheDialog from the activity at click time but keeps its own layout from construction,
 * so that layout must be the one inside the dialog shown then.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Dismisses the card dialog, then unbinds drawables from its layout.
 */
class NapTheDismissListener implements android.view.View.OnClickListener
{
	final BaseActivity owner;
	
	private final LinearLayout layout;
	
	NapTheDismissListener(BaseActivity activity, LinearLayout l)
	{
		owner = activity;
		
		layout = l;
	}
	
	@Override
	public void onClick(View v)
	{
		owner.napTheDialog.dismiss();
		
		// Unbinding runs after dismissal so the dialog is no longer drawing these views.
		owner.unbindDrawables(layout);
	}
}
