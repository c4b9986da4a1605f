/*
 * Plain stand-in for the in-app billing helper (com.k2.vmg.fenrazo.billing), so the app's deposit
 * code runs without a store: the listener told when setup ends.
 */
package com.k2.vmg.fenrazo.billing;

public interface SetupListener {

    void onIabSetupFinished(BillingResult result);
}
