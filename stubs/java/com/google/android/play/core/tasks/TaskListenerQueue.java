package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Core's task listener queue: add queues a listener, flush hands the completed
 * task to the queued ones.
 */
public class TaskListenerQueue {
    private final List<SuccessCallback> queue = new ArrayList<>();

    public void add(SuccessCallback listener) {
        queue.add(listener);
    }

    public void flush(Task task) {
        List<SuccessCallback> listeners = new ArrayList<>(queue);
        queue.clear();
        for (SuccessCallback listener : listeners) {
            listener.onComplete(task);
        }
    }
}
