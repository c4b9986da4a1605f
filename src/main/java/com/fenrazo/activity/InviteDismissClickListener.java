/*
 * Keeps only the activity and reads its inviteDialog field at click time, so whatever dialog is
 * stored there then is closed; the field must be set before any click.
 */
package com.fenrazo.activity;

import android.view.View;

/**
 * Closes the invite dialog of MissionActivity3.
 */
class InviteDismissClickListener implements View.OnClickListener {
	final MissionActivity3 activity;

    InviteDismissClickListener(MissionActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inviteDialog.dismiss();
	}
}
