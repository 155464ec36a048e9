package app.webview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AdColony's controller message registry (ad SDK, not served): message handlers by
 * message type, and the next message id.
 */
public class ModuleRegistry {
    public final Map<String, ArrayList<MessageHandler>> modules = new HashMap<>();
    public int nextMessageId;

    public void register(String type, MessageHandler handler) {
        synchronized (modules) {
            ArrayList<MessageHandler> handlers = modules.get(type);
            if (handlers == null) {
                handlers = new ArrayList<>();
                modules.put(type, handlers);
            }
            handlers.add(handler);
        }
    }

    public void unregister(int moduleId) {
        AdGlobals.manager().modules.remove(moduleId);
    }
}
