/*
 * Background thread that downloads a GameAd's icon from iconUrl at 62dp square and, on success,
 * posts it to the given Handler with the row position as what.
 */
package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.object.GameAd;

class DrawableLoader extends Thread {
	
	final GameListAdapter adapter;

	private final GameAd gameitem;
	private final Handler handler;
	private final int position;

	DrawableLoader(GameListAdapter adapter, GameAd gameitem, Handler handler, int position) {
		this.adapter = adapter;
		this.gameitem = gameitem;
		this.handler = handler;
		this.position = position;
	}

	@Override
	public void run() {
		Drawable d = AppUtils.loadRemoteDrawable(gameitem.iconUrl,
				(int) AppUtils.dpToPixels(62, adapter.context),
				(int) AppUtils.dpToPixels(62, adapter.context));
		// Set whether or not the download succeeded, so code that checks this flag does not fetch
		// a failed icon again.
		gameitem.iconLoaded = true;

		if (d != null) {
			Message msg = handler.obtainMessage(position, d);
			handler.sendMessage(msg);
		}
		
	}
}
