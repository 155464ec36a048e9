package app.parcel;

import adconfig.RequestSettings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Google Mobile Ads' request configuration parcel. ParcelCreator (type 2) reads its
 * two tags; nothing here writes it.
 */
public class ValuePair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ValuePair> CREATOR = new ParcelCreator(2);
    public final RequestSettings settings;
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public ValuePair(RequestSettings settings) {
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
