// Billing library stand-in: purchase flow parameters.
package com.android.billingclient.api;

public class e {
    public static a j() { return new a(); }

    public static class a extends e {
        /**
         * The details are dropped here, while the library's builder keeps them.
         */
        public a a(l details) { return this; }
        public a a(String developerPayload) { return this; }
        public e a() { return this; }
    }
}
