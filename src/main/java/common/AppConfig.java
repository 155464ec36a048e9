/*
 * Plain process-wide statics; both stay null until first assigned.
 */
package common;

/**
 * The language and package name that MainActivity records at start.
 */
public class AppConfig {
    public static String language;
    public static String packageName;
}
