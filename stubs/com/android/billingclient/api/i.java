// Billing library stand-in: the consume listener.
package com.android.billingclient.api;

public interface i {
    void a(f billingResult, String purchaseToken);
}
