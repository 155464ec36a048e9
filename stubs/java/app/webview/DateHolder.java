package app.webview;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for AdColony's timestamp holder (ad SDK, not served).
 */
public class DateHolder {
    public static final DateFormat FORMATTER = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSSZ", Locale.US);
    public Date date;
}
