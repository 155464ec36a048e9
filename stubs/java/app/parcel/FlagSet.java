package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Google Mobile Ads' VideoOptionsParcel (not served). ParcelCreator (type 4) reads it;
 * nothing here writes it.
 */
public class FlagSet extends AbstractSafeParcelable {
    /**
     * writeToParcel writes nothing in this stub, unlike the library's parcel.
     */
    public static final Parcelable.Creator<FlagSet> CREATOR = new ParcelCreator(4);
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public FlagSet(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
