/*
 * Runs one deferred action chosen by an integer type code, casting target and payload to whatever
 * that case expects. Most cases answer messages from a JavaScript controller. They create and
 * destroy ad containers and web views, register per-container message handlers, forward reward and
 * IAB events, and perform file operations whose outcome goes back as a reply carrying a "success"
 * flag. Every file case calls checkStorage first and FileUtils.finish on the holder's fileUtils
 * last, on every exit path. Any type code without its own case treats target as a heartbeat
 * controller and payload as a countdown, then halts, stops or reschedules the heartbeat.
 */
package app.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import common.StringHelpers;
import common.MergedHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;

import buffers.JsonLogBuffer;
import errors.ErrorType;
import files.FileUtils;
import interstitials.InterstitialListener;
import app.reporting.ReportType;
import rewards.RewardEvent;
import texts.TextHolder;
import zones.RewardManager;
import zones.Zone;

/**
 * Each instance carries one action; the switch in run decides how target and payload are read, so
 * a mismatched pairing fails with ClassCastException when the task runs.
 */
public final class BridgeTask implements Runnable {
    /**
     * Object the action works on; its runtime class depends on type, for example a FileHolder for
     * the file cases or a HeartbeatController for the default branch.
     */
    public final Object target;
    /**
     * Action input, usually a JsMessage from the controller, but also a String, a Context, a
     * dialog builder or a countdown depending on type.
     */
    public final Object payload;
    /**
     * Selects the branch in run; values 0 to 27 have their own case and anything else goes to
     * checkHeartbeat.
     */
    public final int type;

