/*
 * Callback that receives the new checked state after a toggle.
 */
package com.k2.vmg.fenrazo.views;

public interface OnToggleListener {
	
	public void onToggled(boolean checked);
}
