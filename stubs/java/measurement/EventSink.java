package measurement;

import android.os.Bundle;

/**
 * Stand-in for Google Analytics for Firebase's event listener (measurement, not served).
 */
public interface EventSink {
    void onEvent(String name, Bundle params);
}
