// Billing library stand-in: the connection listener.
package com.android.billingclient.api;

public interface d {
    void a(f billingResult);
    void a();
}
