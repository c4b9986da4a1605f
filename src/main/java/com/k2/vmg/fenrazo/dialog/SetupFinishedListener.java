/*
 * Once billing setup ends, queries inventory for the five configured product ids and sends the
 * result to the owner's inventory listener.
 */
package com.k2.vmg.fenrazo.dialog;

import android.util.Log;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.billing.BillingResult;
import com.k2.vmg.fenrazo.billing.SetupListener;

import java.util.ArrayList;

class SetupFinishedListener implements SetupListener {
	
	final DepositDialog owner;
	
	SetupFinishedListener(DepositDialog owner) {
		this.owner = owner;
	}
	
	// Called when billing helper setup is finished
	@Override
	public void onIabSetupFinished(BillingResult result) 
	{
		// A failed setup is only logged; the inventory query below still runs.
		if (!result.isSuccess()) 
		{
			Log.d("ERROR", "Problem setting up In-app Billing: " + result);
		}
		
		System.out.println("success " + result.isSuccess());
		
		ArrayList<String> moreSkus = new ArrayList<String>();
		moreSkus.add(AppConfig.iapId1);
		moreSkus.add(AppConfig.iapId2);
		moreSkus.add(AppConfig.iapId3);
		moreSkus.add(AppConfig.iapId4);
		moreSkus.add(AppConfig.iapId5);
		
		// The owner's billing helper must already be set here, since it is called without a check.
		owner.billingHelper.queryInventoryAsync(true, moreSkus, owner.inventoryListener);
	}
}
