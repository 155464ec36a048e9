package app.reporting;

/**
 * Stand-in for AdColony's log level (ad SDK, not served): code 0 error, 1 warning; fatal ones are
 * also meant for the SDK's own report.
 */
public class ReportType {
    public static final ReportType ERROR = new ReportType(true, 0);
    public static final ReportType WARNING = new ReportType(false, 1);
    public static final ReportType DEVELOPER = new ReportType(false, 0);

    public final boolean fatal;
    public final int code;

    public ReportType(boolean fatal, int code) {
        this.fatal = fatal;
        this.code = code;
    }
}
