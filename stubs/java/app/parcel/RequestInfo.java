package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Google Mobile Ads' AdDataParcel (not served), field 19 of ExtendedRequest. Its
 * fields are not read here: the creator makes an empty one, and the reader skips the rest.
 */
public class RequestInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestInfo> CREATOR = new Parcelable.Creator<RequestInfo>() {
        @Override
        public RequestInfo createFromParcel(Parcel source) {
            return new RequestInfo();
        }

        @Override
        public RequestInfo[] newArray(int size) {
            return new RequestInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
