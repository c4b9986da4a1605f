package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

/**
 * Click handler that only dismisses the given dialog.
 */
class DialogCancelListener2 implements View.OnClickListener {

	private final FullscreenDialog dialog;
	final BaseActivity activity;

	DialogCancelListener2(BaseActivity activity,
			FullscreenDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
