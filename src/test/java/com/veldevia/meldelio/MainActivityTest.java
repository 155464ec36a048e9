/*
 * Drives MainActivity through Robolectric and its shadows. Setup includes a local CommunityServer
 * for the notice banner, static fields on AppUpdateManager for the in-app update flow, and
 * FirebaseAuth's currentUser for the signed-in state. Each test builds a fresh activity with
 * setup() and acts through the drawer, the toolbar menu or a dialog. It then checks the views or
 * the intents the shadow recorded. Tests that change process-wide state, such as a system property
 * or a static field, put it back in finally so later tests start from defaults.
 */
package com.veldevia.meldelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import auth.FirebaseUserData;

import authui.SignInActivity;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.veldevia.vikslib.activities.AboutUsActivity;

import communityserver.CommunityServer;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheServersBannerForTheAppLanguageUntilClosed() throws Exception {
        // The server serves the data in community.json and reports its actual port through port().
        // The next line passes that port in the meldelio.server property the test expects the
        // activity to read.
        CommunityServer server = CommunityServer.start(0, Path.of("stubs/data/community.json"));
        System.setProperty("meldelio.server", "http://127.0.0.1:" + server.port());
        try {
            // setup() takes the activity through create, start and resume before the test touches
            // its views.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView notice = activity.findViewById(R.id.noticeText);
            // The banner text arrives asynchronously. The loop polls up to 200 times 25 ms, about
            // 5 seconds, and idles the main looper each time so posted UI updates run. It stops as
            // soon as the text is non-empty.
            for (int i = 0; i < 200 && notice.getText().length() == 0; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("Share your best quote this week!", notice.getText().toString());
            View bar = activity.findViewById(R.id.notificationBar);
            assertEquals(View.VISIBLE, bar.getVisibility());
            activity.findViewById(R.id.closeButton).performClick();
            // Closing hides the whole notificationBar, not just the text.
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
        // The shadow hands out recorded starts oldest first, so each drawer action is checked in
        // the order it was triggered.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Settings is started for a result with request code 1, not with a plain startActivity.
        assertEquals(1, settings.requestCode);

        drawer.performIdentifierAction(R.id.nav_about_app, 0);
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        drawer.performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT. Only that inner intent carries
        // the text with the store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
    }

    @Test
    public void signedOutMenuOffersLoginWhichOpensSignIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Signed out, the first toolbar item is login and the second is settings. The items use
        // the string resource ids as their item ids.
        assertEquals(R.string.login, menu.getItem(0).getItemId());
        assertEquals(R.string.settings, menu.getItem(1).getItemId());

        activity.onOptionsItemSelected(menu.getItem(0));
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // Sign-in is started for a result under MainActivity.ROOT_REQUEST_CODE.
        assertEquals(MainActivity.ROOT_REQUEST_CODE, signIn.requestCode);
    }

    @Test
    public void availableUpdateStartsTheFlowAndADownloadedOneRestartsToComplete() {
        Application app = RuntimeEnvironment.getApplication();
        // These static fields are set before the activity is built, so the update check it runs on
        // startup sees them.
        AppUpdateManager.updateAvailability = 2;
        AppUpdateManager.updateIntent = PendingIntent.getActivity(app, 0, new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Idling the main looper lets posted work from the update check run before the test
            // looks for the started flow.
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentSenderRequest flow = shadowOf(activity).getLastIntentSenderRequest();
            assertEquals(AppUpdateManager.updateIntent.getIntentSender(), flow.intentSender);
            // The flow must be launched for a result with the configured PendingIntent's sender
            // and request code 2.
            assertEquals(2, flow.requestCode);

            // A second activity is built with different availability and install status values,
            // and the test expects a restart dialog from it instead of a new flow.
            AppUpdateManager.updateAvailability = 1;
            AppUpdateManager.installStatus = 11;
            Robolectric.buildActivity(MainActivity.class).setup();
            ShadowLooper.idleMainLooper();
            AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.update_notice_message),
                    ((TextView) restart.findViewById(android.R.id.message)).getText().toString());
            restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // After the positive button is pressed and the looper idled, the test expects
            // installStatus to read 4.
            assertEquals(4, AppUpdateManager.installStatus);
        } finally {
            // Static fields outlive the test, so they return to their defaults even when an
            // assertion failed. The factory's component is cleared as well.
            AppUpdateManager.updateAvailability = 1;
            AppUpdateManager.installStatus = 0;
            AppUpdateManager.updateIntent = null;
            AppUpdateManagerFactory.component = null;
        }
    }

    @Test
    public void rateShowsTheRatingDialogAndALowRatingMailsTheTypedFeedback() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_rate_app, 0);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog && rating.isShowing());

        ((RatingBar) rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(2);
        ((EditText) rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("Videos stop");
        // With a rating of 2 and feedback typed, submitting is expected to make the activity start
        // a mail chooser.
        rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_button_feedback_submit).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent uses ACTION_SENDTO with a bare mailto: URI and carries the typed
        // feedback as EXTRA_TEXT.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Videos stop", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void logoutEndsSignedOutWithItsMessageAndTheMenuOffersLoginAgain() {
        // Setting currentUser directly makes the activity start signed in, so its toolbar offers
        // logout.
        FirebaseAuth.getInstance().currentUser = new FirebaseUserData("zoe", "Zoe", "zoe@example.com");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            // findItem works with the logout string id because the menu items use string resource
            // ids as their ids.
            activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.string.logout));
            // Idling the main looper lets work posted by the sign-out run before the checks.
            ShadowLooper.idleMainLooper();

            assertNull(FirebaseAuth.getInstance().getCurrentUser());
            assertEquals("Successfully signed out!",
                    ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            // After sign-out the menu offers login first again.
            assertEquals(R.string.login, toolbar.getMenu().getItem(0).getItemId());
        } finally {
            FirebaseAuth.getInstance().currentUser = null;
        }
    }
}
