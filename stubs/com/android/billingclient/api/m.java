// Billing library stand-in: a product details query.
package com.android.billingclient.api;

import java.util.List;

public class m {
    List<String> productIds;

    public static a c() { return new a(); }

    public static class a extends m {
        public a a(List<String> ids) { productIds = ids; return this; }
        /**
         * The type is ignored here, while the library's builder stores it.
         */
        public a a(String type) { return this; }
        public m a() { return this; }
    }
}
