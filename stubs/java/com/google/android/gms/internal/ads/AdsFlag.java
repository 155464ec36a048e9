package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads client flag (an SDK internal), read through ClientSettings.
 */
public class AdsFlag {
}
