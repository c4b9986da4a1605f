/*
 * On click, closes the fullscreen dialog and then calls the activity's mailTo with a null
 * argument.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

class MailClickListener implements View.OnClickListener {

	final Friend2Activity activity;
	private final FullscreenDialog checkDialog;

	MailClickListener(Friend2Activity friend2Activity, FullscreenDialog checkDialog) {
		this.activity   = friend2Activity;
		this.checkDialog = checkDialog;
	}
	@Override
	public void onClick(View v) {
		checkDialog.dismiss();
		activity.mailTo(null);
	}
}
