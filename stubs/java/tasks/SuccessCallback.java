package tasks;

/**
 * Stand-in for Play Core's OnSuccessListener.
 */
public interface SuccessCallback {
    void onSuccess(Object result);
}
