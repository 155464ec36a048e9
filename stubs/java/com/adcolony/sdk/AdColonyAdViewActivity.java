package com.adcolony.sdk;

import android.app.Activity;

/**
 * Stand-in for AdColony's AdColonyAdViewActivity (ad SDK, not served). Ads: it is never started.
 */
public class AdColonyAdViewActivity extends Activity {
    /** Closes the ad view screen. */
    public void closeAdView() {
        finish();
    }
}
