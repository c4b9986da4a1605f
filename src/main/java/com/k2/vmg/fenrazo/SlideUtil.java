/*
 * Starts a 300 ms slide of out, first showing the view that must stay visible: in when closing,
 * out when opening.
 */
package com.k2.vmg.fenrazo;

import android.view.View;
import android.view.animation.Animation;

public class SlideUtil {	
	static boolean animationEnabled = true;	
	
	public static void slidePanel(View out, View in, boolean close) {		
		if(close) {
			in.setVisibility(View.VISIBLE);
		} else out.setVisibility(View.VISIBLE);
		// The target is minus out's width; a view not yet laid out has width 0, so nothing moves.
		int to = -out.getWidth();		
		Animation animation = new SlideAnimation(out,close,to);
		animation.setDuration(300);
		animation
		.setAnimationListener(new SlideAnimationListener(close, out, in));
		
		out.startAnimation(animation);
	}
	
	
}
