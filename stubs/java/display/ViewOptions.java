/*
 * Keeps nine display settings fixed at construction, but writeToParcel has an empty body, so
 * writing adds nothing to the parcel, unlike the SDK class, which writes its fields.
 */
package display;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Google Mobile Ads' InterstitialAdParameterParcel (not served). ParcelCreator (type
 * 13) reads it; nothing here writes it.
 */
public class ViewOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ViewOptions> CREATOR = new ParcelCreator(13);
    public final boolean transparentBackground;
    public final boolean hideStatusBar;
    public final String backgroundImage;
    public final boolean useCustomTabs;
    public final float backgroundOpacity;
    public final int orientation;
    public final boolean allowSwipeToDismiss;
    public final boolean immersiveMode;
    public final boolean flag10;

    public ViewOptions(boolean transparentBackground, boolean hideStatusBar, String backgroundImage, boolean useCustomTabs, float backgroundOpacity, int orientation, boolean allowSwipeToDismiss, boolean immersiveMode, boolean flag10) {
        this.transparentBackground = transparentBackground;
        this.hideStatusBar = hideStatusBar;
        this.backgroundImage = backgroundImage;
        this.useCustomTabs = useCustomTabs;
        this.backgroundOpacity = backgroundOpacity;
        this.orientation = orientation;
        this.allowSwipeToDismiss = allowSwipeToDismiss;
        this.immersiveMode = immersiveMode;
        this.flag10 = flag10;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
