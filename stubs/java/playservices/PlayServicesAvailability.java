package playservices;

import android.content.Context;

/**
 * Stand-in for Google Play services' GoogleApiAvailability: the stand-in services are always
 * available (0 is SUCCESS).
 */
public class PlayServicesAvailability {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    public int checkAvailability(Context context) {
        return 0;
    }
}
