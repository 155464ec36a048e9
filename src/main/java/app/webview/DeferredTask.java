/*
 * A Runnable whose integer kind picks one action to run on a single untyped target, and each
 * branch casts that target to the type it needs. The branches send JSON messages through
 * JsMessage, tear down ad views, web views and containers, commit a config writer, flush a log
 * buffer, or send a heartbeat and schedule the next one. Clearing a container chains work: it
 * posts a new kind-5 task for each plain web controller not yet destroyed, so those web views are
 * stripped on a later post. Any kind other than 0 to 11 runs the heartbeat branch, so the target's
 * type must match the kind or the cast throws ClassCastException.
 */
package app.webview;

import android.content.Context;

import com.adcolony.sdk.AdColonyAdViewActivity;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import common.StringHelpers;
import common.MergedHelpers;

import app.callbacks.InterstitialCallback;
import app.core.ConfigWriter;
import app.logging.JsonLogBuffer;
import app.tasks.CallbackTask;
import app.logging.LogBuilder;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

/** Runs one of several deferred actions on the target; the kind selects which one. */
public final class DeferredTask implements Runnable {
    /**
     * Picks the branch in run; values outside 0 to 11 fall to the heartbeat branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind; for example, kind 4 needs a CallbackTask and kind 9 a
     * ConfigWriter.
     */
    public final Object target;

