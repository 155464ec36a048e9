/*
 * Holds a row whose content goes into the LinearLayout found by the page_container id.
 */
package app.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.meldelio.R;

public final class PageHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;

    public PageHolder(View view) {
        super(view);
        this.container = view.findViewById(R.id.page_container);
    }
}
