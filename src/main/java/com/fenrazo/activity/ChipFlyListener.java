/*
 * Remembers which seat and card index a moving card belongs to. When its animation ends, it posts
 * ChipFlyEndRunnable on the current thread's Looper, which carries those values on to the deal
 * animation. Start and repeat events do nothing.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.view.animation.Animation;

import com.k2.vmg.fenrazo.views.AvatarPokerView;
import com.k2.vmg.fenrazo.views.PlayingCardView;

class ChipFlyListener implements Animation.AnimationListener {

	private final PlayingCardView layout;

	private final AvatarPokerView cardsStart;

	/**
	 * Index into the seat's card lists, passed unchanged to the end runnable.
	 */
	private final int i;

	final GamePokerActivityBase activity;

	ChipFlyListener(GamePokerActivityBase activity,
			PlayingCardView moveLayout, AvatarPokerView cardsStart,
			int cardIndex) {
		this.activity = activity;
		this.layout = moveLayout;
		this.cardsStart = cardsStart;
		this.i = cardIndex;
	}

	public void onAnimationEnd(Animation animation) {
		new Handler().post(new ChipFlyEndRunnable(this, layout,
				cardsStart, i));
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {
	}
}
