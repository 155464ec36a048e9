package com.google.android.play.core.tasks;

/**
 * Stand-in for Play Core's Task: listenerQueue queues its listeners, notifyListeners() hands a
 * completed task to them.
 */
public class Task {
    public final TaskListenerQueue listenerQueue = new TaskListenerQueue();
    public boolean complete;
    public Object result;
    public Exception exception;

    /**
     * A second completion overwrites the first and notifies again, unlike Play Core, which throws
     * once a task is complete.
     */
    public void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        notifyListeners();
    }

    public void notifyListeners() {
        if (complete) {
            listenerQueue.flush(this);
        }
    }
}
