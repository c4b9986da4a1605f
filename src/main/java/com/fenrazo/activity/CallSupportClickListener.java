/*
 * Click handler for the support dialog: it opens the phone dialer for the hotline number and
 * closes the dialog, or shows a message popup if starting the dialer fails.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.FullscreenDialog;

/**
 * Opens the dialer with the number in AppConfig.hotline.
 */
class CallSupportClickListener implements View.OnClickListener {
	final LoginActivity activity;
    private final FullscreenDialog dialog;

    CallSupportClickListener(LoginActivity activity, FullscreenDialog dialog) {
		this.activity = activity;
        this.dialog = dialog;
	}

	public void onClick(View view) {
		try {
	        Intent call = new Intent(Intent.ACTION_DIAL);
	        call.setData(Uri.parse("tel:" + AppConfig.hotline));
	        activity.startActivity(call);
	        // The dialog is closed only after the dialer started; on failure it stays open while
	        // the popup is shown.
	        dialog.dismiss();
		} catch(Exception e) {
			activity.showMessagePopup("Thiết bị của bạn không hỗ trợ chức năng gọi điện !");
		}
	}
}
