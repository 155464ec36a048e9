package com.google.android.play.core.tasks;

/**
 * Stand-in for Play Core's TaskExecutors.
 */
public class TaskExecutors {
    public static final MainExecutor MAIN_THREAD = new MainExecutor();
}
