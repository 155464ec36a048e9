/*
 * Shows a screen that lists in-app products in a RecyclerView and connects to the Play billing
 * service directly in onCreate. On a successful setup, the subscription purchases are queried
 * first, then the one-time purchases. The restore menu item runs those same two queries again with
 * the manager's restoring flags set. querySkuDetails starts a product-details query on the billing
 * client. Every failure path reports to a new SkuDetailsListener with a null list. The manager,
 * adapter and progress view are set in onCreate, and the other methods rely on them being set.
 */
package com.veldevia.vikslib.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billing.BillingHost;
import billing.BillingManager;
import billing.InAppProductAdapter;
import billing.SkuDetailsListener;

import com.android.billingclient.api.BillingBroadcastManager;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingLogger;
import com.android.billingclient.util.BillingHelper;
import com.veldevia.vikslib.R;

import com.android.billingclient.api.SkuDetailsQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import es.dmoral.toasty.Toasty;

import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.PurchasesReceiver;

import com.android.billingclient.api.BillingLogEvents;

import meldelio.LocalizedActivity;

public class InAppProductsBillingActivity extends LocalizedActivity implements BillingHost {
    public static final int DEFAULT_VALUE = 0;
    public InAppProductAdapter adapter;
    public View progressBar;
    public BillingManager billingManager;
    public String description;
    /**
     * Replaced in onCreate by the manager's item map. The empty map only exists until then.
     */
    public HashMap productDetails = new HashMap<>();

    public InAppProductsBillingActivity() {
        super(1);
    }

