/*
 * Holds static lists, flags and sets shared across the app, plus two helpers. getStatusPath picks
 * a status folder path relative to external storage. detectInstalledApps fills installedApps with
 * short labels for whichever of three fixed package names are installed.
 */
package meldelio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.veldevia.meldelio.model.LocalData;
import com.veldevia.meldelio.model.StatusContent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public abstract class StatusFolders {

    public static ArrayList<StatusContent> statuses = new ArrayList<>();
    public static ArrayList<StatusContent> savedStatuses = new ArrayList<>();
    public static boolean scanning;
    public static boolean enabled = true;
    public static LocalData localData = null;
    /**
     * Null until detectInstalledApps first runs; each run replaces it with a new set.
     */
    public static HashSet<String> installedApps;
    public static HashSet folders;

    public static String getStatusPath() {
        // Returns null whenever the access flag in LanguageSettings is false.
        if (settings.LanguageSettings.statusAccessGranted) {
            File storageRoot = Environment.getExternalStorageDirectory();
            File newPath = new File(storageRoot + "/Whatsapp/Media/.Statuses");
            // The first path is returned only if that folder exists; the second is returned
            // without any existence check.
            if (newPath.exists()) {
                return "/Whatsapp/Media/.Statuses";
            }
            return "/Android/media/com.whatsapp/Whatsapp/Media/.Statuses";
        }
        return null;
    }

    public static void detectInstalledApps(Context context) {
        installedApps = new HashSet<>();
        boolean isWhatsappInstalled = false;
        PackageManager pm = context.getPackageManager();
        // getPackageInfo throws for a package that is not installed, so reaching the next line
        // means the package is present; any exception leaves the flag false.
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            isWhatsappInstalled = true;
        } catch (Exception ignored) { }
        if (isWhatsappInstalled)
            installedApps.add("whatsapp");

        boolean isFacebookInstalled = false;
        pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
            isFacebookInstalled = true;
        } catch (Exception ignored) { }
        if (isFacebookInstalled)
            installedApps.add("facebook");

        boolean isInstagramInstalled = false;
        pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);
            isInstagramInstalled = true;
        } catch (Exception ignored) { }
        if (isInstagramInstalled)
            installedApps.add("instagram");

    }
}
