// Stands in for MaterialAbout's AboutBuilder (com.github.jrvansuita:MaterialAbout, not served):
// the fields the about screen fills before aboutview.AboutLayout binds them.
package about;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import helpers.IntentHelper;

import java.util.LinkedList;

public class AboutInfo {

    public final Context context;
    public final IntentHelper intentHelper;
    public Bitmap photo;
    public Bitmap cover;
    public String name;
    public String subTitle;
    public String brief;
    public String appName;
    public String appVersion;
    public final LinkedList<AboutAction> links = new LinkedList<>();
    public final LinkedList<AboutAction> actions = new LinkedList<>();
    public boolean wrapInScrollView;
    public boolean animateLinks;
    public boolean showAsCard;

    public AboutInfo(Context context) {
        this.context = context;
        this.intentHelper = new IntentHelper(context);
    }

    /** Adds a link row with the icon and label resources that opens the intent. */
    public AboutInfo addLink(int icon, int label, Intent intent) {
        links.add(new AboutAction(BitmapFactory.decodeResource(context.getResources(), icon),
                context.getString(label), v -> intentHelper.open(intent)));
        return this;
    }
}
