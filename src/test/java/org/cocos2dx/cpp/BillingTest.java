/*
 * Runs AppActivity under Robolectric, with the billing stubs and ShadowBillingManager in place,
 * and checks both the calls that reach the native side and BillingManager's log lines.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.f;
import com.android.billingclient.api.j;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private static long logged(String message) {
        // Counts only lines under the BillingManager tag whose message matches exactly.
        return ShadowLog.getLogsForTag("BillingManager").stream().filter(item -> item.msg.equals(message)).count();
    }

    @Before
    public void start() {
        // received is static, so clearing it keeps one test's calls out of the next.
        ShadowBillingManager.received.clear();
        // setup() drives onCreate, which fills the static fields that purchaseProduct and
        // getActivity read.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void startAndBuy() {
        // This exact message must appear once, from the setup done in start().
        assertEquals(1, logged("onSkuDetailsResponse() response :3"));
        // The known ID reaches the stub's purchase flow, which answers code 1. The unknown ID
        // gives 4 without a flow, so only one launch is logged.
        AppActivity.purchaseProduct("android.test.purchased", "payload");
        AppActivity.purchaseProduct("unknown", "payload");
        assertEquals(asList("onPurchaseFailed 1", "onPurchaseFailed 4"), ShadowBillingManager.received);
        assertEquals(1, logged("Calling purchaseProduct responseCode:0"));
    }

    @Test
    public void paidPurchasesReachTheGame() {
        // Calling the listener directly with code 0 skips the flow. The canceled ID still reaches
        // the game, and each purchase's fourth constructor argument arrives as its key.
        new BillingManager(AppActivity.getActivity(), asList("android.test.purchased")).onPurchasesUpdated(new f(0),
                asList(new j("token1", "", "android.test.purchased", "key1"), new j("token2", "", "android.test.canceled", "key2")));
        assertEquals(asList("onPurchaseProduct android.test.purchased key1", "onPurchaseProduct android.test.canceled key2"),
                ShadowBillingManager.received);
        // The consume stub answers 0 once per token, which gives two log lines.
        assertEquals(2, logged("onConsumeResponse() response: 0"));
    }
}
