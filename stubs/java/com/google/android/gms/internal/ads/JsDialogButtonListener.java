package com.google.android.gms.internal.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Stand-in for Google Mobile Ads' JS dialog button listeners (not served): kind 1 confirms the
 * result, kind 0 cancels it.
 */
public class JsDialogButtonListener implements DialogInterface.OnClickListener {
    private final JsResult result;
    private final int kind;

    public JsDialogButtonListener(JsResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            result.confirm();
        } else {
            result.cancel();
        }
    }
}
