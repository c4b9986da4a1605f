/*
 * Shows one notification's title and content, read from the "title" and "content" extras that
 * NotifyActivity.openDetail puts in the intent; back leaves the screen.
 */
package com.fenrazo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.k2.vmg.fenrazo.billing.Logger;

import vn.dommedia.gamebaiviet.R;

public class NotifyDetailActivity extends BaseActivity{

	@Override
	public void backActivity(View v){
		super.backActivity(v);
		leaveGame();
	}
	
	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_notify_detail);
		// getExtras returns null when the intent has no extras, so this screen must be started
		// with both keys set.
		Bundle b = getIntent().getExtras();
		String title = b.getString("title");
		String content = b.getString("content");
		((TextView)findViewById(R.id.tv_title)).setText(title);
		((TextView)findViewById(R.id.tv_detail)).setText(content);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected boolean handleBackKey() {
		leaveGame();
		return false;
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void onStart() {
		super.onStart(); 
			Logger.trackScreen(this,"Thông báo");
	}
}
