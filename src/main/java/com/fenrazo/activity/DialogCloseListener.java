/*
 * Click handler that dismisses the FullscreenDialog given at construction. The stored activity
 * reference is not used by the click.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

class DialogCloseListener implements View.OnClickListener {
	final BaseActivity activity;

	private final FullscreenDialog dialog;

	DialogCloseListener(final BaseActivity activity,
			final FullscreenDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
