/*
 * Hides the owning NotificationView, with empty text, on every message it receives. It runs on the
 * looper of the thread that created it.
 */
package com.k2.vmg.fenrazo.views;

import android.os.Handler;
import android.os.Message;

class HideHandler extends Handler {

		final NotificationView owner;

		HideHandler(NotificationView owner) {
		    this.owner = owner;
		  }
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		owner.showNotification(false, "");
	}
}
