/*
 * Close handler for a GameXocdiaActivity bet dialog; the dialog and its layout are captured at
 * construction, so a new listener is needed for each dialog shown.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;

/**
 * Closes the dialog, then releases the drawables of its layout.
 */
class XocdiaBetDismissListener implements android.view.View.OnClickListener {
	final GameXocdiaActivity activity;
	private final FullscreenDialog dialog;
	private final LinearLayout layout;

	XocdiaBetDismissListener(GameXocdiaActivity activity,
			FullscreenDialog dialog, LinearLayout layout) {
		this.activity = activity;
		this.dialog = dialog;
		this.layout = layout;
	}

	@Override
	public void onClick(View view) {
		// Dismiss comes first so the drawables are released only after the dialog is off screen.
		dialog.dismiss();
		activity.unbindDrawables(layout);
	}
}
