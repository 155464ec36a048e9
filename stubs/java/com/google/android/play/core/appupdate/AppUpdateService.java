package com.google.android.play.core.appupdate;

import android.util.Log;

import com.google.android.play.core.internal.ServiceConnector;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

import java.util.Locale;

/**
 * Stand-in for Play In-App Update's AppUpdateService: connection runs the calls of its manager.
 */
public class AppUpdateService {
    public static final Logger logger = new Logger();
    public final AppUpdateManager manager;
    public final ServiceConnector connection = new ServiceConnector();

    public AppUpdateService(AppUpdateManager manager) {
        this.manager = manager;
    }

    /** A task failed because the update service is not available. */
    public static Task unavailableTask() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(new IllegalStateException("The app update service is not available"));
        return source.task;
    }

    public static class Logger {
        public void info(String format, Object[] args) {
            Log.i("AppUpdateService", String.format(Locale.US, format, args));
        }
    }
}
