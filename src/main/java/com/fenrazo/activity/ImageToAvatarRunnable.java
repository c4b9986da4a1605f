/*
 * Replaces an animated image with the dealer icon: the image is hidden and the dealer icon of the
 * given poker avatar is made visible.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.ImageView;

import com.k2.vmg.fenrazo.views.AvatarPokerView;

class ImageToAvatarRunnable implements Runnable {
	final ImageToAvatarListener listener;
	private final ImageView imageView;
	private final AvatarPokerView avatarView;

	ImageToAvatarRunnable(ImageToAvatarListener listener,
			ImageView imageView, AvatarPokerView view) {
		this.listener = listener;
		this.imageView = imageView;
		avatarView = view;
	}

	@Override
	public void run() {
		imageView.setVisibility(View.GONE);
		avatarView.dealerIcon.setVisibility(View.VISIBLE);
	}
}
