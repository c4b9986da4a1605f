/*
 * Finishes a fading text bubble: when its animation ends, the text view is hidden and added to the
 * activity's previousBubbles pool.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

class TextFadeOutListener implements Animation.AnimationListener {
	final GameXocdiaActivity activity;
	private final TextView textView;

	TextFadeOutListener(GameXocdiaActivity activity, TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The view is hidden before it is pooled, so any view taken from the pool starts out GONE.
		textView.setVisibility(View.GONE);
		// Return the view to the pool for reuse
		activity.previousBubbles.add(textView);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
