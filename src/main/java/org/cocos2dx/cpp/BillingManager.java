/*
 * Connects native code to a billing client stored in mBillingClient, built from the activity with
 * this instance passed in so its onPurchasesUpdated receives purchase results. The constructor
 * queues a product query at once. Every request goes through executeServiceRequest, which runs it
 * directly while connected or starts a connection first. Query results fill mProducts, and
 * purchaseProduct only starts a flow for ids already in that map. Purchases are reported to native
 * code and then consumed, and errors are reported as result codes.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.b;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager implements k {
    private static final String TAG = "BillingManager";
    private b mBillingClient;
    // Error codes
    public static final int BILLING_MANAGER_NOT_INITIALIZED  = -1;
    private boolean mIsServiceConnected;
    private Map<String, l> mProducts;
    private int mBillingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED;


    /**
     * Declared native, so the library loaded by the app supplies the body; it gets each purchase's
     * c() and d() values from onPurchasesUpdated.
     */
    public static native boolean  onPurchaseProduct(String productID, String purchaseKey);
    public static native boolean  onPurchaseFailed(int code);

    private Activity mActivity;
    public BillingManager(Activity activity, List<String> productList) {
        mActivity = activity;
        mProducts = new HashMap<>();
        mBillingClient = b.a(mActivity).a(this).a().b();
        querySkuDetails(productList);
    }

    /**
     * If setup never reports 0, the runnable passed to startServiceConnection is never run and no
     * error is reported.
     */
    private void executeServiceRequest(Runnable runnable) {
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            startServiceConnection(runnable);
        }
    }



    private void querySkuDetails(List<String> productList) {
        //products: product ids

        Runnable queryRequest = new Runnable() {
            @Override
            public void run() {


                m params = m.c()
                        .a(productList).a("inapp").a();
                mBillingClient.a(params, (billingResult, skuDetailsList) -> {
                    // Only a 0 result with a non-null list updates mProducts; entries are keyed by
                    // a(), so a repeated id overwrites the older entry.
                    if (billingResult.a() == 0 && skuDetailsList != null) {
                        // Process the result

                        for (l skuDetails : skuDetailsList) {
                            String sku = skuDetails.a();
                            mProducts.put(sku, skuDetails);
                        }
                        Log.d(TAG, "onSkuDetailsResponse() response :"+mProducts.size());

                    }

                });
            }
        };

        executeServiceRequest(queryRequest);
    }





    @Override
    public void onPurchasesUpdated(f billingResult, List<j> purchases) {

        Log.i(TAG, "Called onPurchasesUpdated() ");

        // Any other outcome, including 0 with a null list, goes to native code as
        // billingResult.a().
        if (billingResult.a() == 0
                && purchases != null) {



            for (j purchase : purchases) {
                Log.i(TAG, "onPurchasesUpdated() purchase: "+purchase.c());
                // Native code hears of the purchase before the consume request is sent, and the
                // consume listener only logs, so native code is never told how consuming went.
                onPurchaseProduct(purchase.c(), purchase.d());

                i listener = new i() {
                    @Override
                    public void a(f consumeResult, String purchaseToken) {

                        if (consumeResult.a() == 0) {

                            Log.i(TAG, "onConsumeResponse() response: "+consumeResult.a());

                        }

                    }
                };

                //Consume Purchase
                h consumeParams =
                        h.c()
                                .a(purchase.a())
                                .b(purchase.b())
                                .a();

                mBillingClient.a(consumeParams, listener);




            }
        } else {
            // Report any error code to the native side.
            onPurchaseFailed(billingResult.a());

        }

    }


    public void purchaseProduct(final String productId, final String developerPayload) {
        Log.i(TAG, "purchaseProduct : "+productId);

        // mProducts fills only when the query callback runs, so a call before then, or for an id
        // the query did not return, reports code 4 and starts no flow.
        if(!mProducts.containsKey(productId)){
            Log.i(TAG, "onPurchaseFailed : "+productId);
            onPurchaseFailed(4);
            return;
        }

        final l skuDetails = mProducts.get(productId);
        Runnable purchaseFlowRequest = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "Calling purchaseProduct :"+skuDetails.a());
                e  flowParams = e
                        .j()
                        .a(skuDetails)
                        .a(developerPayload)
                        .a();
                // The returned code is only logged, and nothing reaches native code from here.
                int responseCode = mBillingClient.a(AppActivity.getActivity(), flowParams).a();
                Log.d(TAG, "Calling purchaseProduct responseCode:"+responseCode);
            }
        };

        executeServiceRequest(purchaseFlowRequest);
    }

    public void startServiceConnection(final Runnable executeOnSuccess) {
        mBillingClient.a(new d() {

            @Override
            public void a(f billingResult) {
                Log.i(TAG, "onBillingSetupFinished() response: " + billingResult.a());
                // The flag is set before the pending request runs, so requests made from inside it
                // execute directly.
                if (billingResult.a() == 0) {
                    mIsServiceConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                    mBillingClientResponseCode = billingResult.a();
                }
            }

            @Override
            public void a() {
                Log.w(TAG, "onBillingServiceDisconnected()");
                // With the flag cleared, the next executeServiceRequest call opens a new
                // connection before running its request.
                mIsServiceConnected = false;
            }
        });
    }

}
