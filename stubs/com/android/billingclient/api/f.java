// Billing library stand-in: a result.
package com.android.billingclient.api;

public class f {
    private final int responseCode;
    public f(int responseCode) { this.responseCode = responseCode; }
    public int a() { return responseCode; }
}
