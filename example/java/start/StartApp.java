package start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import communityserver.CommunityServer;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: does the host's part and no more. It starts the community server stand-in
 * on the sample data, points the app at it (meldelio.server), then runs the app under Robolectric
 * as Android would: MyApp from the manifest, the launcher activity, and each activity it starts.
 * For every screen it prints the activity, its visible texts and view ids. Arguments name views
 * (by id, or by the text they show) to click, one after another, on the screen reached;
 * "relaunch" starts the app again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) throws Exception {
        // The test below runs in Robolectric's own class loader: the clicks reach it as a property.
        System.setProperty("start.clicks", String.join(",", args));
        CommunityServer server = CommunityServer.start(0, Path.of("stubs/data/community.json"));
        System.setProperty("meldelio.server", "http://127.0.0.1:" + server.port());
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The app stopped: " + failure.getException());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        // The user allows the permissions the app asks for when the system asks.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = follow(launch, null);
        for (String click : System.getProperty("start.clicks").split(",")) {
            if (click.isEmpty()) {
                continue;
            }
            if (click.equals("relaunch")) {
                // The launcher starts the app again.
                System.out.println("relaunch");
                activity = follow(launch, activity);
                continue;
            }
            int id = activity.getResources().getIdentifier(click, "id", activity.getPackageName());
            System.out.println("click " + click);
            View view = id != 0 ? activity.findViewById(id) : withText(activity.getWindow().getDecorView(), click);
            if (view == null) {
                System.out.println("nothing shows " + click);
                continue;
            }
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            view.performClick();
            settle();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = follow(next, activity);
            } else {
                show(activity);
            }
        }
    }

    /** Starts the activity the intent names, then each one it starts in turn; returns the last. */
    static Activity follow(Intent intent, Activity activity) {
        do {
            if (intent.getComponent() == null) {
                System.out.println("-> " + intent.getAction() + " (a system screen; not followed)");
                break;
            }
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("not in the build yet: " + intent.getComponent().getClassName(), e);
            }
            activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            show(activity);
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        } while (intent != null);
        return activity;
    }

    /** Lets the app's network answers arrive and its main thread run, as a user would wait. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Passes a layout request that stopped at a view on to its parents, so the rows are laid out. */
    static void relayout(View view) {
        if (view.isLayoutRequested() && view.getParent() instanceof View && !((View) view.getParent()).isLayoutRequested()) {
            view.getParent().requestLayout();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                relayout(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void show(Activity activity) {
        relayout(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only resource ids have names; views given ids in code show none.
        String id = view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? "" : " #" + name(view);
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            text = " (" + ((RecyclerView) view).getAdapter().getItemCount() + " rows)";
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof Toolbar) {
            Menu menu = ((Toolbar) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println(indent + "  menu item \"" + menu.getItem(i).getTitle() + "\"");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** The visible view showing the given text, for a click on something that has no id. */
    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
