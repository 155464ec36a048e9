package app.tasks;

/**
 * Stand-in for an AdColony deferred callback (ad SDK, not served).
 */
public interface CallbackTask {
    void invoke();
}
