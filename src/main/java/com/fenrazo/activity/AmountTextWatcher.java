/*
 * Keeps the transfer seek bar in step with the typed amount: each text change is parsed and turned
 * into a progress value counted from minTransfer, clamped to the bar's range.
 */
package com.fenrazo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
	
	final Friend2Activity activity;
	
	AmountTextWatcher(Friend2Activity friend2Activity) {
		this.activity = friend2Activity;
	}
	@Override
	public void afterTextChanged(Editable input) {
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before,
			int count) {
		int amt;
		try {
			amt = Integer.parseInt(text.toString());
		} catch (NumberFormatException e) {
			// An empty or non-numeric amount, e.g. after the field is cleared, leaves the bar as it is.
			return;
		}
		
		// Clamps to 0..(maxTransfer - minTransfer); e.g. with min 100 and max 1000, typing 50
		// gives 0, 5000 gives 900 and 250 gives 150.
		if(amt <= activity.minTransfer){
			activity.transferSeekBar.setProgress(0);
		} else if(amt > activity.maxTransfer){
			activity.transferSeekBar.setProgress((int) (activity.maxTransfer - activity.minTransfer));
		} else {
			activity.transferSeekBar.setProgress((int)(amt - activity.minTransfer));
		}
	}
}
