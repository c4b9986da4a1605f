/*
 * Sends a request through the activity's sendRequest on each click, passing the activity itself as
 * the argument.
 */
package com.fenrazo.activity;

import android.view.View;

class XinTienClick implements View.OnClickListener{
	final XinTienActivity activity;

	XinTienClick(XinTienActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.sendRequest(activity);
	}
}
