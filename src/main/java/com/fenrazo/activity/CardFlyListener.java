/*
 * Waits for the card animation to end, then posts CardFlyEndRunnable through a Handler bound to
 * the current thread's Looper. The views are therefore cleared on a later pass, not inside the
 * animation callback. Start and repeat events are ignored.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.view.animation.Animation;

import com.k2.vmg.fenrazo.views.AvatarPokerView;
import com.k2.vmg.fenrazo.views.PlayingCardView;

class CardFlyListener implements Animation.AnimationListener {

	private final PlayingCardView layout;
	private final AvatarPokerView cardsStart;
	final GamePokerActivityBase activity;

	CardFlyListener(GamePokerActivityBase activity, PlayingCardView layout,
			AvatarPokerView cardsStart) {
		this.activity = activity;
		this.layout = layout;
		this.cardsStart = cardsStart;
	}

	public void onAnimationEnd(Animation animation) {
		new Handler().post(new CardFlyEndRunnable(this, layout,
				cardsStart));
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {
	}
}
