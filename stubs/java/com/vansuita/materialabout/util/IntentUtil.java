// Stands in for MaterialAbout's IntentUtil (com.github.jrvansuita:MaterialAbout, not served):
// the members the about screen calls.
package com.vansuita.materialabout.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtil {

    public Context context;

    public IntentUtil(Context context) {
        this.context = context;
    }

    /** A view intent for the URI pattern uriRes filled with user. */
    public Intent intent(int uriRes, String user) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(uriRes, user)));
    }

    /** Starts the intent; a missing target is logged and ignored. */
    public void open(Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
