package com.k2.vmg.fenrazo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Ok button of the update popup: opens the download link, then closes the popup.
 */
class PopupOkListener implements View.OnClickListener {
	private final FullscreenDialog dialog;
	private final String link;
	final Splash host;
	PopupOkListener(Splash host, FullscreenDialog dialog, String link) {
		this.host = host;
		this.dialog = dialog;
		this.link = link;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(link));
		// The link opens first; the popup closes only once the view intent has been started.
		host.startActivity(intent);
		dialog.dismiss();
	}

}
