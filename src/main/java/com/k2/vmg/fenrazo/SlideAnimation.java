/*
 * Animates a panel's left margin in a RelativeLayout: when closing it moves from 0 to to, e.g. to
 * = -300 gives -150 halfway; when opening the margin stays 0 on every frame.
 */
package com.k2.vmg.fenrazo;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

class SlideAnimation extends Animation {
	private final View out;
	private final boolean close;
	private final int to;
	SlideAnimation(View out, boolean close, int to) {
		super();
		this.out = out;
		this.close = close;
		this.to = to;
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation t) {
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) out
				.getLayoutParams();

		if (close) {
			p.leftMargin = (int) (to * interpolatedTime);
		} else {
			p.leftMargin = (int) (0 * interpolatedTime);

		}
		out.setLayoutParams(p);
	} 
}
