/*
 * When a MoveStep's translation ends, moves the view's margins to the step's end point and then
 * notifies the step's listener.
 */
package com.k2.vmg.fenrazo.effect;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class MoveStepListener implements Animation.AnimationListener {
	
	final MoveStep step;
	private final View view;
	
	MoveStepListener(MoveStep step, View view) {
        this.step = step;
        this.view = view;
    }

	@Override
	public void onAnimationEnd(Animation animation) {
		// Drops the finished translation so that only the margins set below decide where the view
		// is drawn.
		view.clearAnimation();
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		lp.leftMargin = this.step.endX;
		lp.topMargin = this.step.endY;
		view.setLayoutParams(lp);
		// The margins are updated before the callback, so a following step starts from the end
		// point.
		if (this.step.listener != null) {
			this.step.listener.onStepDone(this.step);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// Do nothing
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Do nothing
	}
}
