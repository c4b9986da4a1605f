/*
 * Closes the activity's info dialog on click, after first releasing the drawables held by the
 * given image view and layout.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class DismissDialogClickListener implements View.OnClickListener {

	final BaseGameActivity activity;
	private final ImageView imageView;
	private final LinearLayout layout;

	DismissDialogClickListener(BaseGameActivity activity, ImageView imageView, LinearLayout layout) {
		this.activity = activity;
		this.imageView= imageView;
		this.layout   = layout;
	}

	
	@Override
	public void onClick(View v) {
		// Close the dialog
		activity.unbindDrawables(imageView);
		activity.unbindDrawables(layout);
		
		activity.infoDialog.dismiss();
	}
}
