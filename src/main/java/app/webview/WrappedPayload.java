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
import java.util.concurrent.ConcurrentHashMap;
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
    public int kind;
    public final Object payload;

    public WrappedPayload(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * The int argument is ignored; kind always ends up 10.
     */
    public WrappedPayload(AdJson adJson, int i) {
        this(adJson);
        this.kind = 10;
    }

    public WrappedPayload(JsMessage sdkMessage) {
        this.kind = 6;
        this.payload = sdkMessage;
    }

    /**
     * Kind 3 gets an empty JSONArray, 4 a DateHolder, and any other value a StringBuilder.
     */
    public WrappedPayload(int i) {
        this.kind = i;
        if (i == 3) {
            this.payload = new JSONArray();
        } else if (i != 4) {
            this.payload = new StringBuilder();
        } else {
            this.payload = new DateHolder();
        }
    }

    /**
     * A null argument yields a fresh AdJson; otherwise the argument's "payload" child is wrapped.
     * Either way it is stamped with the current time under heartbeatLastTimestamp.
     */
    public WrappedPayload(AdJson adJson) {
        this.kind = 10;
        this.payload = adJson != null ? adJson.optJson("payload") : new AdJson();
        MergedHelpers.putString((AdJson) this.payload, "heartbeatLastTimestamp", DateHolder.FORMATTER.format(new Date()));
    }

    /**
     * Throws JSONException when the text is not a JSON array.
     */
    public WrappedPayload(String str) throws JSONException {
        this(new JSONArray(str));
        this.kind = 3;
    }

    public WrappedPayload(JSONArray jSONArray) {
        this.kind = 3;
        // Fails at construction on a null array instead of at first use.
        jSONArray.getClass();
        this.payload = jSONArray;
    }

    /**
     * The date is set on the first call only; later calls return the same instant.
     */
    public final DateHolder ensureTimestamp() {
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
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 5:
                AdController adModule = (AdController) obj;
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
                AdOwner adOwner = (AdOwner) obj;
                if (!adOwner.getModuleInitialized()) {
                    WrappedPayload wrappedPayload = new WrappedPayload(3);
                    AdSessionManager sessions = AdGlobals.manager().sessions();
                    sessions.getClass();
                    ArrayList arrayList = new ArrayList();
                    // The values view is weakly consistent, so sessions added during the walk may
                    // or may not be listed.
                    Iterator it = ((ConcurrentHashMap) sessions.interstitials).values().iterator();
                    while (it.hasNext()) {
                        Interstitial interstitial = (Interstitial) it.next();
                        int i3 = interstitial.state;
                        // Sessions in states 4, 5 and 6 are not restored.
                        if (i3 != 4 && i3 != 5 && i3 != 6) {
                            arrayList.add(interstitial);
                        }
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        Interstitial interstitial2 = (Interstitial) it2.next();
                        AdJson adJson = new AdJson();
                        MergedHelpers.putString(adJson, "ad_session_id", interstitial2.adSessionId);
                        String str2 = interstitial2.adId;
                        // A missing ad id is sent as an empty string, so ad_id always carries a
                        // string.
                        if (str2 == null) {
                            str2 = "";
                        }
                        MergedHelpers.putString(adJson, "ad_id", str2);
                        MergedHelpers.putString(adJson, "zone_id", interstitial2.zoneId);
                        MergedHelpers.putString(adJson, "ad_request_id", interstitial2.adRequestId);
                        wrappedPayload.addObject(adJson);
                    }
                    MergedHelpers.putArray(adOwner.getInfo(), "ads_to_restore", wrappedPayload);
                }
                break;
            default:
                AdController connectionRequest = (AdController) obj;
                if (!connectionRequest.getModuleInitialized()) {
                    AdGlobals.manager().device().getClass();
                    float displayScale = LaunchSession.displayScale();
                    AdJson info2 = connectionRequest.getInfo();
                    MergedHelpers.putInt(ThreadHelper.appOrientation(ThreadHelper.rotation()), info2, "app_orientation");
                    MergedHelpers.putInt(ThreadHelper.xPosition(connectionRequest), info2, "x");
                    MergedHelpers.putInt(ThreadHelper.yPosition(connectionRequest), info2, "y");
                    // Pixel sizes are divided by the display scale and truncated: 1080 px at scale
                    // 3.0 gives 360.
                    MergedHelpers.putInt((int) (connectionRequest.getCurrentWidth() / displayScale), info2, "width");
                    MergedHelpers.putInt((int) (connectionRequest.getCurrentHeight() / displayScale), info2, "height");
                    MergedHelpers.putString(info2, "ad_session_id", connectionRequest.getAdSessionId());
                }
                break;
        }
    }

    public final void logMessage(ReportType reportType) {
        String obj = ((StringBuilder) this.payload).toString();
        AdGlobals.manager().logger().log(reportType.fatal, obj, 0, reportType.code);
    }

    /**
     * A null store sends an empty payload; otherwise the store's JSON goes under "odt".
     */
    @Override
    public final void sendOdt(Object obj) {
        VersionedStore versionedStore = (VersionedStore) obj;
        AdJson adJson = new AdJson();
        if (versionedStore != null) {
            MergedHelpers.putObject(adJson, "odt", versionedStore.toJson());
        }
        ((JsMessage) this.payload).createReply(adJson).send();
    }

    public final void appendInt(int i) {
        ((StringBuilder) this.payload).append(i);
    }

    public final void appendText(String str) {
        ((StringBuilder) this.payload).append(str);
    }

    /**
     * Every array access except size() locks the array itself, so concurrent adds and reads stay
     * ordered.
     */
    public final void addObject(AdJson adJson) {
        synchronized (((JSONArray) this.payload)) {
            ((JSONArray) this.payload).put(adJson.object);
        }
    }

    public final boolean contains(String str) {
        synchronized (((JSONArray) this.payload)) {
            boolean z = false;
            for (int i = 0; i < ((JSONArray) this.payload).length(); i++) {
                // getString takes the same lock again; Java monitors are reentrant, so this does
                // not deadlock.
                if (getString(i).equals(str)) {
                    z = true;
                    break;
                }
            }
            return z;
        }
    }

    // Posts the string gzip-compressed as JSON to the wrapped URL.
    public final void postCompressed(String str) throws IOException {
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        DataOutputStream dataOutputStream = null;
        boolean z = false;
        try {
            // payload must be a URL here.
            httpURLConnection = (HttpURLConnection) ((URL) this.payload).openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setDoInput(true);
            outputStream = new GZIPOutputStream(httpURLConnection.getOutputStream());
            dataOutputStream = new DataOutputStream(outputStream);
            dataOutputStream.write(str.getBytes(Encodings.CHARSET));
            // Closing before asking for the response code writes the gzip trailer, so the server
            // receives a complete body. z records that close, so the failure path does not close
            // the stream again.
            dataOutputStream.close();
            z = true;
            // The code is read only to complete the exchange; its value is discarded.
            httpURLConnection.getResponseCode();
        } catch (Throwable th) {
            // Release whatever was opened before the failure, then rethrow.
            if (dataOutputStream != null && !z) {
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

    public final void addInt(int i) {
        synchronized (((JSONArray) this.payload)) {
            ((JSONArray) this.payload).put(i);
        }
    }

    public final void addString(String str) {
        synchronized (((JSONArray) this.payload)) {
            ((JSONArray) this.payload).put(str);
        }
    }

    /**
     * A missing index or a non-object element yields an empty AdJson, never null.
     */
    public final AdJson getObject(int i) {
        synchronized (((JSONArray) this.payload)) {
            JSONObject optJSONObject = ((JSONArray) this.payload).optJSONObject(i);
            if (optJSONObject != null) {
                return new AdJson(optJSONObject);
            }
            return new AdJson();
        }
    }

    public final String getString(int i) {
        String optString;
        synchronized (((JSONArray) this.payload)) {
            optString = ((JSONArray) this.payload).optString(i);
        }
        return optString;
    }

    /**
     * The length and the elements are read under one lock, so the array cannot change between
     * sizing and filling.
     */
    public final AdJson[] toObjectArray() {
        AdJson[] adJsonArr;
        synchronized (((JSONArray) this.payload)) {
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
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 3:
                synchronized (((JSONArray) obj)) {
                    return ((JSONArray) obj).toString();
                }
            case 10:
                return ((AdJson) obj).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void handleLaunchResponse(CountedEntry countedEntry, JsMessage sdkMessage, Map map) {
        boolean z;
        AdManager adController = ((BackgroundTask) this.payload).owner;
        adController.getClass();
        if (!countedEntry.ok) {
            adController.onLaunchFailed();
            return;
        }
        AdJson parse = MergedHelpers.parse(countedEntry.body, "Parsing launch response");
        adController.device().getClass();
        // The SDK version is written into the parsed response before it is stored.
        MergedHelpers.putString(parse, "sdkVersion", "4.8.0");
        MergedHelpers.writeToFile(parse, (String) adController.paths.directory + "026ae9c9824b3e483fa6c71fa88f57ae27816141");
        // If reading the controller fields fails, the file at that path is deleted. Delete errors
        // are swallowed.
        try {
            AdJson optJson = parse.optJson("controller");
            adController.controllerUrl = optJson.optString("url");
            adController.controllerSha1 = optJson.optString("sha1");
            adController.launchStatus = parse.optString("status");
            adController.applyLaunchInfo(parse);
            if (DebugLog.isEnabled()) {
                DebugLog.flush();
            }
        } catch (Exception unused) {
            try {
                new File((String) adController.paths.directory + "026ae9c9824b3e483fa6c71fa88f57ae27816141").delete();
            } catch (Exception unused2) {
            }
        }
        // A "disable" status is ignored while AdOwner.enabled is true.
        if (adController.launchStatus.equals("disable") && !AdOwner.enabled) {
            try {
                new File((String) adController.paths.directory + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5").delete();
            } catch (Exception unused3) {
            }
            String disabledMessage = ((StringBuilder) StringHelpers.logText(2, "Launch server response with disabled status. Disabling AdColony ",
                    "until next launch.").payload).toString();
            AdGlobals.manager().logger().log(true, disabledMessage, 0, 1);
            AdUtils.disable();
            z = false;
        } else if (!adController.controllerUrl.equals("") && !adController.launchStatus.equals("") || AdOwner.enabled) {
            z = true;
        } else {
            StringHelpers.log(true,
                    ((StringBuilder) StringHelpers.logText(2, "Missing controller status or URL. Disabling AdColony until next ",
                    "launch.").payload).toString(), 0, 0);
            z = false;
        }
        // An already launched controller keeps running. Only a first launch is abandoned through
        // onIncompleteLaunch.
        if (!z) {
            if (!adController.launched) {
                String incompleteMessage = ((StringBuilder) StringHelpers.logText(2, "Incomplete or disabled launch server response. ",
                        "Disabling AdColony until next launch.").payload).toString();
                AdGlobals.manager().logger().log(false, incompleteMessage, 0, 0);
                adController.onIncompleteLaunch();
            }
            return;
        }
        boolean z2 = true;
        // On a relaunch, the download is skipped only when the stored sha1 equals the new one. A
        // first launch always downloads.
        if (adController.launched) {
            AdJson adJson = adController.controllerInfo;
            if (adJson != null && adJson.optJson("controller").optString("sha1").equals(parse.optJson("controller").optString("sha1"))) {
                z2 = false;
            } else {
                StringHelpers.log(true,
                        ((StringBuilder) LogBuilder.build(2,
                        "Controller sha1 does not match, downloading new controller.").payload).toString(), 0, 1);
            }
        }
        if (z2) {
            AdJson adJson2 = new AdJson();
            MergedHelpers.putString(adJson2, "url", adController.controllerUrl);
            MergedHelpers.putString(adJson2, "filepath",
                    (String) adController.paths.directory + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
            adController.dispatcher.dispatch(new CountedEntry(new JsMessage(0, adJson2, "WebServices.download"), new AdListenerCallback(adController, 0)));
        }
        // Stored even when the download is skipped; the next launch compares its sha1 against
        // this.
        adController.controllerInfo = parse;
    }
}
