/*
 * Plain stand-in for the in-app billing helper (com.k2.vmg.fenrazo.billing), so the app's deposit
 * code runs without a store: the listener told when a purchase is consumed.
 */
package com.k2.vmg.fenrazo.billing;

public interface ConsumeListener {

    void onConsumeFinished(Purchase purchase, BillingResult result);
}
