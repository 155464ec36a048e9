package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for an ads client parcel of Google Mobile Ads (not served; the SDK's own name is
 * unknown). ParcelCreator (type 0) reads it; nothing here writes it.
 */
public class ClientInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientInfo> CREATOR = new ParcelCreator(0);
    public final int clientVersionCode;
    public final int clientIdentityHashCode;
    public final String clientAppName;

    public ClientInfo(int clientVersionCode, int clientIdentityHashCode, String clientAppName) {
        this.clientVersionCode = clientVersionCode;
        this.clientIdentityHashCode = clientIdentityHashCode;
        this.clientAppName = clientAppName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
