/*
 * Callback for a picked quick action, given the popup, the insertion position and the id.
 */
package com.k2.vmg.fenrazo.views;

public interface QuickActionListener {
	public void onActionSelected(QuickActionPopup quickaction, int pos,
			int actionId);

}
