package com.google.android.gms.internal.ads;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

/**
 * Stand-in for Google Mobile Ads' JS prompt OK button listener (not served): confirms the prompt
 * with the text entered.
 */
public class JsPromptConfirmListener implements DialogInterface.OnClickListener {
    private final JsPromptResult result;
    private final EditText input;

    public JsPromptConfirmListener(JsPromptResult result, EditText input) {
        this.result = result;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm(input.getText().toString());
    }
}
