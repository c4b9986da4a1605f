/*
 * One instance is built for each dialog on the chan screen, so a tap closes just that dialog and
 * the screen stays open.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.k2.vmg.fenrazo.FullscreenDialog;

/**
 * Closes its fullscreen dialog on tap. Nothing else is done with the activity reference.
 */
class ChanLawDismissListener implements OnClickListener {
	final GameChanActivity activity;
	private final FullscreenDialog dialog;
	ChanLawDismissListener(GameChanActivity activity, FullscreenDialog dialog) { 
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
    public void onClick(View v) {
	    this.dialog.dismiss();
    }
}
