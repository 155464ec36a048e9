package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Reads the two callbacks that ActionMenuView keeps package-private (mMenuBuilderCallback and
 * mOnMenuItemClickListener). Its inner MenuBuilderCallback forwards to them; app.core.ProxyCallback
 * holds that inner class merged by R8 and reaches them here.
 */
public final class MenuViewCallbacks {
    public static MenuBuilder.Callback menuCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }

    public static ActionMenuView.OnMenuItemClickListener itemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }
}
