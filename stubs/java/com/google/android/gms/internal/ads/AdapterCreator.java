package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' mediation adapter creator (an SDK internal): there are no adapters.
 */
public class AdapterCreator {
}
