/*
 * Click handler that closes the top-up activity's tyGiaDialog2 dialog, leaving its other dialogs
 * as they are.
 */
package com.fenrazo.activity;

import android.view.View;

class CloseFirstDialogClickListener implements View.OnClickListener {
	final NapTienActivity activity;

    CloseFirstDialogClickListener(NapTienActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tyGiaDialog2.dismiss();
	}
}
