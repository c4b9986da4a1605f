/*
 * Click handler on the profile screen that opens a titled popup with AppConfig.vipBenefits, or
 * does nothing if it is still null.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.AppConfig;

class ShowRightsClickListener implements View.OnClickListener {
	final ProfileActivity activity;

    ShowRightsClickListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
		if(AppConfig.vipBenefits != null) {
			activity.showTitledPopup("Quyền lợi", AppConfig.vipBenefits);
		}
    }
}
