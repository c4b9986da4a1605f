/*
 * A click asks the activity to load stickers; the listener holds no other state.
 */
package com.fenrazo.activity;

import android.view.View;

class StickerButtonListener implements View.OnClickListener {

	final GamePokerActivityBase activity;

	StickerButtonListener(GamePokerActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadStickers();
	}

}
