package app.webview;

/**
 * Stand-in for AdColony's controller heartbeat (ad SDK, not served): checkTask sends the next
 * heartbeat, scheduled is the pending timeout check, lastReply the last heartbeat reply.
 */
public class HeartbeatController {
    private static final HeartbeatController INSTANCE = new HeartbeatController();
    public final Runnable checkTask = new DeferredTask(12, this);
    public Runnable scheduled;
    public AdJson lastReply;

    public static HeartbeatController getInstance() {
        return INSTANCE;
    }

    public void handle(JsMessage message) {
        lastReply = message.data;
    }

    public void stop() {
        if (scheduled != null) {
            ThreadHelper.cancel(scheduled);
            scheduled = null;
        }
        ThreadHelper.cancel(checkTask);
    }
}
