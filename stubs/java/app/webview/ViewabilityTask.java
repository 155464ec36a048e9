package app.webview;

/**
 * Stand-in for AdColony's viewability check (ad SDK, not served): ads stay empty, so nothing is
 * measured.
 */
public class ViewabilityTask implements Runnable {
    public final int kind;
    public final AdContainerView container;
    public final boolean advanced;

    public ViewabilityTask(int kind, AdContainerView container, boolean advanced) {
        this.kind = kind;
        this.container = container;
        this.advanced = advanced;
    }

    @Override
    public void run() {
    }
}
