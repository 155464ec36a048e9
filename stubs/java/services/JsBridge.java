package services;

/**
 * Stand-in for Google Mobile Ads' click bridge (not served): always restricted, so JS dialogs are
 * shown natively.
 */
public class JsBridge {
    public boolean isRestricted() {
        return true;
    }

    public void handle(String js) {
    }
}
