package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for an ads parcel of Google Mobile Ads holding one int (not served; the SDK's own name
 * is unknown). ParcelCreator (type 9) reads it; nothing here writes it.
 */
public class SingleValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SingleValue> CREATOR = new ParcelCreator(9);
    public final int value;

    public SingleValue(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