    /**
     * Needs billingManager, which onCreate sets, or the field access throws. There are four
     * outcomes. A client that isn't ready gives DISCONNECTED. An empty or null type gives
     * EMPTY_SKU_TYPE. A scheduled query delivers its own result, or SERVICE_TIMEOUT after 30000 ms
     * on the client's handler. A query that can't be scheduled gives the client's current
     * connection result.
     */
    public final void querySkuDetails(String skuType, List skus) {
        // Copying the list means later changes to the caller's list don't reach the running query.
        ArrayList skuList = new ArrayList<>(skus);
        BillingClientImpl client = billingManager.playClient;
        SkuDetailsListener listener = new SkuDetailsListener(this);
        if (!client.isReady()) {
            BillingLogger logger = client.logger;
            BillingResult result = BillingResults.DISCONNECTED;
            logger.logFailure(BillingLogEvents.createFailureLog(2, 8, result));
            listener.onSkuDetailsResult(result, null);
        } else if (TextUtils.isEmpty(skuType)) {
            BillingHelper.logWarn("BillingClient", "Please fix the input params. SKU type can't be empty.");
            BillingLogger logger = client.logger;
            BillingResult result = BillingResults.EMPTY_SKU_TYPE;
            logger.logFailure(BillingLogEvents.createFailureLog(49, 8, result));
            listener.onSkuDetailsResult(result, null);
        } else if (client.runAsync(new SkuDetailsQuery(client, skuType, skuList, listener), 30000L,
                () -> listener.onSkuDetailsResult(BillingResults.SERVICE_TIMEOUT, null), client.getHandler()) == null) {
            // The query could not be scheduled
            BillingResult result = client.getConnectionResult();
            // Logs with the connection result, not a fixed error, because the client's state
            // decides why scheduling failed.
            client.logger.logFailure(BillingLogEvents.createFailureLog(25, 8, result));
            listener.onSkuDetailsResult(result, null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_in_app_products_billing);

        //parse parameters
        Bundle params = getIntent().getExtras();
        // Extras are null when the activity is started without any. An empty or missing title
        // keeps the default activity title.
        if (params != null) {
            String title = params.getString("title");
            if (title != null && !title.isEmpty()) {
                setTitle(title);
            }
            // May stay null. The message view is only filled when the description is non-empty.
            description = params.getString("description");
        }

        // reason code reported when the billing service can't be bound
        int reason = 1;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        //show a message to user if parameter is given
        if (description != null && !description.isEmpty()) {
            ((TextView) findViewById(R.id.in_app_products_message)).setText(description);
        }

        RecyclerView recyclerView = findViewById(R.id.in_app_products_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SkuDetailsListener skuDetailsListener = new SkuDetailsListener(this);
        // The adapter gets its own SkuDetailsListener, separate from the one each querySkuDetails
        // call creates.
        adapter = new InAppProductAdapter(this, skuDetailsListener);
        recyclerView.setAdapter(adapter);

        progressBar = findViewById(R.id.in_app_products_progressbar);

        //connect the billing client
        billingManager = new BillingManager(this, this);
        // Must follow the manager's construction, because the map comes from the new manager.
        productDetails = billingManager.buildItemMap();
        BillingManager manager = billingManager;
        BillingClientImpl client = manager.playClient;
        // Once set up, the owned purchases are queried; their handler then queries the products.
        BillingClientStateListener stateListener = result -> {
            // In Play Billing, response code 0 means OK. Any other setup result starts no purchase
            // query and shows nothing to the user.
            if (result.responseCode == 0) {
                manager.queryPurchases("subs", manager.subsRestored);
                manager.queryPurchases("inapp", manager.inAppRestored);
            }
        };
        // Only the last branch binds a service. The first three call the state listener right away
        // with a fixed result.
        if (client.isReady()) {
            BillingHelper.logVerbose("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.logger.logSuccess(BillingLogEvents.createSuccessLog(6));
            stateListener.onBillingSetupFinished(BillingResults.ALREADY_CONNECTED);
        } else if (client.connectionState == 1) {
            BillingHelper.logWarn("BillingClient", "Client is already in the process of connecting to billing service.");
            BillingLogger logger = client.logger;
            BillingResult result = BillingResults.CONNECTION_IN_PROGRESS;
            logger.logFailure(BillingLogEvents.createFailureLog(37, 6, result));
            stateListener.onBillingSetupFinished(result);
        } else if (client.connectionState == 3) {
            BillingHelper.logWarn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            BillingLogger logger = client.logger;
            BillingResult result = BillingResults.DISCONNECTED;
            logger.logFailure(BillingLogEvents.createFailureLog(38, 6, result));
            stateListener.onBillingSetupFinished(result);
        } else {
            // Marked as connecting before any binding work. It is set back to 0 below if the
            // service can't be bound.
            client.connectionState = 1;
            BillingBroadcastManager broadcastManager = client.broadcastManager;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            PurchasesReceiver receiver = broadcastManager.receiver;
            Context receiverContext = broadcastManager.context;
            // The registered flag keeps the purchases receiver from being registered twice with
            // the same context.
            if (!receiver.registered) {
                receiverContext.registerReceiver(receiver.host.receiver, filter);
                receiver.registered = true;
            }
            BillingHelper.logVerbose("BillingClient", "Starting in-app billing setup.");
            // When binding succeeds, the method returns without calling the state listener. This
            // connection object holds the only reference through which setup can still be
            // reported.
            client.serviceConnection = new BillingServiceConnection(client, stateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first matching service is used, and it must belong to the Play Store
            // package and have a class name.
            List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && name != null) {
                        ComponentName component = new ComponentName(packageName, name);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(component);
                        // Sends the client's library version to the billing service along with the
                        // bind request.
                        bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it
                        // isn't running.
                        if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                            BillingHelper.logVerbose("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        BillingHelper.logWarn("BillingClient", "Connection to Billing service is blocked.");
                        // The failure log reason records why binding failed. It is 39 when
                        // bindService returns false, 40 for a service outside the Play Store
                        // package or without a name, and 41 when no service matches. It stays 1
                        // when the first match has no serviceInfo.
                        reason = 39;
                    } else {
                        BillingHelper.logWarn("BillingClient", "The device doesn't have valid Play Store.");
                        reason = 40;
                    }
                }
            } else {
                reason = 41;
            }
            // Resetting to 0 lets a later setup attempt take the binding branch again.
            client.connectionState = 0;
            BillingHelper.logVerbose("BillingClient", "Billing service unavailable on device.");
            BillingLogger logger = client.logger;
            BillingResult result = BillingResults.SERVICE_UNAVAILABLE;
            logger.logFailure(BillingLogEvents.createFailureLog(reason, 6, result));
            stateListener.onBillingSetupFinished(result);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu holds the restore item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.inapp_menu, menu);
        return true;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation goes through the normal back handling.
        onBackPressed();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_restore) {
            // This toast is shown before readiness is checked. When the client isn't ready, the
            // error toast follows it.
            Toasty.info(this, "Restoring purchases...").show();

            BillingManager manager = billingManager;
            BillingClientImpl client = manager.playClient;
            // The client may be null here. Restoring is only attempted on a ready connection.
            if (client != null && client.isReady()) {
                // Both restoring flags are set before either query starts, so they are already
                // true when the queries run.
                manager.subsRestoring = true;
                manager.inAppRestoring = true;
                manager.queryPurchases("subs", manager.subsRestored);
                manager.queryPurchases("inapp", manager.inAppRestored);
            } else {
                Context context = manager.context;
                Toasty.custom(context, "Something went wrong. Please try again later!",
                        ContextCompat.getDrawable(context, es.dmoral.toasty.R.drawable.ic_clear_white_24dp),
                        ContextCompat.getColor(context, es.dmoral.toasty.R.color.errorColor),
                        ContextCompat.getColor(context, es.dmoral.toasty.R.color.defaultTextColor), true).show();
            }
            return true;
        } else {
            // Returning false leaves other menu items to the framework.
            return false;
        }
    }

}
