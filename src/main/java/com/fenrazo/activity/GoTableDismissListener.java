/*
 * Click handler tied to one TablesActivity dialog and its layout, both fixed at construction, so
 * each dialog shown needs its own instance.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;

/**
 * Closes the dialog, then frees the layout's drawables.
 */
class GoTableDismissListener implements View.OnClickListener {
	final TablesActivity activity;
    private final FullscreenDialog dialog;
    private final LinearLayout layout;

    GoTableDismissListener(TablesActivity activity, FullscreenDialog dialog, LinearLayout layout) {
		this.activity = activity;
        this.dialog = dialog;
        this.layout = layout;
	}

	public void onClick(View v) {
    	dialog.dismiss();
        // Runs after dismiss, so the layout's views are released only once the dialog is off
        // screen.
        activity.unbindDrawables(layout);
	}
}
