package app.parcel;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.AdapterCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Mobile Ads' MobileAds settings manager (zzej), under the name and members
 * that MainActivity's inlined MobileAds.initialize uses. Initialization fetches nothing and
 * reports completion to the queued listeners.
 */
public class MobileAdsManager {
    private static final MobileAdsManager instance = new MobileAdsManager();
    public final Object lock = new Object();
    public final Object clientLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public Client client;
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static MobileAdsManager getInstance() {
        return instance;
    }

    /** The initialization status: complete, with no adapters. */
    public InitializationStatus reportInitialized() {
        return new InitializationStatus();
    }

    public void ensureClient(Context context) throws RemoteException {
        if (client == null) {
            client = new Client();
        }
    }

    public void initializeOnThread(Context context) {
        client.initialize();
    }

    /** The ads service client: it keeps the initialization callback and calls it on initialize. */
    public static class Client {
        private InitializationCallback callback;

        public void setInitializationListener(InitializationCallback callback) throws RemoteException {
            this.callback = callback;
        }

        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        }

        public void setRequestConfiguration(ValuePair configuration) throws RemoteException {
        }

        void initialize() {
            if (callback != null) {
                callback.onInitialized();
            }
        }
    }
}
