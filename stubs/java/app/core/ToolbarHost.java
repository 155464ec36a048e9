package app.core;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

/**
 * Stand-in for AppCompat's ToolbarActionBar (package-private in the served library), under the
 * name ProxyCallback's menu callback uses: the decor toolbar and the window callback.
 */
public class ToolbarHost {
    public DecorToolbar decorToolbar;
    public Window.Callback windowCallback;
}
