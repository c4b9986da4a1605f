package com.fenrazo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.TableSession;

/**
 * Deletes the given message through the game service, then frees the dialog's drawables and closes
 * the info dialog.
 */
class ConfirmClickListener implements View.OnClickListener {

	final BaseGameActivity activity;
	private final String message;
	private final ImageView imageView;
	private final LinearLayout layout;

	ConfirmClickListener(BaseGameActivity activity, String message, ImageView imageView, LinearLayout layout) {
		this.activity = activity;
		this.message  = message;
		this.imageView= imageView;
		this.layout   = layout;
	}

	
	@Override
	public void onClick(View v) {
		// Delete the message
		TableSession.instance.client.addFriend(message);
		
		// Drawables are unbound before dismissing so the dialog's images can be released.
		activity.unbindDrawables(imageView);
		activity.unbindDrawables(layout);
		
		activity.infoDialog.dismiss();
	}
}
