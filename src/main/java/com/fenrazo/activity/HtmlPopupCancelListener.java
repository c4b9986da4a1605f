/*
 * Cancel handler bound to one dialog at construction; unlike the other dismiss listeners here, it
 * unbinds no layout drawables.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

/**
 * Click handler that only dismisses the given dialog.
 */
class HtmlPopupCancelListener implements View.OnClickListener {

	private final FullscreenDialog dialog;
	final BaseActivity activity;

	HtmlPopupCancelListener(BaseActivity activity,
			FullscreenDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
