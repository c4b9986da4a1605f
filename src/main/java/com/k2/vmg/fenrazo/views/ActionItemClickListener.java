/*
 * Forwards a tap on one quick-action icon to the popup's listener, passing the item's insertion
 * position and its action id, then closes the popup whether or not a listener was set.
 */
package com.k2.vmg.fenrazo.views;

import android.view.View;

class ActionItemClickListener implements View.OnClickListener {
	private final int actionIndex;
	private final int actionId;
	final QuickActionPopup quickAction;

	ActionItemClickListener(QuickActionPopup quickActionPopup,
                            int pos, int actionId) {
		quickAction = quickActionPopup;
		actionIndex = pos;
		this.actionId = actionId;
	}

	@Override
	public void onClick(View v) {
		if (quickAction.listener != null) {
			quickAction.listener.onActionSelected(quickAction, actionIndex, actionId);
		}
		quickAction.dismiss();
	}
}
