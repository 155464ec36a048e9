package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for the Play Billing Library's client, BillingClientImpl. It is connected from the
 * start and reaches no billing service: it answers unpaid (no purchases) unless a test records one
 * with recordPurchase, it lists the products asked for from the small table below, and a launched
 * purchase flow ends as cancelled by the user.
 */
public class BillingClientImpl {
    // id, type, title, description, price, price in micros, subscription period
    private static final String[][] PRODUCTS = {
            {"sampleapp.qc.sub.pro", "subs", "Pro subscription", "Every feature while subscribed", "$1.99", "1990000", "P1M"},
            {"sampleapp.qc.pro", "inapp", "Pro", "Every feature, for good", "$4.99", "4990000", ""},
            {"sampleapp.qc.customtemplates", "inapp", "Custom templates", "Make your own templates", "$0.99", "990000", ""},
            {"sampleapp.qc.photofilters", "inapp", "Photo filters", "More filters for your photos", "$0.99", "990000", ""},
            {"sampleapp.qc.frames", "inapp", "Frames", "More frames", "$0.99", "990000", ""},
            {"sampleapp.qc.stickers", "inapp", "Stickers", "More stickers", "$0.99", "990000", ""},
    };
    private static final List<String> purchased = new ArrayList<>();

    public final Context context;
    public final String libraryVersion = "4.0.0";
    public final BillingLogger logger = new BillingLogger();
    public final BillingBroadcastManager broadcastManager = new BillingBroadcastManager();
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState = 2;
    public BillingServiceConnection serviceConnection;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
        broadcastManager.receiver = new PurchasesReceiver(broadcastManager);
        broadcastManager.context = context;
    }

    /** For tests only: records that the user owns this product. */
    public static void recordPurchase(String productId) {
        purchased.add(productId);
    }

    public boolean isReady() {
        return connectionState == 2;
    }

    /** Runs the task at once on the calling thread; it never times out. */
    public <T> Future<T> runAsync(Callable<T> task, long timeoutMillis, Runnable onTimeout, Handler callbackHandler) {
        FutureTask<T> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    public Handler getHandler() {
        return handler;
    }

    public BillingResult getConnectionResult() {
        return isReady() ? BillingResults.OK : BillingResults.DISCONNECTED;
    }

    /** The recorded purchases of the given type ("subs" or "inapp"). */
    public List<Purchase> queryPurchases(String type) {
        List<Purchase> result = new ArrayList<>();
        for (String[] product : PRODUCTS) {
            if (product[1].equals(type) && purchased.contains(product[0])) {
                result.add(new Purchase(product[0]));
            }
        }
        return result;
    }

    /** The products of the given type among those asked for. */
    public List<SkuDetails> querySkuDetails(String type, List<String> skus) {
        List<SkuDetails> result = new ArrayList<>();
        for (String[] product : PRODUCTS) {
            if (product[1].equals(type) && skus.contains(product[0])) {
                result.add(new SkuDetails(product[0], product[1], product[2], product[3], product[4],
                        Long.parseLong(product[5]), product[6]));
            }
        }
        return result;
    }

    /** The flow starts, and the user leaves it without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        handler.post(() -> listener.onPurchasesUpdated(BillingResults.USER_CANCELED, null));
        return BillingResults.OK;
    }
}
