package app.webview;

/**
 * Stand-in for AdColony's device info (ad SDK, not served): no device data is collected, so its
 * JSON stays empty.
 */
public class LaunchSession {
    public final Status status = new Status();
    public final AdJson properties = new AdJson();

    public static float displayScale() {
        android.content.Context context = AdGlobals.context;
        return context == null ? 1f : context.getResources().getDisplayMetrics().density;
    }

    public AdJson getMetadata() {
        return new AdJson();
    }

    public AdJson getSnapshot() {
        return new AdJson();
    }

    public static class Status {
        public boolean ready;
    }
}
