/*
 * Closes the given dialog when its button is tapped. It sends no request and changes no table
 * state.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.k2.vmg.fenrazo.FullscreenDialog;

class Lieng9DismissClickListener implements OnClickListener {
	final GameLieng9Activity activity;
	private final FullscreenDialog dialog;
	Lieng9DismissClickListener(GameLieng9Activity activity, FullscreenDialog dialog) { 
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
    public void onClick(View v) {
	    this.dialog.dismiss();
    }
}
