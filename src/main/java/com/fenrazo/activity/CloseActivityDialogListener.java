/*
 * Click handler that dismisses the activity's tyGiaDialog, whichever view was clicked.
 */
package com.fenrazo.activity;

import android.view.View;

class CloseActivityDialogListener implements View.OnClickListener {
	final BaseActivity activity;

	CloseActivityDialogListener(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tyGiaDialog.dismiss();
	}
	
}
