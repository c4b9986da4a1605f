/*
 * Click handler for a login dialog: it closes the dialog and either just finishes the login
 * activity or opens the games screen before finishing.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

class DismissAndNavigateClickListener implements View.OnClickListener {
	final LoginActivity activity;
    private final FullscreenDialog dialog;
    private final boolean finishOnly;

    DismissAndNavigateClickListener(LoginActivity activity, FullscreenDialog dialog, boolean finishOnly) {
		this.activity = activity;
        this.dialog = dialog;
        this.finishOnly = finishOnly;
	}

	public void onClick(View v) {
		dialog.dismiss();
		// When finishOnly is false, the version update, server event and event list from the login
		// activity go along as extras before the login screen closes.
		if(finishOnly) {
			activity.finish();
		} else {
			Intent intent = new Intent(activity, GamesActivity.class);
			intent.putExtra("vsupdate", activity.versionUpdate);
			intent.putExtra("serverevent", activity.serverEvent);
			intent.putExtra("listevent", activity.events);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
