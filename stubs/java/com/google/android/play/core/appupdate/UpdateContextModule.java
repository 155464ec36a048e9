package com.google.android.play.core.appupdate;

import android.content.Context;

/**
 * Stand-in for Play In-App Update's context module.
 */
public class UpdateContextModule {
    public final Context context;

    public UpdateContextModule(Context context, int kind) {
        this.context = context;
    }
}
