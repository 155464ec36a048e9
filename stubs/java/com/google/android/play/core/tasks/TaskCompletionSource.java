package com.google.android.play.core.tasks;

/**
 * Stand-in for Play Core's TaskCompletionSource: task completes with the result or error set here.
 */
public class TaskCompletionSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
