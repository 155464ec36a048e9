package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads latency listener (an SDK internal), under its obfuscated name:
 * b reports a latency, d a failure, each from a start time in epoch milliseconds.
 */
public interface zr0 {
    void b(int adType, long startMillis);

    void d(String message, int adType, long startMillis);
}
