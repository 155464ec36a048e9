package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' static switches: a and b (initialize on an executor) and j
 * (generate query info on an executor) are off.
 */
public class te {
    public static final te a = new te();
    public static final te b = new te();
    public static final te j = new te();

    public Object l() {
        return Boolean.FALSE;
    }
}
