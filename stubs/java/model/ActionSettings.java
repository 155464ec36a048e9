/*
 * Unlike the SDK's ActionCodeSettings, which declares a public CREATOR, this stub has no CREATOR
 * field, so Parcel cannot rebuild it by class name.
 */
package model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Firebase Auth's ActionCodeSettings (an SDK class); auth.ParcelCreator (id 15)
 * builds it.
 */
public final class ActionSettings extends AbstractSafeParcelable {
    public final String url;
    public final String iosBundle;
    public final String iosAppStoreId;
    public final String androidPackageName;
    public final boolean androidInstallApp;
    public final String androidMinimumVersion;
    public final boolean handleCodeInApp;
    public final String locale;
    public final int requestType;
    public final String dynamicLinkDomain;

    public ActionSettings(String url, String iosBundle, String iosAppStoreId, String androidPackageName, boolean androidInstallApp, String androidMinimumVersion, boolean handleCodeInApp, String locale, int requestType, String dynamicLinkDomain) {
        this.url = url;
        this.iosBundle = iosBundle;
        this.iosAppStoreId = iosAppStoreId;
        this.androidPackageName = androidPackageName;
        this.androidInstallApp = androidInstallApp;
        this.androidMinimumVersion = androidMinimumVersion;
        this.handleCodeInApp = handleCodeInApp;
        this.locale = locale;
        this.requestType = requestType;
        this.dynamicLinkDomain = dynamicLinkDomain;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, url, false);
        SafeParcelWriter.writeString(dest, 2, iosBundle, false);
        SafeParcelWriter.writeString(dest, 3, iosAppStoreId, false);
        SafeParcelWriter.writeString(dest, 4, androidPackageName, false);
        SafeParcelWriter.writeBoolean(dest, 5, androidInstallApp);
        SafeParcelWriter.writeString(dest, 6, androidMinimumVersion, false);
        SafeParcelWriter.writeBoolean(dest, 7, handleCodeInApp);
        SafeParcelWriter.writeString(dest, 8, locale, false);
        SafeParcelWriter.writeInt(dest, 9, requestType);
        SafeParcelWriter.writeString(dest, 10, dynamicLinkDomain, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
