package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (ads SDK): payload is the request data it hands on
 * to the query-info generator.
 */
public class AdRequest {
    public Object payload;

    /**
     * The builder is ignored here; the real AdRequest carries the settings made on its Builder.
     */
    public AdRequest(Builder builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static class Builder {
    }
}
