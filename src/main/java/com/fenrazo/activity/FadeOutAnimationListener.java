package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.TextView;

/**
 * When the fade finishes, the text is removed from the layout. It is also recorded in hiddenViews
 * (previousBubbles) so the next bubble removes it from the layout.
 */
class FadeOutAnimationListener implements AnimationListener {
	final GameChanActivity activity;
	private final TextView textView;
	FadeOutAnimationListener(GameChanActivity activity, TextView textView) { 
		this.activity = activity;
		this.textView = textView;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		textView.setVisibility(View.GONE);
		activity.previousBubbles.add(textView);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}
}
