package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Message;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.protocol.Item;

/**
 * Loads an Item's avatar at 48dp for a recycled row, puts it on that Item and posts a redraw.
 */
class ItemIconLoaderThread extends Thread {
	final ItemListAdapter owner;
	private final Item user;
	private final int position;

	 ItemIconLoaderThread(ItemListAdapter owner, Item user, int position) {
		super();
		this.owner = owner;
		this.user = user;
		this.position = position;
	}

	public void run() {
		Drawable icon = AppUtils.loadRemoteDrawable(user.getHint(),
				(int) AppUtils.dpToPixels(48.0F, owner.context),
				(int) AppUtils.dpToPixels(48.0F, owner.context));

		// A failed load posts nothing and is not retried.
		if (icon != null) {
			user.setIcon(icon);
			Message message = owner.handler.obtainMessage(position,
					icon);
			owner.handler.sendMessage(message);
		}
	}
}
