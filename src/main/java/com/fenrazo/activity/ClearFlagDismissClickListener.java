/*
 * Click handler that clears the activity's inviteShown flag and then closes the given dialog.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

class ClearFlagDismissClickListener implements View.OnClickListener {
	final BaseActivity activity;
    private final FullscreenDialog dialog;

    ClearFlagDismissClickListener(BaseActivity activity, FullscreenDialog dialog) {
		this.activity = activity;
        this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Reset before dismissing, so the flag is already false by the time the dialog goes away.
		activity.inviteShown = false;
		dialog.dismiss();
	}

}
