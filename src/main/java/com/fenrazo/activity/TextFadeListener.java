/*
 * Watches a label's fade animation. When it ends, it posts TextFadeEndRunnable on the current
 * thread's Looper, so the label is hidden and stored after the callback returns. Start and repeat
 * events are ignored.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.TextView;

class TextFadeListener implements Animation.AnimationListener {

	private final TextView label;

	final GamePokerActivityBase activity;

	TextFadeListener(GamePokerActivityBase activity,
			TextView label) {
		this.activity = activity;
		this.label = label;
	}

	public void onAnimationEnd(Animation animation) {
		new Handler().post(new TextFadeEndRunnable(this, label));
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
