/*
 * Reports the owner dialog's pending purchase to the shared session client once a consume call
 * finishes.
 */
package com.k2.vmg.fenrazo.dialog;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.billing.BillingResult;
import com.k2.vmg.fenrazo.billing.ConsumeListener;
import com.k2.vmg.fenrazo.billing.Purchase;

class ConsumeFinishedListener implements ConsumeListener {

	final DepositDialog owner;

	ConsumeFinishedListener(DepositDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onConsumeFinished(Purchase purchase, BillingResult result) {
		System.out.println("----------consumed");
		// The report uses the owner's pending SKU and payload rather than the passed purchase, and
		// it is sent whatever the result says.
		TableSession.instance.client.reportPurchase(owner.activity.getPackageName(), owner.pendingSku, owner.pendingPayload);
	}
}
