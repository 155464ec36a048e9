/*
 * Checks that WebviewActivity loads the url extra and shows the title extra in the action bar. It
 * also checks that progress from its AdChromeClient reaches the progress bar, that the bar hides
 * when the page finishes, and that the refresh menu item reloads. ShadowWebView records loads and
 * reloads and exposes the installed clients. The test therefore calls the client callbacks itself
 * instead of loading a page.
 */
package com.veldevia.vikslib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.webview.AdChromeClient;

import com.veldevia.meldelio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @Test
    public void loadsTheGivenUrlUnderItsTitleAndRefreshReloads() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", "https://example.com/page").putExtra("title", "Example page");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);

        assertEquals("https://example.com/page", web.getLastLoadedUrl());
        assertEquals("Example page", activity.getSupportActionBar().getTitle().toString());

        assertTrue(web.getWebChromeClient() instanceof AdChromeClient);
        // Any progress value works; the bar must show the same 40.
        web.getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(40, activity.progressBar.getProgress());
        // Called with the last loaded URL, as a finished page load would report it.
        web.getWebViewClient().onPageFinished(activity.webView, web.getLastLoadedUrl());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        // getReloadInvocations counts calls to reload() only, so exactly one means refresh used
        // reload.
        assertEquals(1, web.getReloadInvocations());
    }
}
