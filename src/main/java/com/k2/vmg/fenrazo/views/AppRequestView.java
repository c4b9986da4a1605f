/*
 * Inflates view_app_request into this LinearLayout and keeps its child views in public fields so
 * the caller can wire up the buttons, checkbox and avatar. The constructor only binds the views,
 * and the name and message text appear once setData is called.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.object.AppRequest;

import vn.dommedia.gamebaiviet.R;

public class AppRequestView extends LinearLayout {
	public AppRequestView(Context context, AppRequest req) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_app_request, this, true);
		layout = (LinearLayout) findViewById(R.id.layout);
		layoutAva = (LinearLayout) findViewById(R.id.layout_ava);
		checkbox = (CheckBox) findViewById(R.id.checkbox);
		acceptButton = (Button) findViewById(R.id.accept);
		rejectButton = (Button) findViewById(R.id.reject);
		nameText = (TextView) findViewById(R.id.name);
		descText = (TextView) findViewById(R.id.desc);
		avatar = (ImageView) findViewById(R.id.avatar);
	}

	/**
	 * Copies only the request's name and message into the two text views; the avatar, checkbox and
	 * buttons stay as they are.
	 */
	public void setData(AppRequest request) {
		nameText.setText(request.name);
		descText.setText(request.message);
	}

	public LinearLayout layout;
	public LinearLayout layoutAva;
	public Button acceptButton;
	public Button rejectButton;
	public TextView nameText;
	public TextView descText;
	public CheckBox checkbox;
	public ImageView avatar;

}
