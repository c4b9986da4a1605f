/*
 * Writes the seek bar's value back into the transfer amount field as progress plus minTransfer,
 * the inverse of the mapping in AmountTextWatcher.
 */
package com.fenrazo.activity;

import android.widget.SeekBar;

class SeekBarChangeListener  implements SeekBar.OnSeekBarChangeListener {
	
	final Friend2Activity activity;

	SeekBarChangeListener(Friend2Activity friend2Activity) {
		this.activity = friend2Activity;
	}

	@Override
    public void onProgressChanged(SeekBar seekBar, int progress, 
            boolean fromUser) {
		System.out.println("------onProgressChanged=" + (progress + activity.minTransfer));
        // Runs for user drags and programmatic changes alike; e.g. progress 150 with minTransfer
        // 100 writes 250.
        activity.transferAmountInput.setText(String.valueOf((progress + activity.minTransfer)));
        
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
