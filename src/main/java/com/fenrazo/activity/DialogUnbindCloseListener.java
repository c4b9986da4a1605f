/*
 * Click handler that closes the given FullscreenDialog and then has the activity unbind drawables
 * from the given layout.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;

class DialogUnbindCloseListener implements View.OnClickListener {
	final BaseActivity activity;

	private final FullscreenDialog dialog;
	private final LinearLayout layout;

	DialogUnbindCloseListener(final BaseActivity activity,
			final FullscreenDialog dialog, final LinearLayout layout) {
		this.activity = activity;
		this.dialog = dialog;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Unbinding runs after dismiss, so the layout is only unbound once the dialog has been
		// closed.
		activity.unbindDrawables(layout);
	}
}
