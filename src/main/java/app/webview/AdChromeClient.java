/*
 * Routes WebView browser-chrome callbacks to one of three hosts, chosen by a mode fixed at
 * construction, and casts the stored target to that host's type on every call. Mode 0 answers
 * alerts itself and reports console warnings, errors and bridge failures. Mode 1 handles dialogs,
 * popup windows, fullscreen custom views, storage quota and geolocation for an ad web view and its
 * overlay. Mode 2 only feeds page load progress to an activity's progress bar. Any callback a mode
 * does not handle falls through to the WebChromeClient default, and a target whose type does not
 * match the mode makes those casts throw ClassCastException.
 */
package app.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.JsPromptConfirmListener;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.JsPromptCancelListener;
import com.google.android.gms.internal.ads.ChromeAdWebView;
import common.StringHelpers;
import com.google.android.gms.internal.ads.JsDialogCancelListener;
import com.google.android.gms.internal.ads.JsDialogButtonListener;
import com.veldevia.vikslib.activities.WebviewActivity;
import app.reporting.ReportType;
import logging.LogBuilder;
import services.JsBridge;
import overlay.AdOverlay;
import util.AdLog;
import util.DialogHelper;

/**
 * Shared chrome client; the mode selects the served component:
 * 0 = an {@link AdController}, 1 = a {@link AdWebView} ad web view, 2 = a {@link WebviewActivity}.
 */
public final class AdChromeClient extends WebChromeClient {

    /**
     * Host the callbacks act on; declared as Object and cast per mode, so its type is only checked
     * when a branch first uses it.
     */
    public final Object target;

    /**
     * Chooses the branch taken in every callback and never changes after construction.
     */
    public final int mode;

    /**
     * Nothing here checks that the callback's type matches the mode; the caller must pair them, or
     * the first cast in a mode branch fails.
     */
    public AdChromeClient(final KeyEvent.Callback callback, final int mode) {
        super();
        this.mode = mode;
        this.target = callback;
    }

    /**
     * Always selects mode 1, whose branches cast the target to AdWebView.
     */
    public AdChromeClient(final ChromeAdWebView webView) {
        super();
        this.mode = 1;
        this.target = webView;
    }

