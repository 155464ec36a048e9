package playtasks;

import androidx.emoji2.text.t_2;

/**
 * Stand-in for Play Core's TaskCompletionSource: task completes with the result or error set here.
 */
public class TaskSource {
    public final t_2 task = new t_2();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