    /**
     * Takes kind first; the constructor at the end of the class takes the same two values in the
     * opposite order.
     */
    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdViewRequest request = (AdViewRequest) this.target;
                // The not-filled callback gets the zone found by the request's zone id, and it
                // runs before the context check.
                request.onRequestNotFilled(AdSdk.findZone(request.zoneId));
                // The log is emitted only when AdGlobals.hasContext() is false.
                if (!AdGlobals.hasContext()) {
                    StringHelpers.log(true,
                            ((StringBuilder) LogBuilder.build(2,
                            "RequestNotFilled called for AdView due to a missing context. ").payload).toString(), 0, 0);
                }
                return;
            }
            case 1: {
                AdSdk.prepare();
                AdJson message = new AdJson();
                MergedHelpers.putObject(message, "options", ((AdOptions) this.target).values);
                new JsMessage(1, message, "Options.set_options").send();
                return;
            }
            case 2: {
                Context context = AdGlobals.context;
                // The ad view activity is closed only when it is the current context; the view
                // cleanup below runs either way.
                if (context instanceof AdColonyAdViewActivity) {
                    ((AdColonyAdViewActivity) context).closeAdView();
                }
                AdViewStore store = AdGlobals.manager().getViewStore();
                String adId = ((BannerView) this.target).adId;
                // The id is removed under the store's own lock, so any code sharing that lock
                // never sees the map mid-change; this happens before the container is destroyed
                // and before the JavaScript side is told.
                synchronized (store.lock) {
                    store.views.remove(adId);
                }
                store.destroyContainer(((BannerView) this.target).containerView);
                AdJson message = new AdJson();
                MergedHelpers.putString(message, "id", ((BannerView) this.target).adId);
                new JsMessage(1, message, "AdSession.on_ad_view_destroyed").send();
                ViewEventListener eventListener = ((BannerView) this.target).eventListener;
                // A listener is optional, and the destroyed event fires only after the JavaScript
                // message has been sent.
                if (eventListener != null) {
                    eventListener.onDestroyed();
                }
                return;
            }
            case 3:
                // The callback is skipped only when the current context is the interstitial
                // activity.
                if (!(AdGlobals.context instanceof AdColonyInterstitialActivity)) {
                    Interstitial ad = (Interstitial) this.target;
                    InterstitialCallback callback = ad.listener;
                    if (callback != null) {
                        callback.handle(ad);
                    }
                }
                return;
            case 4: {
                ((CallbackTask) this.target).invoke();
                return;
            }
            case 5: {
                AdController controller = (AdController) this.target;
                // The chrome client is dropped and the view client is replaced before about:blank
                // is loaded, so that load reports to the new client, not the old one.
                controller.setWebChromeClient(null);
                controller.setWebViewClient(new AdWebViewClient(controller, 1));
                controller.clearCache(true);
                controller.removeAllViews();
                controller.loadUrl("about:blank");
                return;
            }
            // Detaches the JavaScript interface registered under the name NativeLayer.
            case 6:
                ((ModuleController) this.target).removeJavascriptInterface("NativeLayer");
                return;
            case 7:
                clearContainer();
                return;
            case 8:
                AdSessionHelper.release((AdSessionHelper) this.target);
                return;
            case 9:
                ((ConfigWriter) this.target).commit();
                return;
            case 10:
                flushPending();
                return;
            case 11: {
                AdJson message = new AdJson();
                MergedHelpers.putString(message, "type", "open_hook");
                MergedHelpers.putString(message, "message", (String) this.target);
                new JsMessage(0, message, "CustomMessage.controller_send").send();
                return;
            }
            default: {
                // The heartbeat is sent on every run; only the rescheduling depends on the running
                // state.
                new JsMessage("AdColony.heartbeat", 1).send();
                HeartbeatController monitor = (HeartbeatController) this.target;
                if (AdGlobals.isRunning()) {
                    // A follow-up heartbeat is scheduled only while the SDK is running; otherwise
                    // the chain stops after this send.
                    Countdown timer = new Countdown(AdGlobals.manager().heartbeatInterval);
                    // The follow-up task is stored in monitor.scheduled and posted after the
                    // countdown's remaining milliseconds, taken from the manager's heartbeat
                    // interval.
                    BridgeTask task = new BridgeTask(28, monitor, timer);
                    monitor.scheduled = task;
                    ThreadHelper.postDelayed(task, timer.remainingMs());
                }
                return;
            }
        }
    }

    private void clearContainer() {
        int index = 0;
        // Keys and handlers are paired by index. The loop is bounded by the handler count, so
        // messageTypes must hold at least as many entries.
        while (index < ((AdContainerView) this.target).messageHandlers.size()) {
            String type = ((AdContainerView) this.target).messageTypes.get(index);
            MessageHandler messageHandler = ((AdContainerView) this.target).messageHandlers.get(index);
            // The registry is fetched on each pass, and its modules map is locked while a handler
            // is removed from its type's list; a type with no list is skipped.
            ModuleRegistry registry = AdGlobals.manager().moduleRegistry();
            synchronized (registry.modules) {
                ArrayList handlers = registry.modules.get(type);
                if (handlers != null) {
                    handlers.remove(messageHandler);
                }
            }
            index++;
        }
        ((AdContainerView) this.target).messageTypes.clear();
        ((AdContainerView) this.target).messageHandlers.clear();
        ((AdContainerView) this.target).removeAllViews();
        AdContainerView adContainerView = (AdContainerView) this.target;
        // The listener and session are dropped only after every handler has been unregistered and
        // every child view removed.
        adContainerView.listener = null;
        adContainerView.session = null;
        for (AdController adController : adContainerView.webViews.values()) {
            // session helpers are left untouched
            if (!(adController instanceof AdSessionHelper)) {
                // A module controller is not posted for destruction; instead, its heartbeat entry
                // is removed by module id, and it is unregistered by its adc module id.
                if (adController instanceof ModuleController) {
                    AdManager manager = AdGlobals.manager();
                    ModuleController moduleController = (ModuleController) adController;
                    manager.heartbeats.remove(Integer.valueOf(moduleController.getModuleId()));
                    ModuleRegistry adModuleRegistry = manager.moduleRegistry();
                    adModuleRegistry.unregister(moduleController.getAdcModuleId());
                } else if (!adController.destroyed) {
                    // The flag is set before the kind-5 task is posted, so a second clear of the
                    // same controller queues nothing more.
                    adController.destroyed = true;
                    ThreadHelper.post(new DeferredTask(adController, 5));
                }
            }
        }
        for (AdContainer adLayer : ((AdContainerView) this.target).videoViews.values()) {
            // Each video layer is destroyed and then flagged, before the maps that hold it are
            // cleared.
            adLayer.destroy();
            adLayer.destroyed = true;
        }
        ((AdContainerView) this.target).videoViews.clear();
        ((AdContainerView) this.target).videoCallbacks.clear();
        ((AdContainerView) this.target).webViews.clear();
        ((AdContainerView) this.target).textViews.clear();
        ((AdContainerView) this.target).imageViews.clear();
        ((AdContainerView) this.target).textCallbacks.clear();
        ((AdContainerView) this.target).views.clear();
        ((AdContainerView) this.target).destroyed = true;
    }

    private void flushPending() {
        // The buffer itself is the lock, so pending cannot change between serializing it and
        // clearing it.
        synchronized (((JsonLogBuffer) this.target)) {
            try {
                // An empty pending list does nothing. Otherwise the entries are serialized with
                // the buffer's writer, posted compressed, and then cleared; on IOException or
                // JSONException they are dropped, so failed entries are never retried.
                if (((JsonLogBuffer) this.target).pending.size() > 0) {
                    JsonLogBuffer jsonLogBuffer = (JsonLogBuffer) this.target;
                    jsonLogBuffer.list.postCompressed(jsonLogBuffer.serialize(jsonLogBuffer.writer, jsonLogBuffer.pending));
                    ((JsonLogBuffer) this.target).pending.clear();
                }
            } catch (IOException unused) {
                ((JsonLogBuffer) this.target).pending.clear();
            } catch (JSONException unused2) {
                ((JsonLogBuffer) this.target).pending.clear();
            }
        }
    }

    /**
     * Sets the same two fields as the first constructor but takes target first; clearContainer
     * uses this form to queue kind 5.
     */
    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
