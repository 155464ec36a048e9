/*
 * A Runnable that can also report whether it is ready.
 */
package app.webview;

public interface ReadyTask extends Runnable
{
    boolean isReady();
}
