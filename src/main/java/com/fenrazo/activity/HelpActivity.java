/*
 * Shows help text for a row of image tabs, fetching each tab's text from the server once and
 * caching it by the tab's tag. Setup and tab clicks show cached text or start a request through
 * the table session's client. The response handler fills the text view and caches the result.
 * selectedTab links a request to where its reply is stored.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.StringValue;

import java.util.HashMap;

import vn.dommedia.gamebaiviet.R;

public class HelpActivity extends BaseActivity {
	/**
	 * Static, so cached text outlives this activity; keys are tab tag strings and values are help
	 * strings from the server.
	 */
	public static HashMap helpCache = new HashMap();
	ImageView selectedTab;
	TextView helpText;
	LinearLayout tabLayout;

	/**
	 * The chosen child's background gets full alpha 255 and every other child gets 130, so index 0
	 * leaves only the first tab opaque.
	 */
	void highlightTab(int index) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			if (i == index) {
				tabLayout.getChildAt(i).getBackground().setAlpha(255);
			} else {
				tabLayout.getChildAt(i).getBackground().setAlpha(130);
			}
		}
	}

	@Override
	public void handleServerMessage(PacketValue packetValue) {
		super.handleServerMessage(packetValue);
		switch (packetValue.getCode()) {
		case 332:
			hideWaitingDialog();
			// The reply is cached under the tag of whichever tab is selected when it is handled.
			StringValue help = (StringValue) packetValue.getValue();
			helpText.setText(help.getValue());
			helpCache.put(selectedTab.getTag().toString(), help.getValue());
			break;
		}
	}

	@Override
	public void backActivity(View view) {
		// Restores full opacity to every tab background before leaving.
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			tabLayout.getChildAt(i).getBackground().setAlpha(255);
		}
		super.backActivity(view);
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_help);
		container = (RelativeLayout) findViewById(R.id.table);
		selectedTab = (ImageView) findViewById(R.id.layout_show_help);
		tabLayout = (LinearLayout) findViewById(R.id.parent);
		highlightTab(0);
		helpText = (TextView) findViewById(R.id.help_text);
		// On a cache miss a waiting state starts and the request is sent; the code 332 handler
		// fills the text later.
		if (helpCache.containsKey(selectedTab.getTag().toString())) {
			helpText.setText((CharSequence) helpCache.get(selectedTab.getTag()
					.toString()));
		} else {
			startConnecting();
			TableSession.instance.client.requestHelp(selectedTab.getTag().toString());
		}
		initChatView();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected boolean handleBackKey() {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			tabLayout.getChildAt(i).getBackground().setAlpha(255);
		}
		return false;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this, "Hướng dẫn");
	}

	public void showHelp(View v) {
		// Clicking the already selected tab does nothing, so no repeat request is sent.
		if (v == selectedTab) {
			return;
		}
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			if (tabLayout.getChildAt(i).getTag().equals(v.getTag())) {
				highlightTab(i);
			}
		}
		// Updated before requesting so the reply is cached under this tab's tag.
		selectedTab = (ImageView) v;
		if (helpCache.containsKey(v.getTag().toString())) {
			helpText.setText((CharSequence) helpCache.get(v.getTag().toString()));
		} else {
			startConnecting();
			TableSession.instance.client.requestHelp(v.getTag().toString());
		}
	}
}
