package app.webview;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for AdColony's video progress view (ad SDK, not served): an empty view.
 */
public class AdLayerHelper extends View {
    public final AdContainer video;

    public AdLayerHelper(AdContainer video, Context context) {
        super(context);
        this.video = video;
    }
}
