package com.google.android.gms.internal.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Stand-in for Google Mobile Ads' JS dialog cancel listener (not served): cancels the dialog's
 * result.
 */
public class JsDialogCancelListener implements DialogInterface.OnCancelListener {
    private final JsResult result;
    private final int kind;

    public JsDialogCancelListener(JsResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
