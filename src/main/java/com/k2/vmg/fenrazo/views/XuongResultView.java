/*
 * Inflates a result layout and controls its inner panel with fades. animateShow(true) makes the
 * panel visible and fades it in, while animateShow(false) fades it out and leaves the hiding to
 * ResultFadeOutListener. The shown flag records the requested state rather than what is on screen,
 * and setShow changes it without any animation.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

/**
 * Result panel that starts invisible and fades in or out over 300 ms.
 */
public class XuongResultView extends LinearLayout {
	public XuongResultView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_result_xuongu, this, true);
		resultText = (TextView) findViewById(R.id.txtResX);
		closeButton = (ImageButton) findViewById(R.id.close);
		resultLayout = (LinearLayout) findViewById(R.id.layout_res_xuongu);
		mainLayout = (LinearLayout) findViewById(R.id.main_res_xuongu);
		// INVISIBLE rather than GONE keeps the panel's space reserved in the layout.
		resultLayout.setVisibility(View.INVISIBLE);
	}

	public TextView resultText;
	public ImageButton closeButton;
	public LinearLayout resultLayout;
	public LinearLayout mainLayout;

	boolean shown = false;
	public void animateShow(boolean show) {
		// The flag changes at once, before any fade-out finishes.
		shown = show;
		if (shown) {
			// Fade-in needs no listener, because the panel is made visible before the animation
			// starts.
			final AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
			alpha.setDuration(300);
			resultLayout.setVisibility(View.VISIBLE);
			resultLayout.startAnimation(alpha);
		} else {
			AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
			alpha.setDuration(300);
			// Setting the listener after startAnimation is enough, because the animation only runs
			// on later draw passes.
			resultLayout.startAnimation(alpha);
			// The panel stays visible during the fade and is hidden only when the listener sees
			// the animation end.
			alpha.setAnimationListener(new ResultFadeOutListener(this));
			
		}
	}
	
	public boolean isShowing() {
		return shown;
	}
	
	/**
	 * Only updates the flag and leaves the panel's visibility as it is. isShowing can therefore
	 * disagree with the screen until animateShow is called.
	 */
	public void setShow(boolean shown) {
		this.shown = shown;
	}
}
