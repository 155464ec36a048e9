package playbilling;

/** Stand-in for the Play Billing Library's BillingResult: a response code and a message. */
public class PlayBillingResult {
    public final int responseCode;
    public final String debugMessage;

    public PlayBillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
