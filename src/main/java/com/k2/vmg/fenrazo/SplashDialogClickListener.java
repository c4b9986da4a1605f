/*
 * Button handler for a splash dialog: it always closes the dialog, then either finishes the splash
 * activity or opens GamesActivity, passing the host's version update, server event and event list
 * as extras.
 */
package com.k2.vmg.fenrazo;

import android.content.Intent;
import android.view.View;

import com.fenrazo.activity.GamesActivity;

class SplashDialogClickListener implements View.OnClickListener{
	private final FullscreenDialog dialog;
	private final boolean finishApp;
	final Splash host;
	SplashDialogClickListener(Splash host, FullscreenDialog dialog, boolean finishApp) {
		this.host = host;
		this.dialog = dialog;
		this.finishApp = finishApp;
	}
	@Override
	public void onClick(View v) {		
		dialog.dismiss();	
		if(finishApp)
			host.finish();
		else {
			Intent intent = new Intent(host,GamesActivity.class);
			intent.putExtra("vsupdate", host.versionUpdate);
			intent.putExtra("serverevent", host.serverEvent);
			intent.putExtra("listevent", host.eventList);
			host.startActivity(intent);							
		}
	}

}
