/*
 * Plain stand-in for the in-app billing helper (com.k2.vmg.fenrazo.billing), so the app's deposit
 * code runs without a store: a product with its title and price. Only the members that the app
 * calls.
 */
package com.k2.vmg.fenrazo.billing;

public class SkuDetails {

    public String sku;
    public String title;
    private final String price;

    public SkuDetails(String sku, String title, String price) {
        this.sku = sku;
        this.title = title;
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
