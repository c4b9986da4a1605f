/*
 * Closes the given dialog when its button is tapped. It sends no request and changes no table
 * state.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.k2.vmg.fenrazo.FullscreenDialog;

class LiengDismissClickListener implements OnClickListener {
	final GameLiengActivity activity;
	private final FullscreenDialog dialog;
	LiengDismissClickListener(GameLiengActivity activity, FullscreenDialog dialog) { 
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
    public void onClick(View v) {
	    this.dialog.dismiss();
    }
}
