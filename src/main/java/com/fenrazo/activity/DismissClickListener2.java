package com.fenrazo.activity;

import android.view.View;

/**
 * Closes the invite dialog of MissionActivity3.
 */
class DismissClickListener2 implements View.OnClickListener {
	final MissionActivity3 activity;

    DismissClickListener2(MissionActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inviteDialog.dismiss();
	}
}
