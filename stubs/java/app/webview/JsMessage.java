package app.webview;

/**
 * Stand-in for AdColony's controller message (ad SDK, not served): a message type with its JSON
 * data. No controller runs (ads: nothing is fetched), so a sent message reaches no one.
 */
public class JsMessage {
    public String messageType;
    public AdJson data;

    public JsMessage(AdJson data) {
        this.data = data;
        this.messageType = data.optString("m_type");
    }

    public JsMessage(int origin, AdJson data, String messageType) {
        this.data = data;
        this.messageType = messageType;
    }

    public JsMessage(String messageType, int origin) {
        this(origin, new AdJson(), messageType);
    }

    public JsMessage createReply(AdJson reply) {
        return new JsMessage(0, reply, "reply");
    }

    public void send() {
    }
}
