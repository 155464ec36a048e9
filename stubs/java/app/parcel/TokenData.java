package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Google Mobile Ads' SearchAdRequestParcel (not served): the search query.
 * ParcelCreator (type 3) reads it; nothing here writes it.
 */
public class TokenData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenData> CREATOR = new ParcelCreator(3);
    public final String query;

    public TokenData(String query) {
        this.query = query;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
