/*
 * When an animation ends, this posts an ImageToAvatarRunnable that hides the animated image and
 * shows the dealer icon of a poker avatar.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.k2.vmg.fenrazo.views.AvatarPokerView;

class ImageToAvatarListener implements Animation.AnimationListener {
	final GamePokerActivityBase activity;
	private final ImageView imageView;
	private final AvatarPokerView avatarView;

	ImageToAvatarListener(GamePokerActivityBase activity,
			ImageView imageView, AvatarPokerView view) {
		this.activity = activity;
		this.imageView = imageView;
		avatarView = view;
	}

	/**
	 * A Handler built with no arguments binds to the current thread's looper. The runnable
	 * therefore runs on that thread after this end callback returns, not inside it.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		(new Handler()).post(new ImageToAvatarRunnable(this, imageView,
				avatarView));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
