/*
 * Forum screen that shows a web page in a WebView with JavaScript on and ForumWebViewClient
 * handling page loads. The URL comes from the launching intent's "key" extra and is loaded by POST
 * with no body. backWeb steps back through the WebView history and calls backActivity only when
 * there is no earlier page.
 */
package com.fenrazo.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.billing.Logger;

import vn.dommedia.gamebaiviet.R;

public class ForumActivity extends BaseActivity {

	private WebView webView;

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_forum);
		container = (RelativeLayout) findViewById(R.id.table);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebViewClient(new ForumWebViewClient(this));
		WebSettings set = webView.getSettings();
		set.setJavaScriptEnabled(true);

		webView.postUrl(getIntent().getStringExtra("key"), null);

		initChatView();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected boolean handleBackKey() {
		return false;
	}

	@Override
	public void onClick(final View v) {
	}

	public void backWeb(View v) {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			backActivity(v);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this, "Diễn đàn");		
	}
}
