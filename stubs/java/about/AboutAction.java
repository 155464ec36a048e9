// Stands in for MaterialAbout's builder.Item (com.github.jrvansuita:MaterialAbout, not served):
// one link or action row, its icon, label and click.
package about;

import android.graphics.Bitmap;
import android.view.View;

public class AboutAction {

    public final Bitmap icon;
    public final String label;
    public final View.OnClickListener listener;

    public AboutAction(Bitmap icon, String label, View.OnClickListener listener) {
        this.icon = icon;
        this.label = label;
        this.listener = listener;
    }
}
