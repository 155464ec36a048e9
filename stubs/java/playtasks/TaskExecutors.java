package playtasks;

import executors.MainExecutor;

/**
 * Stand-in for Play Core's TaskExecutors.
 */
public class TaskExecutors {
    public static final MainExecutor MAIN_THREAD = new MainExecutor();
}
