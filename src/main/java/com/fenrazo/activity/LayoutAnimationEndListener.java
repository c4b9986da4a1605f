/*
 * On animation end, raises the frame layout's first child to the front and clears the owner's
 * isMenuAnimating flag.
 */
package com.fenrazo.activity;

import android.view.animation.Animation;
import android.widget.FrameLayout;

class LayoutAnimationEndListener implements Animation.AnimationListener
{
	final BaseActivity owner;
	
	private final FrameLayout layout;
	
	LayoutAnimationEndListener(BaseActivity activity, FrameLayout l)
	{
		owner = activity;
		
		layout = l;
	}
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Child 0 moves last in drawing order, so with two children each call swaps the one on
		// top.
		layout.getChildAt(0).bringToFront();
		owner.isMenuAnimating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}
}
