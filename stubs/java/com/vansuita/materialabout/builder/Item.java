// Stands in for MaterialAbout's builder.Item (com.github.jrvansuita:MaterialAbout, not served):
// one link or action row, its icon, label and click.
package com.vansuita.materialabout.builder;

import android.graphics.Bitmap;
import android.view.View;

public class Item {

    public final Bitmap icon;
    public final String label;
    public final View.OnClickListener listener;

    public Item(Bitmap icon, String label, View.OnClickListener listener) {
        this.icon = icon;
        this.label = label;
        this.listener = listener;
    }
}
