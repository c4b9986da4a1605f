/*
 * Completion callback for a Facebook WebDialog that reports how the dialog ended as a short toast,
 * shown with the host activity's application context.
 */
package com.fenrazo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog.OnCompleteListener;

class InviteDialogListener implements OnCompleteListener {

	final XinTienActivity owner;
	private final Activity hostActivity;

	InviteDialogListener(XinTienActivity activity,
			Activity androidActivityRef) {
		owner = activity;
		hostActivity = androidActivityRef;
	}

	@Override
	public void onComplete(Bundle values, FacebookException error) {
		if (error != null) {
			// A cancelled operation is reported as cancelled, and any other FacebookException as a
			// network error.
			if (error instanceof FacebookOperationCanceledException) {
				Toast.makeText(hostActivity.getApplicationContext(),
						"Request cancelled", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(hostActivity.getApplicationContext(),
						"Network Error", Toast.LENGTH_SHORT).show();
			}
		} else {
			// With no error, the request entry of the result bundle decides the message, and a
			// missing request id is treated the same as a cancel.
			final String requestId = values.getString("request");
			if (requestId != null) {
				Toast.makeText(hostActivity.getApplicationContext(),
						"Request sent", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(hostActivity.getApplicationContext(),
						"Request cancelled", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
