package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for an ads parcel of Google Mobile Ads (not served; the SDK's own name is unknown). The
 * constructor takes field 4 before field 3. ParcelCreator (type 7) reads it; nothing here writes
 * it.
 */
public class CountedEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CountedEntry> CREATOR = new ParcelCreator(7);
    public final int entryId;
    public final int partnerId;
    public final long recordTimestamp;
    public final String entryTitle;

    public CountedEntry(int entryId, int partnerId, long recordTimestamp, String entryTitle) {
        this.entryId = entryId;
        this.partnerId = partnerId;
        this.recordTimestamp = recordTimestamp;
        this.entryTitle = entryTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
