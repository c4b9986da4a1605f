/*
 * Fetches the image named by a Slot's title at 48 dp per side, converted by AppUtils.dpToPixels,
 * then posts it with the Slot's position. It leaves the Slot untouched, so the handler places the
 * icon by position; a null result posts nothing.
 */
package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.protocol.Slot;

class GridIconThread extends Thread {
	final AvatarGridAdapter owner;
	private final Slot item;
	private final Handler handler;
	private final int position;
	
	GridIconThread(AvatarGridAdapter owner, Slot item, Handler handler, int position) {
		super();
		this.owner = owner;
		this.item = item;
		this.handler = handler;
		this.position = position;
	}
	
	public void run() {
		Drawable icon = AppUtils.loadRemoteDrawable(item.title,
				(int) AppUtils.dpToPixels(48.0F, owner.context),
				(int) AppUtils.dpToPixels(48.0F, owner.context));
	
		if (icon != null) {
			Message message = handler.obtainMessage(position, icon);
			handler.sendMessage(message);
		}
	}
}
