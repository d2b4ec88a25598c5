// Billing library stand-in: a product's details.
package com.android.billingclient.api;

public class l {
    private final String productId;
    public l(String productId) { this.productId = productId; }
    public String a() { return productId; }
}
