/*
 * Holds the two request tags for ParcelCreator; this stub's writeToParcel writes nothing, unlike
 * the library's parcel.
 */
package app.parcel;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Google Mobile Ads' request configuration parcel. ParcelCreator (type 2) reads its
 * two tags; nothing here writes it.
 */
public class ValuePair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ValuePair> CREATOR = new ParcelCreator(2);
    public final RequestConfiguration settings;
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public ValuePair(RequestConfiguration settings) {
        this.settings = settings;
        this.tagForChildDirectedTreatment = settings.childDirectedTag;
        this.tagForUnderAgeOfConsent = settings.underAgeTag;
    }

    public ValuePair(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent) {
        this.settings = null;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
