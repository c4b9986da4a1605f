/*
 * Asks the player to pick a gender before the games screen opens. initData keeps the three
 * parcelables from the launching intent. selectGender stores and sends the chosen gender once it
 * is nonzero. Reply code 404 then forwards those parcelables to GamesActivity and closes this
 * screen.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.parceableobject.Events;
import com.k2.vmg.fenrazo.parceableobject.ServerEvent;
import com.k2.vmg.fenrazo.parceableobject.VersionUpdate;

import vn.dommedia.gamebaiviet.R;

public class SelectGenderActivity extends BaseActivity {

	ImageView maleButton;
	ImageView femaleButton;
	/**
	 * 0 means no choice yet, and selectGender refuses to send while it stays 0.
	 */
	int gender = 0;

	VersionUpdate versionUpdate = null;
	Events events = null;
	ServerEvent serverEvent = null;

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_select_gender);

		container = (RelativeLayout) findViewById(R.id.table);

		maleButton = (ImageView) findViewById(R.id.sex_male);
		maleButton.setOnClickListener(new MaleGenderClickListener(this));

		femaleButton = (ImageView) findViewById(R.id.sex_female);
		femaleButton.setOnClickListener(new FemaleGenderClickListener(this));
		initChatView();

	}
	
	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Each extra may be absent, leaving its field null; it is still forwarded under the
			// same key in case 404.
			versionUpdate = (VersionUpdate) intent.getParcelableExtra("vsupdate");
			serverEvent = (ServerEvent) intent.getParcelableExtra("serverevent");
			events = (Events) intent.getParcelableExtra("listevent");
		}
	}

	@Override
	public void handleServerMessage(PacketValue cmd) {
		// The waiting dialog is hidden for every packet, before the base class handles it.
		hideWaitingDialog();
		super.handleServerMessage(cmd);

		switch (cmd.getCode()) {
		case 404:
			Intent i = new Intent(this, GamesActivity.class);
			i.putExtra("vsupdate", versionUpdate);
			i.putExtra("serverevent", serverEvent);
			i.putExtra("listevent", events);
			startActivity(i);
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected boolean handleBackKey() {
		return false;
	}

	public void selectGender(View view) {
		int gender = this.gender;
		if (gender == 0) {
			showMessagePopup("Bạn phải chọn giới tính");
		} else {
			startConnecting();
			// The session gender is set before sending, so later screens see the choice without
			// waiting for the reply.
			TableSession.instance.gender = gender;
			TableSession.instance.client.sendGender(gender);
		}
	}

	@Override
	public void onClick(View v) {

	}

}
