/*
 * After an inventory query, consumes the purchase held for the owner's pending SKU and passes the
 * owner's consume listener to receive the outcome.
 */
package com.k2.vmg.fenrazo.dialog;

import com.k2.vmg.fenrazo.billing.BillingResult;
import com.k2.vmg.fenrazo.billing.Inventory;
import com.k2.vmg.fenrazo.billing.InventoryListener;

class PurchaseQueryListener implements InventoryListener	{
	
		final DepositDialog owner;
	
		PurchaseQueryListener(DepositDialog owner) {
			this.owner = owner;
		}

		@Override
		public void onQueryInventoryFinished(BillingResult result, Inventory inv) 
		{
			// A failed query is dropped silently, so nothing is consumed.
			if (!result.isFailure()) {
				owner.billingHelper.consumeAsync(inv.getPurchase(owner.pendingSku), owner.consumeListener);					
			}
		}
	}
