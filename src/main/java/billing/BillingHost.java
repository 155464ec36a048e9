package billing;

/** The screen that BillingManager reports to (InAppProductsBillingActivity). */
public interface BillingHost {
}
