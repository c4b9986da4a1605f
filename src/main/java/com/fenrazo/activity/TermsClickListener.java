/*
 * Asks the activity it holds to show an HTML popup with the given title when clicked.
 */
package com.fenrazo.activity;

import android.view.View;

class TermsClickListener implements View.OnClickListener {
	
	final DangKyActivity activity;

	TermsClickListener(DangKyActivity af){
		this.activity = af;
	}

	
	@Override
	public void onClick(View v) {
		// Show the terms of use popup
		activity.showHtmlPopup("Điều khoản sử dụng");
	}
}
