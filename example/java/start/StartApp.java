/*
 * Runs the app through a scripted session and prints what each screen shows. main starts the
 * community server, passes the clicks and the server address as system properties, and runs the
 * single Robolectric test, whose outcome becomes the exit status. The test launches the app, then
 * for each click finds a target in a showing dialog, popup menu, the activity's views or its
 * toolbar and drawer menus. It acts on that target, waits through settle, and then follows a
 * started activity, returns from a finished one, or reprints the screen. stack is shared by
 * follow, which pushes, and back, which pops and delivers results; the two call each other until
 * nothing more is started or finishing.
 */
package start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import communityserver.CommunityServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: does the host's part and no more. It starts the community server stand-in
 * on the sample data, points the app at it (meldelio.server), then runs the app under Robolectric
 * as Android would: MyApp from the manifest, the launcher activity, and each activity it starts.
 * For every screen it prints the activity, its visible texts and view ids, a dialog or popup
 * menu that shows, and a new toast. Arguments name what to click, one after another, on the screen
 * reached: a view by id or by the text it shows (in a dialog that shows first), or an item of a
 * popup menu, the toolbar's or the drawer's menu by title. "id=text" types the text into that view
 * (a rating bar takes it as stars), "=text" into the field that has the focus; "back" presses the
 * back key and "relaunch" starts the app again. An activity that finishes hands its result to the
 * one below it. The system folder picker picks the folder that the app asks for, into which the
 * files of the folder named by the property statuses are copied, and serves it through the
 * external storage documents provider. Graphics are Robolectric's native ones, which decode the
 * images that the app opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** The activities on the screen, the one shown on top. */
    static final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * show compares toasts by identity, so each toast is printed once, on the first screen printed
     * after it appears.
     */
    static Toast lastToast;

    /**
     * The clicks travel as one comma-joined string, so a click can never contain a comma itself.
     * For example, the arguments login and name=Ann become "login,name=Ann".
     */
    public static void main(String[] args) throws Exception {
        // The test below runs in Robolectric's own class loader: the clicks reach it as a property.
        System.setProperty("start.clicks", String.join(",", args));
        CommunityServer server = CommunityServer.start(0, Path.of("stubs/data/community.json"));
        // The app's server address uses the loopback interface and whichever port server.port()
        // reports.
        System.setProperty("meldelio.server", "http://127.0.0.1:" + server.port());
        // Failures are collected rather than thrown, so the server is always stopped and the exit
        // code is 1 exactly when the test failed.
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The app stopped: " + failure.getException());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        // The user allows the permissions the app asks for when the system asks.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The provider is installed before the launch so the app's document queries can reach it
        // from the first screen.
        ExternalStorageDocuments.install();
        // The launcher intent from the manifest; it is kept so relaunch starts the same entry
        // activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        follow(launch);
        // With no arguments, join gives "" and split yields one empty string, which 205 skips.
        for (String click : System.getProperty("start.clicks").split(",")) {
            if (click.isEmpty()) {
                continue;
            }
            if (click.equals("relaunch")) {
                // The launcher starts the app again.
                System.out.println("relaunch");
                // The stack is cleared without finishing the old controllers, so the relaunched
                // activity has nothing below it.
                stack.clear();
                follow(launch);
                continue;
            }
            System.out.println("click " + click);
            Activity activity = stack.peek().get();
            Dialog dialog = dialog(activity);
            // For "title=Hi=there", typed is 5, the name is "title" and the text is "Hi=there".
            // For "=hi", typed is 0. For "save", typed is -1 and the name is the whole click.
            int typed = click.indexOf('=');
            String name = typed > 0 ? click.substring(0, typed) : click;
            // getIdentifier returns 0 when no id resource has this name, and the name is then
            // matched as shown text. A name that is both an id and a visible text therefore goes
            // by id.
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View window = activity.getWindow().getDecorView();
            View screen = dialog != null ? dialog.getWindow().getDecorView() : window;
            PopupMenu popup = popup();
            Menu menu = null;
            View view = null;
            // For "=text" with no EditText shown, view stays null and the search at 232 is
            // skipped, so "nothing shows =text" is printed.
            if (typed == 0) {
                // "=text": the keyboard types into the field that has the focus, the first one shown.
                view = screen.findFocus() instanceof EditText ? screen.findFocus() : find(screen, v -> v instanceof EditText);
            } else if (dialog != null) {
                // A miss in the dialog falls through to the popup and activity search below.
                view = id != 0 ? dialog.findViewById(id) : withText(screen, name);
            }
            if (view == null && typed != 0) {
                // Then a popup menu that shows, the activity's views, its toolbar's and drawer's menus.
                menu = popup != null && item(popup.getMenu(), name) != null ? popup.getMenu() : null;
                view = menu != null ? null : id != 0 ? activity.findViewById(id) : withText(window, name);
                if (menu == null && view == null && id == 0) {
                    // The toolbar and drawer menus are searched only when the name is not an id
                    // resource.
                    menu = menuWith(window, name);
                }
            }
            // "back" is tested before any target, so it presses the back key even when a view
            // happens to show the text back.
            if (click.equals("back")) {
                // The back key goes to a dialog that shows, else to the activity.
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
            } else if (menu != null) {
                // As opening the overflow or the drawer and tapping the item would.
                menu.performIdentifierAction(item(menu, name).getItemId(), 0);
            } else if (view == null) {
                System.out.println("nothing shows " + name);
                continue;
            } else if (typed >= 0 && view instanceof RatingBar) {
                ((RatingBar) view).setRating(Float.parseFloat(click.substring(typed + 1)));
            } else if (typed >= 0) {
                ((TextView) view).setText(click.substring(typed + 1));
            } else {
                // withText often finds a label inside a clickable row, so the climb goes to the
                // nearest clickable ancestor. It stops at a list's direct child because list rows
                // take taps through the item click listener.
                while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                if (view.getParent() instanceof AdapterView) {
                    // A row of a list: the list takes the tap for it.
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
            }
            if (popup != null) {
                // A tap anywhere closes a popup menu.
                popup.dismiss();
            }
            // Work posted by the action, network answers and activity starts only happen while the
            // looper runs, so the results are read after settle.
            settle();
            // Null when the click started nothing; a started intent is checked before finishing
            // because an activity may do both.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                follow(next);
            } else if (activity.isFinishing()) {
                back();
            } else {
                show(activity);
            }
        }
    }

    /** Starts the activity the intent names, then each one it starts in turn. */
    static void follow(Intent intent) throws IOException {
        // Each round takes the next intent started by the new top activity, and the chain ends
        // when there is none. getNextStartedActivity removes the intent it returns, so no intent
        // is followed twice.
        for (; intent != null; intent = Shadows.shadowOf(stack.peek().get()).getNextStartedActivity()) {
            // An intent with no component is implicit; no activity of the app is built for it, and
            // the chain stops here.
            if (intent.getComponent() == null) {
                // Without the statuses property, a folder-picker request is only printed, like any
                // other system screen.
                if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(intent.getAction())
                        && !System.getProperty("statuses", "").isEmpty()) {
                    pickFolder(intent);
                } else {
                    // What the system screen would offer: a chooser shows the intent it wraps.
                    Intent shown = intent.hasExtra(Intent.EXTRA_INTENT) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
                    Bundle extras = shown.getExtras();
                    System.out.println("-> " + intent.getAction() + " (a system screen; not followed): "
                            + shown.getAction() + " " + shown.getData() + (extras == null || extras.isEmpty() ? "" : " " + extras));
                }
                // Returning here skips the check at 318, so an activity that finished while asking
                // for a system screen stays on top.
                return;
            }
            Class<? extends Activity> type;
            try {
                // The named class must be on the classpath and extend Activity; asSubclass throws
                // ClassCastException otherwise.
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("not in the build yet: " + intent.getComponent().getClassName(), e);
            }
            ActivityController<? extends Activity> below = stack.peek();
            // An activity that finished while starting another is destroyed now, so back never
            // returns to it.
            if (below != null && below.get().isFinishing()) {
                stack.pop().pause().stop().destroy();
            } else if (below != null) {
                below.pause().stop();
            }
            // setup takes the activity through create, start, post-create and resume and makes it
            // visible. The intent becomes its getIntent, which back uses to match a result.
            stack.push(Robolectric.buildActivity(type, intent).setup());
            settle();
            show(stack.peek().get());
        }
        // Covers an activity that finished during its own start, such as one that only forwards to
        // another.
        if (stack.peek().get().isFinishing()) {
            back();
        }
    }

    /**
     * The activity on top has finished: the one below it comes back, and gets the result when it
     * asked for one. The last activity stays on the screen, shown as finished.
     */
    static void back() throws IOException {
        // With one activity left there is nothing to return to, and the method returns without
        // printing anything.
        if (stack.size() < 2) {
            return;
        }
        // The finished activity is paused before the one below restarts, in the order Android
        // uses.
        ActivityController<? extends Activity> finished = stack.pop().pause();
        Activity done = finished.get(), below = stack.peek().restart().get();
        try {
            // The result is matched to the request by the finished activity's intent and delivered
            // before resume, as onActivityResult runs before onResume.
            Shadows.shadowOf(below).receiveResult(done.getIntent(),
                    Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
        } catch (NullPointerException notForResult) {
            // Android hands a result only to an activity that started the finished one for it.
        }
        stack.peek().resume();
        finished.stop().destroy();
        settle();
        show(below);
        // The activity below may start another while handling the result. Called with null, follow
        // skips its loop but still goes back again if this activity finished too.
        follow(Shadows.shadowOf(below).getNextStartedActivity());
    }

    /**
     * The system folder picker: the user picks the folder that the app asks it to open at, which
     * holds a copy of the statuses folder given.
     */
    static void pickFolder(Intent request) throws IOException {
        Activity activity = stack.peek().get();
        // The request must carry EXTRA_INITIAL_URI holding a document id; the folder picked is
        // exactly that document.
        String documentId = DocumentsContract.getDocumentId(request.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        // For example, "primary:Pictures/S" maps to Pictures/S under external storage, and mkdirs
        // creates any missing parents.
        File folder = ExternalStorageDocuments.file(documentId);
        folder.mkdirs();
        for (File status : new File(System.getProperty("statuses")).listFiles()) {
            // Existing files are overwritten, so picking the same folder again refreshes it from
            // the statuses folder.
            Files.copy(status.toPath(), new File(folder, status.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        System.out.println("-> the system folder picker: picked " + documentId);
        // The tree URI is built from the same document id, so the app's tree queries resolve
        // through ExternalStorageDocuments.file to the folder just filled.
        Uri tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocuments.AUTHORITY, documentId);
        // The result goes straight to the requesting activity, matched by the request intent.
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        settle();
        show(activity);
    }

    /**
     * Titles only, each placed two spaces deeper than the given indent.
     */
    static void printMenu(Menu menu, String indent) {
        for (int i = 0; i < menu.size(); i++) {
            System.out.println(indent + "  menu item \"" + menu.getItem(i).getTitle() + "\"");
        }
    }

    /** The popup menu that shows, if one does. */
    static PopupMenu popup() {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow keeps the latest popup after it is dismissed, so only one that still shows is
        // returned.
        return popup != null && Shadows.shadowOf(popup).isShowing() ? popup : null;
    }

    /** The dialog that shows over the activity, if one does. */
    static Dialog dialog(Activity activity) {
        // The latest dialog may belong to an activity further down the stack. Its context is
        // unwrapped until it reaches this activity or stops being a wrapper, and only a match
        // counts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context context = dialog == null ? null : dialog.getContext();
        while (context instanceof ContextWrapper && context != activity) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity && dialog.isShowing() ? dialog : null;
    }

    /** The toolbar's or the drawer's menu that holds an item of the given title. */
    static Menu menuWith(View view, String title) {
        // find skips hidden views but counts a closed drawer, so drawer items stay reachable by
        // title.
        View holder = find(view, v -> menu(v) != null && item(menu(v), title) != null);
        return holder == null ? null : menu(holder);
    }

    static Menu menu(View view) {
        return view instanceof Toolbar ? ((Toolbar) view).getMenu()
                : view instanceof NavigationView ? ((NavigationView) view).getMenu() : null;
    }

    static MenuItem item(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares characters, so a styled title matches plain text; with
            // duplicate titles the first item wins.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        return null;
    }


    /** Lets the app's network answers arrive and its main thread run, as a user would wait. */
    static void settle() {
        // 20 rounds, each advancing the looper clock 50 ms and sleeping 50 ms of real time, give
        // about one second of each. The sleep lets answers from network threads arrive and post to
        // the main thread.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Runs whatever is still queued without advancing the clock further.
        ShadowLooper.idleMainLooper();
    }

    /** Passes a layout request that stopped at a view on to its parents, so the rows are laid out. */
    static void relayout(View view) {
        // A child can keep a pending layout request while its parent has none, and then no pass
        // reaches it. Passing the request up lets the next pass lay it out, for example
        // RecyclerView rows.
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
        // Layout is requested first and the looper is run for 50 ms so the printed views reflect
        // the current state.
        relayout(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        PopupMenu popup = popup();
        if (popup != null) {
            System.out.println("  popup menu:");
            printMenu(popup.getMenu(), "  ");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            // A text toast prints its quoted text on the same line; a toast with its own view
            // prints that view tree below.
            System.out.println("  toast:" + (toast.getView() == null ? " \"" + ShadowToast.getTextOfLatestToast() + "\"" : ""));
            if (toast.getView() != null) {
                print(toast.getView(), "    ");
            }
        }
    }

    static void print(View view, String indent) {
        // A closed drawer is hidden; its menu items are listed as the toolbar's are.
        if (view.getVisibility() != View.VISIBLE && !(view instanceof NavigationView)) {
            return;
        }
        // Only resource ids have names; views given ids in code show none.
        String id = view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? "" : " #" + name(view);
        // Shown text takes precedence; an empty TextView shows its hint instead.
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof TextView && ((TextView) view).getHint() != null ? " hint \"" + ((TextView) view).getHint() + "\"" : "";
        // A list prints its row count rather than its rows' views.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            text = " (" + ((RecyclerView) view).getAdapter().getItemCount() + " rows)";
        }
        // An empty EditText with no hint is still listed, so it can be typed into.
        if (!id.isEmpty() || !text.isEmpty() || view instanceof EditText) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (menu(view) != null) {
            printMenu(menu(view), indent);
        }
        // A drawer's children are not walked; its items were listed through printMenu above.
        if (view instanceof ViewGroup && !(view instanceof NavigationView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** The visible view showing the given text, for a click on something that has no id. */
    static View withText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view shown that is wanted; a closed drawer counts as shown, as print lists it. */
    static View find(View view, Predicate<View> wanted) {
        // An invisible view hides its whole subtree, except a drawer, which can still match
        // itself.
        if (view.getVisibility() != View.VISIBLE && !(view instanceof NavigationView)) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        // Drawer children are not searched, so drawer items are reached only through menuWith,
        // never through withText. The search is depth-first, and the earliest view in drawing
        // order wins.
        if (view instanceof ViewGroup && !(view instanceof NavigationView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String name(View view) {
        // An unknown id throws a RuntimeException from the resources, so the number itself is
        // printed instead.
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
