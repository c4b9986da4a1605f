/*
 * Runnable posted after a QueueLayout's last step and delay; it detaches the layout from the
 * ViewGroup that was its parent when that step ended.
 */
package com.k2.vmg.fenrazo.effect;

import android.view.ViewGroup;
import android.view.ViewParent;

class RemoveQueueViewTask implements Runnable {
	final QueueLayout layout;
	private final ViewParent parent;
	
	RemoveQueueViewTask(QueueLayout layout, ViewParent vp) {
		this.layout = layout;
        this.parent = vp;
    }
	
	@Override
	public void run() {
		ViewGroup vg = (ViewGroup) parent;
		vg.removeView(this.layout);
	}
}
