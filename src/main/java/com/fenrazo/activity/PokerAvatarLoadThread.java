/*
 * Worker thread started per seat: it maps the seat number to one of the nine seat views on
 * GamePokerActivityBase, fetches the image at url sized to that view, and hands view and image to
 * AvatarSetRunnable.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.views.AvatarPokerView;

/**
 * Loads a seat's avatar off the UI thread and applies it through runOnUiThread, since views may
 * only change there.
 */
class PokerAvatarLoadThread extends Thread {

	private final String url;

	private final int seat;

	final GamePokerActivityBase activity;

	PokerAvatarLoadThread(GamePokerActivityBase activity, int seat, String url) {
		this.activity = activity;
		this.seat = seat;
		this.url = url;
	}

	public void run() {
		// Stays null for a seat outside 0 to 8; the avatarWidth read below then throws
		// NullPointerException, ending the thread with no load.
		AvatarPokerView seatView = null;
		// seat must be 0 to 8. The chosen view's avatar size sets the size of the loaded image.
		switch (seat) {
		case 0:
			seatView = activity.seat0View;
			break;
		case 1:
			seatView = activity.seat1View;
			break;
		case 2:
			seatView = activity.seat2View;
			break;
		case 3:
			seatView = activity.seat3View;
			break;
		case 4:
			seatView = activity.seat4View;
			break;
		case 5:
			seatView = activity.seat5View;
			break;
		case 6:
			seatView = activity.seat6View;
			break;
		case 7:
			seatView = activity.seat7View;
			break;
		case 8:
			seatView = activity.seat8View;
			break;
		}

		// Logged before the fetch, so the url shows in the log even when the load fails.
		Logger.log("------- Load avatar:" + url);
		Drawable d = AppUtils.loadRemoteDrawable(url,
				seatView.avatarWidth, seatView.avatarHeight);
		// When loading fails, the current avatar is kept.
		if (d == null)
			return;
		activity.runOnUiThread(new AvatarSetRunnable(this, seatView, d));
	}
}
