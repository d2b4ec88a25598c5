/*
 * Keeps the current activity and one BillingManager in static fields so static callers can reach
 * them. onCreate must run first; until then both fields are null, and purchaseProduct would throw
 * NullPointerException.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

public class AppActivity extends Activity {
    private static final List<String> PRODUCT_IDS = Arrays.asList("android.test.purchased",
            "android.test.canceled",
            "android.test.item_unavailable");
    private static Activity sActivity;
    private static BillingManager sBillingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        // Every onCreate builds a new manager, so a recreated activity replaces the one that
        // earlier purchases went through.
        sBillingManager = new BillingManager(this, PRODUCT_IDS);
    }

    public static Activity getActivity() {
        return sActivity;
    }

    // The game's native side buys through here.
    public static void purchaseProduct(String productId, String developerPayload) {
        sBillingManager.purchaseProduct(productId, developerPayload);
    }
}
