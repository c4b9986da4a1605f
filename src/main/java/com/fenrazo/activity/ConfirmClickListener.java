package com.fenrazo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.TableSession;

/**
 * Make-friend button of the player info dialog: sends a friend request for the shown player, then
 * frees the dialog's drawables and closes it.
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
		// Ask the server to add the shown player as a friend
		TableSession.instance.client.addFriend(message);
		
		// Drawables are unbound before dismissing so the dialog's images can be released.
		activity.unbindDrawables(imageView);
		activity.unbindDrawables(layout);
		
		activity.infoDialog.dismiss();
	}
}
