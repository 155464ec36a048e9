/*
 * Ten final fields, set only by the constructor.
 */
package action;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Google Mobile Ads' AdLauncherIntentInfoParcel (not served). ParcelCreator (type 10)
 * reads it; nothing here writes it.
 */
public class PendingActionParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingActionParcel> CREATOR = new ParcelCreator(10);
    public final String action;
    public final String url;
    public final String mimeType;
    public final String packageName;
    public final String componentName;
    public final String intentFlags;
    public final String intentExtras;
    public final Intent intent;
    public final IBinder launchListener;
    public final boolean useFirstPackage;

    public PendingActionParcel(String action, String url, String mimeType, String packageName, String componentName, String intentFlags, String intentExtras, Intent intent, IBinder launchListener, boolean useFirstPackage) {
        this.action = action;
        this.url = url;
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.componentName = componentName;
        this.intentFlags = intentFlags;
        this.intentExtras = intentExtras;
        this.intent = intent;
        this.launchListener = launchListener;
        this.useFirstPackage = useFirstPackage;
    }

    /**
     * Writes nothing, unlike the real Ads parcel, which writes its fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
