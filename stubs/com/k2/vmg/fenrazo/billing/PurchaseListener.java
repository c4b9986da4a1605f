/*
 * Plain stand-in for the in-app billing helper (com.k2.vmg.fenrazo.billing), so the app's deposit
 * code runs without a store: the listener told when a purchase flow ends.
 */
package com.k2.vmg.fenrazo.billing;

public interface PurchaseListener {

    void onIabPurchaseFinished(BillingResult result, Purchase purchase);
}
