package app.parcel;

import com.google.android.gms.internal.ads.AdsFlag;

/**
 * Stand-in for Google Mobile Ads' client flag store: every flag reads false.
 */
public class ClientSettings {
    public static final ClientSettings INSTANCE = new ClientSettings();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object read(AdsFlag flag) {
            return Boolean.FALSE;
        }
    }
}
