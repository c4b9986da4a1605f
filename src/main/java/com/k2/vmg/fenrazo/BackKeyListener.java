/*
 * Dialog key listener that consumes nothing: returning false leaves every key, back included, to
 * the dialog's default handling.
 */
package com.k2.vmg.fenrazo;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener{
	final Splash host;
	
	BackKeyListener(Splash host) {
		this.host = host;
	}
	@Override
	public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
		return false;

	}
}
