package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Stand-in for the state of AppCompat's ActionMenuPresenter that its submenu popup callback uses
 * (mCallback, mMenu and mOpenSubMenuId; protected or package-private in the served library),
 * under the obfuscated name app.network.TaggedHolder uses: g, e and A.
 */
public class n_2 {
    public MenuPresenter.Callback g;
    public MenuBuilder e;
    public int A;
}
