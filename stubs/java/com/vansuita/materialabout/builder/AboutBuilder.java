// Stands in for MaterialAbout's AboutBuilder (com.github.jrvansuita:MaterialAbout, not served):
// the fields the about screen fills before AboutView builds its view from them.
package com.vansuita.materialabout.builder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vansuita.materialabout.util.IntentUtil;

import java.util.LinkedList;

public class AboutBuilder {

    public final Context context;
    public final IntentUtil intentUtil;
    public Bitmap photo;
    public Bitmap cover;
    public String name;
    public String subTitle;
    public String brief;
    public String appName;
    public String appVersion;
    public final LinkedList<Item> links = new LinkedList<>();
    public final LinkedList<Item> actions = new LinkedList<>();
    public boolean wrapInScrollView;
    public boolean animateLinks;
    public boolean showAsCard;

    public AboutBuilder(Context context) {
        this.context = context;
        this.intentUtil = new IntentUtil(context);
    }

    /** Adds a link row with the icon and label resources that opens the intent. */
    public AboutBuilder addLink(int icon, int label, Intent intent) {
        links.add(new Item(BitmapFactory.decodeResource(context.getResources(), icon),
                context.getString(label), v -> intentUtil.open(intent)));
        return this;
    }
}
