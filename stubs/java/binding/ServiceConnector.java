package binding;

import playtasks.TaskSource;

/**
 * Stand-in for Play Core's service connection: it runs each call at once.
 */
public class ServiceConnector {
    public void execute(Runnable call, TaskSource source) {
        call.run();
    }
}
