/*
 * Maps seek bar progress to an entry in a fixed table of bet amounts and pushes that amount into
 * the owning slider view's text and currentValue.
 */
package com.k2.vmg.fenrazo.views;

import android.widget.SeekBar;

import com.k2.vmg.fenrazo.AppUtils;

class BetValuesSliderListener implements SeekBar.OnSeekBarChangeListener {
	final SliderDatTienView owner;
	private final long[] values;

	BetValuesSliderListener(SliderDatTienView model, long[] values) {
		super();
		this.owner = model;
		this.values = values;
	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
		
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress is used directly as an array index, so the seek bar's max must not exceed
		// values.length - 1.
		owner.valueText.setText("$" + AppUtils.groupDigits(values[progress] + ""));
		owner.currentValue = values[progress];
	}
}
