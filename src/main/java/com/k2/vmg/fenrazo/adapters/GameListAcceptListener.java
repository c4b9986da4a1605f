/*
 * Turns a view click into a position callback on GameListAdapter, so the adapter's client deals
 * only with row indexes.
 */
package com.k2.vmg.fenrazo.adapters;

import android.view.View;

/**
 * Forwards a row click to the adapter's clickListener, passing the row position. It does nothing
 * when no listener is set.
 */
class GameListAcceptListener implements View.OnClickListener {

	private final int position;
	final GameListAdapter adapter;

	GameListAcceptListener(GameListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Reads clickListener at click time, so a listener set after the rows were built still
	 * receives their clicks.
	 */
	public void onClick(View v) {
		if(adapter.clickListener != null){
			adapter.clickListener.onResult(position);
		}
		
	}
}
