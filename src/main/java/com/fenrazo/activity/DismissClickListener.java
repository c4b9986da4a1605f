/*
 * Closes the fullscreen dialog it was given when the bound view is clicked; nothing else happens.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

class DismissClickListener implements View.OnClickListener {

	
	final Friend2Activity activity;
	private final FullscreenDialog checkDialog;

	DismissClickListener(Friend2Activity friend2Activity,
			FullscreenDialog checkDialog) {
		this.activity    = friend2Activity;
		this.checkDialog = checkDialog;
	}

	@Override
	public void onClick(View v) {
		checkDialog.dismiss();
	}
}
