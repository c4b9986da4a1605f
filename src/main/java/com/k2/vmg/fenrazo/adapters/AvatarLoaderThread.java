/*
 * Runs off the UI thread to fetch the image named by the Item's hint. The Item is updated
 * directly, and only the redraw message goes through the adapter's handler, which runs it on its
 * own Looper thread.
 */
package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Message;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.protocol.Item;

/**
 * Loads an Item's remote avatar at 48dp, puts it on that Item and posts a redraw.
 */
class AvatarLoaderThread extends Thread {
	final AvatarListAdapter owner;
	private final Item user;
	private final int position;

	AvatarLoaderThread(AvatarListAdapter owner, Item user, int position) {
		super();
		this.owner = owner;
		this.user = user;
		this.position = position;
	}

	public void run() {
		Drawable icon = AppUtils.loadRemoteDrawable(user.getHint(),
				(int) AppUtils.dpToPixels(48.0F, owner.context),
				(int) AppUtils.dpToPixels(48.0F, owner.context));

		// A null result posts nothing and leaves the visible flag as getView set it. getView then
		// starts no further fetch for this Item while that flag stays set.
		if (icon != null) {
			user.setIcon(icon);
			Message message = owner.handler.obtainMessage(position,
					icon);
			owner.handler.sendMessage(message);
		}
	}
}
