package com.google.android.gms.internal.ads;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * Stand-in for Google Mobile Ads' JS prompt cancel button listener (not served): cancels the
 * prompt.
 */
public class JsPromptCancelListener implements DialogInterface.OnClickListener {
    private final JsPromptResult result;
    private final int kind;

    public JsPromptCancelListener(JsPromptResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
