/*
 * Plain stand-in for the in-app billing helper (com.k2.vmg.fenrazo.billing), so the app's deposit
 * code runs without a store. It answers unpaid: setup and queries succeed, but no purchase ever
 * goes through by itself. Only a test's own call, recordPurchase, records one; a purchase flow for
 * that product then succeeds with it, and consuming it removes it. Every answer comes at once, on
 * the caller's thread. Only the members that the app calls.
 */
package com.k2.vmg.fenrazo.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingHelper {

    private final Map<String, Purchase> owned = new HashMap<String, Purchase>();
    private boolean setupDone;

    public BillingHelper(Context context) {
    }

    /** For tests only: records that the store was paid for the product, under the given token. */
    public void recordPurchase(String sku, String token) {
        owned.put(sku, new Purchase(sku, token));
    }

    public void startSetup(SetupListener listener) {
        setupDone = true;
        listener.onIabSetupFinished(new BillingResult(BillingResult.OK, "Setup successful"));
    }

    public void queryInventoryAsync(InventoryListener listener) {
        queryInventoryAsync(false, null, listener);
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
            InventoryListener listener) {
        checkSetup();
        listener.onQueryInventoryFinished(new BillingResult(BillingResult.OK, "Inventory loaded"),
                new Inventory(owned));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            PurchaseListener listener, String developerPayload) {
        checkSetup();
        Purchase purchase = owned.get(sku);
        if (purchase == null) {
            listener.onIabPurchaseFinished(
                    new BillingResult(BillingResult.USER_CANCELED, "No payment made"), null);
        } else {
            listener.onIabPurchaseFinished(new BillingResult(BillingResult.OK, "Success"), purchase);
        }
    }

    public void consumeAsync(Purchase purchase, ConsumeListener listener) {
        checkSetup();
        if (purchase != null && owned.get(purchase.getSku()) == purchase) {
            owned.remove(purchase.getSku());
            listener.onConsumeFinished(purchase, new BillingResult(BillingResult.OK, "Consumed"));
        } else {
            listener.onConsumeFinished(purchase,
                    new BillingResult(BillingResult.ITEM_NOT_OWNED, "Item not owned"));
        }
    }

    /** The stand-in opens no store screen, so no activity result is ever its own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void checkSetup() {
        if (!setupDone) {
            throw new IllegalStateException("Billing helper is not set up");
        }
    }
}
