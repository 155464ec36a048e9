package providers;

/**
 * Stand-in for FirebaseUI's ProviderAvailability: the Facebook login SDK (its stand-in) is present.
 */
public class ProviderAvailability {
    public static final boolean facebookAvailable = true;
}
