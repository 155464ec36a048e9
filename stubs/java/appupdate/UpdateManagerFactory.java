package appupdate;

import androidx.appcompat.widget.m4_2;

/**
 * Stand-in for Play In-App Update's AppUpdateManagerFactory: instance is the process-wide
 * component that provides the AppUpdateManager.
 */
public class UpdateManagerFactory {
    public static m4_2 instance;
}
