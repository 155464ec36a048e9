package app.webview;

/**
 * Stand-in for an AdColony on-device-tracking column (ad SDK, not served): type 3 is text.
 */
public class ColumnSpec {
    public String name;
    public int type;
}