    /**
     * Argument order is type, target, payload.
     */
    public BridgeTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same fields as the other constructor but with the reversed argument order payload, target,
     * type; callers must match the order they use.
     */
    public BridgeTask(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Every case returns right after its work, so exactly one branch runs per task; only case 0
     * catches cast or listener failures.
     */
    @Override public void run() {
        // Shared severity passed to every log message written in this method.
        ReportType reportType = ReportType.DEVELOPER;

        switch (this.type) {
            // Here target holds the serialized message body and payload the event name used as the
            // listener key; with no listener registered for that name nothing happens.
            case 0: {
                try {
                    String serialized = (String) this.target;
                    String eventName = (String) this.payload;
                    MessageListener listener = AdGlobals.manager().messageListeners.get(eventName);
                    if (listener != null) {
                        listener.onMessage(new CustomMessage(eventName, serialized));
                    }
                } catch (RuntimeException e) {
                    // Listener failures are ignored.
                }

                return;
            }

            // An empty payload clears the sink instead of writing an empty string, so "" acts as a
            // reset command.
            case 1: {
                String text = (String) this.payload;
                if (!text.isEmpty()) {
                    ((TextHolder) this.target).sink.write(text);
                } else {
                    ((TextHolder) this.target).sink.clear();
                }

                return;
            }

            // The payload string is parsed first and the parsed result is what the request
            // handles.
            case 2: {
                AdRequest request = (AdRequest) this.target;
                request.handle(AdUtils.parse((String) this.payload));

                return;
            }

            case 3: {
                InterstitialListener listener = (InterstitialListener) this.target;
                listener.onResult(AdUtils.parse((String) this.payload));

                return;
            }

            // Adds a progress view to the container as a square of 4 density-independent pixels
            // pinned to the bottom edge.
            case 4: {
                Context context = (Context) this.payload;
                AdContainer adLayer = (AdContainer) this.target;

                adLayer.progressView = new AdLayerHelper(adLayer, context);

                // Casting after the multiply truncates, so density 1.5 gives 6 pixels and density
                // 2.0 gives 8.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (adLayer.density * 4), (int) (adLayer.density * 4));
                // The top margin pushes the view down to the last 4 dp of the container; with
                // height 800 and density 2.0 the margin is 800 - 8 = 792.
                params.setMargins(0, adLayer.containerView.height - (int) (adLayer.density * 4), 0, 0);
                params.gravity = Gravity.NO_GRAVITY;

                adLayer.containerView.addView(adLayer.progressView, params);
                return;
            }

            // Handles WebView.create for one container: a controller is either fetched from
            // existing modules or built new, then registered under the message id and
            // acknowledged.
            case 5: {
                AdContainerView container = ((ContainerHolder) this.target).container;
                JsMessage message = (JsMessage) this.payload;

                AdJson info = message.data;
                // The message id becomes the key in both of the container's maps, which case 6
                // later uses to remove the view.
                int id = info.getInt("id");
                boolean moduleControlled = info.getBoolean("is_module");

                AdController controller = null;
                AdManager manager = AdGlobals.manager();


                // Module-controlled views reuse a controller already held in manager.modules under
                // module_id rather than creating one.
                if (moduleControlled) {
                    controller = manager.modules.get(info.getInt("module_id"));
                    if (controller != null) {
                        controller.initialize(message, id, container);
                        controller.start();
                    } else {
                        // With no module under that id the container is still notified, with a
                        // null controller, and nothing is registered or replied.
                        WrappedPayload log = new WrappedPayload(2);
                        log.appendText("Module WebView created with invalid id");
                        log.logMessage(reportType);
                        container.onWebViewCreated(controller, ErrorType.OTHER);

                        return;
                    }
                } else {
                    try {
                        // A creation failure disables the whole ad layer through AdUtils.disable,
                        // notifies the container with a null controller and returns before
                        // registration.
                        controller = AdController.create(container.context, message, id, container);
                    } catch (RuntimeException error) {
                        WrappedPayload log = new WrappedPayload(2);
                        log.appendText(error + ": during WebView initialization.");
                        log.appendText(" Disabling AdColony.");
                        log.logMessage(reportType);
                        AdUtils.disable();
                        container.onWebViewCreated(controller, ErrorType.OTHER);

                        return;
                    }
                }

                // Storing the controller in both webViews and views lets the destroy handler find
                // it in either map under the same id.
                container.webViews.put(id, controller);
                container.views.put(id, controller);

                // The reply always carries the web view's module id; MraidModule controllers add a
                // second id under "mraid_module_id".
                AdJson reply = new AdJson();
                MergedHelpers.putInt(controller.getWebViewModuleId(), reply, "module_id");
                if (controller instanceof MraidModule) {
                    MergedHelpers.putInt(((MraidModule) controller).getAdcModuleId(), reply, "mraid_module_id");
                }
                message.createReply(reply).send();
                // The container is told about the new controller only after the reply has been
                // sent.
                container.onWebViewCreated(controller, ErrorType.OTHER);

                return;
            }

            // Handles WebView.destroy: the id is removed from both maps before anything is
            // checked, so a half-registered entry is still dropped from whichever map held it.
            case 6: {
                JsMessage message = (JsMessage) this.payload;
                AdContainerView container = ((ContainerHolder) this.target).container;

                View view = null;
                AdController controller = null;
                int id = message.data.getInt("id");

                AdManager manager = AdGlobals.manager();

                view = container.views.remove(id);
                controller = container.webViews.remove(id);

                // Cleanup runs only when both maps held the id; otherwise the id is reported as
                // invalid for this message type and no view is removed.
                if (controller != null && view != null) {
                    // Registered modules are also removed from the module registry by their own
                    // module id, not by the view id.
                    if (controller instanceof RegisteredModule) {
                        manager.moduleRegistry().unregister(((RegisteredModule) controller).getAdcModuleId());
                    }

                    container.removeView(controller);

                } else {
                    manager.sessionManager().getClass();
                    AdSessionManager.reportInvalidId(message.messageType, id + "");
                }

                return;
            }

            // Pushes a batch of messages into the web view by running JavaScript, but only while
            // the controller has messages enabled.
            case 7: {
                ModuleController controller = (ModuleController) this.target;
                if (controller.getEnableMessages()) {
                    // The payload is embedded as-is as the argument, so with payload [1] the
                    // script becomes NativeLayer.dispatch_messages(ADC3_update([1]),
                    // '<bridgeId>');.
                    String js = "ADC3_update(" + (String) this.payload + ")";
                    controller.executeJavascript("NativeLayer.dispatch_messages(" + js + ", '" + controller.bridgeId + "');");
                }

                return;
            }

            case 8: {
                SessionHolder holder = (SessionHolder) this.target;
                JsMessage message = (JsMessage) this.payload;
                String adSessionId = message.data.getString("id");
                // Lookup only; the result is not used.
                Interstitial interstitial = holder.manager.interstitials.get(adSessionId);

                return;
            }

            case 9: {
                SessionHolder holder = (SessionHolder) this.target;
                JsMessage message = (JsMessage) this.payload;
                String adSessionId = message.data.getString("id");
                // Lookup only; the result is not used.
                Interstitial interstitial = holder.manager.interstitials.get(adSessionId);

                return;
            }

            // Creates a full ad container for an ad session and answers with success; when no
            // global Context is set, nothing is built and no reply is sent.
            case 10: {
                AdSessionManager manager = ((SessionHolder) this.target).manager;
                JsMessage jsMessage = (JsMessage) this.payload;

                Context context = AdGlobals.context;
                if (context != null) {
                    AdJson info = jsMessage.data;
                    String adSessionId = info.getString("ad_session_id");

                    // Every collection is created here before any handler is registered, since the
                    // handlers read and write these maps.
                    AdContainerView container = new AdContainerView(context.getApplicationContext(), adSessionId);
                    container.videoViews = new HashMap<>();
                    container.videoCallbacks = new HashMap<>();
                    container.webViews = new HashMap<>();
                    container.textViews = new HashMap<>();
                    container.imageViews = new HashMap<>();
                    container.textCallbacks = new HashMap<>();
                    container.views = new HashMap<>();
                    container.messageHandlers = new ArrayList<>();
                    container.messageTypes = new ArrayList<>();

                    AdJson js_message_info = jsMessage.data;

                    if (js_message_info.getBoolean("transparent")) {
                        container.setBackgroundColor(Color.TRANSPARENT);
                    }
                    container.containerId = js_message_info.getInt("id");
                    container.width = js_message_info.getInt("width");
                    container.height = js_message_info.getInt("height");
                    container.moduleId = js_message_info.getInt("module_id");
                    container.viewabilityEnabled = js_message_info.getBoolean("viewability_enabled");
                    // Container id 1 marks a full-screen container at first; a nonzero requested
                    // width later overrides this to false.
                    container.fillsScreen = container.containerId == 1;
                    AdManager adManager = AdGlobals.manager();

                    // When both width and height are zero the size comes from the screen bounds
                    // and no layout params are set; any other combination is applied as fixed
                    // layout params.
                    if (container.width == 0 && container.height == 0) {
                        Rect launch_bounds;
                        if (container.immersive) {
                            adManager.screenUtils().getClass();
                            launch_bounds = ScreenUtils.getImmersiveBounds();
                        } else {
                            adManager.screenUtils().getClass();
                            launch_bounds = ScreenUtils.getBounds();
                        }
                        // The container size is overwritten with the screen size, while the
                        // message data keeps the original zeros, which the interstitial check
                        // relies on.
                        container.width = launch_bounds.width();
                        container.height = launch_bounds.height();
                    } else {
                        FrameLayout.LayoutParams frame_params = new FrameLayout.LayoutParams(container.width, container.height);
                        container.setLayoutParams(frame_params);
                    }

                    // Registers eight global handlers, one per view create or destroy message,
                    // each a ContainerHolder bound to this container with a distinct index from 0
                    // to 7.
                    ContainerHolder videoCreate = new ContainerHolder(container, 0);
                    AdGlobals.addHandler("VideoView.create", videoCreate);
                    container.messageHandlers.add(videoCreate);
                    ContainerHolder videoDestroy = new ContainerHolder(container, 1);
                    AdGlobals.addHandler("VideoView.destroy", videoDestroy);
                    container.messageHandlers.add(videoDestroy);
                    ContainerHolder webCreate = new ContainerHolder(container, 2);
                    AdGlobals.addHandler("WebView.create", webCreate);
                    container.messageHandlers.add(webCreate);
                    ContainerHolder webDestroy = new ContainerHolder(container, 3);
                    AdGlobals.addHandler("WebView.destroy", webDestroy);
                    container.messageHandlers.add(webDestroy);
                    ContainerHolder textCreate = new ContainerHolder(container, 4);
                    AdGlobals.addHandler("TextView.create", textCreate);
                    container.messageHandlers.add(textCreate);
                    ContainerHolder textDestroy = new ContainerHolder(container, 5);
                    AdGlobals.addHandler("TextView.destroy", textDestroy);
                    container.messageHandlers.add(textDestroy);
                    ContainerHolder imageCreate = new ContainerHolder(container, 6);
                    AdGlobals.addHandler("ImageView.create", imageCreate);
                    container.messageHandlers.add(imageCreate);
                    ContainerHolder imageDestroy = new ContainerHolder(container, 7);
                    AdGlobals.addHandler("ImageView.destroy", imageDestroy);
                    container.messageHandlers.add(imageDestroy);

                    // The type names go in the same order as the handlers above, so index i in
                    // messageTypes names the registration held at index i in messageHandlers.
                    container.messageTypes.add("VideoView.create");
                    container.messageTypes.add("VideoView.destroy");
                    container.messageTypes.add("WebView.create");
                    container.messageTypes.add("WebView.destroy");
                    container.messageTypes.add("TextView.create");
                    container.messageTypes.add("TextView.destroy");
                    container.messageTypes.add("ImageView.create");
                    container.messageTypes.add("ImageView.destroy");

                    // A hidden VideoView is attached up front so a video surface already exists in
                    // the container's hierarchy.
                    container.videoView = new VideoView(container.context);
                    container.videoView.setVisibility(View.GONE);
                    container.addView(container.videoView);

                    container.setClipToPadding(false);
                    // Viewability tracking starts only when enabled, through a task run 200 ms
                    // later; the advanced flag is read from the message and passed into that task.
                    if (container.viewabilityEnabled) {
                        boolean advanced = jsMessage.data.getBoolean("advanced_viewability");

                        ViewabilityTask task = new ViewabilityTask(0, container, advanced);

                        long startDelay = 200L;
                        ThreadHelper.runDelayed(task, startDelay);
                    }

                    // The container is registered under its session id before the interstitial
                    // check, so it stays registered even when that check returns early without a
                    // reply.
                    manager.containers.put(adSessionId, container);

                    // Width is read again from the message, not from the container, because the
                    // container may already hold screen bounds; with width 0 and height 500 the
                    // size is fixed at 0x500 and this still takes the interstitial path.
                    if (info.getInt("width") == 0) {
                        Interstitial ad = manager.interstitials.get(adSessionId);
                        // An unknown session id is reported and the request gets no success reply.
                        if (ad == null) {
                            AdSessionManager.reportInvalidId(jsMessage.messageType, adSessionId);
                            return;
                        }
                        ad.adContainer = container;
                    } else {
                        container.fillsScreen = false;
                    }

                    AdJson reply = new AdJson();
                    MergedHelpers.putBoolean(reply, "success", true);

                    jsMessage.createReply(reply).send();
                }

                return;
            }

            // Handles container close by session id; an unknown id is only reported and closes
            // nothing.
            case 11: {
                AdSessionManager manager = ((SessionHolder) this.target).manager;
                JsMessage jsMessage = (JsMessage) this.payload;

                String id = jsMessage.data.getString("ad_session_id");
                AdContainerView container = manager.containers.get(id);

                if (container == null) {
                    AdSessionManager.reportInvalidId(jsMessage.messageType, id);
                } else {
                    manager.close(container);
                }

                return;
            }

            // Builds a Controller.create message locally and starts a WebViewLoader with it, using
            // the payload as the Context.
            case 12: {
                ModuleRegistry registry = (ModuleRegistry) this.target;

                AdJson json = AdGlobals.manager().device().properties;
                AdJson message_data_temp = new AdJson();
                // os_name is written into the device properties object itself, which is then
                // nested under "info".
                MergedHelpers.putString(json, "os_name", "android");
                MergedHelpers.putString(message_data_temp, "filepath",
                        AdGlobals.manager().fileSystem().directory + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                MergedHelpers.putObject(message_data_temp, "info", json);
                MergedHelpers.putInt(0, message_data_temp, "m_origin");
                // Post-increment gives this message the current counter and advances the
                // registry's counter; with nextMessageId 5 the message gets m_id 5 and the counter
                // becomes 6.
                MergedHelpers.putInt(registry.nextMessageId++, message_data_temp, "m_id");
                MergedHelpers.putString(message_data_temp, "m_type", "Controller.create");

                JsMessage message = new JsMessage(message_data_temp);

                // A loader failure is logged and disables the ad layer; no error reaches the
                // caller.
                try {
                    Context context = (Context) this.payload;
                    WebViewLoader webview_loader = new WebViewLoader(context, message);
                    webview_loader.load();
                } catch (RuntimeException error) {
                    WrappedPayload log = new WrappedPayload(2);
                    log.appendText(error + ": during WebView initialization.");
                    log.appendText(" Disabling AdColony.");
                    log.logMessage(reportType);
                    AdUtils.disable();
                }

                return;
            }

            // Delivers a reward result to the zone's callback; an unknown zone or a zone without a
            // callback ignores the message.
            case 13: {
                JsMessage jsMessage = (JsMessage) this.payload;

                AdJson jsonMessage = jsMessage.data;

                int reward_amount = jsonMessage.getInt("reward_amount");
                String reward_name = jsonMessage.getString("reward_name");
                boolean success = jsonMessage.getBoolean("success");
                String zone_id_text = jsonMessage.getString("zone_id");

                Zone zone = RewardManager.findZone(zone_id_text);

                if (zone != null && zone.callback != null) {
                    // onComplete fires whenever a callback exists, and onReward follows only when
                    // success is true, built from the message's name and amount.
                    zone.callback.onComplete();
                    if (success) {
                        RewardEvent event = new RewardEvent(reward_name, reward_amount);
                        zone.callback.onReward(event);
                    }
                }

                return;
            }

            // Forwards an IAB session event to the controller as a custom message of type
            // "iab_hook".
            case 14: {
                AdJson message = new AdJson();
                AdJson message_string_json = new AdJson();
                IabSession session = (IabSession) this.target;

                MergedHelpers.putInt(session.sessionType, message_string_json, "session_type");

                MergedHelpers.putString(message_string_json, "session_id", session.sessionId);

                String event_type = (String) this.payload;
                MergedHelpers.putString(message_string_json, "event", event_type);

                MergedHelpers.putString(message, "type", "iab_hook");
                // The inner object is serialized to a string, so the controller receives the event
                // details as text inside the "message" field, not as a nested object.
                MergedHelpers.putString(message, "message", message_string_json.toString());

                new JsMessage(0, message, "CustomMessage.controller_send").send();
                return;
            }

            // Replies to the message held by the timer holder with the payload as the reply body.
            case 15: {
                AdJson data = (AdJson) this.payload;
                ((TimerHolder) this.target).message.createReply(data).send();
                return;
            }

            // The showing flag is set before show runs and the dialog returned by show is kept in
            // alert.
            case 16: {
                ((AlertHolder) this.target).showing = true;

                AlertDialog.Builder builder = (AlertDialog.Builder) this.payload;
                ((AlertHolder) this.target).alert = builder.show();

                return;
            }

            // Appends one listener entry to the buffer's entry list; nothing is sent.
            case 17: {
                JsonLogBuffer buffer = (JsonLogBuffer) this.target;

                ListenerEntry entry = (ListenerEntry) this.payload;
                buffer.entries.add(entry);

                return;
            }

            // Starts the loader and then flushes the manager's logger.
            case 18: {
                WebViewLoader loader = (WebViewLoader) this.payload;
                loader.start();

                AdManager manager = (AdManager) this.target;
                manager.logger().flush();
                return;
            }

            // Writes the message's data string to filepath and replies with the outcome.
            case 19: {
                FileHolder holder = (FileHolder) this.target;
                JsMessage message = (JsMessage) this.payload;

                AdJson message_data = message.data;
                String filepath = message_data.getString("filepath");
                String data = message_data.getString("data");
                String encoding = message_data.getString("encoding");
                // Only the exact string "utf8" selects UTF-8; any other encoding passes false to
                // writeFile.
                boolean utf8 = encoding.equals("utf8");

                AdManager manager = AdGlobals.manager();
                manager.fileSystem().checkStorage();

                AdJson message_string_json = new AdJson();
                // A write failure that surfaces as IOException becomes a success=false reply
                // rather than propagating.
                try {
                    FileUtils.writeFile(filepath, data, utf8);
                    MergedHelpers.putBoolean(message_string_json, "success", true);
                    message.createReply(message_string_json).send();
                } catch (IOException e) {
                    MergedHelpers.putBoolean(message_string_json, "success", false);
                    message.createReply(message_string_json).send();
                }

                // Runs after either reply, so the holder's fileUtils is finished whether or not
                // the write succeeded.
                FileUtils.finish(holder.fileUtils);
                return;
            }

            // Deletes the file at filepath and reports whether FileUtils.delete returned true.
            case 20: {
                JsMessage message = (JsMessage) this.payload;
                AdJson message_data = message.data;
                String filepath = message_data.getString("filepath");

                File file = new File(filepath);
                FileHolder holder = (FileHolder) this.target;
                AdManager manager = AdGlobals.manager();
                manager.fileSystem().checkStorage();

                AdJson message_string_json = new AdJson();
                if (FileUtils.delete(file)) {
                    MergedHelpers.putBoolean(message_string_json, "success", true);
                    message.createReply(message_string_json).send();
                } else {
                    MergedHelpers.putBoolean(message_string_json, "success", false);
                    message.createReply(message_string_json).send();
                }

                FileUtils.finish(holder.fileUtils);
                return;
            }

            // Lists a directory and replies with one entry per name, each with its filename and an
            // is_folder flag.
            case 21: {
                FileHolder holder = (FileHolder) this.target;
                JsMessage message = (JsMessage) this.payload;

                AdJson message_data = message.data;
                String filepath = message_data.getString("filepath");

                AdManager manager = AdGlobals.manager();
                manager.fileSystem().checkStorage();

                AdJson message_string_json = new AdJson();

                int i = 0;
                File folder = new File(filepath);
                // File.list returns null when the path is not a directory or cannot be read, which
                // yields success=false; an empty directory gives success with an empty entries
                // array.
                String[] fileArray = folder.list();

                if (fileArray != null) {
                    WrappedPayload entries = MergedHelpers.newArray();
                    while (i < fileArray.length) {
                        AdJson entry = new AdJson();
                        String file_name = fileArray[i];
                        MergedHelpers.putString(entry, "filename", file_name);
                        // The child path is built from filepath and the name through
                        // StringHelpers.concat, and is used only to test whether the entry is a
                        // directory.
                        File child = new File(StringHelpers.concat(filepath, fileArray[i]));
                        if (child.isDirectory()) {
                            MergedHelpers.putBoolean(entry, "is_folder", true);
                        } else {
                            MergedHelpers.putBoolean(entry, "is_folder", false);
                        }
                        entries.addObject(entry);
                        i++;
                    }
                    MergedHelpers.putBoolean(message_string_json, "success", true);
                    MergedHelpers.putArray(message_string_json, "entries", entries);
                    message.createReply(message_string_json).send();
                } else {
                    MergedHelpers.putBoolean(message_string_json, "success", false);
                    message.createReply(message_string_json).send();
                }

                FileUtils.finish(holder.fileUtils);
                return;
            }

            // Reads a file as text and returns it in the reply's "data" field.
            case 22: {
                FileHolder holder = (FileHolder) this.target;
                JsMessage message = (JsMessage) this.payload;

                AdJson message_data = message.data;
                String filepath = message_data.getString("filepath");
                String encoding = message_data.getString("encoding");
                // A missing or null encoding reads as non-UTF-8 instead of failing.
                boolean utf8 = encoding != null && encoding.equals("utf8");

                AdManager manager = AdGlobals.manager();
                manager.fileSystem().checkStorage();

                AdJson message_string_json = new AdJson();
                try {
                    StringBuilder message_string = FileUtils.readFile(filepath, utf8);

                    MergedHelpers.putBoolean(message_string_json, "success", true);
                    MergedHelpers.putString(message_string_json, "data", message_string.toString());
                    message.createReply(message_string_json).send();
                } catch (IOException e) {
                    MergedHelpers.putBoolean(message_string_json, "success", false);
                    message.createReply(message_string_json).send();
                }

                FileUtils.finish(holder.fileUtils);
                return;
            }

            // Renames or moves filepath to new_filepath; both a false return from renameTo and any
            // thrown exception reply success=false.
            case 23: {
                FileHolder holder = (FileHolder) this.target;
                JsMessage message = (JsMessage) this.payload;

                AdJson message_data = message.data;
                String filepath = message_data.getString("filepath");
                String new_filepath = message_data.getString("new_filepath");

                AdManager manager = AdGlobals.manager();
                manager.fileSystem().checkStorage();
                AdJson message_string_json = new AdJson();

                try {
                    File file = new File(filepath);
                    if (file.renameTo(new File(new_filepath))) {
                        MergedHelpers.putBoolean(message_string_json, "success", true);
                        message.createReply(message_string_json).send();
                    } else {
                        MergedHelpers.putBoolean(message_string_json, "success", false);
                        message.createReply(message_string_json).send();
                    }
                } catch (Exception e) {
                    MergedHelpers.putBoolean(message_string_json, "success", false);
                    message.createReply(message_string_json).send();
                }

                FileUtils.finish(holder.fileUtils);
                return;
            }

            // Answers whether filepath exists; "success" tells whether the check ran and "result"
            // holds the answer.
            case 24: {
                FileHolder holder = (FileHolder) this.target;
                JsMessage msg = (JsMessage) this.payload;

                AdJson message_data = msg.data;
                String filepath = message_data.getString("filepath");

                AdManager manager = AdGlobals.manager();
                manager.fileSystem().checkStorage();
                AdJson reply = new AdJson();

                try {
                    MergedHelpers.putBoolean(reply, "result", new File(filepath).exists());
                    MergedHelpers.putBoolean(reply, "success", true);
                    msg.createReply(reply).send();
                } catch (Exception e) {
                    MergedHelpers.putBoolean(reply, "result", false);
                    MergedHelpers.putBoolean(reply, "success", false);
                    msg.createReply(reply).send();
                    e.printStackTrace();
                }

                FileUtils.finish(holder.fileUtils);
                return;
            }

            // Extracts a byte range from a file, optionally gunzips it, and returns it inline or
            // writes it to output_filepath.
            case 25: {
                FileHolder holder = (FileHolder) this.target;
                JsMessage message = (JsMessage) this.payload;

                AdJson message_data = message.data;
                String input_filepath = message_data.getString("filepath");

                AdManager manager = AdGlobals.manager();
                manager.fileSystem().checkStorage();

                byte[] data = new byte[1024];
                AdJson message_string_json = new AdJson();
                InputStream input = null;
                try {
                    int offset = message_data.getInt("offset");
                    int size_total = message_data.getInt("size");
                    boolean gzip = message_data.getBoolean("gunzip");
                    String output_filepath = message_data.getString("output_filepath");
                    // The file stream is wrapped together with the offset and size taken from the
                    // message; the gzip layer, when requested, sits on top of that range.
                    input = new MultiSourceInputStream(new FileInputStream(input_filepath), offset, size_total);
                    if (gzip) {
                        input = new GZIPInputStream(input, 1024);
                    }

                    // An empty output_filepath means the bytes come back inline in the reply
                    // instead of being written to disk.
                    if (output_filepath.equals("")) {
                        // available() is only a capacity hint for the builder; the loop below
                        // reads until end of stream.
                        StringBuilder inputContents_str = new StringBuilder(input.available());
                        int bytesRead = 0;
                        while ((bytesRead = input.read(data, 0, data.length)) >= 0) {
                            // ISO-8859-1 maps each byte to exactly one char, so a 1500-byte range
                            // read as 1024 then 476 gives a string whose length, reported as
                            // "size", is 1500.
                            inputContents_str.append(new String(data, 0, bytesRead, "ISO-8859-1"));
                        }

                        MergedHelpers.putInt(inputContents_str.length(), message_string_json, "size");
                        MergedHelpers.putString(message_string_json, "data", inputContents_str.toString());
                    } else {
                        int bytesRead = 0;
                        int size = 0;
                        try (FileOutputStream output = new FileOutputStream(output_filepath)) {
                            while ((bytesRead = input.read(data, 0, data.length)) >= 0) {
                                output.write(data, 0, bytesRead);
                                // size counts bytes actually written, which after gunzip is the
                                // decompressed length rather than the requested range size.
                                size += bytesRead;
                            }
                        }
                        MergedHelpers.putInt(size, message_string_json, "size");
                    }

                    // The input is closed before the success reply; on IOException the catch
                    // closes it instead, ignoring any failure to close.
                    input.close();
                    MergedHelpers.putBoolean(message_string_json, "success", true);
                    message.createReply(message_string_json).send();
                } catch (IOException e) {
                    try {
                        if (input != null) input.close();
                    } catch (IOException ignored) {
                    }
                    MergedHelpers.putBoolean(message_string_json, "success", false);
                    message.createReply(message_string_json).send();
                } catch (OutOfMemoryError e) {
                    WrappedPayload log = new WrappedPayload(2);
                    log.appendText("Out of memory error - disabling AdColony.");
                    log.logMessage(reportType);
                    AdGlobals.manager().shutdown();

                    MergedHelpers.putBoolean(message_string_json, "success", false);
                    message.createReply(message_string_json).send();
                }

                FileUtils.finish(holder.fileUtils);
                return;
            }

            // Unpacks a bundle file into separate files under filepath, taking names from
            // bundle_filenames in order, then deletes the bundle and replies with every file's
            // size.
            case 26: {
                FileHolder holder = (FileHolder) this.target;
                JsMessage msg = (JsMessage) this.payload;

                AdJson message_data = msg.data;
                String filepath = message_data.getString("filepath");
                String bundle_path = message_data.getString("bundle_path");
                WrappedPayload bundle_filenames = MergedHelpers.getArray(msg.data, "bundle_filenames");

                AdManager manager = AdGlobals.manager();
                manager.fileSystem().checkStorage();

                // Bundle layout: two header ints, then 44-byte file entries starting at offset 8
                int last_file_size = 8;
                // Each entry is 44 bytes: 32 read into magic_number, then one skipped int, the
                // data offset and the data size, so entry 2 starts at 8 + 2*44 = 96.
                int file_entry_size = 44;

                AdJson message_string_json = new AdJson();

                try {
                    byte[] data = new byte[1024];

                    File file = new File(bundle_path);
                    RandomAccessFile raf = new RandomAccessFile(file, "r");
                    byte[] magic_number = new byte[32];
                    // The first header int is skipped; the second gives the number of entries.
                    raf.readInt();
                    int file_count = raf.readInt();
                    // Sizes are appended in entry order, so index i in "file_sizes" matches index
                    // i in bundle_filenames.
                    WrappedPayload file_sizes = new WrappedPayload(3);

                    for (int i = 0; i < file_count; i++) {
                        raf.seek(last_file_size + i * file_entry_size);
                        raf.read(magic_number);
                        raf.readInt();
                        int offset = raf.readInt();
                        int file_size_total = raf.readInt();
                        file_sizes.addInt(file_size_total);

                        String output_filename;
                        try {
                            // Plain string concatenation, so filepath must end with a separator
                            // for the name to land inside that directory.
                            output_filename = filepath + ((JSONArray) bundle_filenames.payload).get(i);
                        } catch (JSONException e) {
                            WrappedPayload log = new WrappedPayload(2);
                            log.appendText("Couldn't extract file name at index ");
                            log.appendInt(i);
                            log.appendText(" unpacking ad unit bundle at ");
                            log.appendText(bundle_path);
                            log.logMessage(reportType);
                            raf.close();
                            MergedHelpers.putBoolean(message_string_json, "success", false);
                            msg.createReply(message_string_json).send();
                            // Early exits finish the holder themselves because they return before
                            // the finish call at the end of the case.
                            FileUtils.finish(holder.fileUtils);
                            return;
                        }

                        // Each output path must resolve inside the base directory derived from
                        // filepath; the first name that does not stops the unpacking, and files
                        // already written stay.
                        if (!isInsideBase(filepath, output_filename)) {
                            WrappedPayload log = new WrappedPayload(2);
                            log.appendText("Invalid file name at index ");
                            log.appendInt(i);
                            log.appendText(" unpacking ad unit bundle at ");
                            log.appendText(bundle_path);
                            log.logMessage(reportType);
                            raf.close();
                            MergedHelpers.putBoolean(message_string_json, "success", false);
                            msg.createReply(message_string_json).send();
                            FileUtils.finish(holder.fileUtils);
                            return;
                        }

                        raf.seek(offset);
                        FileOutputStream fos = new FileOutputStream(output_filename);
                        // Data is copied in 1024-byte chunks plus a remainder; a size of 2500
                        // gives two full chunks and a final 452 bytes.
                        int loop_count = file_size_total / data.length;
                        int remainder = file_size_total % data.length;
                        for (int j = 0; j < loop_count; j++) {
                            raf.read(data, 0, data.length);
                            fos.write(data, 0, data.length);
                        }
                        raf.read(data, 0, remainder);
                        fos.write(data, 0, remainder);
                        fos.close();
                    }
                    raf.close();
                    // The bundle is deleted only after every entry has been extracted.
                    file.delete();
                    MergedHelpers.putBoolean(message_string_json, "success", true);
                    MergedHelpers.putArray(message_string_json, "file_sizes", file_sizes);
                    msg.createReply(message_string_json).send();
                } catch (IOException e) {
                    // Any IOException, including one thrown partway through extraction, is logged
                    // as a failure to find or open the bundle.
                    StringHelpers.log(true,
                            ((StringBuilder) StringHelpers.logText(2, "Failed to find or open ad unit bundle at path: ", bundle_path).payload)
                            .toString(), 0, 0);
                    MergedHelpers.putBoolean(message_string_json, "success", false);
                    msg.createReply(message_string_json).send();
                } catch (OutOfMemoryError e) {
                    WrappedPayload log = new WrappedPayload(2);
                    log.appendText("Out of memory error - disabling AdColony.");
                    log.logMessage(reportType);
                    AdGlobals.manager().shutdown();
                    MergedHelpers.putBoolean(message_string_json, "success", false);
                    msg.createReply(message_string_json).send();
                }
                FileUtils.finish(holder.fileUtils);
                return;
            }

            // Creates a single directory with mkdir, so a missing parent or an existing directory
            // replies success=false.
            case 27: {
                FileHolder holder = (FileHolder) this.target;
                JsMessage message = (JsMessage) this.payload;

                String filepath = message.data.getString("filepath");

                AdManager manager = AdGlobals.manager();
                manager.fileSystem().checkStorage();
                AdJson message_string_json = new AdJson();

                try {
                    if (new File(filepath).mkdir()) {
                        MergedHelpers.putBoolean(message_string_json, "success", true);
                        message.createReply(message_string_json).send();
                    } else {
                        MergedHelpers.putBoolean(message_string_json, "success", false);
                        message.createReply(message_string_json).send();
                    }
                } catch (Exception e) {
                    MergedHelpers.putBoolean(message_string_json, "success", false);
                    message.createReply(message_string_json).send();
                }

                FileUtils.finish(holder.fileUtils);
                return;
            }

            default:
                // Any type without a case is treated as a heartbeat check.
                checkHeartbeat();
        }
    }

    /**
     * Returns true only when path's canonical form starts with the base directory, resolving ".."
     * segments and symbolic links before comparing.
     */
    private static boolean isInsideBase(String basePath, String path) throws IOException {
        // An empty basePath means the current directory.
        File base = new File(basePath.isEmpty() ? "." : basePath);
        // A basePath without a trailing separator names a file prefix, so its parent directory
        // becomes the base: "/data/ads" checks against "/data/", while "/data/ads/" checks against
        // "/data/ads/".
        if (!basePath.isEmpty() && !basePath.endsWith(File.separator)) {
            base = base.getAbsoluteFile().getParentFile();
        }
        // getParentFile returns null for a root path, and then nothing is accepted.
        if (base == null) {
            return false;
        }
        String baseDir = base.getCanonicalPath();
        // The trailing separator keeps a sibling like "/data/adsX" from matching the base
        // "/data/ads".
        if (!baseDir.endsWith(File.separator)) {
            baseDir = baseDir + File.separator;
        }
        return new File(path).getCanonicalPath().startsWith(baseDir);
    }

    /**
     * Decides the heartbeat outcome: halt on timeout, stop while paused, otherwise schedule the
     * next check.
     */
    private void checkHeartbeat() {
        HeartbeatController heartbeat = (HeartbeatController) this.target;

        // Clears the pending reference because this run is the scheduled check; any branch that
        // continues schedules a new one.
        heartbeat.scheduled = null;
        boolean in_foreground = AdGlobals.isRunning();
        // When not running, the method returns without stopping or rescheduling, so heartbeat
        // checks end until something schedules them again.
        if (!in_foreground) {
            return;
        }

        AdManager manager = AdGlobals.manager();
        Countdown timer = (Countdown) this.payload;

        // The controller counts as disconnected only when the countdown has exactly zero
        // milliseconds left.
        boolean disconnected = timer.remainingMs() == 0L;

        // A timeout halts the manager only while settings are enabled; a timeout while disabled
        // falls through to the paused check or a reschedule.
        if (disconnected && manager.settings.enabled) {
            manager.halt();
            WrappedPayload logMsg = new WrappedPayload(2);
            logMsg.appendText("Controller heartbeat timeout occurred. ");
            logMsg.appendText("Timeout set to: " + timer.timeoutMs + " ms. ");
            logMsg.appendText("Interval set to: " + manager.heartbeatInterval + " ms. ");
            logMsg.appendText("Heartbeat last reply: ");

            // The log records the last heartbeat reply, or the word null if none has arrived.
            if (heartbeat.lastReply != null) {
                ((StringBuilder) logMsg.payload).append(heartbeat.lastReply.toString());
            } else {
                ((StringBuilder) logMsg.payload).append("null");
            }

            String text = ((StringBuilder) logMsg.payload).toString();
            AdGlobals.manager().logger().log(true, text, 0, 0);
            heartbeat.stop();
        } else if (manager.paused) {
            heartbeat.stop();
        } else {
            // Normal path: runs the heartbeat's check task again after heartbeatInterval
            // milliseconds.
            ThreadHelper.runDelayed(heartbeat.checkTask, manager.heartbeatInterval);
        }
    }
}
