package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Mobile Ads' executors: each task runs on a new background thread.
 */
public class hr {
    public static final Executor a = task -> new Thread(task).start();
    public static final Executor b = a;
}
