/*
 * Holds one adapter response's fields as ParcelCreator reads them; writeToParcel writes nothing in
 * this stub, whereas the library's parcel writes its fields.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Google Mobile Ads' AdapterResponseInfoParcel (not served). ParcelCreator (type 8)
 * reads it; nothing here writes it.
 */
public class ActionRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionRecord> CREATOR = new ParcelCreator(8);
    public final String adapterClassName;
    public final long latencyMillis;
    public final AdErrorParcel adError;
    public final Bundle credentials;
    public final String adSourceName;
    public final String adSourceId;
    public final String adSourceInstanceName;
    public final String adSourceInstanceId;

    public ActionRecord(String adapterClassName, long latencyMillis, AdErrorParcel adError, Bundle credentials, String adSourceName, String adSourceId, String adSourceInstanceName, String adSourceInstanceId) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
        this.adError = adError;
        this.credentials = credentials;
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
