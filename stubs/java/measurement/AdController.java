package measurement;

/**
 * Stand-in for Google Analytics for Firebase's logging bridge (measurement, not served; not the
 * app.webview AdController): it holds the runtime whose log the bridge writes to.
 */
public class AdController {
    public Object runtime;
}
