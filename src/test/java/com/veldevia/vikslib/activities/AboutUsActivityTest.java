/*
 * Checks that AboutUsActivity shows the developer name and version text, and that its share row
 * sends an ACTION_SEND intent with the store link as EXTRA_TEXT. Texts are found by walking the
 * whole content view with collect, so the test needs no view ids.
 */
package com.veldevia.vikslib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /**
     * Depth-first walk that adds every TextView in layout order. A TextView is not descended into,
     * and a View that is neither kind is skipped. TextView subclasses such as Button are collected
     * too.
     */
    static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void showsDeveloperAndVersionAndSharesThePlayLink() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        List<TextView> texts = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), texts);
        List<String> shown = new ArrayList<>();
        texts.forEach(t -> shown.add(t.getText().toString()));
        // The list of shown texts is the failure message, so a mismatch prints what was on screen.
        assertTrue(shown.toString(), shown.contains("Jordan Sample"));
        assertTrue(shown.toString(), shown.contains("Version 1.0"));

        // texts and shown share indexes, so the label's index finds its TextView, and the click
        // goes to its parent row; a missing label gives -1 and get throws.
        TextView share = texts.get(shown.indexOf("Share app"));
        ((View) share.getParent()).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.veldevia.meldelio",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
