// Billing library stand-in: the client. No store stands behind it: every purchase flow answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class b {
    public static class a {
        private k listener;
        public a a(k purchasesListener) { listener = purchasesListener; return this; }
        public a a() { return this; }
        public b b() { return new b(listener); }
    }

    private final k listener;

    private b(k purchasesListener) { listener = purchasesListener; }

    public static a a(Context context) { return new a(); }

    public void a(d setupListener) { setupListener.a(new f(0)); }

    public void a(m params, n detailsListener) {
        List<l> details = new ArrayList<>();
        for (String productId : params.productIds) details.add(new l(productId));
        detailsListener.a(new f(0), details);
    }

    /**
     * The listener hears code 1 synchronously, inside this call, rather than later when the
     * store's purchase screen closes.
     */
    public f a(Activity activity, e params) {
        listener.onPurchasesUpdated(new f(1), null);
        return new f(0);
    }

    public void a(h params, i consumeListener) { consumeListener.a(new f(0), params.token); }
}
