/*
 * Holds an ad size's fields as ParcelCreator reads them; writeToParcel writes nothing in this
 * stub, whereas the library's AdSizeParcel writes every field to the parcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Google Mobile Ads' AdSizeParcel (not served). ParcelCreator (type 6) reads it;
 * nothing here writes it.
 */
public class ConfigOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigOptions> CREATOR = new ParcelCreator(6);
    public final String format;
    public final int height;
    public final int heightPixels;
    public final boolean isInterstitial;
    public final int width;
    public final int widthPixels;
    public final ConfigOptions[] supportedAdSizes;
    public final boolean isNative;
    public final boolean isFluid;
    public final boolean flag11;
    public final boolean flag12;
    public final boolean flag13;
    public final boolean flag14;
    public final boolean flag15;
    public final boolean flag16;

    public ConfigOptions(String format, int height, int heightPixels, boolean isInterstitial, int width, int widthPixels, ConfigOptions[] supportedAdSizes, boolean isNative, boolean isFluid, boolean flag11, boolean flag12, boolean flag13, boolean flag14, boolean flag15, boolean flag16) {
        this.format = format;
        this.height = height;
        this.heightPixels = heightPixels;
        this.isInterstitial = isInterstitial;
        this.width = width;
        this.widthPixels = widthPixels;
        this.supportedAdSizes = supportedAdSizes;
        this.isNative = isNative;
        this.isFluid = isFluid;
        this.flag11 = flag11;
        this.flag12 = flag12;
        this.flag13 = flag13;
        this.flag14 = flag14;
        this.flag15 = flag15;
        this.flag16 = flag16;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
