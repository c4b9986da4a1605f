/*
 * Fetches an AppRequest's icon from iconUrl at 62 dp per side and posts the drawable, with its
 * position, to the given handler. The request itself gets no icon here.
 */
package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.object.AppRequest;

class IconLoaderThread extends Thread {
	final AppRequestAdapter owner;
	private final AppRequest request;
	private final Handler handler;
	private final int position;

	IconLoaderThread(AppRequestAdapter owner, AppRequest request,
			Handler handler, int position) {
		super();
		this.owner = owner;
		this.request = request;
		this.handler = handler;
		this.position = position;
	}

	public void run() {
		Drawable icon = AppUtils.loadRemoteDrawable(request.iconUrl,
				(int) AppUtils.dpToPixels(62.0F, owner.context),
				(int) AppUtils.dpToPixels(62.0F, owner.context));
		// Set before the null check, so a fetch that returns no image is still marked as loaded.
		request.iconLoaded = true;
		if (icon != null) {
			Message message = handler.obtainMessage(position, icon);
			handler.sendMessage(message);
		}
	}
}
