package app.parcel;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' runnable that initializes on an executor.
 */
public class InitRunnable implements Runnable {
    private final MobileAdsManager manager;
    private final Context context;

    public InitRunnable(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnThread(context);
    }
}
