/*
 * Plain stand-in for the in-app billing helper (com.k2.vmg.fenrazo.billing), so the app's deposit
 * code runs without a store: the outcome of a billing call. Only the members that the app calls.
 */
package com.k2.vmg.fenrazo.billing;

public class BillingResult {

    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;

    private final int response;
    private final String message;

    BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response " + response + ")";
    }
}
