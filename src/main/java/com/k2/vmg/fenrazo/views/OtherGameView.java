/*
 * Inflates a row advertising another game and exposes its views as public fields. The notification
 * badge is hidden as GONE from the start. setData fills the name, sets the install button's state
 * and builds a description that includes the reward amount.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.object.GameAd;

import vn.dommedia.gamebaiviet.R;

public class OtherGameView extends LinearLayout {
	public LinearLayout layout;
	public LinearLayout layoutAvatar;

	public CheckBox checkBox;

	public Button acceptButton;

	public TextView nameText, descText;
	public TextView notiCountText;

	public ImageView avatarImage;

	public OtherGameView(Context context, GameAd game) {
		super(context);

		LayoutInflater layoutInflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_other_game, this, true);

		layout = (LinearLayout) this.findViewById(R.id.layout);
		layoutAvatar = (LinearLayout) this.findViewById(R.id.layout_ava);

		checkBox = (CheckBox) this.findViewById(R.id.checkbox);
		acceptButton = (Button) this.findViewById(R.id.accept);

		nameText = (TextView) this.findViewById(R.id.name);
		descText = (TextView) this.findViewById(R.id.desc);

		notiCountText = (TextView) this.findViewById(R.id.num_noti);
		notiCountText.setVisibility(View.GONE);
		
		avatarImage = (ImageView) this.findViewById(R.id.avatar);
	}

	public void setData(GameAd game) {
		this.nameText.setText(game.name);
		// An installed game gets the button text "Đã cài đặt" and a disabled button. The other
		// branch only re-enables the button and leaves its text as it was.
		if(game.isInstalled){
			acceptButton.setText("Đã cài đặt");
			acceptButton.setEnabled(false);
		}
		else
			acceptButton.setEnabled(true);
		// Example: rewardKoin 500 and description "X" give "Cài đặt game để nhận được 500 koin", a
		// line break, then "X".
		this.descText.setText("Cài đặt game để nhận được " + game.rewardKoin + " koin\n" + game.description);
	}
}
