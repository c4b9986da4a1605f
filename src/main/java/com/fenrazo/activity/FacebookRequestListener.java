/*
 * Reports the outcome of a Facebook web dialog request to the user with a short toast, shown on
 * the application context of the second activity passed in.
 */
package com.fenrazo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

class FacebookRequestListener implements WebDialog.OnCompleteListener
{
	final XinTienActivity activity;
	private final Activity activity1;

	FacebookRequestListener(XinTienActivity activity, Activity activity1){
		this.activity = activity;
		this.activity1 = activity1;
	}

	@Override
	public void onComplete(Bundle values, FacebookException error) {
		// A cancellation error and a completed dialog without a "request" value both show the same
		// cancelled message; every other error is shown as a network error.
		if (error != null) {
			if (error instanceof FacebookOperationCanceledException) {
				Toast.makeText(activity1.getApplicationContext(), 
						"Request cancelled", 
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity1.getApplicationContext(), 
						"Network Error", 
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// A non-null request id in the result bundle is the only case reported as a sent
			// request.
			final String requestId = values.getString("request");
			if (requestId != null) {
				Toast.makeText(activity1.getApplicationContext(),
						"Request sent",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity1.getApplicationContext(), 
						"Request cancelled", 
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
