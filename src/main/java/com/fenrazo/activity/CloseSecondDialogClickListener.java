/*
 * Click handler that closes the top-up activity's card entry dialog without submitting anything
 * typed into it.
 */
package com.fenrazo.activity;

import android.view.View;

class CloseSecondDialogClickListener implements View.OnClickListener {
	final NapTienActivity activity;

    CloseSecondDialogClickListener(NapTienActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.napCardDialog.dismiss();
	}
}
