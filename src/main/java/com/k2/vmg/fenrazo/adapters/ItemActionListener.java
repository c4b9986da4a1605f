/*
 * Forwards a click to the adapter's listener with the row position fixed at construction; it does
 * nothing when no listener is set.
 */
package com.k2.vmg.fenrazo.adapters;

import android.view.View;

class ItemActionListener implements View.OnClickListener {

	final AppRequestAdapter owner;
	private final int position;

	 ItemActionListener(AppRequestAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null)
			owner.listener.onAction(position);
	}
}
