package app.webview;

import files.FileUtils;

/**
 * Stand-in for AdColony's file-system message handler (ad SDK, not served): holds the file queue.
 */
public class FileHolder {
    public final FileUtils fileUtils = new FileUtils();
}
