// Stands in for MaterialAbout's AboutView (com.github.jrvansuita:MaterialAbout, not served): a
// plain view of an AboutBuilder, without the library's card, animation and styling.
package com.vansuita.materialabout.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vansuita.materialabout.builder.AboutBuilder;
import com.vansuita.materialabout.builder.Item;

public class AboutView extends FrameLayout {

    public AboutView(Context context) {
        super(context);
    }

    /** Builds the view: cover, photo, name, subtitle, brief, app name and version, then one row per link and action. */
    public void build(AboutBuilder info) {
        removeAllViews();
        Context context = getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addImage(column, info.cover);
        addImage(column, info.photo);
        addText(column, info.name);
        addText(column, info.subTitle);
        addText(column, info.brief);
        addText(column, info.appName);
        addText(column, info.appVersion);
        for (Item link : info.links) {
            addRow(column, link);
        }
        for (Item action : info.actions) {
            addRow(column, action);
        }
        // Of the builder's flags only wrapInScrollView is read; showAsCard and animateLinks, which
        // MaterialAbout applies, are ignored here.
        if (info.wrapInScrollView) {
            ScrollView scroll = new ScrollView(context);
            scroll.addView(column);
            addView(scroll);
        } else {
            addView(column);
        }
    }

    private void addImage(LinearLayout parent, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView image = new ImageView(getContext());
            image.setImageBitmap(bitmap);
            parent.addView(image);
        }
    }

    private void addText(LinearLayout parent, String text) {
        if (text != null && !text.isEmpty()) {
            TextView view = new TextView(getContext());
            view.setText(text);
            parent.addView(view);
        }
    }

    private void addRow(LinearLayout parent, Item item) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        addImage(row, item.icon);
        addText(row, item.label);
        row.setClickable(true);
        row.setOnClickListener(item.listener);
        parent.addView(row);
    }
}
