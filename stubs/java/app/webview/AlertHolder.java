package app.webview;

import android.app.AlertDialog;

/**
 * Stand-in for AdColony's alert holder (ad SDK, not served): whether its alert shows, and the
 * alert. Ads: no alert is ever shown.
 */
public class AlertHolder {
    public boolean showing;
    public AlertDialog alert;
}
