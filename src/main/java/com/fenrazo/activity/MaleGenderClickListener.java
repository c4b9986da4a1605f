/*
 * Click handler that picks male, gender code 1, on the gender screen and swaps both buttons'
 * images so only the male one shows active.
 */
package com.fenrazo.activity;

import android.view.View;

import vn.dommedia.gamebaiviet.R;

class MaleGenderClickListener implements View.OnClickListener {
	final SelectGenderActivity activity;

    MaleGenderClickListener(SelectGenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gender = 1;
		activity.maleButton.setImageResource(R.drawable.sex_male_active);
		activity.femaleButton.setImageResource(R.drawable.sex_female_deactive);
	}
}
