package app.webview;

/**
 * Stand-in for AdColony's container message handlers (ad SDK, not served). Ids 2 and 3 create
 * and destroy web views (BridgeTask types 5 and 6); the video, text and image views of ids 0, 1
 * and 4 to 7 are not made, as ads stay empty.
 */
public class ContainerHolder implements MessageHandler {
    public final AdContainerView container;
    public final int id;

    public ContainerHolder(AdContainerView container, int id) {
        this.container = container;
        this.id = id;
    }

    @Override
    public void handle(JsMessage message) {
        if (id == 2) {
            ThreadHelper.post(new BridgeTask(5, this, message));
        } else if (id == 3) {
            ThreadHelper.post(new BridgeTask(6, this, message));
        }
    }
}
