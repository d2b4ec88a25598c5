// Billing library stand-in: a purchase.
package com.android.billingclient.api;

/**
 * Each getter returns one constructor string unchanged.
 */
public class j {
    private final String token, payload, productId, key;

    public j(String token, String payload, String productId, String key) {
        this.token = token;
        this.payload = payload;
        this.productId = productId;
        this.key = key;
    }

    public String a() { return token; }
    public String b() { return payload; }
    public String c() { return productId; }
    public String d() { return key; }
}
