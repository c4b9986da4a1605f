/*
 * Checks the outcome of a purchase flow and, when it passes, hands the SKU and token to the owner
 * for the follow-up query. Each early exit calls the owner's failure handler. Billing and
 * verification failures show an error first; the disposal exit does not.
 */
package com.k2.vmg.fenrazo.dialog;

import android.util.Log;

import com.k2.vmg.fenrazo.billing.BillingResult;
import com.k2.vmg.fenrazo.billing.Purchase;
import com.k2.vmg.fenrazo.billing.PurchaseListener;

class PurchaseFinishedListener implements PurchaseListener {

	final DepositDialog owner;

	PurchaseFinishedListener(DepositDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onIabPurchaseFinished(BillingResult result, Purchase purchase) {
		Log.d("IAP", "Purchase finished: " + result + ", purchase: " + purchase);

		// if we were disposed of in the meantime, quit.
		if (owner.billingHelper == null) {
			owner.onPurchaseFailed();
			return;
		}

		if (result.isFailure()) {
			owner.showError("Error purchasing: " + result);
			owner.onPurchaseFailed();
			return;
		}
		// This check runs only after the billing result succeeded, and the owner decides
		// authenticity.
		if (!owner.verifyPurchase(purchase)) {
			owner.showError("Error purchasing. Authenticity verification failed.");
			owner.onPurchaseFailed();
			return;
		}

		Log.d(owner.logTag, "Purchase successful.");
		
		System.out.println("-------TOKEN = " + purchase.getToken());
		
		owner.startQuery(purchase.getSku(), purchase.getToken());
		Log.d(owner.logTag, "Purchase is gas. Starting gas consumption.");
	}
}
