package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' InitializationStatus: initialization is always complete and no
 * adapter is loaded.
 */
public class InitializationStatus {
}
