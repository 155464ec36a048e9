package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' RequestConfiguration: -1 in a tag means it is not set.
 */
public class RequestConfiguration {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
