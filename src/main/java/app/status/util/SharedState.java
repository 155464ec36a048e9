package app.status.util;

/**
 * Type of AppUtils.sharedState; nothing reads or writes any member of it.
 */
public class SharedState {
}
