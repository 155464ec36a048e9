package playtasks;

import androidx.emoji2.text.t_2;

import executors.MainExecutor;

/**
 * Stand-in for Play Core's on-success listener entry: a successful task's result goes to the
 * listener on the executor.
 */
public class SuccessCallback {
    private final MainExecutor executor;
    private final tasks.SuccessCallback listener;

    public SuccessCallback(MainExecutor executor, tasks.SuccessCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(t_2 task) {
        if (task.exception == null) {
            executor.execute(() -> listener.onSuccess(task.result));
        }
    }
}
