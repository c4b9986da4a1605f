/*
 * Completion callback for a Facebook WebDialog request that tells the user how it ended with a
 * short toast, using the host activity's application context.
 */
package com.fenrazo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog.OnCompleteListener;

class RequestDialogListener implements OnCompleteListener
{
	final XinTienActivity owner;
	private final Activity       hostActivity;

	RequestDialogListener(XinTienActivity activity,
			Activity androidActivityRef)
	{
		owner = activity;
		hostActivity = androidActivityRef;
	}

	public void onComplete(Bundle values, FacebookException error)
	{
		if (error != null)
		{
			// The SDK's cancellation exception yields the cancelled message; every other error is
			// shown as a network error.
			if (error instanceof FacebookOperationCanceledException)
			{
				Toast.makeText(hostActivity.getApplicationContext(),
						"Request cancelled", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(hostActivity.getApplicationContext(),
						"Network Error", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			// On success, the result bundle's request entry decides the message: an id means it
			// was sent, and its absence is reported as a cancel.
			final String requestId = values.getString("request");
			if (requestId != null)
			{
				Toast.makeText(hostActivity.getApplicationContext(),
						"Request sent", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(hostActivity.getApplicationContext(),
						"Request cancelled", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
