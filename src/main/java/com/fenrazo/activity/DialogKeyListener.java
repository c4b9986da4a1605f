/*
 * Dialog key listener that consumes no key: returning false lets each key, back included, take its
 * default handling.
 */
package com.fenrazo.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
	final LoginActivity activity;

    DialogKeyListener(LoginActivity activity) {
		this.activity = activity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    	return false;
	}
}
