package tracking;

import android.content.Context;

/**
 * Stand-in for OMID's Omid.activate (the ad SDK's viewability library, not served): nothing is
 * measured.
 */
public class Omid {
    /**
     * Only the null check is kept here; OMID's activate goes on to start the SDK, which this stub
     * never does.
     */
    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
    }
}
