package playbilling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.k3_2;

/**
 * Stand-in for the Play Billing Library's purchases-updated broadcast receiver. No billing
 * service sends it anything, so it ignores what it receives.
 */
public class PurchasesReceiver extends BroadcastReceiver {
    public final k3_2 host;
    public boolean registered;

    public PurchasesReceiver(k3_2 host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
