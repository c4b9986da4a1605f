/*
 * Inflates view_my_avatar into this view and binds the inherited avatar, name, crown, badge, timer
 * and money fields to its children by id.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class MyAvatarView extends AvatarView {

	public MyAvatarView(Context context) {
		super(context);
	}

	public MyAvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_my_avatar, this, true);
		avatarLayout = (RelativeLayout) findViewById(R.id.avatar);
		usernameView = (TextView) findViewById(R.id.username);
		crownIcon = (ImageView) findViewById(R.id.crown);
		avatarImage = (ImageView) findViewById(R.id.real_avatar);
		god6hIcon = (ImageView) findViewById(R.id.user_god_6h);
		timeLeft = (TimeLeft) findViewById(R.id.time);
		moneyView = (TextView) findViewById(R.id.money);
		
		// getWidth and getHeight report the last layout pass, so read straight after inflation
		// they give 0 until the frame has been laid out.
		avatarWidth = avatarLayout.getWidth();
		avatarHeight = avatarLayout.getHeight();
	}
}
