package shared;

import playbilling.PlayBillingResult;

/** Stand-in for the Play Billing Library's builders of internal log events. */
public final class Utils {
    private Utils() {
    }

    public static Object createFailureLog(int reason, int operation, PlayBillingResult result) {
        return "failure " + reason + " in " + operation + ": " + result.responseCode;
    }

    public static Object createSuccessLog(int operation) {
        return "success in " + operation;
    }
}
