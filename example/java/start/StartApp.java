package start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import communityserver.CommunityServer;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: does the host's part and no more. It starts the community server stand-in
 * on the sample data, points the app at it (meldelio.server), then runs the app under Robolectric
 * as Android would: MyApp from the manifest, the launcher activity, and each activity it starts.
 * For every screen it prints the activity, its visible texts and view ids. Arguments name views
 * (by id) to click, one after another, on the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static String[] clicks = {};

    public static void main(String[] args) throws Exception {
        clicks = args.length == 1 && args[0].isEmpty() ? new String[0] : args;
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
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = follow(launch);
        for (String click : clicks) {
            int id = activity.getResources().getIdentifier(click, "id", activity.getPackageName());
            System.out.println("click " + click);
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = follow(next);
            } else {
                show(activity);
            }
        }
    }

    /** Starts the activity the intent names, then each one it starts in turn; returns the last. */
    static Activity follow(Intent intent) {
        Activity activity;
        do {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("not in the build yet: " + intent.getComponent().getClassName(), e);
            }
            activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            show(activity);
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        } while (intent != null);
        return activity;
    }

    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
