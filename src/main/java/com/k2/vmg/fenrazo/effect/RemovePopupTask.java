/*
 * Runnable posted after a popup's last step and delay; it detaches the popup from the ViewGroup
 * that was its parent when that step ended.
 */
package com.k2.vmg.fenrazo.effect;

import android.view.ViewGroup;
import android.view.ViewParent;

class RemovePopupTask implements Runnable {
	final PopupView popup;
	private final ViewParent parent;
	
	RemovePopupTask(PopupView view, ViewParent vp) {
        this.popup = view;
        this.parent = vp;
    }
	
	@Override
	public void run() {
		ViewGroup vg = (ViewGroup) parent;
		vg.removeView(this.popup);
	}
}
