package app.parcel;

import adconfig.RequestSettings;

/**
 * Stand-in for Google Mobile Ads' request configuration parcel.
 */
public class ValuePair {
    public final RequestSettings settings;

    public ValuePair(RequestSettings settings) {
        this.settings = settings;
    }
}
