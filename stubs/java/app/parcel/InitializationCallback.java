package app.parcel;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Mobile Ads' initialization callback: marks the manager initialized and
 * reports completion to every queued listener.
 */
public class InitializationCallback {
    private final MobileAdsManager manager;

    public InitializationCallback(MobileAdsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            listeners = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(manager.reportInitialized());
        }
    }
}
