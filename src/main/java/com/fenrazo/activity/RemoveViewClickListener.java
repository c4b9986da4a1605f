/*
 * Closes a result view on tap. If the view is on screen, its hide animation is started, and then
 * the view is removed from the table layout.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.k2.vmg.fenrazo.views.XuongResultView;

class RemoveViewClickListener implements OnClickListener {
	final GameChanActivity activity;
	private final XuongResultView view;
	RemoveViewClickListener(GameChanActivity activity, XuongResultView view) { 
		this.activity = activity;
		this.view = view;
	}
	
	@Override
    public void onClick(View v) {
    	if (view.isShown())
    		view.animateShow(false);
    	// The removal happens whether or not the view was shown.
    	activity.tableLayout.removeView(view);
	}
}
