package update;

/**
 * Stand-in for Play In-App Update's AppUpdateOptions.
 */
public class UpdateOptions {
    public static UpdateOptions defaults() {
        return new UpdateOptions();
    }
}
