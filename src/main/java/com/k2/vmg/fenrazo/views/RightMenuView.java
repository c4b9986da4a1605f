/*
 * Inflates view_right_menu, exposes its five buttons for the caller to wire up, and shows or hides
 * the menu body with a 300 ms fade. The body starts GONE. animateShow(true) refreshes the
 * notification badge and fades the body in. animateShow(false) fades it out and leaves
 * RightMenuFadeOutListener to set it GONE when the animation ends.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.TableSession;

import vn.dommedia.gamebaiviet.R;

public class RightMenuView extends LinearLayout {
	public RightMenuView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_right_menu, this, true);
		forumButton = (Button) findViewById(R.id.btn_forum);
		noticeButton =(Button) findViewById(R.id.btn_notice);
		missionButton = (Button) findViewById(R.id.btn_mission);
		helpButton = (Button) findViewById(R.id.btn_help);
		feedbackButton = (Button) findViewById(R.id.btn_feedback);
		rightMenuLayout = (LinearLayout) findViewById(R.id.rightmenu);
		mainLayout = (LinearLayout) findViewById(R.id.main_rightmenu);
		mainLayout.setVisibility(View.GONE);
		notiCount = (TextView)findViewById(R.id.num_noti);
	}

	public Button forumButton;
	public Button noticeButton;
	public Button missionButton;
	public Button helpButton;
	public Button feedbackButton;
	
	LinearLayout rightMenuLayout;
	LinearLayout mainLayout;
	TextView notiCount;

	boolean shown = false;
	public void animateShow(boolean show) {
		// shown changes at once, so isShowing reports false during the fade-out even though the
		// layout stays visible until the animation ends.
		shown = show;
		if (shown) {
			final AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
			alpha.setDuration(300);
			// The badge shows the size of TableSession.instance.eventTitles, read each time the
			// menu opens, and is hidden when that size is 0.
			if (TableSession.instance.eventTitles.size() > 0) {
				notiCount.setText(TableSession.instance.eventTitles.size() + "");
				notiCount.setVisibility(View.VISIBLE);
			} else {
				notiCount.setVisibility(View.GONE);
			}
			mainLayout.setVisibility(View.VISIBLE);
			mainLayout.startAnimation(alpha);
		} else {
			AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
			alpha.setDuration(300);
			mainLayout.startAnimation(alpha);
			alpha.setAnimationListener(new RightMenuFadeOutListener(this));
			
		}
	}
	
	public boolean isShowing() {
		return shown;
	}
	
	/**
	 * Changes only the flag that isShowing returns; visibility and animation are left untouched.
	 */
	public void setShow(boolean shown) {
		this.shown = shown;
	}
}
