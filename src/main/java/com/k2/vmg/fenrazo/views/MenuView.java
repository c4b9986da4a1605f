/*
 * Inflates the menu, exposes its six buttons for callers to wire up, and keeps the options panel
 * hidden until animateShow(true) fades it in over 300 ms. animateShow(false) runs a 300 ms
 * fade-out and attaches a HideOptionsListener built for this view. getShow reports the last
 * requested state.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import vn.dommedia.gamebaiviet.R;

public class MenuView extends LinearLayout {

	/**
	 * Last state requested through animateShow or setShow. It is not updated when the fade-out
	 * ends.
	 */
	boolean show = false;

	public Button blindButton;
	public Button kickButton;
	public Button setPwdButton;
	public Button setNumberPlayerButton;
	public Button quickPlayButton;
	public Button setLawChanButton;

	LinearLayout optionsLayout;

	public MenuView(Context context) {
		super(context);

		LayoutInflater layoutInflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_menu, this, true);

		blindButton = (Button) this.findViewById(R.id.btn_blind);
		kickButton = (Button) this.findViewById(R.id.btn_kick);
		setPwdButton = (Button) this.findViewById(R.id.btn_set_pwd);
		setNumberPlayerButton = (Button) this.findViewById(R.id.btn_setnumberplayer);
		quickPlayButton = (Button) this.findViewById(R.id.btn_quick_play);
		setLawChanButton = (Button) this.findViewById(R.id.btn_setlawchan);
		
		optionsLayout = (LinearLayout) this.findViewById(R.id.options);
		// Starts hidden, so only the buttons outside the options panel are visible until the first
		// animateShow(true).
		optionsLayout.setVisibility(View.INVISIBLE);
	}

	public void animateShow(boolean val) {
		show = val;
		if (show) {
			final AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			alphaAnimation.setDuration(300);

			// The panel is made VISIBLE before the alpha runs, because AlphaAnimation does not
			// change visibility itself.
			optionsLayout.setVisibility(View.VISIBLE);
			optionsLayout.startAnimation(alphaAnimation);
		} else {
			final AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
			alphaAnimation.setDuration(300);

			optionsLayout.startAnimation(alphaAnimation);
			alphaAnimation.setAnimationListener(new HideOptionsListener(this));
		}
	}

	public boolean getShow() {
		return show;
	}

	/**
	 * Only changes the flag. The panel's visibility and animation are left untouched.
	 */
	public void setShow(boolean val) {
		show = val;
	}
}
