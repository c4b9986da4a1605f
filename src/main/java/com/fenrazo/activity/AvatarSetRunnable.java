/*
 * Makes a seat's avatar image view visible and gives it the loaded drawable. It changes views, so
 * whoever runs it must do so on the thread that owns the seat view.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.k2.vmg.fenrazo.views.AvatarPokerView;

class AvatarSetRunnable implements Runnable {

	private final Drawable image;

	private final AvatarPokerView seatView;

	final PokerAvatarLoadThread parent;

	AvatarSetRunnable(PokerAvatarLoadThread parent,
			AvatarPokerView seatView, Drawable d) {
		this.parent = parent;
		this.seatView = seatView;
		this.image = d;
	}

	public void run() {
		seatView.avatarImage.setVisibility(View.VISIBLE);
		seatView.setAvatarImage(image);
	}

}
