/*
 * Picking a sticker from the grid closes the dialog, sends the sticker to the server and shows it
 * at once on the local player's side.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;

class ItemPickListener implements AdapterView.OnItemClickListener {

	final GamePokerActivityBase activity;

	private final FullscreenDialog dialog;

	ItemPickListener(GamePokerActivityBase activity,
			FullscreenDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		dialog.dismiss();
		// The server gets the grid position plus 100, so position 3 sends 103; the local display
		// uses the raw position.
		TableSession.instance.client.sendSticker(100
				+ position);

		activity
				.showStickerAtPosition(position, 0, null);
	}
}
