package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Mobile Ads' executors (an SDK internal): BACKGROUND is the SDK's default
 * background pool and LOADER its ad-loader pool. Here each task runs on a new background thread.
 */
public class AdExecutors {
    public static final Executor BACKGROUND = task -> new Thread(task).start();
    public static final Executor LOADER = BACKGROUND;
}
