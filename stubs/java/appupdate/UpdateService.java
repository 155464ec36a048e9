package appupdate;

import android.util.Log;

import androidx.emoji2.text.t_2;

import binding.ServiceConnector;

import java.util.Locale;

import playtasks.TaskSource;

/**
 * Stand-in for Play In-App Update's AppUpdateService: connection runs the calls of its manager.
 */
public class UpdateService {
    public static final Logger logger = new Logger();
    public final BillingListener manager;
    public final ServiceConnector connection = new ServiceConnector();

    public UpdateService(BillingListener manager) {
        this.manager = manager;
    }

    /** A task failed because the update service is not available. */
    public static t_2 unavailableTask() {
        TaskSource source = new TaskSource();
        source.setException(new IllegalStateException("The app update service is not available"));
        return source.task;
    }

    public static class Logger {
        public void info(String format, Object[] args) {
            Log.i("AppUpdateService", String.format(Locale.US, format, args));
        }
    }
}
