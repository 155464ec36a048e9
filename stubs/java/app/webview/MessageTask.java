package app.webview;

import common.MergedHelpers;

/**
 * Stand-in for AdColony's message reply tasks (ad SDK, not served): kind 1 replies with the
 * device info, other kinds reply success.
 */
public class MessageTask implements Runnable {
    public final JsMessage message;
    public final int kind;

    public MessageTask(JsMessage message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdJson reply = kind == 1 ? AdGlobals.manager().device().getMetadata() : new AdJson();
        if (kind != 1) {
            MergedHelpers.putBoolean(reply, "success", true);
        }
        message.createReply(reply).send();
    }
}
