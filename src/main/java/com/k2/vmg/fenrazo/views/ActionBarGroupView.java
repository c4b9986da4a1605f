/*
 * Inflates a bar holding two button groups and shows at most one of them, chosen by an integer
 * action code, fading the shown group in. The last code passed in can be read back through
 * getAction, and the two buttons are public so callers can attach their own handlers.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import vn.dommedia.gamebaiviet.R;

public class ActionBarGroupView extends LinearLayout {
	LinearLayout flipAllGroup;
	LinearLayout blindGroup;

	public Button blindButton, flipAllButton;

	/**
	 * Last code given to setActiveAction; it stays 0 until the first call.
	 */
	int action;

	public ActionBarGroupView(Context context) {
		super(context);

		LayoutInflater layoutInflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.action_bacaychuong_group, this, true);

		flipAllGroup = (LinearLayout) this.findViewById(R.id.group_flipall);
		blindGroup = (LinearLayout) this.findViewById(R.id.group_blind);

		blindButton = (Button) this.findViewById(R.id.btn_blind);
		flipAllButton = (Button) this.findViewById(R.id.btn_flipall);
	}

	public int getAction() {
		return action;
	}

	public void setActiveAction(int val) {
		action = val;
		int[] loc = new int[2];
		flipAllGroup.getLocationOnScreen(loc);
		int parentWidth = (int) flipAllGroup.getWidth();
		int parentHeight = (int) flipAllGroup.getHeight();

		// A fresh 300 ms fade-in is built on every call and started only on the group being shown.
		final AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);

		alphaAnimation.setDuration(300);
		// Code 5 shows the flip-all group and code 1 shows the blind group. The other group is set
		// INVISIBLE, so it keeps its layout space. Any other code, for example 0, hides both
		// groups.
		switch (action) {
		case 5:
			flipAllGroup.setVisibility(View.VISIBLE);
			flipAllGroup.startAnimation(alphaAnimation);
			
			blindGroup.setVisibility(View.INVISIBLE);

			break;
		case 1:
			blindGroup.setVisibility(View.VISIBLE);
			blindGroup.startAnimation(alphaAnimation);
			
			flipAllGroup.setVisibility(View.INVISIBLE);
			break;

		default:
			flipAllGroup.setVisibility(View.INVISIBLE);
			blindGroup.setVisibility(View.INVISIBLE);
			break;
		}
	}
}
