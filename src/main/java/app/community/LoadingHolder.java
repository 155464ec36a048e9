package app.community;

import android.view.View;

import androidx.recyclerview.widget.m1;

/**
 * Holder for the loading row; it binds no data and keeps no fields of its own.
 */
public final class LoadingHolder extends m1 {
    public LoadingHolder(View loadingView) {
        super(loadingView);
    }
}
