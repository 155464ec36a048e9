/*
 * Empty callback for the Mobile Ads SDK's initialization; the per-adapter InitializationStatus it
 * receives is ignored.
 */
package meldelio;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * MainActivity's Mobile Ads initialization listener. Nothing waits for the initialization, so
 * completion needs no action.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
