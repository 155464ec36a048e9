package com.google.android.play.core.tasks;

/**
 * Stand-in for Play Core's on-success listener entry: a successful task's result goes to the
 * listener on the executor.
 */
public class SuccessCallback {
    private final MainExecutor executor;
    private final OnSuccessListener listener;

    public SuccessCallback(MainExecutor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(Task task) {
        if (task.exception == null) {
            executor.execute(() -> listener.onSuccess(task.result));
        }
    }
}