    /**
     * Returning true tells the WebView the message was consumed; mode 0 always returns true, even
     * for messages it ignores.
     */
    @Override
    public final boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        switch(this.mode) {
            case 0: {
                // Stays null unless the controller has a pending message with data, and an empty
                // AdJson is sent in its place.
                AdJson errorInfo = null;
                // A null console message yields a null level and null text, so no flag below is
                // set and mode 0 simply returns true.
                final ConsoleMessage.MessageLevel messageLevel = (consoleMessage == null) ? null : consoleMessage.messageLevel();
                final String text = (consoleMessage == null) ? null : consoleMessage.message();
                // Known harmless viewport warnings are not reported
                final boolean isIgnored = (text != null && text.contains("Viewport target-densitydpi is not supported.")) || (text != null && text.contains("Viewport argument key \"shrink-to-fit\" not recognized and ignored"));
                final boolean isError = messageLevel == ConsoleMessage.MessageLevel.ERROR;
                final boolean isWarning = messageLevel == ConsoleMessage.MessageLevel.WARNING;
                // Either text means page script could not reach the native bridge, so the
                // controller gets an error carrying its current message's data.
                final boolean isBridgeFailure = (text != null && text.contains("ADC3_update is not defined")) || (text != null && text.contains("NativeLayer.dispatch_messages is not a function"));
                if (isBridgeFailure) {
                    final AdController adController = (AdController) target;
                    final JsMessage message = adController.getMessage();
                    if (message != null) {
                        errorInfo = message.data;
                    }
                    adController.sendError(errorInfo == null ? new AdJson() : errorInfo, "Unable to communicate with AdColony. Please ensure that you have added an exception for our Javascript interface in your ProGuard configuration and that you do not have a faulty proxy enabled on your device.");
                }
                // Only warnings and errors that are not on the ignored list are reported; log, tip
                // and debug levels are dropped, and a bridge failure is also reported here when
                // its level is warning or error.
                if (!isIgnored && (isWarning || isError)) {
                    final Interstitial interstitial = ((AdController) target).getInterstitial();
                    String id;
                    // A missing interstitial reports "unknown" while an interstitial with a null
                    // id reports an empty string, so the two cases stay apart in the report.
                    if (interstitial == null) {
                        id = "unknown";
                    }
                    else {
                        id = interstitial.adId;
                        if (id == null) {
                            id = "";
                        }
                    }
                    // The payload carries the console text and ad id, and is logged at ERROR or
                    // WARNING to match the console level.
                    final WrappedPayload clientInfoPayload = new WrappedPayload(2);
                    clientInfoPayload.appendText("onConsoleMessage: " + text + " with ad id: " + id);
                    ReportType reportType;
                    if (isError) {
                        reportType = ReportType.ERROR;
                    }
                    else {
                        reportType = ReportType.WARNING;
                    }
                    clientInfoPayload.logMessage(reportType);
                }
                return true;
            }
            // Mode 1 formats each message as "JS: text (source:line)" and maps the console level
            // to the matching AdLog level, with TIP and any unlisted level going to info.
            case 1: {
                final String message = consoleMessage.message();
                final String sourceId = consoleMessage.sourceId();
                final int lineNumber = consoleMessage.lineNumber();
                final String format = LogBuilder.format(StringHelpers.startBuilder("JS: ", message, " (", sourceId, ":"), lineNumber, ")");
                // Messages containing "Application Cache" are not logged; both paths return the
                // default result.
                if (!format.contains("Application Cache")) {
                    switch (consoleMessage.messageLevel()) {
                        case ERROR: {
                            AdLog.logError(format);
                            break;
                        }
                        case TIP:
                        case LOG: {
                            AdLog.logInfo(format);
                            break;
                        }
                        case DEBUG: {
                            AdLog.logDebug(format);
                            break;
                        }
                        case WARNING: {
                            AdLog.logWarning(format);
                            break;
                        }
                        default: {
                            AdLog.logInfo(format);
                            break;
                        }
                    }
                    return super.onConsoleMessage(consoleMessage);
                }
                return super.onConsoleMessage(consoleMessage);
            }
            default: {
                return super.onConsoleMessage(consoleMessage);
            }
        }
    }

    @Override
    public final boolean onCreateWindow(final WebView webView, final boolean isDialog, final boolean isUserGesture, final Message message) {
        switch(this.mode) {
            case 0: {
                return super.onCreateWindow(webView, isDialog, isUserGesture, message);
            }
            case 1: {
                // Serves a request for a new window by handing a fresh WebView back through the
                // transport in the message; sending the message delivers it to the opener, and
                // returning true tells WebView a window was created.
                final WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport)message.obj;
                final WebView newWebView = new WebView(webView.getContext());
                final AdWebView adWebView = (AdWebView)this.target;
                // The new view reuses the ad view's client when there is one, so its navigation
                // goes through the same handling as the ad itself.
                if (adWebView.getAdWebViewClient() != null) {
                    newWebView.setWebViewClient(adWebView.getAdWebViewClient());
                }
                webViewTransport.setWebView(newWebView);
                message.sendToTarget();
                return true;
            }
            case 2: {
                return super.onCreateWindow(webView, isDialog, isUserGesture, message);
            }
            default: {
                return super.onCreateWindow(webView, isDialog, isUserGesture, message);
            }
        }
    }

    @Override
    public final void onCloseWindow(final WebView webView) {
        switch(this.mode) {
            case 1: {
                // Uses the closing view passed in, not the target: only an AdWebView with an
                // overlay closes that overlay, and every other case is only logged.
                if (!(webView instanceof AdWebView)) {
                    AdLog.logWarning("Tried to close a WebView that wasn't an AdWebView.");
                }
                else {
                    final AdOverlay overlay = ((AdWebView)webView).getAdOverlay();
                    if (overlay == null) {
                        AdLog.logWarning("Tried to close an AdWebView not associated with an overlay.");
                    }
                    else {
                        overlay.close();
                    }
                }
                return;
            }
            default: {
                super.onCloseWindow(webView);
                return;
            }
        }
    }

    @Override
    public final void onHideCustomView() {
        switch(this.mode) {
            case 1: {
                // Hiding the fullscreen view is left to the overlay; with no overlay the request
                // is only logged.
                final AdOverlay overlay = ((AdWebView)this.target).getAdOverlay();
                if (overlay == null) {
                    AdLog.logWarning("Could not get ad overlay when hiding custom view.");
                }
                else {
                    overlay.hide();
                }
                return;
            }
            default: {
                super.onHideCustomView();
                return;
            }
        }
    }

    @Override
    public final boolean onJsAlert(final WebView webView, final String url, final String message, final JsResult jsResult) {
        switch(this.mode) {
            case 0: {
                // Mode 0 confirms alerts at once without showing anything, so page script never
                // waits on an alert.
                if (jsResult != null) {
                    jsResult.confirm();
                }
                return true;
            }
            case 1: {
                // contextOf prefers the hosting activity, since a dialog needs a window token and
                // an application context would fail to show.
                return this.showDialog(contextOf(webView), "alert", url, message, null, jsResult, null, false);
            }
            default: {
                return super.onJsAlert(webView, url, message, jsResult);
            }
        }
    }

    @Override
    public final boolean onJsBeforeUnload(final WebView webView, final String url, final String message, final JsResult jsResult) {
        switch(this.mode) {
            case 0: {
                return super.onJsBeforeUnload(webView, url, message, jsResult);
            }
            case 1: {
                return this.showDialog(contextOf(webView), "onBeforeUnload", url, message, null, jsResult, null, false);
            }
            case 2: {
                return super.onJsBeforeUnload(webView, url, message, jsResult);
            }
            default: {
                return super.onJsBeforeUnload(webView, url, message, jsResult);
            }
        }
    }

    @Override
    public final boolean onJsConfirm(final WebView webView, final String url, final String message, final JsResult jsResult) {
        switch(this.mode) {
            case 0: {
                return super.onJsConfirm(webView, url, message, jsResult);
            }
            case 1: {
                return this.showDialog(contextOf(webView), "confirm", url, message, null, jsResult, null, false);
            }
            case 2: {
                return super.onJsConfirm(webView, url, message, jsResult);
            }
            default: {
                return super.onJsConfirm(webView, url, message, jsResult);
            }
        }
    }

    @Override
    public final boolean onJsPrompt(final WebView webView, final String url, final String message, final String defaultValue, final JsPromptResult jsPromptResult) {
        switch(this.mode) {
            case 0: {
                return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
            }
            case 1: {
                // Prompt is the only dialog that passes defaultValue and a JsPromptResult with a
                // null JsResult; the true flag tells showDialog which of the two results to
                // answer.
                return this.showDialog(contextOf(webView), "prompt", url, message, defaultValue, null, jsPromptResult, true);
            }
            case 2: {
                return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
            }
            default: {
                return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
            }
        }
    }

    @Override
    public final void onExceededDatabaseQuota(final String url, final String databaseIdentifier, final long quota, final long estimatedDatabaseSize, final long totalQuota, final WebStorage.QuotaUpdater quotaUpdater) {
        switch(this.mode) {
            case 1: {
                // Remaining room is a 5242880-byte budget minus the total quota already granted;
                // for example a totalQuota of 4194304 leaves 1048576.
                final long remaining = 5242880L - totalQuota;
                // Once the budget is spent the database keeps its current quota and cannot grow.
                if (remaining <= 0L) {
                    quotaUpdater.updateQuota(quota);
                }
                else {
                    long newQuota;
                    // A first request is granted only in full: with 1048576 remaining, an estimate
                    // of 500000 gets 500000, while an estimate of 2000000 exceeds the 1048576 cap
                    // and gets 0.
                    if (quota == 0L) {
                        if (estimatedDatabaseSize <= remaining && estimatedDatabaseSize <= 1048576L) {
                            newQuota = estimatedDatabaseSize;
                        }
                        else {
                            newQuota = 0L;
                        }
                    }
                    else if (estimatedDatabaseSize == 0L) {
                        // With no size estimate the quota grows by at most 131072, capped at
                        // 1048576 in total: quota 900000 becomes min(1031072, 1048576) = 1031072.
                        newQuota = Math.min(quota + Math.min(131072L, remaining), 1048576L);
                    }
                    else if (estimatedDatabaseSize <= Math.min(1048576L - quota, remaining)) {
                        // A sized request fits only if it stays under both the 1048576
                        // per-database cap and the remaining budget: quota 900000 allows up to
                        // 148576 more.
                        newQuota = quota + estimatedDatabaseSize;
                    }
                    else {
                        // A request that does not fit is refused as a whole, for example quota
                        // 900000 with an estimate of 200000 stays at 900000.
                        newQuota = quota;
                    }
                    quotaUpdater.updateQuota(newQuota);
                }
                return;
            }
            default: {
                super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
                return;
            }
        }
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        switch(this.mode) {
            case 1: {
                // A null callback is ignored; otherwise the origin is allowed exactly when the app
                // holds fine or coarse location, and the final true keeps that answer for the
                // origin.
                if (callback != null) {
                    final AdWebView adWebView = (AdWebView)this.target;
                    callback.invoke(origin, DialogHelper.hasPermission(adWebView.getContext(), "android.permission.ACCESS_FINE_LOCATION") || DialogHelper.hasPermission(adWebView.getContext(), "android.permission.ACCESS_COARSE_LOCATION"), true);
                }
                return;
            }
            default: {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                return;
            }
        }
    }

    @Override
    public final void onProgressChanged(final WebView webView, final int progress) {
        switch(this.mode) {
            case 2: {
                ((WebviewActivity)this.target).progressBar.setProgress(progress);
                return;
            }
            default: {
                super.onProgressChanged(webView, progress);
                return;
            }
        }
    }

    @Override
    public final void onShowCustomView(final View view, final int requestedOrientation, final WebChromeClient.CustomViewCallback customViewCallback) {
        switch(this.mode) {
            case 1: {
                final AdOverlay overlay = ((AdWebView)this.target).getAdOverlay();
                if (overlay == null) {
                    AdLog.logWarning("Could not get ad overlay when showing custom view.");
                    // Reporting the view as hidden right away lets WebView abandon the fullscreen
                    // request when no overlay can host it.
                    customViewCallback.onCustomViewHidden();
                }
                else {
                    // The custom view replaces the overlay activity's whole content inside a black
                    // full-size container, and the overlay keeps the container, callback and
                    // visibility flags and applies the requested orientation.
                    final Activity activity = overlay.activity;
                    (overlay.customViewContainer = new FrameLayout(activity)).setBackgroundColor(Color.BLACK);
                    overlay.customViewContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    activity.setContentView(overlay.customViewContainer);
                    overlay.hasCustomView = true;
                    overlay.customViewCallback = customViewCallback;
                    overlay.isCustomViewVisible = true;
                    overlay.applyRequestedOrientation(requestedOrientation);
                }
                return;
            }
            default: {
                super.onShowCustomView(view, requestedOrientation, customViewCallback);
                return;
            }
        }
    }

    @Override
    public final void onShowCustomView(final View view, final WebChromeClient.CustomViewCallback customViewCallback) {
        switch(this.mode) {
            case 1: {
                // The two-argument form is treated as an unspecified orientation, so both entry
                // points share one implementation.
                this.onShowCustomView(view, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, customViewCallback);
                return;
            }
            default: {
                super.onShowCustomView(view, customViewCallback);
                return;
            }
        }
    }

    /**
     * Plain WebViews always use their own context; an AdWebView uses its activity when it has one
     * and its own context otherwise, and a null view throws NullPointerException.
     */
    public static final Context contextOf(final WebView webView) {
        if (!(webView instanceof AdWebView)) {
            return webView.getContext();
        }
        final AdWebView adWebView = (AdWebView)webView;
        final Activity activity = adWebView.getActivity();
        if (activity != null) {
            return activity;
        }
        return adWebView.getContext();
    }

    /**
     * Hands the JS dialog to the bridge when it accepts it, otherwise shows a native dialog.
     * Returns false only when the bridge took the dialog.
     */
    public final boolean showDialog(final Context context, final String jsFunction, final String title, final String message, final String defaultValue, final JsResult jsResult, final JsPromptResult jsPromptResult, final boolean isPrompt) {
        // The target is cast to AdWebView, so showDialog only works for mode 1 hosts, and a
        // ClassCastException is not caught below.
        try {
            final AdWebView adWebView = (AdWebView)target;
            // When an unrestricted bridge exists, the page's own window function is run with the
            // message between single quotes, and this method returns without answering the
            // JsResult or JsPromptResult itself.
            if (adWebView != null && adWebView.getViewClient() != null && ((AdWebView)target).getViewClient().bridge != null) {
                final JsBridge bridge = ((AdWebView)target).getViewClient().bridge;
                if (bridge != null && !bridge.isRestricted()) {
                    bridge.handle("window." + jsFunction + "('" + message + "')");
                    return false;
                }
            }
            // The native dialog's title is the page URL, which every caller passes as the title
            // argument.
            final AlertDialog.Builder builder = DialogHelper.createDialogBuilder(context);
            builder.setTitle(title);
            if (isPrompt) {
                // The prompt body stacks the message above a text field prefilled with
                // defaultValue, and the OK listener receives that field so it can read the entered
                // text.
                final LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                final TextView messageView = new TextView(context);
                messageView.setText(message);
                final EditText input = new EditText(context);
                input.setText(defaultValue);
                layout.addView(messageView);
                layout.addView(input);
                builder.setView(layout).setPositiveButton(android.R.string.ok, new JsPromptConfirmListener(jsPromptResult, input))
                        .setNegativeButton(android.R.string.cancel, new JsPromptCancelListener(jsPromptResult, 1))
                        .setOnCancelListener(new JsDialogCancelListener(jsPromptResult, 1)).create().show();
            }
            else {
                // Alert, confirm and beforeunload share one layout: OK and Cancel use
                // JsDialogButtonListener with 1 and 0, and dismissing by back or outside touch
                // goes to the cancel listener.
                builder.setMessage(message).setPositiveButton(android.R.string.ok, new JsDialogButtonListener(jsResult, 1))
                        .setNegativeButton(android.R.string.cancel, new JsDialogButtonListener(jsResult, 0))
                        .setOnCancelListener(new JsDialogCancelListener(jsResult, 0)).create().show();
            }
        }
        catch (WindowManager.BadTokenException e) {
            AdLog.logException("Fail to display Dialog.", e);
            // The page's script waits for an answer: a dialog that could not show is cancelled.
            (isPrompt ? jsPromptResult : jsResult).cancel();
        }
        // True tells WebView the dialog is handled here, including when showing failed and the
        // result was cancelled instead.
        return true;
    }
}
