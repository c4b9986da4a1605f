/*
 * Callback for the product query: on success it rebuilds AppConfig.iapSkus from the five
 * configured product ids, then asks the owning DepositDialog to redraw its purchase rows. It holds
 * only a reference to that dialog, and the product list itself is kept in AppConfig.
 */
package com.k2.vmg.fenrazo.dialog;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.billing.BillingResult;
import com.k2.vmg.fenrazo.billing.Inventory;
import com.k2.vmg.fenrazo.billing.InventoryListener;
import com.k2.vmg.fenrazo.billing.SkuDetails;

import java.util.ArrayList;

class InventoryLoadListener implements InventoryListener {

	final DepositDialog owner;

	InventoryLoadListener(DepositDialog owner) {
		this.owner = owner;
	}

	// Listener that's called when we finish querying the items we own
	@Override
	public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
		System.out.println("-------------- load products=" + result.isSuccess() + "|" + inventory.getSkuDetails(AppConfig.iapId1));
		
		// On failure the old AppConfig.iapSkus is kept and the rows are not redrawn, so a spinner
		// already shown on the in-app tab stays up.
		if (result.isFailure())
			return;
		
		// A new list replaces the old one on every successful query. Ids are added in order from
		// iapId1 to iapId5, and only when both the details and the price exist. If one is missing
		// the list has fewer than five entries, and updateIapViews then hides every row.
		AppConfig.iapSkus = new ArrayList();
		
		if (inventory.getSkuDetails(AppConfig.iapId1) != null) {
			System.out.println("--------------SKU 1");
			String price = inventory.getSkuDetails(AppConfig.iapId1).getPrice();
			if (price != null) {
				SkuDetails item = new SkuDetails(AppConfig.iapId1, "", price);
				AppConfig.iapSkus.add(item);
			}
		}
		
		if (inventory.getSkuDetails(AppConfig.iapId2) != null) {
			String price = inventory.getSkuDetails(AppConfig.iapId2).getPrice();
			if (price != null) {
				SkuDetails item = new SkuDetails(AppConfig.iapId2, "", price);
				AppConfig.iapSkus.add(item);
			}
		}
		
		if (inventory.getSkuDetails(AppConfig.iapId3) != null) {
			String price = inventory.getSkuDetails(AppConfig.iapId3).getPrice();
			if (price != null) {
				SkuDetails item = new SkuDetails(AppConfig.iapId3, "", price);
				AppConfig.iapSkus.add(item);
			}
		}
		
		if (inventory.getSkuDetails(AppConfig.iapId4) != null) {
			String price = inventory.getSkuDetails(AppConfig.iapId4).getPrice();
			if (price != null) {
				SkuDetails item = new SkuDetails(AppConfig.iapId4, "", price);
				AppConfig.iapSkus.add(item);
			}
		}
		
		if (inventory.getSkuDetails(AppConfig.iapId5) != null) {
			String price = inventory.getSkuDetails(AppConfig.iapId5).getPrice();
			if (price != null) {
				SkuDetails item = new SkuDetails(AppConfig.iapId5, "", price);
				AppConfig.iapSkus.add(item);
			}
		}
		
		for (int i = 0; i < AppConfig.iapSkus.size(); i ++) {
			System.out.println("-------" + AppConfig.iapSkus.get(i).sku + "-" + AppConfig.iapSkus.get(i).title);
		}
		
		// Runs only after all five ids have been checked, because updateIapViews decides what to
		// show from the list's size.
		owner.updateIapViews();
	}
}
