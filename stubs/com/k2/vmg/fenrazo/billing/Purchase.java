/*
 * Plain stand-in for the in-app billing helper (com.k2.vmg.fenrazo.billing), so the app's deposit
 * code runs without a store: a purchase, which only BillingHelper.recordPurchase (a test's own
 * call) makes. Only the members that the app calls.
 */
package com.k2.vmg.fenrazo.billing;

public class Purchase {

    private final String sku;
    private final String token;

    Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    /** Every purchase comes from the stand-in's own record, so its signature holds. */
    public boolean checkSignature() {
        return true;
    }

    @Override
    public String toString() {
        return "Purchase(" + sku + ", " + token + ")";
    }
}
