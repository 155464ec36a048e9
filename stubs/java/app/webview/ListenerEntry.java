package app.webview;

/**
 * Stand-in for an AdColony log buffer entry (ad SDK, not served).
 */
public class ListenerEntry {
}
