package billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.h2_2;
import com.google.android.gms.internal.play_billing.j2_2;
import com.google.gson.o_2;
import com.veldevia.vikslib.activities.InAppProductsBillingActivity;

import gc.InAppItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ra.ListenerAdapter;

import x2.BillingClientCore;
import x2.BillingListener;
import x2.ClientCallable;

public final class BillingManager {
    public final BillingHost host;
    public final BillingClientCore billingClient;
    public final Context context;
    public String payload = "";

    public transient boolean subsRestoring = false;
    public transient boolean inAppRestoring = false;

    public final HashSet subsRestored = new HashSet<>();
    public final HashSet inAppRestored = new HashSet<>();
    public final String[] subscriptionIds = {"sampleapp.qc.sub.pro"};
    public final String[] inAppProductIds = {"sampleapp.qc.pro", "sampleapp.qc.customtemplates", "sampleapp.qc.photofilters", "sampleapp.qc.frames", "sampleapp.qc.stickers"};

    public BillingManager(Context context, BillingHost host) {
        ListenerAdapter listener = new ListenerAdapter(this, 4);
        this.context = context;
        this.host = host;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = new BillingClientCore(context, listener);
    }

    public static ArrayList loadPurchases(Context context) {
        String savedItems = PreferenceManager.getDefaultSharedPreferences(context).getString("InAppActiveItems", "");
        if (!savedItems.isEmpty()) {
            try {
                InAppItem[] allItems = (InAppItem[]) new o_2().a().b(InAppItem[].class, savedItems);
                return new ArrayList<>(Arrays.asList(allItems));
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }
        return new ArrayList<>();
    }

    public static void savePurchases(Context context, List list) {
        String purchases = new o_2().a().e(list);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("InAppActiveItems", purchases);
        editor.apply();
    }

    public final HashMap buildItemMap() {
        HashMap map = new HashMap<>();
        ArrayList<InAppItem> activeItems = loadPurchases(context);
        for (InAppItem item : activeItems) {
            map.put(item.c, item);
        }
        for (String productId : subscriptionIds) {
            if (!map.containsKey(productId)) {
                map.put(productId, new InAppItem(productId, false, true));
            }
        }
        String[] strArr = this.inAppProductIds;
        for (String productId : strArr) {
            if (!map.containsKey(productId)) {
                map.put(productId, new InAppItem(productId, false, false));
            }
        }
        return map;
    }

    public final void queryPurchases(String productType, HashSet skus) {
        PurchaseProcessor processor = new PurchaseProcessor(this, skus, productType);
        BillingClientCore client = this.billingClient;
        if (!client.isReady()) {
            client.logger.log(jb.BillingLogs.failureEvent(2, 9, x2.BillingResults.CLIENT_NOT_READY));
            h2_2 h2 = j2_2.d;
            processor.processPurchases(com.google.android.gms.internal.play_billing.b_2.g);
        } else if (TextUtils.isEmpty(productType)) {
            com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Please provide a valid product type.");
            client.logger.log(jb.BillingLogs.failureEvent(50, 9, x2.BillingResults.EMPTY_PRODUCT_TYPE));
            h2_2 h2 = j2_2.d;
            processor.processPurchases(com.google.android.gms.internal.play_billing.b_2.g);
        } else if (client.submitTask(new ClientCallable(client, productType, processor, 2), 30000L, new androidx.appcompat.widget.j_2(client, processor, 14), client.callbackHandler()) == null) {
            BillingListener result = client.connectionStateResult();
            client.logger.log(jb.BillingLogs.failureEvent(25, 9, result));
            h2_2 h2 = j2_2.d;
            processor.processPurchases(com.google.android.gms.internal.play_billing.b_2.g);
        }
    }

    public final void markPurchased(List skus) {
        Context context = this.context;
        ArrayList<InAppItem> items = loadPurchases(context);
        Iterator<String> iterator = skus.iterator();
        while (iterator.hasNext()) {
            String sku = iterator.next();
            boolean isSubs = Arrays.asList(this.subscriptionIds).contains(sku);
            boolean matchFound = false;
            Iterator<InAppItem> iterator1 = items.iterator();
            while (iterator1.hasNext()) {
                InAppItem item = iterator1.next();
                if (item.c.equals(sku)) {
                    matchFound = true;
                    new Date().getTime();
                    break;
                }
            }
            if (!matchFound) {
                new Date().getTime();
                items.add(new InAppItem(sku, true, isSubs));
            }
        }
        savePurchases(context, items);
        BillingHost host = this.host;
        if (host != null) {
            InAppProductsBillingActivity activity = (InAppProductsBillingActivity) host;
            Iterator<String> productIterator = skus.iterator();
            while (true) {
                if (!productIterator.hasNext()) {
                    return;
                }
                String id = productIterator.next();
                InAppItem activePurchase = (InAppItem) activity.productDetails.get(id);
                activePurchase.d = true;
                InAppProductAdapter adapter = activity.adapter;
                for (int i = 0; i < adapter.items.size(); ++i) {
                    if (((InAppItem) adapter.items.get(i)).c.equals(id)) {
                        ((InAppItem) adapter.items.get(i)).d = true;
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }
}
