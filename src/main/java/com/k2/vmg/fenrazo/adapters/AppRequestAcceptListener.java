/*
 * Binds a list row's position into a click handler, so the adapter's listener learns which row was
 * tapped.
 */
package com.k2.vmg.fenrazo.adapters;

import android.view.View;

/**
 * Forwards a click on the row at a fixed position to the adapter's listener.
 */
class AppRequestAcceptListener implements View.OnClickListener {
	final AppRequestAdapter owner;
	/**
	 * Fixed when the handler is created, so it reports the index the row had at that moment.
	 */
	private final int position;

	AppRequestAcceptListener(AppRequestAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the click is dropped.
		if (owner.listener != null)
			owner.listener.onResult(position);
	}
}
