// Stand-in for the game's native side (its C++ library): receives BillingManager's native reports.
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric shadow that logs these BillingManager calls and records each in received.
 */
@Implements(BillingManager.class)
public class ShadowBillingManager {
    public static final List<String> received = new ArrayList<>();

    @Implementation
    public static boolean onPurchaseProduct(String productID, String purchaseKey) {
        return receive("onPurchaseProduct " + productID + " " + purchaseKey);
    }

    @Implementation
    public static boolean onPurchaseFailed(int code) {
        return receive("onPurchaseFailed " + code);
    }

    private static boolean receive(String call) {
        Log.i("Game", call);
        return received.add(call);
    }
}
