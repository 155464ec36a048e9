package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads client flag.
 */
public class rd {
}
