package meldelio;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import appupdate.BillingListener;
import appupdate.UpdateService;

import binding.ServiceConnector;

import com.veldevia.meldelio.MainActivity;

import playtasks.TaskSource;

import update.CompleteUpdateTask;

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
        // Option 0 opens the other app, or its store page when it has no launch intent. Any other
        // option asks the update service to complete an update.
        switch (option) {
            case 0:
                int requestCode = MainActivity.ROOT_REQUEST_CODE;
                String packageName = "com.veldevia.quotescreator";
                PackageManager packageManager = activity.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    activity.startActivity(intent);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + packageName));
                    activity.startActivity(intent);
                }
                break;
            default:
                BillingListener manager = activity.reviewManager;
                String packageName1 = manager.context.getPackageName();
                UpdateService service = manager.service;
                ServiceConnector client;
                // With no client the update task cannot run, so unavailability is reported and
                // nothing is queued.
                if ((client = service.connection) != null) {
                    Object[] objArr = new Object[1];
                    objArr[0] = packageName1;
                    UpdateService.logger.info("completeUpdate(%s)", objArr);
                    TaskSource taskSource = new TaskSource();
                    // The same TaskSource is passed in both task slots and also receives the
                    // result.
                    client.execute(new CompleteUpdateTask(service, taskSource, taskSource, packageName1), taskSource);
                    break;
                } else {
                    UpdateService.unavailableTask();
                    break;
                }
        }
    }
}
