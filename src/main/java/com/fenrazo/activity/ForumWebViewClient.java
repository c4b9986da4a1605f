/*
 * Keeps each link the user follows in the same WebView by loading it there and returning false.
 */
package com.fenrazo.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ForumWebViewClient extends WebViewClient {

	final ForumActivity activity;

	ForumWebViewClient(ForumActivity forumActivity) {
		this.activity = forumActivity;
	}

	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return false;
   }
}
