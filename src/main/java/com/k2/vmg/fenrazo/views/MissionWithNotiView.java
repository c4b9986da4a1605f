/*
 * Inflates a game row with a check box, an accept button, name and description texts, a
 * notification-count badge and an avatar, and exposes them as public fields for callers. The
 * constructor only looks up the views. Name, description and badge are filled in when setData is
 * called, and setData can be called again to refresh the same row.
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

import com.k2.vmg.fenrazo.object.GameItem;

import vn.dommedia.gamebaiviet.R;

public class MissionWithNotiView extends LinearLayout {
	public LinearLayout layout;
	public LinearLayout layoutAvatar;

	public CheckBox checkBox;

	public Button acceptButton;

	public TextView nameText, descText;
	public TextView notiCountText;

	public ImageView avatarImage;

	public MissionWithNotiView(Context context, GameItem game) {
		super(context);

		LayoutInflater layoutInflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_mission2, this, true);

		layout = (LinearLayout) this.findViewById(R.id.layout);
		layoutAvatar = (LinearLayout) this.findViewById(R.id.layout_ava);

		checkBox = (CheckBox) this.findViewById(R.id.checkbox);
		acceptButton = (Button) this.findViewById(R.id.accept);

		nameText = (TextView) this.findViewById(R.id.name);
		descText = (TextView) this.findViewById(R.id.desc);

		notiCountText = (TextView) this.findViewById(R.id.num_noti);

		avatarImage = (ImageView) this.findViewById(R.id.avatar);
	}

	/**
	 * Overwrites both texts and resets the badge on every call, so a reused row does not keep old
	 * values.
	 */
	public void setData(GameItem game) {
		this.nameText.setText(game.name);
		this.descText.setText(game.description);

		System.out.println("--------------- number noti=" + game.notiCount);
		// A count above zero shows the badge with the number; for example, 3 shows "3". Zero or a
		// negative count uses GONE, so the badge takes no space.
		if (game.notiCount > 0) {
			notiCountText.setVisibility(View.VISIBLE);
			// The number is turned into a String first, because setText with a bare int would be
			// treated as a resource id.
			notiCountText.setText("" + game.notiCount);
		}
		else
			notiCountText.setVisibility(View.GONE);
	}
}
