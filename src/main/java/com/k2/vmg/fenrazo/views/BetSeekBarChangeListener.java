/*
 * Turns seek bar progress into the bet label of a TouchOverlay. Progress is an offset above the
 * minimum bet, and the far end of the bar reads "All In".
 */
package com.k2.vmg.fenrazo.views;

import android.widget.SeekBar;

import com.k2.vmg.fenrazo.AppUtils;

class BetSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	final TouchOverlay parent;
	private final long maxBet;
	private final long minBet;
	
	BetSeekBarChangeListener(TouchOverlay parent, long maxBet, long minBet) {
		this.parent = parent;
		this.maxBet = maxBet;
		this.minBet = minBet;
	}
	
	/**
	 * Example with min 100 and max 1000: the bar runs 0..900, progress 400 shows the compact form
	 * of 500, and progress 900 shows "All In".
	 */
	public void onProgressChanged(SeekBar seekBar, int seekBarVal, boolean fromUser){
		if(seekBarVal == maxBet - minBet){
			parent.moneyText.setText("All In");
		} else {
			parent.moneyText.setText("$ " + AppUtils.formatCompactSigned(seekBarVal+minBet, false));
		}
	}
	
	public void onStartTrackingTouch(SeekBar seekBar) {}
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
