package merge;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for FirebaseUI Auth's ProfileMerger continuation (an R8-merged lambda class, id 0; not
 * served): whatever the profile update did, the chain goes on with the original sign-in result.
 */
public final class ResultContinuation implements Continuation {
    public final Object result;
    public final int id;

    public ResultContinuation(Object result, int id) {
        this.result = result;
        this.id = id;
    }

    @Override
    public Object then(Task task) {
        return Tasks.forResult(result);
    }
}
