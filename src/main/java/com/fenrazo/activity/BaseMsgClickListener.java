/*
 * Closes a popup dialog after a tap and passes the tapped item's index to the activity's msg_popup
 * handling.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.k2.vmg.fenrazo.FullscreenDialog;

class BaseMsgClickListener implements OnClickListener {
	final BaseActivity activity;
	private final FullscreenDialog dialog;
	private final int index;
	BaseMsgClickListener(BaseActivity activity, int index, FullscreenDialog dialog) { 
		this.activity = activity;
		this.index = index;
		this.dialog = dialog;
	}
	
	@Override
    public void onClick(View v) {
        // The index travels as text and is the only element of the argument array, so index 4
        // arrives as "4".
        activity.handleMsgPopup("msg_popup", new Object[]{index+""});
	    dialog.dismiss();
    }
}
