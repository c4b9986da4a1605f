/*
 * Inflates view_my_avatar_chan into this view and binds the inherited frame, name, highlight,
 * avatar image, badge, timer and money fields to its children by id.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppUtils;

import vn.dommedia.gamebaiviet.R;

public class MyAvatarViewChan extends AvatarViewChan {

	public MyAvatarViewChan(Context context) {
		super(context);
	}

	public MyAvatarViewChan(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_my_avatar_chan, this, true);
		
		frame = (RelativeLayout) findViewById(R.id.avatar);
		nameText = (TextView) findViewById(R.id.username);
		highlight = (ImageView) findViewById(R.id.crown);
		avatarImage = (ImageView) findViewById(R.id.real_avatar);
		godBadge6h = (ImageView) findViewById(R.id.user_god_6h);
		timer = (TimeLeft) findViewById(R.id.time);
		moneyText = (TextView) findViewById(R.id.money);
		
		// The avatar size is fixed at 52.67 × 41.33 dp, converted to pixels for the current
		// screen, rather than measured from the inflated frame.
		avatarWidth =  (int) AppUtils.dpToPixels(52.67f, getContext());
		avatarHeight = (int) AppUtils.dpToPixels(41.33f, getContext());
	}
}
