package playbilling;

/** Stand-in for the Play Billing Library's table of fixed BillingResults. */
public final class PlayBillingResults {
    public static final PlayBillingResult OK = new PlayBillingResult(0, "");
    public static final PlayBillingResult USER_CANCELED = new PlayBillingResult(1, "User canceled.");
    public static final PlayBillingResult ALREADY_CONNECTED = new PlayBillingResult(0, "");
    public static final PlayBillingResult DISCONNECTED = new PlayBillingResult(-1, "Service disconnected.");
    public static final PlayBillingResult SERVICE_TIMEOUT = new PlayBillingResult(-3, "Timeout communicating with service.");
    public static final PlayBillingResult SERVICE_UNAVAILABLE = new PlayBillingResult(3, "Billing service unavailable on device.");
    public static final PlayBillingResult CONNECTION_IN_PROGRESS = new PlayBillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final PlayBillingResult EMPTY_SKU_TYPE = new PlayBillingResult(5, "SKU type can't be empty.");
    public static final PlayBillingResult EMPTY_PRODUCT_TYPE = new PlayBillingResult(5, "Product type can't be empty.");

    private PlayBillingResults() {
    }
}
