package com.google.android.gms.internal.ads;

/**
 * Stand-in for the debug switch of OMID (the ad SDK's viewability library, merged into Google
 * Mobile Ads): off.
 */
public class OmidDebug {
    public static final Boolean ENABLED = Boolean.FALSE;
}
