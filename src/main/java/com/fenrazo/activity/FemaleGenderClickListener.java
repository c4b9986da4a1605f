/*
 * Click handler that picks female, gender code 2, on the gender screen and swaps both buttons'
 * images so only the female one shows active.
 */
package com.fenrazo.activity;

import android.view.View;

import vn.dommedia.gamebaiviet.R;

class FemaleGenderClickListener implements View.OnClickListener {
	final SelectGenderActivity activity;

    FemaleGenderClickListener(SelectGenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gender = 2;
		activity.femaleButton.setImageResource(R.drawable.sex_female_active);
		activity.maleButton.setImageResource(R.drawable.sex_male_deactive);
	}

}
