package androidx.appcompat.widget;

import appupdate.BillingListener;
import appupdate.UpdateContextModule;

import binding.ComponentProvider;

/**
 * Stand-in for Play In-App Update's component (not an AppCompat class despite its package): j
 * provides the AppUpdateManager.
 */
public class m4_2 {
    public final ComponentProvider j;

    public m4_2(UpdateContextModule module) {
        j = new ComponentProvider(new BillingListener(module.context));
    }
}
