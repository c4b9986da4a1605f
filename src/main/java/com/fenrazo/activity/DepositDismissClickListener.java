/*
 * Close-button handler for the top-up dialog built by showTopUpDialog; each dialog gets its own
 * instance.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.dialog.DepositDialog;

/**
 * Closes only the deposit dialog given at construction.
 */
class DepositDismissClickListener implements View.OnClickListener
{
	final BaseActivity owner;
	
	private final DepositDialog dialog;
	
	DepositDismissClickListener(BaseActivity activity, DepositDialog dlg)
	{
		owner = activity;
		
		dialog = dlg;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
