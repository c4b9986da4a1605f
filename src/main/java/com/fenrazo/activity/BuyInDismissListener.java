/*
 * Close-button handler for a dialog on a poker screen. It is built from the screen, the dialog and
 * the layout holding the dialog's content, and it releases that layout through unbindDrawables
 * once the dialog is gone.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;

class BuyInDismissListener implements View.OnClickListener {

	private final FullscreenDialog dialog;
	final GamePokerActivityBase activity;
	private final LinearLayout layout;

	BuyInDismissListener(GamePokerActivityBase activity,
			FullscreenDialog dialog, LinearLayout layout) {
		this.activity = activity;
		this.dialog = dialog;
		this.layout = layout;
	}

	/**
	 * Dismisses the dialog first, then has the activity unbind the drawables of the dialog's
	 * layout.
	 */
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.unbindDrawables(layout);
	}
}
