package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Stand-in for the state of AppCompat's ActionMenuPresenter that its submenu popup callback uses
 * (mCallback, mMenu and mOpenSubMenuId; protected or package-private in the served library), as
 * app.network.TaggedHolder reaches it.
 */
public class ActionMenuPresenterState {
    public MenuPresenter.Callback callback;
    public MenuBuilder menu;
    public int openSubMenuId;
}
