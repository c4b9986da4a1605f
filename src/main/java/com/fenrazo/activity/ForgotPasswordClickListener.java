/*
 * Click handler that passes the clicked view on to the login activity's forgot method.
 */
package com.fenrazo.activity;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {
	final LoginActivity activity;

    ForgotPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.forgot(v);
	}

}
