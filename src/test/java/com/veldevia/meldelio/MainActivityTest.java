package com.veldevia.meldelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import authui.SignInActivity;

import com.google.android.material.navigation.NavigationView;
import com.veldevia.vikslib.activities.AboutUsActivity;

import communityserver.CommunityServer;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheServersBannerForTheAppLanguageUntilClosed() throws Exception {
        CommunityServer server = CommunityServer.start(0, Path.of("stubs/data/community.json"));
        System.setProperty("meldelio.server", "http://127.0.0.1:" + server.port());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView notice = activity.findViewById(R.id.noticeText);
            for (int i = 0; i < 200 && notice.getText().length() == 0; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("Share your best quote this week!", notice.getText().toString());
            View bar = activity.findViewById(R.id.notificationBar);
            assertEquals(View.VISIBLE, bar.getVisibility());
            activity.findViewById(R.id.closeButton).performClick();
            assertEquals(View.GONE, bar.getVisibility());
        } finally {
            System.clearProperty("meldelio.server");
            server.stop();
        }
    }

    @Test
    public void drawerItemsOpenSettingsAboutAndShare() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();

        drawer.performIdentifierAction(R.id.nav_settings, 0);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(1, settings.requestCode);

        drawer.performIdentifierAction(R.id.nav_about_app, 0);
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        drawer.performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
    }

    @Test
    public void signedOutMenuOffersLoginWhichOpensSignIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals(R.string.login, menu.getItem(0).getItemId());
        assertEquals(R.string.settings, menu.getItem(1).getItemId());

        activity.onOptionsItemSelected(menu.getItem(0));
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(MainActivity.ROOT_REQUEST_CODE, signIn.requestCode);
    }
}
