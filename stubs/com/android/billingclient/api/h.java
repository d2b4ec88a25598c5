// Billing library stand-in: consume parameters.
package com.android.billingclient.api;

public class h {
    String token;

    public static a c() { return new a(); }

    public static class a extends h {
        public a a(String purchaseToken) { token = purchaseToken; return this; }
        /**
         * The payload is dropped, while the library keeps it.
         */
        public a b(String developerPayload) { return this; }
        public h a() { return this; }
    }
}
