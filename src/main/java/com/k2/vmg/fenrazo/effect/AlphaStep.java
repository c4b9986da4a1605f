/*
 * Fades a view from one alpha to another as one queued popup step. The fade begins after
 * startOffset, and when it ends AlphaStepListener tells the step's listener, which can then run
 * the next step after this step's delay.
 */
package com.k2.vmg.fenrazo.effect;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AlphaStep extends PopupStep {

	public float fromAlpha;
	public float toAlpha;

	/**
	 * Argument order is duration, then startOffset (the wait before this fade begins), then delay
	 * (the owner's wait after it ends).
	 */
	public AlphaStep(StepListener listener, float fromAlpha, float toAlpha,
			int duration, int startOffset, int delay) {
		super();
		this.listener = listener;
		this.fromAlpha = fromAlpha;
		this.toAlpha = toAlpha;
		this.duration = duration;
		this.delay = delay;
		this.startOffset = startOffset;
	}

	@Override
	public void prepare(View view) {
		// Do nothing
	}

	@Override
	public void start(View view) {
		Animation alphaAnimation = new AlphaAnimation(this.fromAlpha,
				this.toAlpha);
		alphaAnimation.setAnimationListener(new AlphaStepListener(this));
		// Keeps the end alpha once the fade finishes; without it a 1-to-0 fade would snap back to
		// fully visible.
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setStartOffset(this.startOffset);
		alphaAnimation.setDuration(this.duration);
		view.startAnimation(alphaAnimation);
	}

}
