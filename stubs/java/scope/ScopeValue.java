package scope;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for an ads parcel of Google Mobile Ads holding a string and an int (not served; the
 * SDK's own name is unknown). ParcelCreator (type 12) reads it; nothing here writes it.
 */
public class ScopeValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScopeValue> CREATOR = new ParcelCreator(12);
    public final String resourceUrl;
    public final int version;

    public ScopeValue(String resourceUrl, int version) {
        this.resourceUrl = resourceUrl;
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
