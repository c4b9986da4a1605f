/*
 * Plain stand-in for the in-app billing helper (com.k2.vmg.fenrazo.billing), so the app's deposit
 * code runs without a store: what an inventory query answers, the purchases that are owned. Only
 * the members that the app calls.
 */
package com.k2.vmg.fenrazo.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) {
        this.purchases = new HashMap<String, Purchase>(purchases);
    }

    /** The stand-in has no product catalogue, so no product has details. */
    public SkuDetails getSkuDetails(String sku) {
        return null;
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
