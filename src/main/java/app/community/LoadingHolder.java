/*
 * Holds a row that shows the loading view and binds no data.
 */
package app.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingHolder extends RecyclerView.ViewHolder {
    public LoadingHolder(View loadingView) {
        super(loadingView);
    }
}
