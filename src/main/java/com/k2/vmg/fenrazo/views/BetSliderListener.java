/*
 * Turns a seek bar's progress into a bet amount for the owning slider view, writing both the shown
 * "$" text and owner.currentValue on every change.
 */
package com.k2.vmg.fenrazo.views;

import android.widget.SeekBar;

import com.k2.vmg.fenrazo.AppUtils;

class BetSliderListener implements SeekBar.OnSeekBarChangeListener {
	final SliderDatTienView owner;

	BetSliderListener(SliderDatTienView model) {
		super();
		this.owner = model;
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
		// Progress counts multiples of minValue, with 0 raised to one step: with minValue 1000,
		// progress 0 and 1 both give 1000 and progress 5 gives 5000.
		if (progress == 0) {
			owner.valueText.setText("$" +  AppUtils.groupDigits(owner.minValue + "") );
			owner.currentValue = owner.minValue;
		} else {
			owner.valueText.setText("$" +  AppUtils.groupDigits(progress*owner.minValue + "") );
			owner.currentValue = progress*owner.minValue;
		}
	}
}
