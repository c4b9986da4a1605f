/*
 * Shows one block of text: initData copies the "text" intent extra into the content TextView,
 * which must already exist from setupLayout. onStart logs "Text event" on every start.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.billing.Logger;

import vn.dommedia.gamebaiviet.R;

public class TextCommonActivity extends BaseActivity {
	public String text;

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_common_text);
		this.container = (RelativeLayout) findViewById(R.id.table);
		initChatView();
	}

	@Override
	protected void initData() {
		text = getIntent().getStringExtra("text");
		TextView content = (TextView) findViewById(R.id.content);
		content.setText(text);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.logEvent(TextCommonActivity.this, "Text event");
	}

	@Override
	protected boolean handleBackKey() {
		// Returning false leaves the back key unhandled here.
		return false;
	}

	@Override
	public void onClick(View v) {
	}
}
