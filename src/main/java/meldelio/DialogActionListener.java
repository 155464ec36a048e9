/*
 * Handles a dialog button press in one of two ways, chosen by the option fixed at construction;
 * the dialog and button arguments are ignored. Option 0 opens another app by its package name, and
 * falls back to that package's store details page when there is no launch intent. Any other option
 * asks the activity's in-app update service to complete an update that was already downloaded. It
 * logs the request and sends a CompleteUpdateTask through the service connection.
 */
package meldelio;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateService;

import com.google.android.play.core.internal.ServiceConnector;

import com.veldevia.meldelio.MainActivity;

import com.google.android.play.core.tasks.TaskCompletionSource;

import com.google.android.play.core.appupdate.CompleteUpdateTask;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int option;
    public final MainActivity activity;

    public DialogActionListener(final MainActivity activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final MainActivity activity = this.activity;
        switch (option) {
            case 0:
                String packageName = "com.veldevia.quotescreator";
                PackageManager packageManager = activity.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, so the else branch sends the user to the store page
                // instead.
                if (intent != null) {
                    activity.startActivity(intent);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + packageName));
                    activity.startActivity(intent);
                }
                break;
            default:
                AppUpdateManager manager = activity.appUpdateManager;
                // The update is completed for this app's own package, which is read from the
                // manager's context.
                String updatePackageName = manager.context.getPackageName();
                AppUpdateService service = manager.service;
                ServiceConnector client;
                if ((client = service.connection) != null) {
                    Object[] args = new Object[1];
                    args[0] = updatePackageName;
                    AppUpdateService.logger.info("completeUpdate(%s)", args);
                    TaskCompletionSource taskSource = new TaskCompletionSource();
                    // The same TaskCompletionSource is passed in both task slots and also receives the
                    // result.
                    client.execute(new CompleteUpdateTask(service, taskSource, taskSource, updatePackageName), taskSource);
                    break;
                } else {
                    // Without a service connection no task is sent; unavailableTask's return value
                    // is not used here.
                    AppUpdateService.unavailableTask();
                    break;
                }
        }
    }
}
