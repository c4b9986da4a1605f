/*
 * Maps a tap on one of five purchase buttons to the matching configured product id and asks the
 * owner dialog to start that purchase.
 */
package com.k2.vmg.fenrazo.dialog;

import android.view.View;

import com.k2.vmg.fenrazo.AppConfig;

import vn.dommedia.gamebaiviet.R;

class IapClickListener implements View.OnClickListener {
	
	final DepositDialog owner;
	
	IapClickListener(DepositDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick (View v) {
		// Views with any other id fall through the switch and do nothing.
		switch (v.getId()) {
		case R.id.iap1:
			owner.launchPurchase(AppConfig.iapId1);
			break;
		case R.id.iap2:
			owner.launchPurchase(AppConfig.iapId2);
			break;
		case R.id.iap3:
			owner.launchPurchase(AppConfig.iapId3);
			break;
		case R.id.iap4:
			owner.launchPurchase(AppConfig.iapId4);
			break;
		case R.id.iap5:
			owner.launchPurchase(AppConfig.iapId5);
			break;
		}
	}
}
