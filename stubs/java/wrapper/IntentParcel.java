package wrapper;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for a play-services parcel that wraps one Intent (not served; the SDK's own name is
 * unknown). ParcelCreator (type 24) reads it; nothing here writes it.
 */
public class IntentParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentParcel> CREATOR = new ParcelCreator(24);
    public final Intent intent;

    public IntentParcel(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
