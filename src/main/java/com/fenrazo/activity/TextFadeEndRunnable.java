/*
 * Final step of a label's fade, run on a later Handler pass after TextFadeListener sees the
 * animation end. Setting GONE also frees the label's layout space.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.TextView;

class TextFadeEndRunnable implements Runnable {

	private final TextView label;

	final TextFadeListener parent;

	TextFadeEndRunnable(TextFadeListener parent,
			TextView label) {
		this.parent = parent;
		this.label = label;
	}

	public void run() {

		// The label is hidden and kept in previousBubbles.
		label.setVisibility(View.GONE);
		parent.activity.previousBubbles.add(label);

	}
}
