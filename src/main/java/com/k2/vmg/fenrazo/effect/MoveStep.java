/*
 * Slides a view between two points inside a RelativeLayout as one popup step. prepare puts the
 * view at the start margins, start plays a translation by the difference, and MoveStepListener
 * then sets the end margins and notifies the listener.
 */
package com.k2.vmg.fenrazo.effect;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class MoveStep extends PopupStep {

	public int startX, startY, endX, endY;

	public MoveStep(StepListener listener, int startX, int startY, int endX,
			int endY, int duration, int startOffset, int delay) {
		super();
		this.listener = listener;
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.duration = duration;
		this.delay = delay;
		this.startOffset = startOffset;
	}

	@Override
	public void prepare(View view) {
		// The view must carry RelativeLayout.LayoutParams, or this cast throws.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		lp.leftMargin = this.startX;
		lp.topMargin = this.startY;
		view.setLayoutParams(lp);
	}

	@Override
	public void start(View view) {
		// Translation offsets are relative to the view's laid-out position, so differences are
		// used. For example, a move from (10,40) to (110,20) animates by (100,-20).
		Animation translateAnimation = new TranslateAnimation(0, this.endX
				- this.startX, 0, this.endY - this.startY);
		translateAnimation.setAnimationListener(new MoveStepListener(this,
				view));
		translateAnimation.setStartOffset(this.startOffset);
		translateAnimation.setDuration(this.duration);
		view.startAnimation(translateAnimation);
	}
}
