/*
 * Collects the helpers that act on one wrapped payload: text building and logging, a synchronized
 * JSON array, module state sent back to the page, replies carrying the store, a gzip POST to a
 * URL, and handling of the launch server response. The kind chosen at construction decides which
 * helpers make sense; sendModuleState and toString branch on kind, while the others simply cast.
 * Array helpers lock the array itself, so threads see each add whole. handleLaunchResponse saves
 * the response, copies the controller fields into the owning AdManager and decides whether launch
 * may proceed. It then requests a controller download unless the stored sha1 already matches.
 */
package app.webview;

import common.StringHelpers;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.logging.LogBuilder;
import app.reporting.ReportType;
import common.MergedHelpers;

/**
 * Wraps one payload whose type depends on kind: 3 is a JSONArray, 4 a DateHolder, 6 a JsMessage,
 * 10 an AdJson, and other ints given to the int constructor a StringBuilder. Each method casts
 * payload to the type it needs, so calling it on the wrong kind throws ClassCastException.
 */
public final class WrappedPayload implements ResponseHandler, ConfigOptions {
    /**
     * Left non-final because two constructors delegate through this(...) and then overwrite the
     * kind.
     */
    public int kind;
    public final Object payload;

    /**
     * The caller's kind must match the object passed, e.g. 5 or 9 with an AdController, 8 with an
     * AdOwner, or a URL for postCompressed.
     */
    public WrappedPayload(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public WrappedPayload(AdJson adJson, int ignored) {
        this(adJson);
        // The int argument only selects this overload; the kind is always 10.
        this.kind = 10;
    }

    public WrappedPayload(JsMessage message) {
        this.kind = 6;
        this.payload = message;
    }

    public WrappedPayload(int kind) {
        this.kind = kind;
        if (kind == 3) {
            this.payload = new JSONArray();
        } else if (kind != 4) {
            this.payload = new StringBuilder();
        } else {
            this.payload = new DateHolder();
        }
    }

    public WrappedPayload(AdJson adJson) {
        this.kind = 10;
        // A null input yields a new empty AdJson in place of the nested payload object.
        this.payload = adJson != null ? adJson.optJson("payload") : new AdJson();
        MergedHelpers.putString((AdJson) this.payload, "heartbeatLastTimestamp", DateHolder.FORMATTER.format(new Date()));
    }

    public WrappedPayload(String json) throws JSONException {
        // Malformed text throws JSONException from the JSONArray parser.
        this(new JSONArray(json));
        this.kind = 3;
    }

    public WrappedPayload(JSONArray array) {
        this.kind = 3;
        // Rejects a null array with NullPointerException.
        array.getClass();
        this.payload = array;
    }

    public final DateHolder ensureTimestamp() {
        // The date is filled on the first call and the same date is returned on every later call.
        if (((DateHolder) this.payload).date == null) {
            ((DateHolder) this.payload).date = new Date(System.currentTimeMillis());
        }
        return (DateHolder) this.payload;
    }

    /**
     * Kind 5 reports success for a module that is not an AdOwner. Kind 8 lists the sessions to
     * restore. Any other kind treats payload as an AdController. Kinds 8 and other only act
     * while the module is not yet initialized.
     */
    public final void sendModuleState() {
        switch (this.kind) {
            case 5:
                AdController adModule = (AdController) this.payload;
                // AdOwner modules get no success reply from this path.
                if (!(adModule instanceof AdOwner)) {
                    AdJson result = new AdJson();
                    MergedHelpers.putBoolean(result, "success", true);
                    MergedHelpers.putInt(adModule.getModuleId(), result, "id");
                    JsMessage message = adModule.getMessage();
                    if (message != null) {
                        message.createReply(result).send();
                    }
                }
                break;
            case 8:
                AdOwner adOwner = (AdOwner) this.payload;
                if (!adOwner.getModuleInitialized()) {
                    WrappedPayload adsToRestore = new WrappedPayload(3);
                    AdSessionManager sessions = AdGlobals.manager().sessions();
                    sessions.getClass();
                    // Matching sessions are copied into a list first, then each one becomes one
                    // JSON entry.
                    ArrayList toRestore = new ArrayList();
                    Iterator sessionIterator = sessions.interstitials.values().iterator();
                    while (sessionIterator.hasNext()) {
                        Interstitial interstitial = (Interstitial) sessionIterator.next();
                        int state = interstitial.state;
                        // Sessions in states 4, 5 and 6 are not restored.
                        if (state != 4 && state != 5 && state != 6) {
                            toRestore.add(interstitial);
                        }
                    }
                    Iterator restoreIterator = toRestore.iterator();
                    while (restoreIterator.hasNext()) {
                        Interstitial interstitial = (Interstitial) restoreIterator.next();
                        AdJson adJson = new AdJson();
                        MergedHelpers.putString(adJson, "ad_session_id", interstitial.adSessionId);
                        String adId = interstitial.adId;
                        // A missing ad id is sent as an empty string, so the field is always
                        // present.
                        if (adId == null) {
                            adId = "";
                        }
                        MergedHelpers.putString(adJson, "ad_id", adId);
                        MergedHelpers.putString(adJson, "zone_id", interstitial.zoneId);
                        MergedHelpers.putString(adJson, "ad_request_id", interstitial.adRequestId);
                        adsToRestore.addObject(adJson);
                    }
                    // The array, possibly empty, goes into the owner's info object.
                    MergedHelpers.putArray(adOwner.getInfo(), "ads_to_restore", adsToRestore);
                }
                break;
            default:
                AdController webView = (AdController) this.payload;
                if (!webView.getModuleInitialized()) {
                    // Only checks that the device object is not null; the scale itself comes from
                    // a static call.
                    AdGlobals.manager().device().getClass();
                    float displayScale = LaunchSession.displayScale();
                    AdJson info = webView.getInfo();
                    MergedHelpers.putInt(ThreadHelper.appOrientation(ThreadHelper.rotation()), info, "app_orientation");
                    MergedHelpers.putInt(ThreadHelper.xPosition(webView), info, "x");
                    MergedHelpers.putInt(ThreadHelper.yPosition(webView), info, "y");
                    // Current dimensions are divided by the display scale and truncated, so a
                    // width of 1080 at scale 2.75 becomes 392 (from 392.7).
                    MergedHelpers.putInt((int) (webView.getCurrentWidth() / displayScale), info, "width");
                    MergedHelpers.putInt((int) (webView.getCurrentHeight() / displayScale), info, "height");
                    MergedHelpers.putString(info, "ad_session_id", webView.getAdSessionId());
                }
                break;
        }
    }

    public final void logMessage(ReportType reportType) {
        String text = ((StringBuilder) this.payload).toString();
        // The report type supplies both the fatal flag and the code passed to the logger.
        AdGlobals.manager().logger().log(reportType.fatal, text, 0, reportType.code);
    }

    @Override
    public final void sendOdt(Object store) {
        VersionedStore versionedStore = (VersionedStore) store;
        AdJson adJson = new AdJson();
        // A null store still produces a reply, with an empty object and no odt field.
        if (versionedStore != null) {
            MergedHelpers.putObject(adJson, "odt", versionedStore.toJson());
        }
        ((JsMessage) this.payload).createReply(adJson).send();
    }

    public final void appendInt(int value) {
        ((StringBuilder) this.payload).append(value);
    }

    public final void appendText(String text) {
        ((StringBuilder) this.payload).append(text);
    }

    public final void addObject(AdJson adJson) {
        // Every array helper except size locks the array object, so puts and reads from different
        // threads do not interleave.
        synchronized (((JSONArray) this.payload)) {
            ((JSONArray) this.payload).put(adJson.object);
        }
    }

    public final boolean contains(String text) {
        synchronized (((JSONArray) this.payload)) {
            boolean found = false;
            for (int i = 0; i < ((JSONArray) this.payload).length(); i++) {
                // getString re-enters the same lock, which Java monitors allow; non-string
                // elements are compared by their text form.
                if (getString(i).equals(text)) {
                    found = true;
                    break;
                }
            }
            return found;
        }
    }

    // Posts the string gzip-compressed as JSON to the wrapped URL.
    public final void postCompressed(String json) throws IOException {
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        DataOutputStream dataOutputStream = null;
        boolean closed = false;
        try {
            // payload must be a URL for this method; any other type fails the cast.
            httpURLConnection = (HttpURLConnection) ((URL) this.payload).openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            // Input is enabled because the response code and input stream are read afterwards.
            httpURLConnection.setDoInput(true);
            outputStream = new GZIPOutputStream(httpURLConnection.getOutputStream());
            dataOutputStream = new DataOutputStream(outputStream);
            dataOutputStream.write(json.getBytes(Encodings.CHARSET));
            // Closing before asking for the response code writes the gzip trailer, so the server
            // receives a complete body. closed records that close, so the failure path does not close
            // the stream again.
            dataOutputStream.close();
            closed = true;
            // Waits for the server's answer; the code itself is not checked.
            httpURLConnection.getResponseCode();
        } catch (Throwable th) {
            // Release whatever was opened before the failure, then rethrow.
            if (dataOutputStream != null && !closed) {
                dataOutputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            if (httpURLConnection != null) {
                if (httpURLConnection.getInputStream() != null) {
                    httpURLConnection.getInputStream().close();
                }
                httpURLConnection.disconnect();
            }
            throw th;
        }
        outputStream.close();
        if (httpURLConnection.getInputStream() != null) {
            httpURLConnection.getInputStream().close();
        }
        httpURLConnection.disconnect();
    }

    public final void addInt(int value) {
        synchronized (((JSONArray) this.payload)) {
            ((JSONArray) this.payload).put(value);
        }
    }

    public final void addString(String text) {
        synchronized (((JSONArray) this.payload)) {
            ((JSONArray) this.payload).put(text);
        }
    }

    /**
     * An index that is out of range or does not hold an object gives a new empty AdJson, never
     * null.
     */
    public final AdJson getObject(int index) {
        synchronized (((JSONArray) this.payload)) {
            JSONObject optJSONObject = ((JSONArray) this.payload).optJSONObject(index);
            if (optJSONObject != null) {
                return new AdJson(optJSONObject);
            }
            return new AdJson();
        }
    }

    /**
     * optString returns an empty string when the index holds nothing.
     */
    public final String getString(int index) {
        String optString;
        synchronized (((JSONArray) this.payload)) {
            optString = ((JSONArray) this.payload).optString(index);
        }
        return optString;
    }

    public final AdJson[] toObjectArray() {
        AdJson[] adJsonArr;
        synchronized (((JSONArray) this.payload)) {
            // The length is read and the copy made under one lock, so the array cannot grow
            // mid-copy; getObject re-enters that lock.
            adJsonArr = new AdJson[((JSONArray) this.payload).length()];
            for (int i = 0; i < ((JSONArray) this.payload).length(); i++) {
                adJsonArr[i] = getObject(i);
            }
        }
        return adJsonArr;
    }

    public final int size() {
        return ((JSONArray) this.payload).length();
    }

    @Override
    public final String toString() {
        // Only kinds 3 and 10 print their payload; StringBuilder kinds fall through to
        // Object.toString and print the wrapper's class name and hash, not the built text.
        switch (this.kind) {
            case 3:
                synchronized (((JSONArray) this.payload)) {
                    return ((JSONArray) this.payload).toString();
                }
            case 10:
                return ((AdJson) this.payload).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void handleLaunchResponse(CountedEntry entry, JsMessage message, Map headers) {
        boolean proceed;
        // payload must be a BackgroundTask; its owner is the manager that receives every launch
        // field.
        AdManager manager = ((BackgroundTask) this.payload).owner;
        manager.getClass();
        // A failed request hands control to onLaunchFailed and changes nothing else.
        if (!entry.ok) {
            manager.onLaunchFailed();
            return;
        }
        AdJson response = MergedHelpers.parse(entry.body, "Parsing launch response");
        manager.device().getClass();
        // The response is tagged with the SDK version string and saved before any of its fields
        // are read.
        MergedHelpers.putString(response, "sdkVersion", "4.8.0");
        MergedHelpers.writeToFile(response, manager.paths.directory + "026ae9c9824b3e483fa6c71fa88f57ae27816141");
        try {
            AdJson controller = response.optJson("controller");
            manager.controllerUrl = controller.optString("url");
            manager.controllerSha1 = controller.optString("sha1");
            manager.launchStatus = response.optString("status");
            manager.applyLaunchInfo(response);
            if (DebugLog.isEnabled()) {
                DebugLog.flush();
            }
        } catch (Exception unused) {
            // A failure while reading fields deletes the saved copy; a failed delete is ignored.
            try {
                new File(manager.paths.directory + "026ae9c9824b3e483fa6c71fa88f57ae27816141").delete();
            } catch (Exception unused2) {
            }
        }
        // A disable status, unless AdOwner.enabled is set, deletes the file the controller
        // download writes to and calls AdUtils.disable.
        if (manager.launchStatus.equals("disable") && !AdOwner.enabled) {
            try {
                new File(manager.paths.directory + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5").delete();
            } catch (Exception unused3) {
            }
            String disabledMessage = ((StringBuilder) StringHelpers.logText(2, "Launch server response with disabled status. Disabling AdColony ",
                    "until next launch.").payload).toString();
            AdGlobals.manager().logger().log(true, disabledMessage, 0, 1);
            AdUtils.disable();
            proceed = false;
        } else if (!manager.controllerUrl.equals("") && !manager.launchStatus.equals("") || AdOwner.enabled) {
            proceed = true;
        } else {
            StringHelpers.log(true,
                    ((StringBuilder) StringHelpers.logText(2, "Missing controller status or URL. Disabling AdColony until next ",
                    "launch.").payload).toString(), 0, 0);
            proceed = false;
        }
        if (!proceed) {
            // A relaunch keeps running on the earlier launch; only a first launch is abandoned
            // through onIncompleteLaunch.
            if (!manager.launched) {
                String incompleteMessage = ((StringBuilder) StringHelpers.logText(2, "Incomplete or disabled launch server response. ",
                        "Disabling AdColony until next launch.").payload).toString();
                AdGlobals.manager().logger().log(false, incompleteMessage, 0, 0);
                manager.onIncompleteLaunch();
            }
            return;
        }
        boolean download = true;
        // On relaunch, the stored response's controller sha1 is compared with the new one, and a
        // match skips the download; a first launch always downloads.
        if (manager.launched) {
            AdJson storedInfo = manager.controllerInfo;
            if (storedInfo != null && storedInfo.optJson("controller").optString("sha1").equals(response.optJson("controller").optString("sha1"))) {
                download = false;
            } else {
                StringHelpers.log(true,
                        ((StringBuilder) LogBuilder.build(2,
                        "Controller sha1 does not match, downloading new controller.").payload).toString(), 0, 1);
            }
        }
        if (download) {
            AdJson request = new AdJson();
            MergedHelpers.putString(request, "url", manager.controllerUrl);
            MergedHelpers.putString(request, "filepath",
                    manager.paths.directory + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
            // The request names the URL and target file and is queued on the manager's dispatcher
            // with a callback bound to the manager.
            manager.dispatcher.dispatch(new CountedEntry(new JsMessage(0, request, "WebServices.download"), new AdListenerCallback(manager, 0)));
        }
        // Stored whether or not a download was queued, so the next relaunch compares against this
        // response.
        manager.controllerInfo = response;
    }
}
