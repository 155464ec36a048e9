package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads latency listener (an SDK internal): it reports a latency or a
 * failure, each from a start time in epoch milliseconds.
 */
public interface LatencyListener {
    void reportLatency(int adType, long startMillis);

    void reportFailure(String message, int adType, long startMillis);
}
