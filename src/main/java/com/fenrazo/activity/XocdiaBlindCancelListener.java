/*
 * Cancel handler built from the GameXocdiaActivity, a dialog and the layout inside it; its steps
 * are the same as XocdiaBetDismissListener's, and only the button it is attached to sets it apart.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;

/**
 * Cancel button: closes the dialog without sending, then releases its layout drawables.
 */
class XocdiaBlindCancelListener implements android.view.View.OnClickListener {
	final GameXocdiaActivity activity;
	private final FullscreenDialog dialog;
	private final LinearLayout layout;

	XocdiaBlindCancelListener(GameXocdiaActivity activity,
			FullscreenDialog dialog, LinearLayout layout) {
		this.activity = activity;
		this.dialog = dialog;
		this.layout = layout;
	}

	@Override
	public void onClick(View view) {
		// Dismiss comes first so unbinding never touches a visible dialog.
		dialog.dismiss();
		activity.unbindDrawables(layout);
	}
}
