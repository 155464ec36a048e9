package com.adcolony.sdk;

import android.app.Activity;

/**
 * Stand-in for AdColony's AdColonyInterstitialActivity (ad SDK, not served). Ads: it is never started.
 */
public class AdColonyInterstitialActivity extends Activity {
}
