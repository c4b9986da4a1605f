/*
 * Keeps a label showing the seek bar's value in compact form. The label updates on every progress
 * change and again when the user lets go; nothing happens when tracking starts.
 */
package com.fenrazo.activity;

import android.widget.SeekBar;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppUtils;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private final TextView label;

	final GamePokerActivityBase activity;

	SeekBarListener(GamePokerActivityBase activity,
			TextView valueLabel) {
		this.activity = activity;
		this.label = valueLabel;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Updates for user drags and programmatic changes alike, since fromUser is not checked.
		label.setText(AppUtils.formatCompact(progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		label.setText(AppUtils.formatCompact(seekBar
				.getProgress()));

	}
}
