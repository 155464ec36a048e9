package com.google.android.play.core.internal;

import com.google.android.play.core.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's service connection: it runs each call at once.
 */
public class ServiceConnector {
    public void execute(Runnable call, TaskCompletionSource source) {
        // The source is ignored and the call runs on the caller's thread, with no service binding,
        // unlike Play Core, which queues calls until it is bound to the Play Store.
        call.run();
    }
}
