package app.webview;

/**
 * Stand-in for AdColony's on-device-tracking result callback interface (ad SDK, not served).
 */
public interface ConfigOptions {
    void sendOdt(Object store);
}
